/*
 * Shows two lists of pharmacists for a prescription and sends it to the one the doctor invites.
 * initData reads the prescription id, wires one shared invite callback into both adapters and asks
 * for the lists, and getListFinish refills them. An invite stores the chosen pharmacist id and
 * calls the presenter's apply, which reads it back through getPharmacistId along with getCode. On
 * success, applyCom moves on to the confirmation screen.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.YsAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDoctor;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanYs;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.SelectPharmacistContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.SelectPharmacistPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

import java.util.ArrayList;

/**
 * 选择药师: lists the common and the other pharmacists; "邀请" on a row sends the prescription
 * (extra "visitID", from cfzActivity) to that pharmacist for review, then shows SubActitity.
 */
public class SelectPharmacistActivity extends BaseActivity<SelectPharmacistContract.ISelectPharmacistView, SelectPharmacistPresenter<SelectPharmacistContract.ISelectPharmacistView>> implements SelectPharmacistContract.ISelectPharmacistView {

    private TextView tvCommonTitle, tvOutTitle, tvNoData;
    private ArrayList<BeanDoctor> commonList = new ArrayList<>();
    private ArrayList<BeanDoctor> outList = new ArrayList<>();
    private YsAdapter commonAdapter, outAdapter;
    /**
     * Read once from the intent; getCode and getType both return it.
     */
    private String visitID;
    /**
     * Set by the invite callback just before apply and kept afterwards, so it holds the last
     * invited pharmacist.
     */
    private String pharmacistId;

    @Override
    public int setViewid() {
        return R.layout.act_select_pharmacist;
    }

    @Override
    protected SelectPharmacistPresenter<SelectPharmacistContract.ISelectPharmacistView> createPresenter() {
        return new SelectPharmacistPresenter<>();
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("选择药师");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvOutTitle = findViewById(R.id.tv_out_title);
        tvNoData = findViewById(R.id.tv_no_data);
        NoScrollListView lvCommon = findViewById(R.id.lv_common);
        NoScrollListView lvOut = findViewById(R.id.lv_out);

        visitID = getIntent().getStringExtra("visitID");

        // One callback serves both lists, so an invite from either list goes through the same
        // request.
        YsAdapter.CallBack callBack = new YsAdapter.CallBack() {
            @Override
            public void apply(BeanDoctor info) {
                // This must come before apply, since the request takes the id through
                // getPharmacistId.
                pharmacistId = info.pharmacistId;
                presenter.apply();
            }
        };
        commonAdapter = new YsAdapter(commonList, this);
        commonAdapter.setCallBack(callBack);
        lvCommon.setAdapter(commonAdapter);
        outAdapter = new YsAdapter(outList, this);
        outAdapter.setCallBack(callBack);
        lvOut.setAdapter(outAdapter);

        requestData();
    }

    @Override
    public void requestData() {
        presenter.getYsList();
    }

    @Override
    public void getListFinish(BeanYs beanYs) {
        // Both lists are emptied first so a repeated reply replaces the rows instead of doubling
        // them.
        commonList.clear();
        outList.clear();
        // The reply may lack either list, or be null altogether.
        if (beanYs != null) {
            if (beanYs.commonPharmacist != null) {
                commonList.addAll(beanYs.commonPharmacist);
            }
            if (beanYs.outPharmacists != null) {
                outList.addAll(beanYs.outPharmacists);
            }
        }
        commonAdapter.notifyDataSetChanged();
        outAdapter.notifyDataSetChanged();
        // Each section title shows only when its list has rows; the empty-state text shows only
        // when both are empty.
        tvCommonTitle.setVisibility(commonList.isEmpty() ? View.GONE : View.VISIBLE);
        tvOutTitle.setVisibility(outList.isEmpty() ? View.GONE : View.VISIBLE);
        tvNoData.setVisibility(commonList.isEmpty() && outList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void applyCom() {
        toast("发送成功，请耐心等待审核");
        // Finishing after the start drops this screen from the back stack, so back from the
        // confirmation screen does not return to the list.
        startActivity(new Intent(this, SubActitity.class));
        finish();
    }

    @Override
    public String getPharmacistId() {
        return pharmacistId;
    }

    /**
     * The prescription sent to the pharmacist.
     */
    @Override
    public String getCode() {
        return visitID;
    }

    /**
     * Handed to the list request as the inquiry id.
     */
    @Override
    public String getType() {
        return visitID;
    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String msg) {
        // Only a message: pharmacistId keeps the failed choice, and the doctor may invite again.
        toast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void destroyResouce() {

    }
}

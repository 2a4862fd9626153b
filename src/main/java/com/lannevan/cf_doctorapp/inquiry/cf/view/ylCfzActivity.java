/*
 * Shows a read-only preview of the prescription being written. initData takes the patient and
 * diagnoses from the intent and asks the presenter for the drugs chosen for the inquiry, and
 * getDrugsData2 fills the list and the total. Through the shared drug-screen contract the
 * presenter reads the inquiry id and the diagnoses. The getters for editing a drug return null,
 * and the delete and open callbacks do nothing. totalPrice is also used by the update preview.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.cfzAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugPreview;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.CfzContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.CfzPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.MathUtils;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 预览处方: read-only preview of the prescription being written in cfzActivity: the patient of the
 * inquiry (extra "detailInfo"), the diagnoses (extra "ill") and the drugs chosen so far for the
 * inquiry, with their total.
 */
public class ylCfzActivity extends BaseActivity<CfzContract.ICfzDrugsView, CfzPresenter<CfzContract.ICfzDrugsView>> implements CfzContract.ICfzDrugsView {

    private TextView tvPerson, tvJb, tvPrice;
    private cfzAdapter adapter;
    private ArrayList<BeanDrugs> list = new ArrayList<>();
    /**
     * Patient record of the inquiry; the screen needs extra "detailInfo", since initData reads
     * from it at once.
     */
    private BeanPhoneDetail beanDetail;
    /**
     * Inquiry id taken from the arrange info; getConId returns it to the presenter.
     */
    private String conId;
    private String ill;

    @Override
    public int setViewid() {
        return R.layout.act_yl_cfz;
    }

    @Override
    protected CfzPresenter<CfzContract.ICfzDrugsView> createPresenter() {
        return new CfzPresenter<>();
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("预览");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPerson = findViewById(R.id.tv_person);
        tvJb = findViewById(R.id.tv_jb);
        tvPrice = findViewById(R.id.tv_price);
        NoScrollListView nlvDrugs = findViewById(R.id.nlv_drugs);

        beanDetail = (BeanPhoneDetail) getIntent().getSerializableExtra("detailInfo");
        ill = getIntent().getStringExtra("ill");
        conId = beanDetail.getBizArrangeInfo().getId();
        // Only "1" is male, as in cfzActivity.
        tvPerson.setText("姓名：" + beanDetail.getBizArrangeInfo().getPatientName() + "/"
                + ("1".equals(beanDetail.getSex()) ? "男" : "女") + "/" + beanDetail.getAge() + "岁");
        // A missing "ill" extra shows an empty diagnosis rather than "null".
        tvJb.setText("诊断：" + (ill == null ? "" : ill));

        adapter = new cfzAdapter(list, this);
        // 3: read-only rows with price and count
        adapter.setType(3);
        nlvDrugs.setAdapter(adapter);
        requestData();
    }

    @Override
    public void requestData() {
        presenter.getSelectDrugs();
    }

    @Override
    public void getDrugsData2(BeanDrugPreview drugPreview) {
        // Cleared before refill so a second reply replaces the rows; a null reply or drug list
        // leaves the list empty and the total "0.00".
        list.clear();
        if (drugPreview != null && drugPreview.getPrescribeDrugs() != null) {
            list.addAll(drugPreview.getPrescribeDrugs());
        }
        adapter.notifyDataSetChanged();
        tvPrice.setText("合计：￥ " + totalPrice(list));
    }

    /**
     * Sum of price × count over the drugs, with two decimals; an empty price or count counts
     * as 0.
     */
    static String totalPrice(ArrayList<BeanDrugs> drugs) {
        // Starts from "0", so an empty list yields "0.00".
        String total = "0";
        for (BeanDrugs drug : drugs) {
            // Each drug's price times count is added to the running total, which is carried as a
            // plain decimal string between steps.
            total = MathUtils.add(total, MathUtils.mul(drug.price, drug.count).toPlainString()).toPlainString();
        }
        // Rounds half up to two places: a sum of 34.999 prints "35.00" and 0.125 prints "0.13".
        return new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Override
    public String getConId() {
        return conId;
    }

    /**
     * Passes the diagnosis text from extra "ill" as the fid.
     */
    @Override
    public String getFid() {
        return ill;
    }

    // The preview only reads the chosen drugs (getSelectDrugs); it changes no drug and opens no
    // prescription, so the inputs of those requests are empty.
    @Override
    public String getDrugId() {
        return null;
    }

    @Override
    public String getNum() {
        return null;
    }

    @Override
    public String getUsage() {
        return null;
    }

    @Override
    public String getDays() {
        return null;
    }

    @Override
    public String getUnit() {
        return null;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public String getFrequency() {
        return null;
    }

    @Override
    public String getDose() {
        return null;
    }

    @Override
    public String getDosage() {
        return null;
    }

    @Override
    public String getDiagnoseId() {
        return null;
    }

    @Override
    public void delCom(boolean isDel) {

    }

    @Override
    public void openCom(String imgUrl) {

    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    /**
     * Only a toast; the list and total keep what they showed before.
     */
    @Override
    public void showErrorMess(String msg) {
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

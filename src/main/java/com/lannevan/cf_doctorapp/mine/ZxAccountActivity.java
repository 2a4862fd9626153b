/*
 * Shows the account-cancellation notice with the phone number masked, and forwards that same
 * number to CancellationActivity when the apply button is tapped. The view callbacks only map onto
 * the base activity's progress dialog and toast, and no data is requested here.
 */
package com.lannevan.cf_doctorapp.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.basic.BasicContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

/**
 * 注销账号: tells what cancelling the account means and, on "申请注销", goes on to the SMS check in
 * CancellationActivity with the account phone ("phone", as passed by the settings screen).
 */
public class ZxAccountActivity extends BaseActivity<BasicContract.IBasicView, BasePresenter<BasicContract.IBasicView>> implements BasicContract.IBasicView {
    /**
     * Kept from the intent so the apply click can forward it unchanged, even when it is null.
     */
    private String phone;

    @Override
    protected BasePresenter<BasicContract.IBasicView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_zx_account;
    }

    @Override
    public void initData() {
        // Makes the status bar immersive and uses dark status bar icons.
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("注销账号");
        phone = getIntent().getStringExtra("phone");
        // The regex keeps the first three and last four of eleven digits, so 13812345678 shows as
        // 138****5678; text that does not match is shown as given, and an empty phone leaves the
        // layout's text.
        if (!TextUtils.isEmpty(phone)) {
            ((TextView) findViewById(R.id.tv_phone)).setText("当前账号：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_zx_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen gets the same "phone" extra, null included.
                startActivity(new Intent(ZxAccountActivity.this, CancellationActivity.class).putExtra("phone", phone));
            }
        });
    }

    /**
     * Nothing to load; the whole screen is filled from the intent in initData.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void destroyResouce() {
    }

    /**
     * The IBasicView callbacks below only delegate to the base activity's progress dialog and
     * toast.
     */
    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public Context getContext() {
        return this;
    }
}

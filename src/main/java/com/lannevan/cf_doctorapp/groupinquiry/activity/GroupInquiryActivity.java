package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.basic.BasicContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;

/**
 * 团队服务 (workbench and home grid "teamService"): the title bar over MyClassFragment, the list of
 * the doctor's teams, whose rows open the team detail.
 */
public class GroupInquiryActivity extends BaseActivity<BasicContract.IBasicView, BasePresenter<BasicContract.IBasicView>> implements BasicContract.IBasicView {

    @Override
    protected BasePresenter<BasicContract.IBasicView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_group_inquiry;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText("团队服务");
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.group_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.group_container, new MyClassFragment())
                    .commit();
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void destroyResouce() {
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
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public Context getContext() {
        return this;
    }
}

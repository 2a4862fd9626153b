package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.basic.BasicContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;

/**
 * Edits one text block of the doctor card (education, achievements, wishes, specialities): the
 * field name comes in "title" and its text in "date"; save returns the text as "result" with
 * RESULT_OK, back returns nothing.
 */
public class DoctorEditCardActivity extends BaseActivity<BasicContract.IBasicView, BasePresenter<BasicContract.IBasicView>> implements BasicContract.IBasicView {
    TextView tvTitle;
    ImageView back;
    TextView cancle;
    TextView tvTitleRight;
    ImageView ivRight;
    View vHeadLine;
    RelativeLayout rlHeadBack;
    Button saveBtn;
    EditText inputTxt;

    @Override
    protected BasePresenter<BasicContract.IBasicView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_doctor_edit_card;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        inputTxt.setHint("请输入" + (title == null ? "" : title));
        String date = getIntent().getStringExtra("date");
        if (date != null) {
            inputTxt.setText(date);
            inputTxt.setSelection(date.length());
        }
    }

    public void onback(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.saveBtn:
                setResult(RESULT_OK, new Intent().putExtra("result", inputTxt.getText().toString().trim()));
                finish();
                break;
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

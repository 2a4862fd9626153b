/*
 * Sends one prescription's rejection with a typed reason through
 * MedExamFeedBackPresenter.sendExamBack, with the pass flag false. The prescription id is read
 * once in initData. The submit tap refuses an empty reason with a toast. The presenter answers
 * through the view methods: showDialog and hideDialog wrap the request in a progress dialog, and
 * showErrorMess only toasts, so the screen stays open for another try. showSuccessMsg is the only
 * path that sets a result.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.model.MedExamPrsBackContract;
import com.lannevan.cf_doctorapp.inquiry.presenter.MedExamFeedBackPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;

/**
 * 处方审核不通过
 * The pharmacist rejects the prescription given as the "data" extra, with the reason typed here.
 * A sent rejection finishes with RESULT_OK; the caller (GetImChatCfDetailActivity) then closes as
 * well.
 */
public class YfPrescriptFeedBackUI extends BaseActivity<MedExamPrsBackContract.MedExamView, MedExamFeedBackPresenter<MedExamPrsBackContract.MedExamView>> implements MedExamPrsBackContract.MedExamView {

    private EditText et_reason;
    /**
     * Taken from the "data" extra and passed to the presenter unchanged.
     */
    private String prescribeId;

    @Override
    protected MedExamFeedBackPresenter<MedExamPrsBackContract.MedExamView> createPresenter() {
        return new MedExamFeedBackPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_yf_feedback;
    }

    @Override
    public void initData() {
        prescribeId = getIntent().getStringExtra("data");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("审核不通过");
        et_reason = findViewById(R.id.et_reason);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a reason made only of spaces counts as empty and is never sent.
                String reason = et_reason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    toast("请填写不通过原因");
                    return;
                }
                presenter.sendExamBack(prescribeId, false, reason);
            }
        });
    }

    @Override
    public void showSuccessMsg(String mess) {
        toast(mess);
        // Leaving by back instead returns RESULT_CANCELED, so the caller can tell a sent rejection
        // from a cancel.
        setResult(RESULT_OK);
        finish();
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

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}

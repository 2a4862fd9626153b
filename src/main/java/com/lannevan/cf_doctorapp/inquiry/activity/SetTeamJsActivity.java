/*
 * Edits one block of text, a team's introduction, with no server call. initData fills the title
 * bar and the field from the incoming "details" extra and wires both title actions. Back leaves
 * with no result, and the right-hand action returns the edited text. The presenter is a bare
 * BasePresenter, and the view callbacks do nothing but toast errors, because the screen never
 * loads anything.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.basic.BasicContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;

/**
 * Edits the team introduction. The text comes in and goes back as the "details" extra, with result
 * code 0 (the code TeamSettingActivity and TeamDetailActivity check, together with a non-null
 * intent).
 */
public class SetTeamJsActivity extends BaseActivity<BasicContract.IBasicView, BasePresenter<BasicContract.IBasicView>> implements BasicContract.IBasicView {

    /**
     * Read only when the right-hand title action is tapped.
     */
    private EditText et_js;

    @Override
    public int setViewid() {
        return R.layout.act_set_team_js;
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("团队介绍");
        TextView tvTitleRight = findViewById(R.id.tv_title_right);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("完成");
        et_js = findViewById(R.id.et_js);
        // A missing extra gives null, and setText(null) leaves the field empty.
        et_js.setText(getIntent().getStringExtra("details"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult returns RESULT_CANCELED and no intent.
                finish();
            }
        });
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String details = et_js.getText().toString();
                // The text is not trimmed, so text made only of spaces passes this check.
                if (TextUtils.isEmpty(details)) {
                    toast("请输入团队介绍");
                    return;
                }
                // The code 0 equals RESULT_CANCELED, so the attached intent is what tells a save
                // apart from the back button.
                setResult(0, new Intent().putExtra("details", details));
                finish();
            }
        });
    }

    @Override
    protected BasePresenter<BasicContract.IBasicView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }
}

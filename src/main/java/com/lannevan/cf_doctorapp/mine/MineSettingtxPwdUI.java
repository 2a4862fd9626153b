/*
 * Sets the withdrawal password after confirming the doctor's phone by SMS. The phone comes in the
 * "phone" Intent extra and is shown with its middle digits masked. Tapping the code button opens a
 * slider puzzle. Its token triggers the SMS request, and success starts a 60-second countdown on
 * the button. Submit checks the code, a 6-character password and a matching confirmation, then
 * hands them to SettingTxPwdP. The presenter calls settingSuccess when the server accepts.
 */
package com.lannevan.cf_doctorapp.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.p.mine.SettingTxPwdP;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.verify.BlockPuzzleDialog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置提现密码: an SMS code to the phone passed in "phone" (after the slider puzzle), then the
 * 6-digit withdrawal password twice; SettingTxPwdP sends code, password and confirmation.
 */
public class MineSettingtxPwdUI extends BaseActivity implements SettingTxPwdP.Face {
    private EditText etCode;
    private TextView tvCode;
    private EditText etNewPwd;
    private EditText etSurePwd;
    /**
     * Starts as "" so the masking call and the empty check work even without the extra.
     */
    private String phone = "";
    private SettingTxPwdP settingTxPwdP;
    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mine_settingtxpwd);
        setTitle("设置提现密码");
        TextView tvPhone = findViewById(R.id.tv_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etSurePwd = findViewById(R.id.et_sure_pwd);
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No phone means no SMS can be sent, so the puzzle is not opened.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("未获取到手机号");
                    return;
                }
                blockPuzzleDialog.show();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The presenter gets this screen as its Face and reports success through settingSuccess.
        settingTxPwdP = new SettingTxPwdP(this, this);

        if (getIntent().getStringExtra("phone") != null) {
            phone = getIntent().getStringExtra("phone");
        }
        // Masks the middle four of eleven digits: 13812345678 becomes 138****5678. A shorter or
        // non-numeric value is shown unchanged.
        tvPhone.setText("手机号：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        // The puzzle is only shown from the code button, and its success token goes straight to
        // sendCode.
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String token) {
                sendCode(token);
            }
        });
    }

    // 滑块验证通过后发送短信验证码
    private void sendCode(String token) {
        showLoading("");
        // The puzzle token is sent with the captcha type "blockPuzzle" and a random string from
        // SaveUtils.
        RetrofitUtils.getAuthCallBodyInstance().create(HttpService.class)
                .sendCodeSms(phone, "2", SaveUtils.getRandomStr(), "", "blockPuzzle", token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtils.show("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        // The button is only disabled and the countdown only started when the
                        // response reports success.
                        if (JsonUtil.isCodeSuccess2(s, MineSettingtxPwdUI.this)) {
                            ToastUtils.show("发送成功！");
                            tvCode.setEnabled(false);
                            // Counts down from 60, showing text such as "59s". The button stays
                            // disabled until stopTimes resets it.
                            timing(tvCode, "%ss", 60);
                        }
                    }
                });
    }

    /**
     * The code is trimmed but the password is taken exactly as typed.
     */
    private void submit() {
        String code = etCode.getText().toString().trim();
        String pwd = etNewPwd.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // The length must be exactly 6. For example, 12345 or 1234567 is rejected before any
        // request is made.
        if (pwd.length() != 6) {
            ToastUtils.show("请输入6位数字提现密码");
            return;
        }
        // The confirmation is compared untrimmed, so a trailing space makes the two differ.
        if (!pwd.equals(etSurePwd.getText().toString())) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        // Both the password and its confirmation are sent, along with the SMS code.
        settingTxPwdP.getedittxpass(code, pwd, etSurePwd.getText().toString());
    }

    @Override
    public void settingSuccess() {
        ToastUtils.show("提现密码设置成功");
        finish();
    }

    /**
     * Restores the code button's text and makes it clickable again.
     */
    @Override
    protected void stopTimes() {
        tvCode.setText("获取验证码");
        tvCode.setEnabled(true);
    }

    @Override
    protected void back() {
        finish();
    }
}

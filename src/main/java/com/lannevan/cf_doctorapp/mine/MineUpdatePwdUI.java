/*
 * Changes the login password after confirming the account phone by SMS. The phone arrives in the
 * "phone" Intent extra and is shown with its middle digits masked. The code button first opens a
 * slider puzzle, and the puzzle's token sends the SMS and starts a 60-second countdown. Submit
 * checks the code, a password of at least 6 characters and a matching confirmation. It then posts
 * a JSON body with the AES-encrypted password, the phone and the code. The screen closes only when
 * the response head reports success.
 */
package com.lannevan.cf_doctorapp.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.AESUtilus;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.verify.BlockPuzzleDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改登录密码: an SMS code to the account phone (passed in "phone" by the settings screen, after
 * the slider puzzle), then the new password twice. The password goes AES-encrypted, as on login
 * and on the forgotten-password reset.
 */
public class MineUpdatePwdUI extends BaseActivity {
    private TextView tvPhone;
    private EditText etCode;
    private TextView tvCode;
    private EditText etNewPwd;
    private EditText etSurePwd;
    /**
     * Defaults to "" so the masking call and the empty check below never see null.
     */
    private String phone = "";
    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mine_updatepwd);
        setTitle("修改登录密码");
        tvPhone = findViewById(R.id.tv_phone);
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
                // Without a phone no SMS can be requested, so the puzzle is not shown.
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

        if (getIntent().getStringExtra("phone") != null) {
            phone = getIntent().getStringExtra("phone");
        }
        // 手机号中间四位打码
        tvPhone.setText("手机号：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        // The puzzle is only opened by the code button, and its success token is passed on to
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
        // SaveUtils. The loading indicator is hidden on both result paths.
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
                        // The button is only locked and the countdown only started on a successful
                        // response. It stays disabled until stopTimes resets it.
                        if (JsonUtil.isCodeSuccess2(s, MineUpdatePwdUI.this)) {
                            ToastUtils.show("发送成功！");
                            tvCode.setEnabled(false);
                            timing(tvCode, "%ss", 60);
                        }
                    }
                });
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        // The code is trimmed but the password is not, so spaces count toward its length.
        String pwd = etNewPwd.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // At least 6 characters are required: "abc12" is rejected and "abc123" is accepted.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastUtils.show("请输入至少6位新密码");
            return;
        }
        // The confirmation is compared exactly as typed.
        if (!pwd.equals(etSurePwd.getText().toString())) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        try {
            JsonObject object = new JsonObject();
            // Only the password is encrypted. The phone and the SMS code go in plain text in the
            // same JSON object.
            object.addProperty("password", AESUtilus.getInstance().encryp(pwd));
            object.addProperty("phone", phone);
            object.addProperty("smsCode", code);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            // The loading indicator appears only after the body is built. If encryption throws, no
            // spinner is left showing.
            showLoading("");
            // This request uses the password-update Retrofit instance with true, not the client
            // used for the SMS.
            RetrofitUtils.getUpdatePwdInstance(true).create(HttpService.class).UpdatePassword(body)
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
                            Logger.e(s);
                            // Success is judged from the response head. Only then does the screen
                            // confirm the change and close.
                            if (JsonUtil.isCodeSuccessWithHead(s, MineUpdatePwdUI.this)) {
                                ToastUtils.show("密码修改成功");
                                finish();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the code button's text and makes it clickable again.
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

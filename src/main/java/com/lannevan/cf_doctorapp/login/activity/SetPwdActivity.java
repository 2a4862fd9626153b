/*
 * Validates a new password typed twice and hands it, with the phone and code received from the
 * intent, to LoginPresenter; setData reacts only to the reset-password result.
 */
package com.lannevan.cf_doctorapp.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.loginMvp.LoginContract;
import com.lannevan.cf_doctorapp.login.loginMvp.LoginPresenter;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码时重新编辑密码: the phone and the checked SMS code come from ForgetPwdAct ("phone",
 * "code"); the new password is entered twice and reset on the server. On success "act_finish"
 * closes the forgotten-password and login screens and a fresh login screen opens.
 */
public class SetPwdActivity extends BaseActivity<LoginContract.ILoginView, LoginPresenter<LoginContract.ILoginView>> implements LoginContract.ILoginView {
    private EditText etPwd;
    private EditText etPwdSure;
    /**
     * Read from the intent in initData and sent unchanged with the new password; null if the extra
     * was not supplied.
     */
    private String phone;
    private String code;

    @Override
    protected LoginPresenter<LoginContract.ILoginView> createPresenter() {
        return new LoginPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_set_pwd;
    }

    @Override
    public void initData() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("设置新密码");
        etPwd = findViewById(R.id.et_pwd);
        etPwdSure = findViewById(R.id.et_pwd_sure);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in order and the first failure stops: empty, shorter than six characters, then
     * mismatch with the confirmation. For example, "12345" fails the length check, while "123456"
     * typed twice goes to the presenter. The text is not trimmed, so spaces count toward both the
     * length and the comparison.
     */
    private void submit() {
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入新密码");
        } else if (pwd.length() < 6) {
            toast("请输入正确密码长度");
        } else if (!pwd.equals(etPwdSure.getText().toString())) {
            toast("两次输入的密码不一致");
        } else {
            // phone, SMS code, new password (the model encrypts the password)
            presenter.updatePass(this, phone, code, pwd);
        }
    }

    @Override
    public void setData(Object data, int type) {
        // Any other result type is ignored, so this screen acts only on the reset-password result.
        if (type == LoginPresenter.FORGET_PASS_CODE) {
            toast("密码重置成功，请重新登录");
            EventBus.getDefault().post(new AnyEventType("act_finish"));
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * No-op; this screen has nothing to do for this callback.
     */
    @Override
    public void authCheckSmsCode() {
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
     * Error text from the presenter is shown as a toast and the form stays as typed, so the user
     * can retry.
     */
    @Override
    public void showErrorMess(String errorMess) {
        toast(errorMess);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void destroyResouce() {
    }
}

/*
 * Asks for the withdrawal password and submits it through ApplyForcashP, together with the amount
 * passed in the "price" extra. On success the screen closes and posts the string "refreshprice"
 * and a RefreshUserEvent on EventBus for any subscribers. On failure code "-116" it opens
 * MineSettingtxPwdUI to set a password and passes the saved "accountMobile" value as the phone.
 */
package com.lannevan.cf_doctorapp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.event.RefreshUserEvent;
import com.lannevan.cf_doctorapp.mine.p.ApplyForcashP;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入密码
 */
public class MineForcashPwdUI extends BaseActivity implements ApplyForcashP.Face {
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    private ApplyForcashP applyForcashP;

    /**
     * Amount from the launching intent, sent unchanged with the password.
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mine_forcash_pwd);
        ButterKnife.bind(this);
        setTitle("提现密码");
        price = getIntent().getStringExtra("price");
        applyForcashP = new ApplyForcashP(this, this);
    }

    @OnClick({R.id.rlback, R.id.tv_sure_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_sure_btn:
                // An empty password is caught here with a toast and never sent.
                if (TextUtils.isEmpty(edit_pwd.getText().toString())) {
                    showToash("请输入提现密码");
                    return;
                } else {
                    applyForcashP.getapplyforcash(edit_pwd.getText().toString(), price);
                }
                break;
        }
    }

    @Override
    protected void back() {

    }

    @Override
    public void forcashSuccess() {
        // The posts come after finish(); finish only schedules the close, so the events are still
        // sent.
        finish();
        EventBus.getDefault().post("refreshprice");
        EventBus.getDefault().post(new RefreshUserEvent());
    }

    @Override
    public void forcashfail(String exp) {
        // Other failure codes get no handling here.
        if (exp.equals("-116")) {
            //跳转到设置提现密码的页面
            Intent intent = new Intent(this, MineSettingtxPwdUI.class);
            intent.putExtra("phone", (String) SaveUtils.get(this, "accountMobile", ""));
            startActivity(intent);
        }
    }
}

/*
 * Confirmation screen after a prescription went for review; it makes no request and has no
 * presenter. Its one action broadcasts an event on the default EventBus before closing.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交成功: shown after the prescription was sent for review (YzActivity, SelectPharmacistActivity).
 * "返回工作台" posts "BACK_TO_GZT", which closes the prescription screens still open (cfzActivity,
 * YzActivity, GetImChatCfDetailActivity), and closes this one.
 */
public class SubActitity extends BaseActivity<Object, BasePresenter<Object>> {

    @Override
    public int setViewid() {
        return R.layout.act_sub;
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("提交成功");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_back_gzt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finish, so the other open screens are told while this one goes
                // away.
                EventBus.getDefault().post(new AnyEventType("BACK_TO_GZT"));
                finish();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    /**
     * No presenter is made; nothing on this screen calls one.
     */
    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }
}

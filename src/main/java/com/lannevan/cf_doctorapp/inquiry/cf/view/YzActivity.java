/*
 * Drives a phone verification screen: it shows the user's phone number masked, asks the presenter
 * to send an SMS code, and submits the typed code together with the pid and visitID extras.
 * initData binds the views, reads both extras, asks the presenter for the phone number and
 * registers on EventBus, which destroyResouce undoes. The presenter answers through getPhoneNum,
 * getSmsCom, signSuss or applyCom; the last two open SubActitity and close this screen. After each
 * successful send, a 60-second countdown blocks the resend label.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.YzContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.YzPrewsenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YzActivity extends BaseActivity<YzContract.IYzView, YzPrewsenter<YzContract.IYzView>> implements YzContract.IYzView {
    /**
     * Runs for 60 000 ms and ticks every 1 000 ms; it is created once with the activity and
     * restarted by getSmsCom after each successful send.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    private String pid;
    boolean flag;
    private String code;
    private String visitID;
    private String path;

    @Override
    public void requestData() {

    }

    @Override
    protected YzPrewsenter<YzContract.IYzView> createPresenter() {
        return new YzPrewsenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int setViewid() {
        return R.layout.act_yz;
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

    /**
     * Masks the characters at indices 3 to 7, so "13812345678" gives substring "12345" and shows
     * "138******678"; replace swaps every copy of that five-character run, and a number shorter
     * than 8 characters makes substring throw. A null or empty path leaves the stored path
     * unchanged.
     */
    @Override
    public void getPhoneNum(String mess, String path) {
        if (!TextUtils.isEmpty(mess)) {
            tvPhoneNum.setText(mess.replace(mess.substring(3, 8), "******"));

        }
        if (!TextUtils.isEmpty(path)) {
            this.path = path;
        }


    }

    /**
     * Called back by the presenter once the SMS request succeeds; only then does the countdown
     * start.
     */
    @Override
    public void getSmsCom() {
        toast("验证码发送成功，请注意查收");
        myCountDownTimer.start();

    }

    /**
     * Read by the presenter when tv_send submits, so it returns whatever is typed at that moment,
     * possibly empty.
     */
    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPrescriptionId() {
        return code;
    }

    @Override
    public String getLocalPdfPath() {
        return pid;
    }


    @Override
    public void signSuss() {
        toast("发送成功，请耐心等待审核");
        startActivity(new Intent(this, SubActitity.class));
        finish();
    }

    @Override
    public void applyCom() {
        toast("发送成功，请耐心等待审核");
        startActivity(new Intent(this, SubActitity.class));
        finish();
    }

    /**
     * ButterKnife.bind must run before tvTitle or any bound view is touched, and the extras are
     * read before tv_send can pass them to presenter.yz.
     */
    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("安全验证");
        pid = getIntent().getStringExtra("pid");
        visitID = getIntent().getStringExtra("visitID");
        presenter.getPhoneNum();
        // Paired with the unregister in destroyResouce; EventBus throws if the same object
        // registers twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread; the BACK_TO_GZT message closes this screen, and any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType anyEvent) {
        if ("BACK_TO_GZT".equals(anyEvent.getMess())) {
            finish();
        }
    }


    /**
     * tv_code asks for an SMS, tv_send submits with pid and visitID, and back closes the screen;
     * the listeners are attached by YzActivity_ViewBinding.
     */
    @OnClick({R.id.back, R.id.tv_code, R.id.tv_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                presenter.sendMess();
                break;
            case R.id.tv_send:
                presenter.yz(pid, visitID);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Inner, non-static class so its callbacks can reach tvCode and the activity's resources.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每 1000 毫秒调用一次 onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setClickable(false);
            // Integer division drops the remainder, e.g. 59 400 ms left shows "59秒".
            tvCode.setText(millisUntilFinished / 1000 + "秒");
            tvCode.setBackground(getResources().getDrawable(R.drawable.et_right));
            tvCode.setTextColor(getResources().getColor(R.color.c99));
        }

        @Override
        public void onFinish() {
            // Makes the label clickable again and restores the active background so the user can
            // ask for a new code.
            tvCode.setText("重新获取");
            tvCode.setClickable(true);
            tvCode.setBackground(getResources().getDrawable(R.drawable.et_right_click));
            tvCode.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void destroyResouce() {
        EventBus.getDefault().unregister(this);
    }
}

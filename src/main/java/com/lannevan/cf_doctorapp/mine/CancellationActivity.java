/*
 * Shows the account-cancellation screen: it puts a masked phone number from the launching intent
 * in the header, runs a 60-second countdown on the get-code button, and checks the code field when
 * the confirm button is tapped. ButterKnife.bind in initData fills the view fields and routes the
 * back, get-code and confirm taps to click. Tapping get-code disables the button through
 * setClickable, and the final countdown tick enables it again. Confirm toasts an empty-field
 * message or a fixed rejection message and sends nothing.
 */
package com.lannevan.cf_doctorapp.mine;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.basic.BasicContract;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CancellationActivity extends BaseActivity<BasicContract.IBasicView, BasePresenter<BasicContract.IBasicView>> implements BasicContract.IBasicView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_qd)
    TextView tvQd;

    private String phone;
    /**
     * Subscription handle of the running countdown, stored by onSubscribe when countDown starts.
     */
    private Disposable countDisposable;
    /**
     * Countdown length in seconds; countDown takes TIME + 1 ticks so that the last tick (num ==
     * TIME) can restore the button.
     */
    private final int TIME = 60;

    @Override
    protected BasePresenter<BasicContract.IBasicView> createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int setViewid() {
        return R.layout.act_cancellation;
    }

    @Override
    public void initData() {
        // Binding must come before any view access below, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);

        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this,true);

        try {
            tvTitle.setText("账号与安全");

            if(getIntent()!=null){
                phone = getIntent().getStringExtra("phone");
                if(!StringUtils.isNullOrEmpty(phone)){
                    // Replaces every occurrence of characters 3..6 with five asterisks, e.g.
                    // "13812345678" gives "138*****5678". A phone shorter than seven characters
                    // makes substring throw, and the empty catch then leaves tvPhone unchanged
                    // while the title is already set.
                    tvPhone.setText(phone.replace(phone.substring(3,7),"*****"));
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    public void showErrorMess(String message) {

    }

    @OnClick({R.id.back, R.id.tv_getCode, R.id.tv_qd})
    public void click(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_getCode:
                countDown();
                break;
            case R.id.tv_qd:
                // An empty or whitespace-only code shows the prompt toast; any other input shows
                // the incorrect-code toast.
                if(StringUtils.isNullOrEmpty(etCode.getText().toString().trim())){
                    ToastUtils.show("请输入验证码");
                }else {
                    ToastUtils.show("输入验证码不正确，请重新输入验证码");
                }
                break;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void destroyResouce() {

    }

    /**
     * Sets clickable and enabled together so the view takes no taps while gray, and swaps the
     * background and text color to match the state.
     */
    private void setClickable(boolean clickable) {
        tvGetCode.setClickable(clickable);
        tvGetCode.setEnabled(clickable);
        if (clickable) {
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_base));
            tvGetCode.setTextColor(getResources().getColor( R.color.white));
        } else {
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_base_gray));
            tvGetCode.setTextColor(getResources().getColor( R.color.cab));
        }
    }

    private void countDown() {
        // The button is disabled before the first tick, so a second tap cannot start a parallel
        // countdown while this one runs.
        setClickable(false);
        // Emits 0, 1, 2, … one second apart on the main thread, and take stops it after 61 values
        // (0..60).
        Observable.interval(0,1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(TIME + 1)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long num) throws Exception {
                        // Tick 0 shows "60 s" and tick 59 shows "1 s". Tick 60 re-enables the
                        // button and restores the get-code label, and it runs on the main thread
                        // because interval uses that scheduler.
                        if (num==TIME) {
                            setClickable(true);
                            return "获取验证码";
                        }
                        return (TIME-num) + " s";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        tvGetCode.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}

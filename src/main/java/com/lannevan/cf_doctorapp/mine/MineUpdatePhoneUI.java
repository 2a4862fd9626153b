/*
 * Changes the logged-in account's phone number. Tapping the code button validates the number, then
 * shows a slider puzzle, and the token it yields goes with the number to the presenter's
 * sendSmsCode. On success, a 60-second countdown disables the button. Submit validates the phone
 * and code and calls updatePhoneInfo. When that succeeds, login state is cleared, an "exit" event
 * is posted and the login screen starts in a fresh task.
 */
package com.lannevan.cf_doctorapp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.login.activity.BindAccountPhoneP;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;
import com.lannevan.cf_doctorapp.widget.PopGetImg;
import com.lannevan.cf_doctorapp.widget.verify.BlockPuzzleDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MineUpdatePhoneUI extends BaseActivity implements BindAccountPhoneP.Face {
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tvCode)
    TextView tvcode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.title)
    TextView title;
    private PopGetImg dialog;
    private String img;
    private String phone = "";

    /**
     * Created once in onCreate and shown again for each code request.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    private String token;
    BindAccountPhoneP bindAccountPhoneP;

    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mine_changephone);
        ButterKnife.bind(this);
        bindAccountPhoneP = new BindAccountPhoneP(this, this);

        title.setText("更改手机号");
        if (blockPuzzleDialog == null) {
            blockPuzzleDialog = new BlockPuzzleDialog(this);
            blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                @Override
                public void onResultsClick(String token) {
                    // The number is read when the puzzle is solved, not when the button was
                    // tapped. Edits made while the puzzle is open are what get sent.
                    phone=editPhone.getText().toString();
                    // The number and the puzzle token go with the type string "blockPuzzle"; the
                    // third argument is left empty.
                    bindAccountPhoneP.sendSmsCode(MineUpdatePhoneUI.this,phone,"","blockPuzzle",token);
                }
            });
        }
    }

    @Override
    public void sendSmsSuccess() {
        ToastUtils.show("发送成功！");
        countDown();
        tvcode.setEnabled(false);
    }

    @Override
    public void changeAccountPhoneFail() {
        // Only the code field is cleared, so the user can retype it. Any exception is ignored.
        try {
            editCode.setText("");
        }catch (Exception e) { }
    }

    @Override
    public void changeAccountPhoneSuccess() {
        try {
            ToastUtils.show("更改手机号成功，请重新登录");
            exitApp();
        }catch (Exception e) { }
    }

    /**
     * Order: session services are logged out and saved user info cleared, then the "exit" event
     * reaches subscribers. NEW_TASK plus CLEAR_TASK drops the back stack, leaving the login screen
     * as the only activity.
     */
    private void exitApp() {
        TencentVideoTools.loginOut();
        LoginUtils.loginOutHx();
        LoginUtils.pushLoginOut();
        SaveUtils.clearUserInfo();
        EventBus.getDefault().post(new AnyEventType("exit"));
        startActivity(new Intent(MineUpdatePhoneUI.this, LoginForCode.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Same exit path as exitApp, but without the three logout calls.
     */
    @Override
    public void exitSuccess() {
        SaveUtils.clearUserInfo();
        EventBus.getDefault().post(new AnyEventType("exit"));
        startActivity(new Intent(this, LoginForCode.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @OnClick({R.id.tvSubmit, R.id.rlback, R.id.tvCode})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tvCode:
                // The empty check uses the raw text and the format check uses the trimmed text.
                // Both must pass before the puzzle is shown.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!ConfigureUtils.isMobileNo((editPhone.getText().toString().trim()))) {
                    ToastUtils.show("手机号格式输入错误，请检查");
                    return;
                }
                if (blockPuzzleDialog!=null){
                    blockPuzzleDialog.show();
                }
                break;

            case R.id.tvSubmit:
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!ConfigureUtils.isMobileNo((editPhone.getText().toString().trim()))) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                // The code field is checked only for emptiness; its content is sent as typed.
                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                bindAccountPhoneP.updatePhoneInfo(this, editPhone.getText().toString(), editCode.getText().toString());
                break;
        }
    }

    /**
     * Clickable and enabled are toggled together, and the background and text colour switch
     * between btn_base/white and btn_base_gray/cab.
     */
    private void setClickable(boolean clickable) {
        tvcode.setClickable(clickable);
        tvcode.setEnabled(clickable);
        if (clickable) {
            tvcode.setBackground(getResources().getDrawable(R.drawable.btn_base));
            tvcode.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvcode.setBackground(getResources().getDrawable(R.drawable.btn_base_gray));
            tvcode.setTextColor(getResources().getColor(R.color.cab));

        }
    }

    private void countDown() {
        setClickable(false);
        // interval emits 0, 1, 2 … one second apart, starting at once, and take(61) keeps 0 to 60.
        // Values 0 to 59 map to "60s" down to "1s", and 60 maps to the prompt text, re-enabling
        // the button before the stream completes. Emissions use the main-thread scheduler given to
        // interval, so setClickable inside map touches views on the UI thread.
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())//间隔一秒发送一条数据
                .take(TIME + 1)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        if (aLong == TIME) {
                            setClickable(true);
                            return "获取验证码";
                        }
                        return (TIME - aLong) + "s";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // It is not disposed when the activity is destroyed.
                        countDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        tvcode.setText(s);
                    }

                    // Errors and completion are not handled; the last text set stays on the
                    // button.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Disposable countDisposable;
    /**
     * TIME is both the starting count shown and, plus one, the number of ticks taken.
     */
    private final int TIME = 60; //60秒
}

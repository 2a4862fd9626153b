/*
 * Runs the forgot-password screen. The user enters a phone number and solves a slide puzzle to
 * request an SMS code, then enters that code and submits it for checking. Input checks happen
 * here, and requests go through LoginPresenter. Results come back through the ILoginView methods:
 * setData type 1 starts a 60-second resend countdown, showErrorMess toasts, and authCheckSmsCode
 * opens the set-new-password screen. initData must run before any click, since it binds the views,
 * registers with EventBus and builds the puzzle dialog that SMSCode shows.
 */
package com.lannevan.cf_doctorapp.login.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.login.loginMvp.LoginContract;
import com.lannevan.cf_doctorapp.login.loginMvp.LoginPresenter;
import com.lannevan.cf_doctorapp.mine.WebviewUI;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.NumFormatUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.widget.verify.BlockPuzzleDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码
 */
public class ForgetPwdAct extends BaseActivity<LoginContract.ILoginView, LoginPresenter<LoginContract.ILoginView>> implements LoginContract.ILoginView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_forgetname)
    EditText etForgetname;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.line_ph)
    View linePh;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.line_co)
    View lineCo;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_submit)
    Button tvSubmit;

    /**
     * Reassigned on every help-page click; no other method uses it.
     */
    private Intent intent;
    /**
     * Countdown length in seconds. countDown takes TIME + 1 ticks, so the label runs from 60 down
     * to 1 and then resets.
     */
    private final int TIME = 60;
    /**
     * Subscription handle for the running countdown, stored from onSubscribe.
     */
    private Disposable countDisposable;
    /**
     * Built once in initData. SMSCode shows it, and its result listener makes the actual code
     * request.
     */
    private BlockPuzzleDialog blockPuzzleDialog;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initData() {
        // Binding must come first: every listener below touches the bound views, which stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        // Paired with the unregister in destroyResouce; without it onDataSynEvent receives
        // nothing.
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        // Focus switches this field's underline to the focused colour and blur switches it back;
        // the code field below does the same with lineCo.
        etForgetname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linePh.setBackgroundColor(getResources().getColor(R.color.c33));
                } else {
                    linePh.setBackgroundColor(getResources().getColor(R.color.ced));
                }
            }
        });
        edCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lineCo.setBackgroundColor(getResources().getColor(R.color.c33));
                } else {
                    lineCo.setBackgroundColor(getResources().getColor(R.color.ced));
                }
            }
        });
        // Shows the clear button ivDel1 only while the phone field has text. Clicking it empties
        // the field, which hides the button again through this watcher.
        etForgetname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivDel1.setVisibility(View.VISIBLE);
                } else {
                    ivDel1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same show/hide rule for ivDel2, driven by the code field.
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivDel2.setVisibility(View.VISIBLE);
                } else {
                    ivDel2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //滑动验证
        if (null == blockPuzzleDialog) {
            // The null check keeps a repeated initData call from replacing the dialog and its
            // listener.
            blockPuzzleDialog = new BlockPuzzleDialog(ForgetPwdAct.this);
            blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                @Override
                public void onResultsClick(String authcode) {
                    // The phone number is read when the puzzle is solved, not when it was shown,
                    // so an edit in between changes the number sent. The puzzle's authcode travels
                    // with the "blockPuzzle" type string.
                    presenter.sendCode(ForgetPwdAct.this,etForgetname.getText().toString(), "", "blockPuzzle", authcode);
                }
            });
        }
    }

    /**
     * Nothing is loaded up front; every request here starts from a click.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {
        // Must mirror the register in initData, or EventBus keeps a reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() runs there; any message other than "act_finish" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType anyEventType) {
        if (anyEventType.getMess().equals("act_finish")) {
            finish();
        }

    }

    @Override
    public void setData(Object o, int type) {
        // Only type 1 is handled: a successful code request shows a toast and starts the resend
        // countdown. Other types do nothing.
        switch (type) {
            case 1:
                toast("获取验证码成功");
                countDown();
                break;
            default:
                break;
        }
    }

    /**
     * One handler for all six clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_submit, R.id.iv_del1, R.id.iv_del2, R.id.tv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del1:
                etForgetname.setText("");
                break;
            case R.id.iv_del2:
                edCode.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_question:
                // Opens the help page in WebviewUI with the app's version name appended to the
                // page address; id -1 and the title are passed as extras.
                intent = new Intent(this, WebviewUI.class);
                intent.putExtra("id", -1);
                intent.putExtra("url", "https://app.clinic-help.example/h5/#/appH5/encounterproblems?platform=2&ch=1&isShare=2&equipment=3&version=" + ConfigureUtils.getVersionName());
                intent.putExtra("title", "遇到问题");
                startActivity(intent);
                break;
            case R.id.tv_code:
                SMSCode();
                break;
            case R.id.tv_submit:
                // Checks run in this order: empty phone, then phone format, then empty code. The
                // code goes to checkSmsCode, with "0" as the last argument, only when all three
                // pass.
                if (TextUtils.isEmpty(etForgetname.getText().toString())) {
                    toast("请输入手机号");
                } else {
                    if (ConfigureUtils.isMobileNo(etForgetname.getText().toString())) {
                        if (TextUtils.isEmpty(edCode.getText().toString())) {
                            toast("请输入验证码");
                        } else {
                            presenter.checkSmsCode(this, edCode.getText().toString(), etForgetname.getText().toString(), "0");

                        }
                    } else {
                        toast("手机号格式错误，请检查");
                    }

                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void SMSCode() {
        // Guards the puzzle: it opens only for a non-empty number that passes
        // NumFormatUtils.isMobileNum, a different check from the ConfigureUtils.isMobileNo used on
        // submit.
        if (TextUtils.isEmpty(etForgetname.getText().toString())) {
            toast("请输入手机号");
            return;
        }
        if (!NumFormatUtils.isMobileNum(etForgetname.getText().toString())) {
            toast("请输入正确的手机号");
            return;
        }
        if (null != blockPuzzleDialog) {
            blockPuzzleDialog.show();
        }
    }

    /**
     * Both clickable and enabled are toggled, so the button neither reacts nor looks active during
     * the countdown. The drawable and text colour swap between the normal and gray styles.
     */
    private void setClickable(boolean status) {
        tvCode.setClickable(status);
        tvCode.setEnabled(status);
        if (status) {
            tvCode.setBackground(getResources().getDrawable(R.drawable.btn_base));
            tvCode.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvCode.setBackground(getResources().getDrawable(R.drawable.btn_base_gray));
            tvCode.setTextColor(getResources().getColor(R.color.cab));
        }
    }

    /**
     * Ticks start at once (delay 0), one per second on the main thread. take(TIME + 1) stops after
     * tick values 0 through 60, which is 61 emissions.
     */
    private void countDown() {
        // Disabled before the first tick so another tap cannot request a second code mid-count.
        setClickable(false);
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(TIME + 1)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // With TIME 60, tick 0 shows "60 秒" and tick 59 shows "1 秒". Tick 60
                        // re-enables the button and restores its label, and the stream then
                        // completes.
                        if (aLong == TIME) {
                            setClickable(true);
                            return "获取验证码";
                        }
                        return TIME - aLong + " 秒";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Set before the first tick is processed.
                        countDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // Runs on the main thread, so the label can be set directly.
                        tvCode.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showErrorMess(String msg) {
        toast(msg);
    }

    @Override
    public int setViewid() {
        return R.layout.act_forget_pwd;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected LoginPresenter<LoginContract.ILoginView> createPresenter() {
        return new LoginPresenter<>();
    }

    @Override
    public void authCheckSmsCode() {
        // Repeats the submit checks against the current field text before passing phone and code
        // to IntentTools.startForgetPasSetNewPass, so edits made while the check was pending are
        // validated again.
        if (TextUtils.isEmpty(etForgetname.getText().toString())) {
            toast("请输入手机号");
        } else {
            if (ConfigureUtils.isMobileNo(etForgetname.getText().toString())) {
                if (TextUtils.isEmpty(edCode.getText().toString())) {
                    toast("请输入验证码");
                } else {
                    IntentTools.startForgetPasSetNewPass(this, etForgetname.getText().toString(), edCode.getText().toString());

                }
            } else {
                toast("手机号格式错误，请检查");
            }

        }
    }

    /**
     * Left empty, along with showDialog: this screen shows no loading dialog.
     */
    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

}

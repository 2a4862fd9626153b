/*
 * Runs two steps through LoginPresenter. The first is a code request, guarded by phone checks and
 * the BlockPuzzleDialog. The second is a bind-and-log-in request, guarded by the same checks plus
 * a non-empty code. Each presenter result comes back to setData tagged by a request id, and
 * setData starts the resend countdown, saves the token and moves on, or asks for user info and
 * finishes the chain. The countdown's Disposable is shared between countDown and destroyResouce,
 * which disposes it.
 */
package com.lannevan.cf_doctorapp.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.login.loginMvp.LoginContract;
import com.lannevan.cf_doctorapp.login.loginMvp.LoginPresenter;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;
import com.lannevan.cf_doctorapp.widget.verify.BlockPuzzleDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 首次使用微信登录时绑定手机号: shows the WeChat profile passed by the login screens ("name",
 * "gender", "url", "unionid"), sends an SMS code to the phone after the slider puzzle, then logs in
 * with phone, code and unionid, which binds the WeChat account. After that the usual log-in chain
 * runs: token, user info, SDK log-ins, home page or role choice; "act_finish" closes the login
 * screen.
 */
public class WxBindPhoneActivity extends BaseActivity<LoginContract.ILoginView, LoginPresenter<LoginContract.ILoginView>> implements LoginContract.ILoginView {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvCode;
    /**
     * Profile values from the intent: name and headUrl are shown, and together with gender and
     * unionid they are sent in the bind request; each is null if its extra is absent.
     */
    private String name;
    private String gender;
    private String headUrl;
    private String unionid;
    /**
     * Created once in initData and shown again for each code request; its result listener is what
     * sends the code.
     */
    private BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Subscription of the running countdown; each countDown overwrites it, and destroyResouce
     * disposes it.
     */
    private Disposable countDisposable;
    /**
     * Seconds before another code can be requested.
     */
    private final int TIME = 60;

    @Override
    protected LoginPresenter<LoginContract.ILoginView> createPresenter() {
        return new LoginPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_wx_bind_phone;
    }

    @Override
    public void initData() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("绑定手机号");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);

        name = getIntent().getStringExtra("name");
        gender = getIntent().getStringExtra("gender");
        headUrl = getIntent().getStringExtra("url");
        unionid = getIntent().getStringExtra("unionid");
        ((TextView) findViewById(R.id.tv_wx_name)).setText(name);
        // An empty or missing URL leaves the avatar view as the layout set it.
        if (!TextUtils.isEmpty(headUrl)) {
            ((SimpleDraweeView) findViewById(R.id.iv_wx_head)).setImageURI(headUrl);
        }

        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String token) {
                // Runs when the puzzle is solved. The puzzle token goes as the verification value,
                // with an empty image captcha and type "blockPuzzle", and the phone is read from
                // the field again at this moment.
                presenter.sendWxBindCode(WxBindPhoneActivity.this, etPhone.getText().toString().trim(), headUrl, "", "blockPuzzle", token);
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The puzzle opens only for a non-empty phone that passes ConfigureUtils.isMobileNo; the
        // code itself is requested from the puzzle listener.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                if (!ConfigureUtils.isMobileNo(phone)) {
                    toast("手机号格式输入错误，请检查");
                    return;
                }
                blockPuzzleDialog.show();
            }
        });
        findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                if (!ConfigureUtils.isMobileNo(phone)) {
                    toast("手机号格式输入错误，请检查");
                    return;
                }
                // Only emptiness is checked for the code; its length and value are left to the
                // server.
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                presenter.thridRegister(WxBindPhoneActivity.this, unionid, headUrl, name, gender, phone, code);
            }
        });
    }

    /**
     * 1: code sent; 2: logged in (token), then 6: user info; 33: log-in that needs certification.
     */
    @Override
    public void setData(Object o, int requestId) {
        // Dispatch on the presenter's request id; an id not listed here is ignored.
        if (requestId == LoginPresenter.SEND_CERTIFICATION_SMS) {
            toast("获取验证码成功");
            countDown();
        } else if (requestId == LoginPresenter.LOGIN_WITHOUT_CERTIFICATION) {
            // The token is stored first, then the certification screen opens and "act_finish" is
            // broadcast before this screen finishes.
            SaveUtils.SaveUserToken((LoginEntityBean) o);
            IntentTools.startCertification(this);
            EventBus.getDefault().post(new AnyEventType("act_finish"));
            finish();
        } else if (requestId == LoginPresenter.ACCOUNT_LOGIN_SUCCESS) {
            LoginEntityBean loginEntityBean = (LoginEntityBean) o;
            SaveUtils.SaveUserToken(loginEntityBean);
            // A login whose authorities hold "ROLE_NOT_ALLOCATED_OR_NO_ROLE" goes straight to role
            // choice without fetching user info. Otherwise the chain continues with getUserInfo,
            // whose result returns here as GET_USER_INFO_RESULT.
            if (SaveUtils.hasRole("ROLE_NOT_ALLOCATED_OR_NO_ROLE", loginEntityBean.authorities)) {
                IntentTools.startAuthChooseRole(this);
                EventBus.getDefault().post(new AnyEventType("act_finish"));
                finish();
            } else {
                presenter.getUserInfo(this);
            }
        } else if (requestId == LoginPresenter.GET_USER_INFO_RESULT) {
            BeanUserInfo bean = (BeanUserInfo) o;
            // A null result stops here, leaving this screen open with no message.
            if (bean == null) {
                return;
            }
            SaveUtils.SaveUserInfo(bean);
            // User info is saved first, then the video, chat and push log-ins use it; the chat and
            // push log-ins both take the hx id.
            TencentVideoTools.LoginTenVideo(this, bean);
            LoginUtils.chatHxLogin(bean.getHxId());
            LoginUtils.pushLogin(bean.getHxId());
            // Either status being "0", "1" or "2" is enough for the home page. authStatus "3" with
            // assistantStatus "1" goes home, while authStatus "3" with assistantStatus null goes
            // to role choice.
            if ("0".equals(bean.getAuthStatus()) || "1".equals(bean.getAuthStatus()) || "2".equals(bean.getAuthStatus())
                    || "0".equals(bean.getAssistantStatus()) || "1".equals(bean.getAssistantStatus()) || "2".equals(bean.getAssistantStatus())) {
                IntentTools.startHomePage(this);
            } else {
                IntentTools.startAuthChooseRole(this);
            }
            EventBus.getDefault().post(new AnyEventType("act_finish"));
            finish();
        }
    }

    /**
     * Sets both clickable and enabled so the code button ignores taps during the countdown, and
     * swaps in the gray background and text color while disabled.
     */
    private void setClickable(boolean clickable) {
        tvCode.setClickable(clickable);
        tvCode.setEnabled(clickable);
        if (clickable) {
            tvCode.setBackground(getResources().getDrawable(R.drawable.btn_base));
            tvCode.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvCode.setBackground(getResources().getDrawable(R.drawable.btn_base_gray));
            tvCode.setTextColor(getResources().getColor(R.color.cab));
        }
    }

    /**
     * Disables the button, then counts on the main thread once a second. take(TIME + 1) gives 61
     * ticks, 0 to 60, so the label runs from "60 S" at tick 0 down to "1 S" at tick 59, and tick
     * 60 re-enables the button and restores the original label. The whole run lasts about 60
     * seconds.
     */
    private void countDown() {
        setClickable(false);
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(TIME + 1)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // aLong is unboxed for the comparison, so the last tick (60) matches TIME
                        // by value.
                        if (aLong == TIME) {
                            setClickable(true);
                            return "获取验证码";
                        }
                        return (TIME - aLong) + " S";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so destroyResouce can stop a countdown that is still running.
                        countDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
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

    @Override
    public void showErrorMess(String errorMess) {
        toast(errorMess);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void destroyResouce() {
        // Disposing stops further ticks, so no later callback touches tvCode or resets the button
        // after this runs.
        if (countDisposable != null && !countDisposable.isDisposed()) {
            countDisposable.dispose();
        }
    }
}

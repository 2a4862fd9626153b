/*
 * Drives the phone-and-SMS-code sign-in screen, with WeChat sign-in as an alternative and a line
 * of tappable agreement links under the form. Taps reach click. It checks the phone, code and
 * agreement checkbox locally, then asks the presenter to send a code (only after the block-puzzle
 * dialog returns a key) or to check one. The presenter answers through setData with a numeric
 * request id that picks the next step. Login responses save the token and fetch user info, which
 * is saved and then decides between the home page and role selection.
 */
package com.lannevan.cf_doctorapp.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.utils.StringUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.cf_doctorapp.R;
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
import com.lannevan.cf_doctorapp.widget.PopGetImg;
import com.lannevan.cf_doctorapp.widget.verify.BlockPuzzleDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 登录页面
 */
public class LoginForCode extends BaseActivity<LoginContract.ILoginView, LoginPresenter<LoginContract.ILoginView>> implements LoginContract.ILoginView {
    /**
     * Phone input, read by the puzzle callback, by click and by authCheckSmsCode.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_accountLogin)
    TextView tvAccountLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.line_co)
    View lineCo;
    @BindView(R.id.line_ph)
    View linePh;
    /**
     * Agreement checkbox that gates both WeChat login and SMS login.
     */
    @BindView(R.id.login_check)
    CheckBox login_check;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.clickLayout)
    LinearLayout clickLayout;
    /**
     * Handle to the running countdown subscription, assigned in onSubscribe each time countDown
     * starts.
     */
    private Disposable countDisposable;
    public static final int WX_CODE_RESULT = 22;
    public static final int LOGIN_CODE_RESULT = 18;
    /**
     * Length of the resend lockout in seconds; countDown takes TIME + 1 ticks so that the last
     * tick, equal to TIME, re-enables the button.
     */
    private final int TIME = 60;

    /**
     * unionid is filled from the WeChat profile in umAuthListener and later passed to the binding
     * page and to thridLogin.
     */
    private String img, unionid;
    private String token = "";
    InputMethodManager imm;
    PopGetImg dialogs = null;
    private PopGetImg dialog;
    BeanUserInfo userInfo;

    /**
     * Supplies the presenter instance; every network step on this screen goes through presenter.
     */
    @Override
    protected LoginPresenter<LoginContract.ILoginView> createPresenter() {
        return new LoginPresenter<LoginContract.ILoginView>();
    }


    @Override
    public int setViewid() {
        return R.layout.act_logincode;
    }

    /**
     * Order matters: ButterKnife binding comes first because every listener below dereferences the
     * bound fields, then status bar styling, the puzzle dialog, focus and text watchers, and
     * finally the agreement text.
     */
    @Override
    public void initData() {
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);   //设置沉浸模式
        StatusBarUtil.darkMode(this,true);    //设置字体颜色加深

        // The dialog is built once, and the null check stops a repeated initData from replacing
        // it. The field is declared further down, but as a field it is visible here.
        if (blockPuzzleDialog == null) {
            blockPuzzleDialog = new BlockPuzzleDialog(this);
            blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                @Override
                public void onResultsClick(String secretKey) {
                    // A solved puzzle yields a key, which is sent with the current phone text to
                    // request the SMS code; a successful send comes back through setData as
                    // requestId 1.
                    presenter.sendCode(LoginForCode.this, etPhone.getText().toString(),"","blockPuzzle",secretKey);
                }
            });
        }


        // Kept so that btn_login can hide the soft keyboard before its validation toasts appear.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each input's underline view switches between two colors as focus enters and leaves the
        // field.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    linePh.setBackgroundColor(getResources().getColor(R.color.c33));
                else
                    linePh.setBackgroundColor(getResources().getColor(R.color.ced));
            }
        });

        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    lineCo.setBackgroundColor(getResources().getColor(R.color.c33));
                else
                    lineCo.setBackgroundColor(getResources().getColor(R.color.ced));
            }
        });

        // Shows the clear icon only while the field holds text; the code field below gets the same
        // watcher for its own icon.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    ivDel1.setVisibility(View.VISIBLE);
                } else {
                    ivDel1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    ivDel2.setVisibility(View.VISIBLE);
                } else {
                    ivDel2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The four pieces are 11, 12, 9 and 9 characters long, 41 in total. Every span offset
        // below depends on these exact strings, so changing the wording means recomputing the
        // indices.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("注册代表你已阅读并同意");
        spannableString.append("《名医工作室合作协议》、");
        spannableString.append("《入驻授权协议》、");
        spannableString.append("《安和堂隐私协议》");

        ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.b3b2b2));
        ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color6));

        // Characters 0 to 11 cover the lead-in sentence in one color, and 11 to the end cover all
        // three agreement titles in the other.
        spannableString.setSpan(blueForegroundColorSpan, 0, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(blackForegroundColorSpan, 11, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Each clickable span turns off the default link underline and opens its agreement page in
        // the app's web screen, with the app version name added to the query string.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                String url = "https://app.doctor-portal.example/h5/#/appH5/cooperationAgreement?platform=2&ch=1&isShare=2&equipment=3&version=" + ConfigureUtils.getVersionName();
                IntentTools.startWebService(LoginForCode.this, "《名医工作室合作协议》", url);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                String url = "https://app.doctor-portal.example/h5/#/appH5/entryAuthorization?platform=2&ch=1&isShare=2&equipment=3&version=" + ConfigureUtils.getVersionName();
                IntentTools.startWebService(LoginForCode.this, "《入驻授权协议》", url);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                String url = "https://app.doctor-portal.example/h5/#/appH5/userprivacy?isShare=2&equipment=3&platform=2&ch=1&privacyType=doctor&version=" + ConfigureUtils.getVersionName();
                IntentTools.startWebService(LoginForCode.this, "《安和堂隐私协议》", url);
            }
        };

        // Traced with a length of 41, the first title spans 11 to 23, the second 23 to 41 - 9 =
        // 32, and the third 32 to 41. The trailing 、 after each of the first two titles falls
        // inside that title's span.
        spannableString.setSpan(clickableSpan1, 11, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, 23, spannableString.length() - 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan3, 32, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A fully transparent highlight hides the background tint that a pressed link would
        // otherwise show.
        tvXy.setHighlightColor(Color.parseColor("#00FFFFFF"));
        tvXy.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
        // is only colored.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 名医工作站智能验证
     */
    private BlockPuzzleDialog blockPuzzleDialog;

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    /**
     * These three callbacks map presenter view calls onto the BaseActivity progress dialog and
     * toast helpers.
     */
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
     * Single entry point for presenter results. requestId decides how o is cast and what happens
     * next; any id not listed is ignored.
     */
    @Override
    public void setData(Object o, int requestId) {
        // requestId 33 saves the returned token and goes straight to the certification screen,
        // with no user-info fetch.
        if (requestId == 33) {
            SaveUtils.SaveUserToken((LoginEntityBean) o);
            IntentTools.startCertification(this);
        } else if (requestId == 1) {
            toast("获取验证码成功");
            countDown();
        } else if (requestId == 2) {
            // requestId 2 and 5 are handled alike. The token is saved, and accounts holding
            // ROLE_NOT_ALLOCATED_OR_NO_ROLE go to role selection. Every other account fetches user
            // info, which returns as requestId 6.
            LoginEntityBean loginEntityBean = (LoginEntityBean) o;
            SaveUtils.SaveUserToken(loginEntityBean);
            if (SaveUtils.hasRole("ROLE_NOT_ALLOCATED_OR_NO_ROLE", loginEntityBean.authorities)) {
                IntentTools.startAuthChooseRole(this);
            } else if (SaveUtils.hasRole("ROLE_8", loginEntityBean.authorities) ||
                    SaveUtils.hasRole("ROLE_23", loginEntityBean.authorities) ||
                    SaveUtils.hasRole("ROLE_9", loginEntityBean.authorities)) {
                presenter.getUserInfo(this);
            } else {
                presenter.getUserInfo(this);
            }
        } else if (requestId == 3) {//第三方登录是否绑定手机号码
            // Relies on name, gender, headUrl and unionid, which umAuthListener.onComplete set
            // before it called isWxBindPhone.
            IntentTools.thirdLoginBingPhoneNum(this, name,gender, headUrl, unionid);
        } else if (requestId == 6) {
            // requestId 6 saves the user info and hands it to three sign-in helpers, the last two
            // keyed by getHxId(), before the next screen is chosen.
            BeanUserInfo bean = (BeanUserInfo) o;
            SaveUtils.SaveUserInfo(bean);
            TencentVideoTools.LoginTenVideo(this,bean);//连接腾讯视频SDK
            LoginUtils.chatHxLogin(bean.getHxId());//连接环信
            //注册推送
            LoginUtils.pushLogin(bean.getHxId());


            if (bean != null) {//未认证前可以有这几个状态进入app查看
                // Any auth status or assistant status of "0", "1" or "2" opens the home page. For
                // example, a null auth status with assistant status "1" still goes home, and
                // anything else goes to role selection.
                if ("0".equals(bean.getAuthStatus()) || "1".equals(bean.getAuthStatus()) || "2".equals(bean.getAuthStatus()) ||
                    "0".equals(bean.getAssistantStatus()) || "1".equals(bean.getAssistantStatus()) || "2".equals(bean.getAssistantStatus())) {
                    IntentTools.startHomePage(this);
                } else {
                    IntentTools.startAuthChooseRole(this);
                }
                // The login screen finishes after either navigation, so Back does not return to
                // it.
                LoginForCode.this.finish();
            }
        } else if (requestId == 5) {
            LoginEntityBean loginEntityBean = (LoginEntityBean) o;
            SaveUtils.SaveUserToken(loginEntityBean);
            if (SaveUtils.hasRole("ROLE_NOT_ALLOCATED_OR_NO_ROLE", loginEntityBean.authorities)) {
                IntentTools.startAuthChooseRole(this);
            } else if (SaveUtils.hasRole("ROLE_8", loginEntityBean.authorities) ||
                    SaveUtils.hasRole("ROLE_23", loginEntityBean.authorities) ||
                    SaveUtils.hasRole("ROLE_9", loginEntityBean.authorities)) {
                presenter.getUserInfo(this);
            } else {
                presenter.getUserInfo(this);
            }
        } else if (requestId == 12) {
            // requestId 12 starts a third-party login with the stored unionid and the flag "0".
            presenter.thridLogin(this, unionid, "0");
        }
    }

    /**
     * WeChat profile fields captured by umAuthListener and read later, when requestId 3 arrives.
     */
    private String name;
    private String gender;
    private String headUrl;
    /**
     * Receives the result of the WeChat profile request made from iv_chat; errors and cancellation
     * produce no feedback.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA from, int i, Map<String, String> map) {
            // Only WeChat is handled. The fields are stored before isWxBindPhone so that the
            // binding page can receive them if the account has no bound phone.
            switch (from) {
                case WEIXIN:
                    name = map.get("name");
                    headUrl = map.get("iconurl");
                    unionid = map.get("unionid");
                    gender = map.get("gender");
                    presenter.isWxBindPhone(LoginForCode.this, map.get("unionid"));
                    break;
                default:
                    break;
            }
        }   //获取平台信息数据成功

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }   //获取平台信息失败

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }  //获取平台信息取消
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to UMShareAPI, which the social SDK needs to finish the
        // WeChat authorization started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Contract callback that re-reads and re-validates both fields with the same messages as
     * btn_login, then asks the presenter to log in with the phone and code.
     */
    @Override
    public void authCheckSmsCode() {
        try {
            String phone = etPhone.getText().toString().trim();
            String vCode = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("请输入手机号码");
                return;
            }
            if (!ConfigureUtils.isMobileNo(phone)) {
                toast("手机号格式输入错误，请检查");
                return;
            }
            if (TextUtils.isEmpty(vCode)) {
                toast("请输入验证码");
                return;
            }
            presenter.loginForCode(this, phone, vCode);
        } catch (Exception e) {
        }
    }

    /**
     * One handler for every bound clickable view. Phone and code are read and trimmed up front,
     * even for actions that ignore them.
     */
    @OnClick({R.id.btn_login, R.id.iv_chat, R.id.tv_question, R.id.tv_code, R.id.iv_del1, R.id.iv_del2,
            R.id.tv_accountLogin, R.id.tv_xy, R.id.iv_back, R.id.clickLayout
    })
    public void click(View view) {
        String phone = etPhone.getText().toString().trim();
        String vCode = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_accountLogin:
                IntentTools.startLoginPage(this);
                finish();
                break;
            case R.id.iv_del1:
                etPhone.setText("");
                break;
            case R.id.iv_del2:
                etCode.setText("");
                break;
            case R.id.iv_chat://微信登陆
                // WeChat login is blocked until the agreement checkbox is ticked.
                if (!login_check.isChecked()) {
                    toast("请先阅读并同意协议");
                    break;
                }

                // Requests the WeChat profile only when the WeChat client is installed; the answer
                // arrives in umAuthListener.
                if (ConfigureUtils.isWeixinAvilible(this)) {
                    UMShareAPI.get(LoginForCode.this).getPlatformInfo(LoginForCode.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    toast("暂无微信客户端，请选择其它登录方式");
                }
                break;
            // Each failed check shows a toast and returns. A valid phone opens the puzzle dialog,
            // and the code itself is requested only from the dialog's result listener.
            case R.id.tv_code://发送验证码
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }

                if (!ConfigureUtils.isMobileNo(phone)) {
                    toast("手机号格式输入错误，请检查");
                    return;
                }
                if (blockPuzzleDialog != null)
                    blockPuzzleDialog.show();
                break;
            case R.id.btn_login://登录
                // The keyboard is hidden first so that the toasts below are not covered.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                if (!ConfigureUtils.isMobileNo(phone)) {
                    toast("手机号格式输入错误，请检查");
                    return;
                }

                if (TextUtils.isEmpty(vCode)) {
                    toast("请输入验证码");
                    return;
                }
                // The checks run in this order: phone present, phone format, code present,
                // agreement ticked. The first failure shows its toast and stops the login.
                if (!login_check.isChecked()) {
                    toast("请先阅读并同意协议");
                    break;
                }
                // Records "sms" as the login type only when no type is stored yet, so an earlier
                // value is kept.
                if (StringUtils.isNullOrEmpty(SaveUtils.getLoginTypeStr()))
                    SaveUtils.saveLoginTypeStr("sms");
                // Sends the code and phone for checking with the flag "0". The actual login
                // request is made by loginForCode in authCheckSmsCode.
                presenter.checkSmsCode(this, vCode, phone, "0");
                break;
            case R.id.tv_question://常见问题
                IntentTools.startQuestionPage(this);
                break;
            case R.id.tv_xy:
                // When a link span is tapped, LinkMovementMethod leaves a selection on that span.
                // The general page therefore opens only for taps outside the three titles, where
                // start and end are both -1.
                if (tvXy.getSelectionStart() == -1 && tvXy.getSelectionEnd() == -1)
                    IntentTools.startWebService(this);
                break;
            case R.id.clickLayout:
                // Tapping the row around the checkbox toggles it, which gives the checkbox a
                // larger touch target.
                login_check.setChecked(!login_check.isChecked());
                break;
            default:
                break;
        }
    }


    /**
     * Enables or disables the resend button and swaps its background and text color to match.
     */
    private void setClickable(boolean isClickAble) {
        tvCode.setClickable(isClickAble);
        tvCode.setEnabled(isClickAble);
        if (isClickAble) {
            tvCode.setBackground(getResources().getDrawable(R.drawable.btn_base));
            tvCode.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvCode.setBackground(getResources().getDrawable(R.drawable.btn_base_gray));
            tvCode.setTextColor(getResources().getColor(R.color.cab));
        }
    }

    //开始计时
    private void countDown() {
        // The button is disabled first so a code cannot be requested again while the countdown
        // runs.
        setClickable(false);
        //从0开始发射数据，每秒发射一次
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(TIME + 1)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // 倒计时完毕置为可点击状态
                        if (aLong == TIME) {
                            // interval emits ticks 0 to 60 on the main-thread scheduler, so
                            // setClickable here runs on the main thread. Tick 0 shows "60 S", tick
                            // 59 shows "1 S", and tick 60 re-enables the button and restores the
                            // label.
                            setClickable(true);
                            return "获取验证码";
                        } else
                            return (TIME - aLong) + " S";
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
                    public void onNext(String aLong) {
                        // Each emitted label replaces the button text.
                        tvCode.setText(aLong);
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops the puzzle dialog reference when the screen is destroyed.
        if (blockPuzzleDialog != null)
            blockPuzzleDialog = null;
    }
}

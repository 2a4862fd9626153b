/*
 * Runs the sign-in screen: password sign-in, WeChat sign-in through the UMeng share SDK, and a
 * one-click token taken from EventBus, each handed to LoginPresenter. Results come back through
 * setData as integer type codes that chain into later steps: a login result saves the token and
 * asks for user info, and the user-info result (type 6) saves the profile, signs in chat and push,
 * and routes to the home page or to role choice. WeChat profile values are kept in fields between
 * the SDK callback and later presenter results. EventBus is registered in initData and
 * unregistered in destroyResouce. The agreement checkbox must be ticked before manual or WeChat
 * sign-in.
 */
package com.lannevan.cf_doctorapp.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.login.loginMvp.LoginContract;
import com.lannevan.cf_doctorapp.login.loginMvp.LoginPresenter;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.NumFormatUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;
import com.lannevan.cf_doctorapp.widget.PopUpdatePassDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 登录
 */
public class LoginActivity extends BaseActivity<LoginContract.ILoginView, LoginPresenter<LoginContract.ILoginView>> implements LoginContract.ILoginView {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.tv_vip_login)
    Button tvVipLogin;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.line_ph)
    View linePh;
    @BindView(R.id.lin_ped)
    View linPed;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_phonelogin)
    TextView tvPhonelogin;
    @BindView(R.id.clickLayout)
    LinearLayout clickLayout;
    @BindView(R.id.login_check)
    CheckBox login_check;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Tracks whether the password is shown; it starts false to match the field's hidden state, and
     * the eye button flips it after each swap of icon and input type.
     */
    private boolean isOpen = false;


    /**
     * Request code passed with the permission request so a result callback can tell it apart.
     */
    private final static int REQUEST_PERMISSION_LOCATION_CODE = 18;


    @NonNull
    @Override
    protected LoginPresenter<LoginContract.ILoginView> createPresenter() {
        return new LoginPresenter<>();
    }

    private void checkLocationPer() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION_CODE);

        }
    }

    @Override
    public int setViewid() {
        return R.layout.act_login;
    }

    @OnClick({R.id.iv_back, R.id.tv_xy, R.id.iv_pwd, R.id.iv_del1, R.id.iv_eye, R.id.tv_phonelogin, R.id.iv_weixin, R.id.tv_vip_login, R.id.tv_forgetpwd, R.id.clickLayout})
    public void onClick(View view) {
        // One handler serves every view listed in @OnClick; an id added there needs a case here or
        // the click does nothing.
        switch (view.getId()) {
            case R.id.clickLayout:
                // The whole row toggles the checkbox, so a tap on its label counts the same as a
                // tap on the box.
                login_check.setChecked(!login_check.isChecked());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del1:
                etUsername.setText("");
                break;
            case R.id.iv_eye:
                // Reads the flag before flipping it: when false the password is revealed and the
                // pressed icon shown, when true it is masked again.
                if (!isOpen) {
                    ivEye.setImageResource(R.mipmap.login_ben_xs_pre);
                    edPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivEye.setImageResource(R.mipmap.login_ben_xs_def);
                    edPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                isOpen = !isOpen;
                break;
            case R.id.iv_pwd:
                edPwd.setText("");
                break;
            case R.id.iv_weixin:
                // WeChat sign-in needs the same agreement consent as password sign-in before the
                // SDK is called.
                if (!login_check.isChecked()) {
                    toast("请先阅读并同意协议");
                } else {
                    if (ConfigureUtils.isWeixinAvilible(this)) {
                        // Asks the SDK for the WeChat profile; the result arrives in
                        // umAuthListener, and onActivityResult must forward results for it to
                        // complete.
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    } else {
                        toast("暂无微信客户端，请选择其它登录方式");
                    }
                }
                break;
            case R.id.tv_forgetpwd:
                IntentTools.startForgetPassword(this);
                break;
            case R.id.tv_phonelogin:
                IntentTools.startLoginByCode(this);
                // Closes this screen after opening code sign-in, so Back does not return to the
                // password form.
                finish();
                break;
            case R.id.tv_vip_login:
                checkInput();
                break;
            case R.id.tv_xy:
                // LinkMovementMethod moves the selection onto a link span when one is tapped, so a
                // selection of -1 at both ends means the tap missed the three agreement links and
                // the general service page opens instead.
                if (tvXy.getSelectionStart() == -1 && tvXy.getSelectionEnd() == -1)
                    IntentTools.startWebService(this);
                break;
        }
    }

    //region 手动登录
    //判断输入文本是否合法
    private void checkInput() {
        // Hides the soft keyboard before validating so the toast below is not hidden behind it.
        if (imm != null) {//隐藏软键盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // Checks run in order and only the first failure is shown; the presenter is called only
        // when all pass. For example, a valid number with password "12345" (5 chars) gets the
        // length toast, while "123456" moves on to the consent check.
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            toast("请输入手机号");
        } else if (!NumFormatUtils.isMobileNum(etUsername.getText().toString())) {
            toast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(edPwd.getText().toString())) {
            toast("请输入密码");
        } else if (!TextUtils.isEmpty(edPwd.getText().toString()) && edPwd.getText().toString().length() < 6) {
            toast("请输入正确密码长度");
        } else if (!login_check.isChecked()) {
            toast("请先阅读并同意协议");
        } else {
            // The login result returns through setData with type 2 or 5, as both branches there
            // handle a LoginEntityBean.
            presenter.accountLogin(this, etUsername.getText().toString(), edPwd.getText().toString());
        }

    }
    //endregion

    InputMethodManager imm;

    @Override
    public void initData() {
        // Registering here also delivers any sticky TokenRet already posted, so onOneClickToken
        // can fire during initData.
        EventBus.getDefault().register(this);
        // Binding must come before the listener setup below, because the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus listeners darken the underline of the field being edited and restore it on blur.
        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linePh.setBackgroundColor(getResources().getColor(R.color.c33));
                } else {
                    linePh.setBackgroundColor(getResources().getColor(R.color.ced));
                }
            }
        });
        edPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linPed.setBackgroundColor(getResources().getColor(R.color.c33));
                } else {
                    linPed.setBackgroundColor(getResources().getColor(R.color.ced));
                }
            }
        });

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the field has text, so it cannot appear over an
                // empty field.
                if (s.length() > 0)
                    ivDel1.setVisibility(View.VISIBLE);
                else
                    ivDel1.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    ivPwd.setVisibility(View.VISIBLE);
                else
                    ivPwd.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("注册代表你已阅读并同意");
        spannableStringBuilder.append("《名医工作室合作协议》、");
        spannableStringBuilder.append("《入驻授权协议》、");
        spannableStringBuilder.append("《医百顺隐私协议》");
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.b3b2b2));
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.color6));
        // Span offsets follow the character counts of the appended text: the lead-in is 11 chars
        // (0-11), the first agreement with its separator is 12 (11-23), the second with its
        // separator is 9 (23-32), and the last is 9 (32-41). Changing any appended text means
        // recounting these indices.
        spannableStringBuilder.setSpan(whiteSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(greenSpan, 11, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps link text free of underline; only the colour span marks it as a link.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                IntentTools.startWebService(LoginActivity.this, "《名医工作室合作协议》", "https://app.doctorportal.example/h5/#/appH5/cooperationAgreement?platform=2&ch=1&isShare=2&equipment=3&version=" + ConfigureUtils.getVersionName());
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                IntentTools.startWebService(LoginActivity.this, "《入驻授权协议》", "https://app.doctorportal.example/h5/#/appH5/entryAuthorization?platform=2&ch=1&isShare=2&equipment=3&version=" + ConfigureUtils.getVersionName());
            }
        };
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                IntentTools.startWebService(LoginActivity.this, "《医百顺隐私协议》", "https://app.doctorportal.example/h5/#/appH5/userprivacy?isShare=2&equipment=3&platform=2&ch=1&privacyType=doctor&version=" + ConfigureUtils.getVersionName());
            }
        };
        spannableStringBuilder.setSpan(clickableSpan2, 11, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // length() - 9 is 41 - 9 = 32, the start of the last agreement, so this span ends exactly
        // where clickableSpan4 begins.
        spannableStringBuilder.setSpan(clickableSpan3, 23, spannableStringBuilder.length() - 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan4, 32, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A fully transparent highlight stops the tapped link from flashing a background colour.
        tvXy.setHighlightColor(Color.parseColor("#00FFFFFF"));
        tvXy.setText(spannableStringBuilder);
        // Without this movement method the ClickableSpans would not receive taps.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType event) {
        // Only the "act_finish" message closes this screen; every other AnyEventType is ignored
        // here.
        if (event.getMess().equals("act_finish")) {
            finish();
        }
    }

    /**
     * The one-click SDK's token for the phone's number (OneClickLoginUtils): it logs in as this screen's
     * log-ins do. It may come before this screen is up, so it waits as a sticky event, taken once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOneClickToken(TokenRet token) {
        // Removing the sticky event before use means the same token is not replayed to a later
        // instance that registers again.
        EventBus.getDefault().removeStickyEvent(token);
        presenter.oneClickLogin(this, token.getToken());
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {
        // Pairs with the register call in initData so this Activity stops receiving events once
        // torn down.
        EventBus.getDefault().unregister(this);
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
    public void showErrorMess(String msg) {
        toast(msg);
    }

    /**
     * WeChat profile values saved by onComplete and read later by setData for type 12 (third-party
     * login by unionid) and type 3 (phone binding).
     */
    private String name, gender, headUrl, unionid;
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform) {
                case WEIXIN:
                    Logger.e(data.toString());
                    name = data.get("name");
                    headUrl = data.get("iconurl");
                    unionid = data.get("unionid");
                    gender = data.get("gender");
                    // The bind check's answer returns to setData: type 12 goes on to third-party
                    // login, type 3 opens phone binding with the saved profile.
                    presenter.isWxBindPhone(LoginActivity.this, data.get("unionid"));
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };


    @Override
    public void setData(Object data, int type) {
        // Type 33 saves the token and opens certification without finishing, so this screen stays
        // beneath it.
        if (type == 33) {
            SaveUtils.SaveUserToken((LoginEntityBean) data);

            IntentTools.startCertification(this);
        } else if (type == 5) {
            // Type 5 and type 2 handle a LoginEntityBean the same way: save the token, then either
            // open role choice when the unassigned role is present or request user info.
            LoginEntityBean entityBean = (LoginEntityBean) data;
            SaveUtils.SaveUserToken(entityBean);
            if (SaveUtils.hasRole("ROLE_NOT_ALLOCATED_OR_NO_ROLE", entityBean.authorities)) {
                IntentTools.startAuthChooseRole(this);
            } else {
                // Either branch requests user info, whose result comes back as type 6.
                if (SaveUtils.hasRole("ROLE_8", entityBean.authorities) || SaveUtils.hasRole("ROLE_23", entityBean.authorities) || SaveUtils.hasRole("ROLE_9", entityBean.authorities)) {
                    presenter.getUserInfo(this);
                } else {
                    presenter.getUserInfo(this);
                }
            }
        } else if (type == 12) {
            // Signs in with the unionid stored by umAuthListener.onComplete; it is null if no
            // WeChat profile arrived first.
            presenter.thridLogin(this, unionid, "0");
        } else if (type == 21) {
            showBindWxDialog();
        } else if (type == 2) {
            LoginEntityBean entityBean = (LoginEntityBean) data;
            SaveUtils.SaveUserToken((LoginEntityBean) data);
            if (SaveUtils.hasRole("ROLE_NOT_ALLOCATED_OR_NO_ROLE", entityBean.authorities)) {
                IntentTools.startAuthChooseRole(this);
            } else {
                if (SaveUtils.hasRole("ROLE_8", entityBean.authorities) || SaveUtils.hasRole("ROLE_23", entityBean.authorities) || SaveUtils.hasRole("ROLE_9", entityBean.authorities)) {
                    presenter.getUserInfo(this);
                } else {
                    presenter.getUserInfo(this);
                }
            }
        } else if (type == 3) {
            // Passes the profile saved from the WeChat callback to the phone-binding screen.
            IntentTools.thirdLoginBingPhoneNum(this, name, gender, headUrl, unionid);
        } else if (type == 6) {
            try {
                BeanUserInfo user = (BeanUserInfo) data;
                // Profile is saved before the chat and push log-ins, which both use the user's
                // HxId.
                SaveUtils.SaveUserInfo(user);

                //登录腾讯视频
                TencentVideoTools.LoginTenVideo(this, user);
                LoginUtils.chatHxLogin(user.getHxId());
                LoginUtils.pushLogin(user.getHxId());

                if (user != null) {
                    // The user goes to the home page if either the auth status or the assistant
                    // status is "0", "1" or "2". Any other value, including null, sends the user to
                    // role choice.
                    if ("0".equals(user.getAuthStatus()) || "1".equals(user.getAuthStatus()) || "2".equals(user.getAuthStatus())
                            || "0".equals(user.getAssistantStatus()) || "1".equals(user.getAssistantStatus()) || "2".equals(user.getAssistantStatus())) {

                        IntentTools.startHomePage(this);
                    } else {

                        IntentTools.startAuthChooseRole(this);

                    }
                    // Finishes after either route so this screen leaves the back stack once
                    // sign-in completes.
                    finish();
                }
            } catch (Exception e) {
                // Any exception while saving or logging in is only logged; the screen stays open
                // and no route is taken.
                Logger.e("e=" + e.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng SDK, which needs it to deliver the WeChat callback to
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showBindWxDialog() {
        // Shown for presenter result type 21; the tag passed to show() names this dialog in the
        // fragment manager.
        PopUpdatePassDialog pop = new PopUpdatePassDialog();
        //显示DialogFragment
        pop.show(getSupportFragmentManager().beginTransaction(), "PopCardViewUDialog");

    }

    @Override
    public void authCheckSmsCode() {

    }
}

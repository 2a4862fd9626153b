/*
 * Collects a real name and ID card number, checks them locally and sends them to the presenter for
 * verification, then routes on the results the presenter reports back through setData. Each result
 * carries a type code that selects what happens next: save tokens and fetch the profile, unlock
 * the save button, pick the next screen, or clear the session and return to code login. Back,
 * either the hardware key or the on-screen button, logs out of the video, chat and push services
 * and asks the presenter to sign out instead of simply closing.
 */
package com.lannevan.cf_doctorapp.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.certification.contract.CertificationContract;
import com.lannevan.cf_doctorapp.certification.presenter.CertificationPresenter;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.NumFormatUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;

import org.greenrobot.eventbus.EventBus;

public class CertificationActivity extends BaseActivity<CertificationContract.IPatientView,
        CertificationPresenter<CertificationContract.IPatientView>> implements  CertificationContract.IPatientView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.lin_save)
    LinearLayout linSave;

    @Override //加载状态
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    /**
     * Dispatches on type: 2 saves the login tokens, 0 and 3 unlock the save button and store the
     * certification flag as false or true, 1 saves the profile and picks the next screen, and 12
     * ends the session; any other type is ignored.
     */
    @Override
    public void setData(Object data, int type) {
        if (type == 2) {
            LoginEntityBean loginEntityBean = ((LoginEntityBean) data);
            SaveUtils.SaveUserToken(loginEntityBean);
            // An account with the unallocated role goes straight to role choice and never fetches
            // the profile.
            if (SaveUtils.hasRole("ROLE_NOT_ALLOCATED_OR_NO_ROLE", loginEntityBean.authorities)) {
                IntentTools.startAuthChooseRole(this); //选择认证/聘医生
                return;
            } else if (SaveUtils.hasRole("ROLE_8", loginEntityBean.authorities)) {
            } else if (SaveUtils.hasRole("ROLE_23", loginEntityBean.authorities)) {
            } else if (SaveUtils.hasRole("ROLE_9", loginEntityBean.authorities)) {
            }
            // Every other role, matched by the checks above or not, falls through to this profile
            // fetch.
            presenter.getUserInfo(this);
        } else if (type == 0) {
            btnSave.setFocusable(true);
            btnSave.setEnabled(true);
            // After unlocking the button this branch also asks for fresh tokens, while type 3 only
            // unlocks and stores the flag as true.
            presenter.reFreshToken(this);
            SaveUtils.SaveCertificationCodeByUserId(false);
        } else if (type == 3) {
            btnSave.setFocusable(true);
            btnSave.setEnabled(true);
            SaveUtils.SaveCertificationCodeByUserId(true);
        } else if (type == 1) {
            BeanUserInfo beanUserInfo = ((BeanUserInfo) data);
            SaveUtils.SaveUserInfo(beanUserInfo);

            {
                TencentVideoTools.LoginTenVideo(this, beanUserInfo); //腾讯视频重新登陆
                LoginUtils.chatHxLogin(beanUserInfo.getHxId());
                LoginUtils.pushLogin(beanUserInfo.getHxId());
            }
            if (beanUserInfo != null) {
                // An auth or assistant status of "0", "1" or "2" is enough to reach the home page;
                // for example auth "5" with assistant "1" goes home, while both null or both "5"
                // lead to role choice.
                if ("0".equals(beanUserInfo.getAuthStatus()) ||
                        "1".equals(beanUserInfo.getAuthStatus()) ||
                        "2".equals(beanUserInfo.getAuthStatus()) ||
                        "0".equals(beanUserInfo.getAssistantStatus()) ||
                        "1".equals(beanUserInfo.getAssistantStatus()) ||
                        "2".equals(beanUserInfo.getAssistantStatus())
                ) {
                    IntentTools.startHomePage(this);
                } else {
                    IntentTools.startAuthChooseRole(this); //选择认证/聘医生
                }
            }
            this.finish();
        } else if (type == 12) {
            SaveUtils.clearUserInfo();
            // The exit event reaches other EventBus subscribers before the login screen opens.
            EventBus.getDefault().post(new AnyEventType("exit"));
            startActivity(new Intent(this, LoginForCode.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    protected CertificationPresenter<CertificationContract.IPatientView> createPresenter() {
        return new CertificationPresenter<CertificationContract.IPatientView>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_authentication;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        // Binding must run first, since the title view is null until then.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        tvTitle.setText("实名认证");
    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.back, R.id.btn_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.btn_save:
                // Checks run in order, name, then ID presence, then ID format, and stop at the
                // first failure with a toast.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIdCard.getText().toString())) {
                    toast("请输入身份证号码");
                    return;
                }
                if (NumFormatUtils.isIdCard(etIdCard.getText().toString())==false) {
                    toast("请填写正确的身份证号码");
                    return;
                }
                // The button stays locked while the request is out; only setData types 0 and 3
                // unlock it.
                btnSave.setFocusable(false);
                btnSave.setEnabled(false);
                presenter.goAuth(this,etName.getText().toString().trim(),etIdCard.getText().toString().trim());
                break;
        }
    }

    /**
     * Ends the local video, chat and push sessions first, then leaves the server sign-out and its
     * result to the presenter.
     */
    private void exitApp() {
        //腾讯视频退出登录
        TencentVideoTools.loginOut();
        LoginUtils.loginOutHx();
        LoginUtils.pushLoginOut();
        presenter.exitApp(this);
    }
}

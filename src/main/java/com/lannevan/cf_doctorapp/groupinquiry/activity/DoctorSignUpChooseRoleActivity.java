/*
 * Lets a signed-in user choose between the assistant and doctor paths. initData asks the presenter
 * for user info; setData with type 6 stores it and signs in to the video, chat and push services.
 * A tap routes by that info: assistants go home or to the DoctorSignUpActivity register page, and
 * doctors go to hospital choice, auth confirmation or home. Taps arriving before the info does
 * nothing. The back row, the close button and the system back key all log out through exitApp. The
 * presenter's type 12 reply clears user data, posts an exit event and opens the code-login screen.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupServiceListBean;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupContract;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupInquiryPresenter;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择身份页面（医助/医生）
 */
public class DoctorSignUpChooseRoleActivity extends BaseActivity<GroupContract.GroupView
        , GroupInquiryPresenter<GroupContract.GroupView>> implements GroupContract.GroupView {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.helperLayout)
    RelativeLayout helperLayout;
    @BindView(R.id.helpTv)
    TextView helpTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.docLayout)
    RelativeLayout docLayout;
    @BindView(R.id.idenTv)
    TextView idenTv;
    @BindView(R.id.docTv)
    TextView docTv;
    /**
     * Stays null until setData receives type 6; both role taps check this first.
     */
    BeanUserInfo userInfo;

    @Override
    protected GroupInquiryPresenter<GroupContract.GroupView> createPresenter() {
        return new GroupInquiryPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.doc_sign_choose_role;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // The result arrives later through setData with type 6, not as a return value.
        presenter.getUserInfo(this);
        title.setText("选择身份");
        ivRight.setBackground(getResources().getDrawable(R.mipmap.pop_btn_close));
        llRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);

    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.rlback, R.id.ll_right, R.id.helperLayout, R.id.docLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
            case R.id.ll_right:
                // The back row and the close button both log out instead of simply closing the
                // screen.
                exitApp();
                break;
            case R.id.helperLayout:
                // A tap before the user info has loaded is ignored.
                if (userInfo != null) {
                    try {
                        // Assistant status "0", "1" and "2" all go straight home; any other value,
                        // including null, starts the register flow.
                        if ("0".equals(userInfo.getAssistantStatus())) {
                            IntentTools.startHomePage(this);
                            finish();
                        } else if ("1".equals(userInfo.getAssistantStatus())) {
                            IntentTools.startHomePage(this);
                            finish();
                        } else if ("2".equals(userInfo.getAssistantStatus())) {
                            IntentTools.startHomePage(this);
                            finish();
                        } else {
                            // Opens the web sign-up page in registration mode, and this screen
                            // stays open beneath it.
                            startActivity(new Intent(this, DoctorSignUpActivity.class)
                                    .putExtra("isRegister", true));
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.docLayout:
                if (userInfo != null) {
                    // Checks run in order, so a pending hospital choice wins even when auth
                    // confirmation would also apply; only the home branch finishes this screen.
                    if (LoginUtils.isFirstToBindChooseHospital(userInfo)) {
                        IntentTools.startChooseHospitalPage(this, userInfo, "1");
                    } else if (LoginUtils.bindAuthConfirm(userInfo.getAuthStatus())) {//跳到认证页面
                        IntentTools.startLoginBindAuthConfirm(this, userInfo.getAuthStatus());
                    } else {
                        IntentTools.startHomePage(this);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Logs out of video, chat and push locally first, then asks the presenter; the screen leaves
     * only when setData later receives type 12.
     */
    private void exitApp() {
        TencentVideoTools.loginOut();
        LoginUtils.loginOutHx();
        LoginUtils.pushLoginOut();
        presenter.exitApp();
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
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    public void setData(Object data, int type) {
        // Type 6 carries user info. Because userInfo is assigned first, it stays set even if a
        // later sign-in step throws, and the steps after the failure are skipped.
        if (type == 6) {
            try {
                userInfo = (BeanUserInfo) data;
                SaveUtils.SaveUserInfo(userInfo);
                TencentVideoTools.LoginTenVideo(this, userInfo);
                LoginUtils.chatHxLogin(userInfo.getHxId());
                LoginUtils.pushLogin(userInfo.getHxId());
            } catch (Exception e) {
            }
        } else if (type == 12) {
            // Type 12 is the logout reply; it clears stored data and announces the exit before
            // returning to login.
            SaveUtils.clearUserInfo();
            EventBus.getDefault().post(new AnyEventType("exit"));
            startActivity(new Intent(this, LoginForCode.class));
            finish();
        }
    }

    @Override
    public void destroyResouce() {
    }

    @Override
    public void setListSuccess(GroupServiceListBean bean) {

    }

    @Override
    public void addListSuccess(GroupServiceListBean bean) {

    }
}

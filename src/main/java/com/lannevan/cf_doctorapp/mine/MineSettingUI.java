/*
 * Settings screen that shows the signed-in user's sex, masked phone, photo, name and WeChat
 * binding state, and routes taps to sub-screens or to actions such as version check, WeChat
 * bind/unbind and logout. onCreate builds the presenters and requests user info; presenter
 * callbacks such as updateUserInfoFromServer fill the views and store beanUserInfo and phone,
 * which the click handlers read later. The EventBus subscription lasts from onCreate to onDestroy,
 * and a RefreshUserEvent reloads the profile. Logout runs push, video and IM logout in sequence,
 * then the server logout, and finally clears local data and restarts at the login screen.
 */
package com.lannevan.cf_doctorapp.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.bean.UpdateResultBean;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.UserBean;
import com.lannevan.cf_doctorapp.event.RefreshUserEvent;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.p.mine.CheckVersionP;
import com.lannevan.cf_doctorapp.p.mine.ISettingPres;
import com.lannevan.cf_doctorapp.p.mine.ISettingView;
import com.lannevan.cf_doctorapp.p.mine.UserInfoView;
import com.lannevan.cf_doctorapp.p.mine.UserPres;
import com.lannevan.cf_doctorapp.p.workbench.UpdateInfoP;
import com.lannevan.cf_doctorapp.utils.ConfigureUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.PermissionUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;
import com.lannevan.cf_doctorapp.utils.UpdateManger;
import com.lannevan.cf_doctorapp.utils.Utils;
import com.lannevan.cf_doctorapp.utils.VersionUitlis;
import com.lannevan.cf_doctorapp.widget.PopBindWxDialog;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineSettingUI extends BaseActivity implements ISettingView, UserInfoView, CheckVersionP.Face, UpdateInfoP.Face {

    @BindView(R.id.ivPhoto)
    SimpleDraweeView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;

    private String imgurl = "";
    private String sex = "";
    private String phone = "";
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    private String isband = "";
    private String version = "";
    private ISettingPres iSettingPres;
    private UserPres userPres;
    private UpdateInfoP updateInfoP;
    private CheckVersionP checkVersionP;
    private UpdateManger mUpdateManager;

    @BindView(R.id.tv_isbind)
    TextView tv_isbind;
    @BindView(R.id.tv_tel)
    TextView tv_tel;

    @BindView(R.id.tv_TOBindWx)
    TextView toBingWx;
    @BindView(R.id.BingWx)
    TextView BingWx;

    @Override
    protected void back() {
        finish();
    }

    /**
     * Null until the first updateUserInfoFromServer call. The WeChat handlers dereference it
     * inside try blocks, so a tap before the data arrives does nothing.
     */
    private BeanUserInfo beanUserInfo;

    @BindView(R.id.baseLayout)
    RelativeLayout baseLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mine_setting);
        // Must follow setContentView so the @BindView fields and @OnClick handler can find their
        // views.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; events reach onDataSynEvent only while the activity
        // is alive.
        EventBus.getDefault().register(this);
        try {
            setTitle("基础设置");
            iSettingPres = new ISettingPres(this);
            userPres = new UserPres(this);
            updateInfoP = new UpdateInfoP(this, this);
            // Asynchronous; the result comes back through updateUserInfoFromServer.
            userPres.getuserinfo(this);
            checkVersionP = new CheckVersionP(this, this);
            tv_version.setText("v" + VersionUitlis.getVersion(this));
            // The account-cancellation row is hidden, so its click case is not reachable by
            // tapping.
            rl_zx.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }

    }

    // 收到刷新事件时重新获取用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshUserEvent event) {
        // updateSuccess posts this same event, so a successful update also triggers a reload here.
        userPres.getuserinfo(this);
    }


    /**
     * Matched again in onRequestPermissionsResult to recognise this screen's own request.
     */
    private static final int REQUEST = 127;

    /**
     * Returns true when nothing needs asking. Below API 23 there are no runtime permissions.
     * Otherwise, if PermissionUtils reports missing permissions, it requests them and returns
     * false, so the caller stops and the flow continues in onRequestPermissionsResult.
     */
    private boolean isPowerRequest() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        final List<String> permissionsList = PermissionUtils.checkAndRequestPermission(this);
        if (!permissionsList.isEmpty()) {//仍有未授予的权限，请求权限
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST);
            return false;
        } else {
            return true;
        }
    }

    @OnClick({2131297890, 2131297866, 2131298454, 2131297891, 2131297827, 2131297871, 2131298395, 2131297883,
            2131297834, 2131297836, 2131297882, 2131297885, 2131297884, 2131297888, 2131297860})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View view) {
        // Dispatches on the tapped view's id; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.rlback:// 返回
                finish();
                break;
            case R.id.rlHeadPic:// 点击头像
                Intent intent1 = new Intent(this, MineUpdateHeadUI.class);
                intent1.putExtra("imgurl", imgurl);
                startActivity(intent1);
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, MineUpdatePhoneUI.class));
                break;
            case R.id.rl_us:
                Intent intent6 = new Intent(this, WebviewUI.class);
                intent6.putExtra("title", "关于我们");
                // The app version name is appended to the page address so the page receives it as
                // a query parameter.
                intent6.putExtra("url", "https://app.example/h5/#/appH5/newsbytype?platform=2&ch=1&type=999&isShare=2&equipment=3&version=" + ConfigureUtils.getVersionName());
                startActivity(intent6);
                break;
            case R.id.rl_ys:
                Intent intent6ys = new Intent(this, WebviewUI.class);
                intent6ys.putExtra("title", "隐私政策");
                intent6ys.putExtra("url", "https://app.example/h5/#/appH5/userprivacy?isShare=2&ch=1&equipment=3&platform=2&privacyType=doctor&version=" + ConfigureUtils.getVersionName());
                startActivity(intent6ys);
                break;
            case R.id.rl_version: // 版本更新
                // The check runs only when permissions are already granted. After a later grant,
                // the update dialog opens only if an earlier check already stored
                // updateResultBean.
                if (isPowerRequest()) {
                    checkVersionP.check(this, Utils.getVersion(this));
                }
                break;
            case R.id.rl_updatepwd: // 修改登录密码
                Intent intent2 = new Intent(this, MineUpdatePwdUI.class);
                // phone holds the unmasked number from beanUserInfo and stays empty until user
                // info has loaded.
                intent2.putExtra("phone", phone);
                startActivity(intent2);
                break;
            case R.id.rl_updatecard: // 修改提现密码
                Intent intent3 = new Intent(this, MineSettingtxPwdUI.class);
                intent3.putExtra("phone", phone);
                startActivity(intent3);
                break;
            case R.id.tv_bindphone: // 绑定新手机号
                Intent intent4 = new Intent(this, MinePhoneUI.class);
                intent4.putExtra("phone", phone);
                startActivity(intent4);
                break;
            case R.id.tv_exit: // 退出登录
                exitApp();
                break;
            case R.id.rl_card:// 银行卡
                Intent intent5 = new Intent(this, MineBankCardUI.class);
                intent5.putExtra("isband", isband);
                startActivity(intent5);
                break;
            case R.id.rl_bind:// 微信绑定
                try {
                    // A null or empty unionId means WeChat is not bound, so the dialog opens in
                    // bind mode (true); otherwise it opens in unbind mode.
                    if (beanUserInfo.unionId == null || StringUtil.isEmpty(beanUserInfo.unionId)) {//微信没有绑定
                        showBindWxDialog(true);
                    } else {
                        showBindWxDialog(false);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.rl_zx:// 注销
                Intent intent7 = new Intent(this, ZxAccountActivity.class);
                intent7.putExtra("phone",phone);
                startActivity(intent7);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result code 3 carry an edited name under "text"; it is kept in name for
        // updateSuccess to display.
        if (requestCode == 3 && resultCode == 3) {
            if (data != null) {
                name = data.getStringExtra("text");
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String name;
    // 退出APP
    private void exitApp() {
        //退出推送
        LoginUtils.pushLoginOut();
        //退出腾讯im视频聊天
        TencentVideoTools.loginOut();
        // IM logout is asynchronous. Only on success does the server-side logout run, posted to
        // the main thread with runOnUiThread. On failure the IM session is logged back in with the
        // saved hx_Id, so the user stays signed in.
        LoginUtils.loginOutHx(new LoginUtils.hxOutListener() {
            @Override
            public void success() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iSettingPres.exitApp(MineSettingUI.this);
                    }
                });

            }

            @Override
            public void failed() {//服务器退出，失败
                //恢复登录IM环信
                LoginUtils.loginHx((String) SaveUtils.get(MineSettingUI.this, "hx_Id", ""));
            }
        });
    }

    @Override
    public void exitSuccess() {
        // Clears stored user data before broadcasting the "exit" event, so subscribers see the
        // logged-out state.
        SaveUtils.clearUserInfo();
        LogRecordManager.getInstance().interfaceLogRecord("exit---exitSuccess---clearUserInfo");
        //退出成功，发送退出类型的eventbus,恢复原始状态
        EventBus.getDefault().post(new AnyEventType("exit"));
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back from the login
        // screen cannot return to this screen.
        startActivity(new Intent(this, LoginForCode.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void updateUserInfoFromServer(BeanUserInfo beanUserInfo) {
        try {
            this.beanUserInfo = beanUserInfo;
            // "1" shows male and any other value shows female; a null sex throws, and the catch
            // below leaves the remaining fields unset.
            if (beanUserInfo.getSex().equals("1")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
            // 手机号中间四位打码
            tvPhone.setText(beanUserInfo.getAccountMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            ivPhoto.setImageURI(beanUserInfo.getUserImg());
            tvName.setText(beanUserInfo.getRealName());
            // The same null-or-empty unionId test as the click handler decides which of the two
            // WeChat labels is visible.
            if (!(beanUserInfo.unionId == null || StringUtil.isEmpty(beanUserInfo.unionId))) {//已绑定微信
                toBingWx.setVisibility(View.GONE);
                BingWx.setVisibility(View.VISIBLE);
            } else{
                toBingWx.setVisibility(View.VISIBLE);
                BingWx.setVisibility(View.GONE);
            }
            // Persists the profile, and phone keeps the full number that the password and phone
            // sub-screens receive.
            SaveUtils.SaveUserInfo(beanUserInfo);
            phone = beanUserInfo.accountMobile;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showBindWxDialog(boolean isBingWx) {
        // A new dialog is created on each tap; its button callback passes the chosen mode back
        // into BindWxState.
        popBindWxDialog = new PopBindWxDialog(this, isBingWx);
        popBindWxDialog.showAsDropDown(baseLayout, 0, 0, Gravity.CENTER);
        popBindWxDialog.setCallBack(new PopBindWxDialog.callBack() {
            @Override
            public void onClickBtn(boolean isBingWx) {
                BindWxState(isBingWx);
            }
        });
    }

    /**
     * true starts WeChat authorisation if the client is installed, otherwise a toast is shown.
     * false asks the server to unbind, but only when a unionId is present. Both results come back
     * through phoneBingWxResult or unBingWxResult.
     */
    public void BindWxState(boolean state) {
        try {
            if (state) {
                if (ConfigureUtils.isWeixinAvilible(this)) {//true代表有微信客户端，可以拉起
                    getOpenId();
                } else {
                    ToastUtils.show("暂无微信客户端，请选择其它登录方式");
                }
            } else {
                if (beanUserInfo.unionId == null || StringUtil.isEmpty(beanUserInfo.unionId)) {//未绑定微信，无需解绑
                    return;
                } else {
                    checkVersionP.deleteWxOpenId(this);
                }
            }
        } catch (Exception e) {
        }
    }

    private PopBindWxDialog popBindWxDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void unBingWxResult() {
        try {
            // Updates the labels and local unionId at once, then reloads from the server so the
            // stored profile matches.
            toBingWx.setVisibility(View.VISIBLE);
            BingWx.setVisibility(View.GONE);
            ToastUtils.show("已解除微信绑定");
            beanUserInfo.unionId = null;
            userPres.getuserinfo(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void phoneBingWxResult() {
        try {
            // Shows the bound state right away; the reload afterwards refreshes beanUserInfo with
            // the new unionId.
            toBingWx.setVisibility(View.GONE);
            BingWx.setVisibility(View.VISIBLE);
            ToastUtils.show("已绑定微信成功");
            userPres.getuserinfo(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void getServicePhone(UserBean.DataServicePhoneBean dataBean) {

    }

    @Override
    public void updateSystemServerError(String msg) {

    }

    UpdateResultBean updateResultBean;

    @Override
    public void setVersionResult(UpdateResultBean updateResultBean) {
        if (updateResultBean == null) return;
        try {
            // Stored so that a permission grant arriving later can still open the update dialog.
            this.updateResultBean = updateResultBean;
            Logger.e(updateResultBean.toString());
            // Status 1 or 2 starts UpdateManger with that status; any other value, e.g. 0, only
            // shows the already-latest toast. Without an update URL nothing is shown.
            if (updateResultBean.getUpdateStatus() == 1 || updateResultBean.getUpdateStatus() == 2) {
                if (updateResultBean != null && !TextUtils.isEmpty(updateResultBean.getUpdateUrl())) {
                    mUpdateManager = new UpdateManger(this, updateResultBean.getUpdateUrl(), true);
                    mUpdateManager.checkUpdateInfo(updateResultBean.getUpdateStatus());
                }
            } else {
                try {
                    ToastUtils.show("已是最新版本");
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateInfo(UpdateResultBean bean) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST) {
            // Only the first grant result is checked. A denial opens the system application
            // settings screen instead.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (updateResultBean != null && !StringUtil.isEmpty(updateResultBean.getUpdateUrl())) {//有更新地址就弹更新
                    mUpdateManager = new UpdateManger(this, updateResultBean.getUpdateUrl(), VersionUitlis.getVersion(this), version);
                    mUpdateManager.checkUpdateInfo(updateResultBean.getUpdateStatus());
                }
            } else {
                startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                // 权限没开
            }
        }
    }

    @Override
    public void updateSuccess() {
        // Posting RefreshUserEvent reaches this activity's own onDataSynEvent, which reloads the
        // profile from the server.
        EventBus.getDefault().post(new RefreshUserEvent());
        this.tvName.setText(name);
    }

    public void getOpenId() {
        Logger.e("rer");
        // The UMeng SDK authorises with WeChat and returns the profile to umAuthListener
        // asynchronously.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform) {
                case WEIXIN:
                    // Only WeChat results are handled. The WeChat nickname is kept in name, and
                    // the unionid is sent to the server to bind; success arrives in
                    // phoneBingWxResult.
                    name = data.get("name");
                    String unionid = data.get("unionid");
                    Logger.e("unionid");
                    checkVersionP.phoneBindWx(MineSettingUI.this, unionid);
                    break;
            }
        }

        // Errors and cancellations are ignored, so the binding labels stay as they were.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
}

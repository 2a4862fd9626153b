package com.lannevan.cf_doctorapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.kuaishang.kssdk.util.KSIntentBuilder;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.bugly.crashreport.CrashReport;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.bean.UpdateResultBean;
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.beans.MsgCountBean;
import com.lannevan.cf_doctorapp.beans.UserBean;
import com.lannevan.cf_doctorapp.event.RefreshUserEvent;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorAuthChooseRoleActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.MessActivity;
import com.lannevan.cf_doctorapp.inquiry.chat.DemoHelper;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.mine.InvitationResult.InvitationResultActivity;
import com.lannevan.cf_doctorapp.mine.MineCommentUI;
import com.lannevan.cf_doctorapp.mine.MineQrCodeUI;
import com.lannevan.cf_doctorapp.mine.MineSettingUI;
import com.lannevan.cf_doctorapp.mine.collection.MyCollectionUI;
import com.lannevan.cf_doctorapp.mine.financial.MyFcRecordsUI;
import com.lannevan.cf_doctorapp.p.mine.MessageCountP;
import com.lannevan.cf_doctorapp.p.mine.UserInfoView;
import com.lannevan.cf_doctorapp.p.mine.UserPres;
import com.lannevan.cf_doctorapp.utils.BadgeUtil;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "Mine" tab: shows the profile, the auth status, the unread badge and the service phone, and
 * dispatches the menu clicks.
 */
public class FragmentFive extends BaseFragment implements UserInfoView, MessageCountP.Face {
    /**
     * Request code that ties the CALL_PHONE request to its result in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLevel)
    ImageView tvLevel;
    @BindView(R.id.ivNewMsg)
    TextView ivNewMsg;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_freezeMoney)
    TextView tv_freezeMoney;
    @BindView(R.id.tv_freezecount)
    TextView tv_freezecount;
    @BindView(R.id.tv_notpaymoney)
    TextView tv_notpaymoney;
    @BindView(R.id.tv_notpaycount)
    TextView tv_notpaycount;
    @BindView(R.id.servicePhoneSub)
    TextView servicePhoneSub;
    @BindView(R.id.servicePhone)
    TextView servicePhone;


    private UserPres userPres;
    private HashMap<String, String> userInfo;
    /**
     * Default dial number, used until the server supplies a non-empty one.
     */
    private String mobile = "010-55501234";
    private String mUdeskToken = "";
    private String isbind = "";
    BeanUserInfo userBean;
    private MessageCountP messageCountP;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_five;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so RefreshUserEvent posts can reload the
        // user info while the fragment exists.
        EventBus.getDefault().register(this);
        userPres = new UserPres(this);
        userPres.getuserinfo(getActivity());
        // Created before any onResume work uses it; onResume calls it inside a try, so a missing
        // instance would be silently ignored.
        messageCountP = new MessageCountP(this, getActivity());
        userPres.getServicePhone(getActivity());
    }

    //接受类的更新主线程、接受post事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshUserEvent event) {
        userPres.getuserinfo(getActivity());
    }


    /**
     * Handlers are bound by raw resource ids; every id listed here must match a case below, or its
     * click does nothing.
     */
    @OnClick({2131297945, 2131298369, 2131297339, 2131297188, 2131297412, 2131297414, 2131297192, 2131297857,
            2131297350, 2131297358, 2131297331, 2131297349, 2131297854, 2131297208, 2131297845, 2131297875})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ivSet:
                startActivity(new Intent(getActivity(), MineSettingUI.class));
                break;


            case R.id.lin_user:

                startActivity(new Intent(getActivity(), InvitationResultActivity.class));
                break;

            case R.id.lin_comment:
                startActivity(new Intent(getActivity(), MineCommentUI.class));
                break;

            case R.id.lin_scan:
                startActivity(new Intent(getActivity(), MineQrCodeUI.class));
                break;

            case R.id.tvVipRule:
                startActivity(new Intent(getActivity(), MyFcRecordsUI.class));
                break;
            case R.id.rl_ischeck:
                if (userBean != null) {
                    startActivity(new Intent(getActivity(), DoctorAuthChooseRoleActivity.class).putExtra("userInfo", userBean));
                }
                break;

            // Opening messages clears the stored unread count and the launcher badge, so onResume
            // then hides the dot.
            case R.id.ivMsg: {
                nextActivity(MessActivity.class);
                SaveUtils.put(getActivity(), "unread_count", 0);
                BadgeUtil.setBadgeCounts(getActivity(), 0, 0);
            }
            break;

            // Both customer-service entries open the same chat; a failure to build or start it is
            // ignored.
            case R.id.iv_customer:
            case R.id.rl_customer:
                try {
                    startActivity(new KSIntentBuilder(getActivity()).build());

                } catch (Exception e) {

                }
                break;

            case R.id.rl_help:
                IntentTools.startFeedBack(getActivity(), "", "帮助与反馈");
                break;

            case R.id.lin_sc:
                startActivity(new Intent(getActivity(), MyCollectionUI.class));
                break;

            case R.id.rl_tel:
                // Dialling with ACTION_CALL needs the CALL_PHONE runtime permission.
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);//检查权限是否被授予
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//没有权限
                    // If the permission was denied before, the user is sent to the app's settings
                    // page instead of being asked again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                        // 打开应用详情设置页，由用户手动授权
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    } else {
                        //申请权限，结果在 onRequestPermissionsResult 中以 MY_PERMISSIONS_REQUEST_CALL_PHONE 回调
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                    // Returns without dialling; the call happens only in
                    // onRequestPermissionsResult, after the permission is granted.
                    return;
                } else {
                    CallPhone();
                }


                break;

        }
    }

    @Override
    public void updateInfo(UpdateResultBean data) {

    }

    @Override
    public void updateSystemServerError(String systemServerError) {

    }

    @Override
    public void updateUserInfoFromServer(BeanUserInfo info) {
        try {
            userBean = info;
            if (info != null) {
                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(info.getNickName());
                // An empty or null real name is shown as "未设置".
                if (TextUtils.isEmpty(info.getRealName())) {
                    tvName.setText("未设置");
                } else {
                    tvName.setText("" + info.getRealName());
                }
                sdvImg.setImageURI(info.getUserImg());
                // Both phone numbers are attached to crash reports under separate keys.
                CrashReport.putUserData(getActivity(), "phone", info.getMobile());
                CrashReport.putUserData(getActivity(), "Mobile", info.getAccountMobile());
                // A null authStatus throws here; the catch hides the badge, just as an unknown
                // code does.
                try {//authStatus
                    tvLevel.setVisibility(View.VISIBLE);
                    if (info.getAuthStatus().equals("0")) {//待审核
                        tv_status.setText("待审核");
                        tvLevel.setImageResource(R.mipmap.wait_rz);
                    } else if (info.getAuthStatus().equals("1")) {//1认证
                        tv_status.setText("已认证");
                        tvLevel.setImageResource(R.mipmap.already_rz);
                    } else if (info.getAuthStatus().equals("2")) {
                        tv_status.setText("未通过");
                        tvLevel.setImageResource(R.mipmap.fail_rz);
                    } else if (info.getAuthStatus().equals("3")) {
                        tv_status.setText("未认证");
                        tvLevel.setImageResource(R.mipmap.un_certify);
                    } else {
                        tvLevel.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    tvLevel.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void getServicePhone(UserBean.DataServicePhoneBean bean) {
        try {
            if (bean != null) {
                // The label is set from the raw value even when it is empty; only the dial number
                // keeps its previous value then.
                servicePhone.setText("客服电话  " + bean.getMy_frame_customer_phone());
                if (!StringUtil.isEmpty(bean.getMy_frame_customer_phone())) {
                    mobile = bean.getMy_frame_customer_phone();
                }

            } else {
                servicePhone.setText("客服电话  010-55501234");

            }
            servicePhoneSub.setText("周一至周五8:00-22:00在线");
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The stored count decides the dot; the server count is requested afterwards.
            if ((int) SaveUtils.get(getActivity(), "unread_count", 0) > 0) {
                ivNewMsg.setVisibility(View.VISIBLE);//显示消息圆点
            } else {
                ivNewMsg.setVisibility(View.GONE);
            }
            messageCountP.getmymessagesum(getActivity());
        } catch (Exception e) {

        }
    }

    @Override
    public void setCountResult(MsgCountBean bean) {
        if (bean != null) {
            try {
                // The count is read but not displayed; the dot depends only on the stored
                // "unread_count".
                bean.getZcount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the current mobile value, so it dials the server number once getServicePhone has
     * replaced the default.
     */
    private void CallPhone() {
        //判断号码是否为空
        if (TextUtils.isEmpty(mobile)) {
            makeText("电话号码不能为空！");
        } else {
            //拨打电话
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);//匹配ACTION_CALL的Activity
            intent.setData(Uri.parse("tel:" + mobile));//设置电话号码
            startActivity(intent);//执行
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //授权成功后执行的代码
                CallPhone();

            } else {
                Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }
}

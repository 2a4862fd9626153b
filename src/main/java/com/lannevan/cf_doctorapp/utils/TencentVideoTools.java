/*
 * Logs the current user into the audio/video call service, keeps that login alive and places
 * one-to-one audio or video calls. LoginTenVideo stores the user model and calls initDataCheck,
 * which initializes the SDK and registers listeners that react to an expired signature by calling
 * getUserSignWithToken. getUserSign and getUserSignWithToken request a signature from the server
 * and then hand off to loginTencentSign, which pushes the profile through setUserSelfInfo on
 * success. Failed logins and logouts are retried through the static mHandler one second apart,
 * bounded by the static counters count and OutCount.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanraro.networklibs.saveutil.SPYIBaiShunUtils;
import com.orhanobut.logger.Logger;
import com.qiniu.android.utils.StringUtils;
import com.superrtc.ContextUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.basic.UserModel;
import com.tencent.liteav.basic.UserModelManager;
import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.liteav.trtccalling.TUICallingImpl;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.p.SDKLoginGetUserSignP;

/**
 * Description:  腾讯音视频工具类
 */
public class TencentVideoTools {
    private static final String TAG = "TencentVideoTools";
    /**
     * Shared call component, set by LoginTenVideo and created on demand in startCallSomeone; being
     * static, one instance serves every call.
     */
    private static TUICalling callingImpl;
    /**
     * What-codes understood by mHandler: MSG_SET_LOGIN re-runs loginTencentSign and
     * MSG_SET_LOGINOUT re-runs loginOut.
     */
    private static final int MSG_SET_LOGIN = 1010;
    private static final int MSG_SET_LOGINOUT = 1012;
    /**
     * Shared by every login attempt and reset after a successful login or once three retries have
     * been spent, so each later failure chain gets its own retries.
     */
    private static int count=0;//登录重试次数
    /**
     * Logout retry counter, kept apart from count so login and logout failures use separate
     * budgets of three; it is reset after a successful logout or once three retries are spent.
     */
    private static int OutCount=0;//退出重试次数

    /**
     * Only stores the profile and initializes the SDK; it does not log in. The UserModel set here
     * is what loginTencentSign reads later. If anything throws, for example infomation is null,
     * the method returns with no log entry and nothing rethrown.
     */
    public static void LoginTenVideo(Context context, BeanUserInfo infomation) {
        try {
            callingImpl = TUICallingImpl.sharedInstance(context);
            UserModel model = new UserModel();
            model.phone = infomation.mobile;
            model.userId = infomation.userId;
            model.userName = infomation.realName;
            model.userAvatar = infomation.userImg;
            // userSig receives txImUserId, and loginTencentSign passes model.userSig as the first
            // argument of TUILogin.login, with the signature coming from the stored "userSign"
            // value instead.
            model.userSig = infomation.txImUserId;
            UserModelManager.getInstance().setUserModel(model);

            LogRecordManager.getInstance().tenRecord("设置腾讯音视频 用户 txImUserId="+infomation.txImUserId+" 设置 用户数据信息");

            // Runs after the model is set, so a refresh started by an expired signature logs in as
            // this user.
            initDataCheck(context);
        } catch (Exception e) {

        }
    }

    /**
     * 初始化腾讯音视频SDK并注册登录监听
     */
    public static void initDataCheck(final Context context) {
        // Face URL and nickname come from the saved "user_Img" and "real_Name" values, each
        // defaulting to an empty string.
        try {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_ERROR);
            TUIConfig.setSelfFaceUrl((String) SaveUtils.get(context, "user_Img", ""));
            TUIConfig.setSelfNickName((String) SaveUtils.get(context, "real_Name", ""));
            // The same numeric argument is repeated in the re-init inside loginTencentSign; the
            // two calls must change together.
            TUILogin.init(context,1400604835, config,new V2TIMSDKListener() {
                @Override
                public void onKickedOffline() {
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 音视频服务已被下线");
                    Logger.e("TencentVideoTools"+"onKickedOffline"); // 被踢下线
                }

                @Override
                public void onUserSigExpired() {
                    Logger.e("TencentVideoTools"+"onUserSigExpired");
                    // 因为用户标识 userSign 是有有效期的，过期后需要生成新的 userSign。
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 音视频服务票据已过期");

                    getUserSignWithToken(); //刷新签名 并登陆腾讯服务
                }

                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                    super.onSelfInfoUpdated(info);
                }
            });



            // Both this listener and the SDK listener above call getUserSignWithToken on expiry;
            // only this one shows toasts for expiry and kick-off, while its connection callbacks
            // only defer to the base class.
            TUILogin.addLoginListener(new TUILoginListener() {
                @Override
                public void onConnecting() {
                    super.onConnecting();
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                }

                @Override
                public void onKickedOffline() {
                    super.onKickedOffline();
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 音视频服务已被下线");
                    Logger.e("TencentVideoTools"+"onKickedOffline"); // 被踢下线

                    ToastUtils.show("您的音视频服务已被下线");
                }

                @Override
                public void onUserSigExpired() {
                    super.onUserSigExpired();
                    Logger.e("TencentVideoTools"+"onUserSigExpired");
                    // 因为用户标识 userSign 是有有效期的，过期后需要生成新的 userSign。
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 音视频服务票据已过期");

                    ToastUtils.show("您的音视频服务票据已过期");
                    getUserSignWithToken(); //刷新签名 并登陆腾讯服务
                }

            });
        } catch (Exception e) {
            Logger.e("e="+e.getMessage());
        }
    }

    /**
     *  获取腾讯账号签名信息并登录
     * @return  boolean  已登录或已发起获取签名请求时为 true
     */
    public static boolean getUserSign(){

        // The result does not mean login finished: login happens later in loginTencentSign. false
        // means an exception was caught before islogin was set.
        boolean islogin=false;
        try {
            //1.先判断是否已经登陆成功
            if (TencentVideoTools.isUserLogin()) {
                Logger.e("login already");
                LogRecordManager.getInstance().tenRecord("腾讯音视频 login already");
                islogin=true;
            }else{
                //2.未登录 去获取票据并登录
                SDKLoginGetUserSignP.getUserSign(new SDKLoginGetUserSignP.SignOnListener() {
                    @Override
                    public void onSuccessResult(String txsign) {
                        // An empty signature is not treated as failure; only the log entry is
                        // skipped. loginTencentSign still runs and reads the signature from the
                        // stored "userSign" value, not from txsign.
                        if(!StringUtils.isNullOrEmpty(txsign)){
                            LogRecordManager.getInstance().tenRecord("腾讯音视频 用户获取票据信息成功");
                        }
                        loginTencentSign();
                    }

                    @Override
                    public void onFailResult(String message) {
                        LogRecordManager.getInstance().tenRecord("腾讯音视频 用户获取票据信息失败"+message);
                        // An empty failure message is logged but shows no toast.
                        if(!StringUtils.isNullOrEmpty(message)){
                            ToastUtils.show(message);
                        }
                    }
                });
                Logger.e(TAG+"getUserSign");
                islogin=true;
            }
        } catch (Exception e) {
            Logger.e(TAG+"getUserSigne="+e.getMessage());
        }
        return islogin;
    }


    /**
     *  调用Token接口查询当前是否已经失效  如果未失效 则去请求签名信息并登录
     * @return  请求是否已发起
     */
    public static boolean getUserSignWithToken(){

        try {

            // Only onSuccessResult is overridden, so a new signature and login follow only a
            // successful token check. The method returns true once the check is dispatched and
            // false only if starting it threw.
            SDKLoginGetUserSignP.getTokenTimeOut(ContextUtils.getApplicationContext(), new SDKLoginGetUserSignP.TokenTimeOutListener() {
                @Override
                public void onSuccessResult() {
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 Token 未过期");
                    // Unlike getUserSign there is no isUserLogin guard, and login is attempted
                    // whatever txsign holds.
                    SDKLoginGetUserSignP.getUserSign(new SDKLoginGetUserSignP.SignOnListener() {
                        @Override
                        public void onSuccessResult(String txsign) {
                            LogRecordManager.getInstance().tenRecord("腾讯音视频 用户已重新获取票据信息成功");
                            loginTencentSign();
                        }

                        @Override
                        public void onFailResult(String message) {
                            LogRecordManager.getInstance().tenRecord("腾讯音视频 用户已重新获取票据信息失败"+message);
                            if(!StringUtils.isNullOrEmpty(message)){
                                ToastUtils.show(message);
                            }
                        }
                    });
                    Logger.e(TAG+"getUserSign");

                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 登录腾讯账号，失败时最多重试3次
     * @return  登录请求是否已发起
     */
    public static boolean loginTencentSign() {
        // Returns true once the login request is sent; the outcome arrives in the callback. The
        // user id comes from the UserModel stored by LoginTenVideo and the signature from the
        // "userSign" preference.
        try {
            UserModel model = UserModelManager.getInstance().getUserModel();
            String txImSig=(String) SPYIBaiShunUtils.getString("userSign");
            TUILogin.login(model.userSig, txImSig, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 登录成功");
                    Logger.e(TAG+"loginTencentSign=onSuccess");
                    count=0;
                    // The profile is pushed only after a successful login.
                    setUserSelfInfo();
                }

                @Override
                public void onError(final int code, final String desc) {
                    Logger.e("TencentVideoTools"+"login TencentSign code"+code+"msg:"+desc);
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 登录 code="+code+desc);
                    // Code 6013 is logged as SDK not initialized. The SDK is initialized again
                    // with the same settings as initDataCheck, but without the login listener, and
                    // the retry below still runs.
                    if (code == 6013){
                        LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 not init SDK");

                        V2TIMSDKConfig config = new V2TIMSDKConfig();
                        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_ERROR);
                        TUIConfig.setSelfFaceUrl((String) SaveUtils.get(Mapplication.getInstance(), "user_Img", ""));
                        TUIConfig.setSelfNickName((String) SaveUtils.get(Mapplication.getInstance(), "real_Name", ""));
                        TUILogin.init(Mapplication.getInstance(),1400604835, config,new V2TIMSDKListener() {
                            @Override
                            public void onKickedOffline() {
                                LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 音视频服务已被下线");
                                Logger.e("TencentVideoTools"+"onKickedOffline"); // 被踢下线
                            }

                            @Override
                            public void onUserSigExpired() {
                                Logger.e("TencentVideoTools"+"onUserSigExpired");
                                // 因为用户标识 userSign 是有有效期的，过期后需要生成新的 userSign。
                                LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 音视频服务票据已过期");

                                getUserSignWithToken(); //刷新签名 并登陆腾讯服务
                            }

                            @Override
                            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                                super.onSelfInfoUpdated(info);

                            }
                        });
                    }
                    // Retries while count is 0, 1 or 2. Failures one to three each schedule
                    // another attempt a second later. The fourth failure in a row shows a toast
                    // and resets count to 0. txImSig rides in msg.obj, but handleMessage ignores
                    // it, so each retry rereads the stored signature.
                    if (count<3){
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_LOGIN,txImSig), 1000);
                        count++;
                        LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 尝试音视频服务重新登录"+count+",code="+code+desc);
                    }else {
                        count=0;
                        ToastUtils.show("音视频服务未登录成功,code="+code+desc);
                        LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 音视频服务未登录成功");
                    }

                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 设置用户信息
     */
    public static  void setUserSelfInfo() {
        // Nickname and face URL come from the saved "real_Name" and "user_Img" values; a missing
        // or empty image falls back to a fixed default URL. The result is only logged, never
        // retried.
        V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
        userFullInfo.setNickname((String) SaveUtils.get(ContextUtils.getApplicationContext(),"real_Name",""));
        if (StringUtils.isNullOrEmpty((String) SaveUtils.get(ContextUtils.getApplicationContext(), "user_Img", ""))){
            //设置默认头像
            String headImgUrl ="https://images.example/upload/imgs/20220113/7b9c4da7-9bf5-4252-8228-e642887bd6de.png";

            userFullInfo.setFaceUrl(headImgUrl);
        }else {
            userFullInfo.setFaceUrl((String) SaveUtils.get(ContextUtils.getApplicationContext(), "user_Img",""));
        }


        V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 设置用户信息成功");
                Logger.e("TencentVideoTools"+"=======userFullInfo===onSuccess: ");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 设置用户信息失败"+errorCode+errorMsg);
                Logger.e("TencentVideoTools"+"======userFullInfo====onError: ");
            }
        });
    }

    /**
     * 用户退出登录，失败时最多重试3次
     */
    public static void loginOut(){

        // A retry that finds the user already logged out returns here and leaves OutCount
        // unchanged.
        if (!TencentVideoTools.isUserLogin()) {
            return;
        }
        TUILogin.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 退出登录成功");
                Logger.e("TencentVideoTools"+"=======logout===onSuccess: ");
                OutCount=0;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.e("TencentVideoTools"+"=======logout===onError: ");
                // Same budget as login: failures one to three schedule another attempt a second
                // later via MSG_SET_LOGINOUT, and the fourth shows a toast and resets OutCount.
                if (OutCount<3){
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_LOGINOUT), 1000);
                    OutCount++;
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 尝试退出"+OutCount+"code="+errorCode+errorMsg);
                }else {
                    OutCount=0;
                    ToastUtils.show("音视频服务未退出成功,code="+errorCode+errorMsg);
                    LogRecordManager.getInstance().tenRecord("腾讯音视频 用户 音视频服务退出失败");
                }
            }
        });

    }

    /**
     * Runs the delayed retries posted by the login and logout error callbacks. The no-argument
     * Handler constructor binds to the Looper of the thread that initializes this class, so that
     * thread must have one.
     */
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.e(TAG+"login handleMessage codemsg:" + msg);
            // Other what values fall through with no action.
            switch (msg.what) {
                case MSG_SET_LOGIN:
                    loginTencentSign();
                    break;
                case MSG_SET_LOGINOUT:
                    loginOut();
                    break;
            }
        }
    };

    /**
     * 是否登录
     *
     * @return 是否已登录
     */
    public static boolean isUserLogin() {
        // Guard used by getUserSign and loginOut.
        return TUILogin.isUserLogined();
    }

    /**
     * 发起腾讯视频 语音请求
     *  @param floatwindow  是否启动悬浮窗键
     * @param arrangeId   问诊id
     * @param time  倒计时时长
     * @param userInfo 用户信息数据
     * @param callType  呼叫类型 1 语音 2视频
     *
     */
    public static void startCallSomeone(boolean floatwindow,String arrangeId,int time,UserModel userInfo,int callType) {
        // Only callType 1 (audio) and 2 (video) do anything; any other value returns silently.
        // Both branches set the float-window flag and arrangeId before call(), then pass the
        // countdown time to setFloatWindowDate after it.
        if (callType==2){
            ToastUtils.show("视频呼叫:"+userInfo.userName);
            LogRecordManager.getInstance().tenRecord("视频呼叫 用户"+userInfo.userName+userInfo.userId);
            String userIds[] = {userInfo.userId};
            Bundle params = new Bundle();
            params.putString("type", "video");
            params.putStringArray("userIDs", userIds);
            params.putString("groupId", "");
            // Created here with the application context when LoginTenVideo has not run.
            if (callingImpl == null) {
                callingImpl = TUICallingImpl.sharedInstance(Mapplication.getInstance());
            }
            callingImpl.enableFloatWindow(floatwindow);//设置悬浮窗键是否显示
            callingImpl.setArrangeId(arrangeId);
            callingImpl.call(userIds, TUICalling.Type.VIDEO);
            callingImpl.setFloatWindowDate(arrangeId,time);


        }else if (callType==1){
            ToastUtils.show("语音呼叫:"+userInfo.userName);
            LogRecordManager.getInstance().tenRecord("语音呼叫 用户"+userInfo.userName+userInfo.userId);
            String userIds[] = {userInfo.userId};
            Bundle params = new Bundle();
            params.putString("type", "audio");
            params.putStringArray("userIDs", userIds);
            params.putString("groupId", "");
            if (callingImpl == null) {
                callingImpl = TUICallingImpl.sharedInstance(Mapplication.getInstance());
            }
            callingImpl.enableFloatWindow(floatwindow);//设置悬浮窗键是否显示
            callingImpl.setArrangeId(arrangeId);
            callingImpl.call(userIds, TUICalling.Type.AUDIO);
            callingImpl.setFloatWindowDate(arrangeId,time);
        }

    }


    
}

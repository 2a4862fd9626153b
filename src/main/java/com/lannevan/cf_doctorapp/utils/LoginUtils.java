/*
 * Signs the doctor in and out of the Hyphenate chat client, binds or clears the JPush device
 * alias, and reads the hospital-bind and auth-status flags. All retries go through one static
 * Handler. Failure callbacks post a message, and the handler dispatches it back into loginHx,
 * loginOutHx, setAliasAndTags or pushLoginOut. Three static counters cap the login, logout and
 * alias retries at three each. exitLoginAgain reads the saved chat id and chains chat login, push
 * alias binding and a video signature fetch. isHxLogin combines the client's state with a saved
 * token flag that a successful login sets.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lannevan.cf_doctorapp.Jpush.ExampleUtil;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.inquiry.chat.DemoHelper;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;

import java.util.Set;

public class LoginUtils {


    /**
     * Only the generic-error branch of loginHx increments this counter. Nothing in the class
     * resets it, so once it reaches 3 no further login retries are queued for the life of the
     * process.
     */
    private static int loginCounts = 0; //登录失败次数
    private static int loginOutCount = 0; //退出失败次数
    /**
     * Shared by every alias attempt. After three failed results in total, no more retries are
     * queued.
     */
    private static int jPushCount = 0; //极光别名设置失败次数


    /**
     * Message codes are only meaningful inside mHandler. Each one selects which operation the
     * handler re-runs.
     */
    private static final int MSG_USER_LOGIN = 1021;
    private static final int MSG_USER_LOGINOUT = 1030;
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_ALIAS_OUT = 1002;
    /**
     * A no-argument Handler binds to the looper of the thread that first loads this class. Every
     * retry and alias call therefore runs on that thread.
     */
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_USER_LOGIN:
                    // A retried login goes through the one-argument overload, so imLogin is false
                    // on every retry and the success toast is not shown.
                    loginHx((String) msg.obj);
                    break;

                case MSG_USER_LOGINOUT:
                    // msg.obj carries the caller's listener when the listener version posted the
                    // retry, so the same overload is chosen again.
                    if (msg.obj != null) {
                        loginOutHx((hxOutListener) msg.obj);
                    } else {
                        loginOutHx();
                    }
                    break;

                case MSG_SET_ALIAS:
                    // Tags are passed as null, so only the alias is set. The result arrives in
                    // mAliasCallback, which may post this same message again.
                    JPushInterface.setAliasAndTags(Mapplication.getInstance(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;

                case MSG_SET_ALIAS_OUT:
                    pushLoginOut();
                    break;
            }
        }
    };

    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // The switch only picks the log text. The retry decision below depends only on whether
            // code is zero.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
            String email = alias;
            Logger.e("gotResult" + logs);
            LogRecordManager.getInstance().jPushRecord("设置环信服务 用户 Jpush="+email+" 服务码！code="+code+alias+jPushCount);

            // Any non-zero code is retried immediately, with no delay, using the same alias. For
            // example, code 6002 with jPushCount 1 posts a retry and raises the count to 2.
            if (code != 0 && jPushCount < 3) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, email));
                jPushCount++;
            }
        }
    };

    /**
     * 判断是否尚未绑定医院（初次进入）
     *
     * @param userInfo
     * @return true 未绑定医院 false 已绑定或无法判断
     */
    public static boolean isFirstToBindChooseHospital(BeanUserInfo userInfo) {
        // A null userInfo or a null bind flag throws inside the try and leaves this false.
        boolean isFirstToBindChooseHospital = false;
        try {
            if (userInfo.getIsBindHospital().equals("0")) {
                isFirstToBindChooseHospital = true;
            }
        } catch (Exception e) {

        }
        return isFirstToBindChooseHospital;
    }

    /**
     * The four known codes map as follows: "3" or "2" gives true, and "0" or "1" gives false. Any
     * other string, or null (whose NullPointerException is caught), gives the initial true.
     */
    public static boolean bindAuthConfirm(String authStatus) {
        boolean isAuth = true;
        try {
            if (authStatus.equals("3")) {
                isAuth = true;
                return isAuth;
            } else if (authStatus.equals("0")) {
                isAuth = false;
                return isAuth;
            } else if (authStatus.equals("2")) {
                isAuth = true;
                return isAuth;
            } else if (authStatus.equals("1")) {
                isAuth = false;
                return isAuth;
            }
        } catch (Exception e) {
            return isAuth;
        }
        return isAuth;
    }

    /**
     * 判断认证状态 返回Boolean值
     *
     * @param context
     * @return
     */
    public static boolean isBindAuthConfirmByLocal(Context context) {
        boolean isAuth = false;
        try {
            // The default used when the key is absent is not one of the four codes, so
            // bindAuthConfirm returns true for it.
            String authStatus = (String) SaveUtils.get(context, "authStatus", "");
            isAuth = bindAuthConfirm(authStatus);
        } catch (Exception e) {
        }
        return isAuth;
    }

    /**
     * Chat login and alias binding only start asynchronous work, so the final log line is written
     * before either of them finishes.
     */
    public static void exitLoginAgain() {
        try {
            String id = (String) SaveUtils.get(Mapplication.getInstance(), "hx_Id", "");
            LogRecordManager.getInstance().hxLoginLogRecord("第三方登录  用户:" + id + " 重新登录第三方软件：exitLoginAgain");
            LoginUtils.loginHx(id);
            LoginUtils.pushLogin(id);
            TencentVideoTools.getUserSign();
            LogRecordManager.getInstance().hxLoginLogRecord("环信 用户: 重新登录已完成");
        } catch (Exception e) {
        }
    }

    public static void chatHxLogin(String id) {
        loginHx(id);
    }

    public static void pushLogin(String id) {
        setAlias(id);
    }

    public static void pushLoginOut() {
        try {
            // JPush is re-initialised before the alias is cleared, and the alias is both set empty
            // and deleted.
            JPushInterface.setDebugMode(true);
            JPushInterface.init(Mapplication.getInstance());
            JPushInterface.setAlias(Mapplication.getInstance(), 0, "");//如果要删除设备别名则传数为 null 或者""
            JPushInterface.deleteAlias(Mapplication.getInstance(), 0);
            LogRecordManager.getInstance().jPushRecord("设置极光服务  极光退出成功");
        } catch (Exception e) {
            // Unlike the other retries, this has no counter: each exception schedules another
            // attempt one second later.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS_OUT), 1000);
        }
    }

    public static void loginHx(String userid) {
        loginHx(userid, false);
    }

    /**
     * imLogin only controls whether a toast confirms success. The login uses a fixed password, the
     * same one createAccount registers in the error path.
     */
    public static void loginHx(String userid, boolean imLogin) {

        try {
            EMClient.getInstance().login(userid, "123456", new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded into memory before the profile fetch and
                    // before the token flag is set true.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    Logger.e("main登录聊天服务器成功！");
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                    LogRecordManager.getInstance().hxLoginLogRecord("环信 用户 userid =" + userid + " 登录聊天服务器成功！" + imLogin);
                    if (imLogin) {
                        ToastUtils.show("聊天服务已重新登陆成功");
                    }
                   SaveUtils.SaveHxToken(true);
                }

                @Override
                public void onError(int i, String s) {
                    LogRecordManager.getInstance().hxLoginLogRecord("环信用户 登陆失败" + i + s);
                    if (i == 204) {
                        try {
                            // createAccount throws HyphenateException on failure, so a retry is
                            // queued only after registration succeeds. This path does not count
                            // against loginCounts.
                            EMClient.getInstance().createAccount("" + userid, "123456");
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_USER_LOGIN, userid), 1000);
                            LogRecordManager.getInstance().hxLoginLogRecord("环信创建用户 userid =" + userid + " 尝试重新登录聊天服务器！");
                        } catch (HyphenateException e1) {
                            Logger.e("err注册失败！err=" + e1);
                            LogRecordManager.getInstance().hxLoginLogRecord("环信创建用户 userid 注册失败");
                            e1.printStackTrace();
                        }
                    }//出现用户不存在的情况下，重新注册

                    else if (i == 200) {
                        ToastUtils.show("聊天服务异常，请重新登录");
                        // Clearing the token flag makes isHxLogin return false even if the client
                        // reports a connection.
                        SaveUtils.SaveHxToken(false);
                        LogRecordManager.getInstance().hxLoginLogRecord("环信用户 登陆失败" + i + s);
                    }//本身已登录的情况下

                    else if (loginCounts < 3) {
                        // Each retry is delayed by one second. With loginCounts at 0, 1 and 2
                        // three retries run, and a fourth failure shows the toast instead.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_USER_LOGIN, userid), 1000);
                        loginCounts++;
                        LogRecordManager.getInstance().hxLoginLogRecord("环信用户 userid =" + userid + " 尝试重新连接登录聊天服务器！loginCounts=" + loginCounts+i+"msg="+s);
                    } else {
                        ToastUtils.show("聊天服务异常，请重新登录");
                    }//其他错误时重试，超过次数后提示
                    Logger.e("main登录聊天服务器失败！" + i + "msg=" + s);
                    LogRecordManager.getInstance().hxLoginLogRecord("环信用户 isLoggedInBefore=" + EMClient.getInstance().isLoggedInBefore() + i + "msg=" + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } catch (Exception e) {
            LogRecordManager.getInstance().hxLoginLogRecord("环信用户 Exception="+e.getMessage());
        }
    }

    /**
     * 判断环信是否登陆
     * @return
     */
    public static boolean isHxLogin() {
        boolean isLogin = false;
        try {
            // All three must hold: the client is connected, the client has a previous login, and
            // the saved flag is true. An exception leaves the result false.
            isLogin = EMClient.getInstance().isConnected() && EMClient.getInstance().isLoggedInBefore() && SaveUtils.getHxToken();
        } catch (Exception e) {

        }
        return isLogin;
    }

    /**
     * This is the callback for loginOutHx. success runs on logout, and failed runs only after
     * every retry is exhausted.
     */
    public interface hxOutListener {
        void success();

        void failed();
    }

    /**
     * The listener may be null. It is carried through retries as the message object.
     */
    public static void loginOutHx(final hxOutListener listener) {
        try {
            // 调用sdk登出方法
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Logger.e("EMClient-onSuccess");
                    LogRecordManager.getInstance().hxLoginLogRecord("loginOutHx 退出聊天服务器成功！");
                    // The token flag is set true on logout as well as on login.
                    SaveUtils.SaveHxToken(true);
                    if (listener != null) {
                        listener.success();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    Logger.e("onError" + code + message);
                    LogRecordManager.getInstance().hxLoginLogRecord("loginOutHx 退出环信服务失败！code=" + code + message);
                    // loginOutCount is shared with the listener-free overload. Retries from either
                    // version use up the same three attempts.
                    if (loginOutCount < 3) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_USER_LOGINOUT, listener), 1000);
                        loginOutCount++;
                        LogRecordManager.getInstance().hxLoginLogRecord("loginOutHx 退出聊天服务器失败！loginOutCount=" + loginOutCount+",code="+code + message);
                    } else {
                        ToastUtils.show("退出系统服务服务失败,code=" + code + message);
                        // The listener hears of failure only once, after the retry budget is
                        // spent. Intermediate errors are silent to it.
                        if (listener != null) {
                            listener.failed();
                        }
                        LogRecordManager.getInstance().hxLoginLogRecord("loginOutHx 退出环信服务失败！code=" + code + message);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                    Logger.e("onProgress" + progress + "status" + status);
                }
            });
        } catch (Exception e) {
            LogRecordManager.getInstance().crashErrorLogRecord("loginOutHx 退出环信服务失败！e=" + e.getMessage());
        }
    }

    /**
     * 退出登录
     */
    public static void loginOutHx() {

        try {
            // 调用sdk登出方法
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Logger.e("EMClient-onSuccess");
                    LogRecordManager.getInstance().hxLoginLogRecord("loginOutHx 退出聊天服务器成功！");
                    SaveUtils.SaveHxToken(true);
                }

                @Override
                public void onError(int code, String message) {
                    Logger.e("onError" + code + message);
                    LogRecordManager.getInstance().hxLoginLogRecord("loginOutHx 退出环信服务失败！code=" + code + message);
                    if (loginOutCount < 3) {
                        // The message is posted without an object, so the handler routes the retry
                        // back to this overload.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_USER_LOGINOUT), 1000);
                        loginOutCount++;
                        LogRecordManager.getInstance().hxLoginLogRecord("loginOutHx 退出聊天服务器失败！loginOutCount=" + loginOutCount+",code="+code + message);
                    } else {
                        ToastUtils.show("退出环信服务失败,code=" + code + message);
                        LogRecordManager.getInstance().hxLoginLogRecord("loginOutHx 退出环信服务失败！code=" + code + message);
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                    Logger.e("onProgress" + progress + "status" + status);
                }
            });
        } catch (Exception e) {
            LogRecordManager.getInstance().crashErrorLogRecord("loginOutHx 退出环信服务失败！e=" + e.getMessage());
        }
    }

    /**
     * An alias that fails the validity check shows a toast and is never sent. A valid one is
     * posted rather than set directly, so the JPush call runs on the handler's thread.
     */
    public static void setAlias(String alias) {
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            ToastUtils.show("别名错误");
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}

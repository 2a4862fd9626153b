package com.lannevan.cf_doctorapp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanraro.networklibs.activityUtils.YiBaiShunActivityManager;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.db.database.NoPassCountCacheUtils;
import com.lannevan.cf_doctorapp.home.OfflinewindowsActivity;
import com.lannevan.cf_doctorapp.im.adapter.ChatInfoEnum;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.im.bean.MessageTypeEnum;
import com.lannevan.cf_doctorapp.inquiry.bean.ImChatDateEvent;
import com.lannevan.cf_doctorapp.inquiry.chat.DemoHelper;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: storage, xUtils, IM (Easemob), push (JPush) and share (Umeng) set-up, the IM listeners and the
 * activity stack for screens outside the two BaseActivity families.
 * <p>
 * IM pushes: the server sends each chat/system message as an Easemob TXT message whose text is the JSON of a
 * {@link ChatImDateBean}, e.g.
 * {"head":{"messageId":"m1","sessionId":"s1","sender":"patientUserId","senderType":"users","recevierType":"users",
 * "platform":1,"time":1700000000000,"type":1,"messageStatus":0,"visibleType":0},
 * "body":{"messageId":"m1","messageType":"1","content":"text","files":[],"speakTime":"","preStatus":0,"status":0}}
 * (head.type: {@link MessageTypeEnum}). Other messages are ignored.
 */
public class Mapplication extends Application {

    /** Umeng, WeChat, QQ and Weibo accounts of the app; set from the vendors' consoles. */
    private static final String UMENG_APP_KEY = "";
    private static final String UMENG_CHANNEL = "";
    private static final String WX_APP_ID = "";
    private static final String WX_APP_SECRET = "";
    private static final String QQ_APP_ID = "";
    private static final String QQ_APP_KEY = "";
    private static final String SINA_APP_KEY = "";
    private static final String SINA_APP_SECRET = "";
    private static final String SINA_REDIRECT_URL = "";

    /**
     * Set first thing in onCreate and never cleared, so it is null only before
     * Application.onCreate has run.
     */
    private static Mapplication instance;

    public static Mapplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SaveUtils gets the context before checkCurrentUserId and before any IM message, because
        // the message listener reads "user_Id" through it.
        NetworkUtils.getNetworkUtils().setApplication(this);
        SaveUtils.init(this);
        SaveUtils.checkCurrentUserId();
        x.Ext.init(this);

        DemoHelper.getInstance().init(this);
        // Both listeners are field initialisers and so already exist here, although they are
        // declared further down.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().addConnectionListener(connectionListener);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        UMConfigure.init(this, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        PlatformConfig.setSinaWeibo(SINA_APP_KEY, SINA_APP_SECRET, SINA_REDIRECT_URL);

        registerActivityLifecycleCallbacks(activityCallbacks);
    }

    /**
     * Counts a message from someone else that the chat shows as unread for its session, keeps a rejected
     * prescription for the session's draft badge, and hands every message to the open screens (ImChatDateEvent).
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Read once per batch; every message in the batch is compared against this same user
            // id.
            String userId = (String) SaveUtils.get(Mapplication.this, "user_Id", "");
            for (EMMessage message : messages) {
                ChatImDateBean bean = toChatImDate(message);
                // Non-TXT, empty and unreadable messages, and beans without a head, are neither
                // counted nor posted.
                if (bean == null || bean.getHead() == null) {
                    continue;
                }
                // A message whose sender is the logged-in user is never counted; getChatType -1
                // also keeps a message out of the count.
                if (!TextUtils.equals(userId, bean.getHead().getSender()) && ChatInfoEnum.getChatType(bean, userId) != -1) {
                    InquiryCountUtils.getInstance().updateInquiryCount(bean);
                }
                // A head without a type is never treated as a rejected prescription.
                if (bean.getHead().getType() != null && bean.getHead().getType() == MessageTypeEnum.NOTIFY_PRESCRIBE_NO_PASS) {
                    NoPassCountCacheUtils.getInstance().saveNoPassPrescribe(bean);
                }
                // Posted after the count and the draft cache are updated, so subscribers read the
                // new values; this includes the user's own and uncounted messages.
                EventBus.getDefault().post(new ImChatDateEvent(bean));
            }
        }
    };

    /**
     * The ChatImDateBean carried as JSON text by a TXT message; null for any other message.
     */
    private static ChatImDateBean toChatImDate(EMMessage message) {
        // The cast below is only valid for an EMTextMessageBody, so the body class is checked as
        // well as the type.
        if (message.getType() != EMMessage.Type.TXT || !(message.getBody() instanceof EMTextMessageBody)) {
            return null;
        }
        String text = ((EMTextMessageBody) message.getBody()).getMessage();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // A malformed text returns null instead of throwing, so one bad message does not stop the
        // rest of the batch.
        try {
            return JSON.parseObject(text, ChatImDateBean.class);
        } catch (Exception e) {
            Logger.e("im message not readable: " + e.getMessage());
            return null;
        }
    }

    /**
     * Logged in on another device: the offline pop-up signs the user out.
     */
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int errorCode) {
            // Other disconnect codes open nothing here.
            if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                Intent intent = new Intent(Mapplication.this, OfflinewindowsActivity.class);
                intent.putExtra("msg", "您的账号已在其他设备登录，请重新登录");
                // Needed because this starts an activity from the Application context, not from an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    };

    /**
     * Puts the screens not built on a BaseActivity (which add themselves) on the activity stack.
     */
    private final ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleCallbacks() {
        // BaseActivity subclasses add themselves; adding them here as well would put them on the
        // stack twice.
        private boolean ownStack(Activity activity) {
            return activity instanceof com.lannevan.cf_doctorapp.base.view.BaseActivity
                    || activity instanceof com.lannevan.cf_doctorapp.lmc.BaseActivity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!ownStack(activity)) {
                YiBaiShunActivityManager.getAppManager().addActivity(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only when finishing: finishActivity would also finish a screen re-created after a configuration change.
            if (!ownStack(activity) && activity.isFinishing()) {
                YiBaiShunActivityManager.getAppManager().finishActivity(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };
}

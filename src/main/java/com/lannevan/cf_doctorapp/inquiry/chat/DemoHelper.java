package com.lannevan.cf_doctorapp.inquiry.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

/**
 * Set-up of the Easemob IM client (the Application calls init once) and the profile of the
 * signed-in IM user.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Context appContext;
    private UserProfileManager userProfileManager;

    private DemoHelper() {
    }

    /**
     * Synchronized so that two first calls at the same time still make a single instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Starts the IM client: group invitations wait for acceptance, and a session signed in
     * before is restored on start.
     */
    public void init(Context context) {
        // The application context is kept, so this singleton holds no activity.
        appContext = context.getApplicationContext();
        EMOptions options = new EMOptions();
        // Group invitations are not accepted automatically.
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(true);
        EMClient.getInstance().init(appContext, options);
    }

    /**
     * Created lazily with appContext, so init must have run first.
     */
    public synchronized UserProfileManager getUserProfileManager() {
        if (userProfileManager == null) {
            userProfileManager = new UserProfileManager(appContext);
        }
        return userProfileManager;
    }

    /**
     * Nick name and avatar of the signed-in IM user, kept per IM account.
     */
    public static class UserProfileManager {
        private static final String PREFS = "hx_user_profile";
        private final Context context;

        UserProfileManager(Context context) {
            this.context = context;
        }

        private SharedPreferences prefs() {
            return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        /**
         * Stores nickName for the signed-in IM user; false when nobody is signed in.
         */
        public boolean updateCurrentUserNickName(String nickName) {
            String user = EMClient.getInstance().getCurrentUser();
            if (TextUtils.isEmpty(user)) {
                return false;
            }
            // Keyed by IM account, so several accounts on one device keep separate nick names in
            // the same file.
            prefs().edit().putString("nick_" + user, nickName).apply();
            return true;
        }

        /**
         * Takes the signed-in user's nick name and avatar from the doctor's stored profile.
         */
        public void asyncGetCurrentUserInfo() {
            String user = EMClient.getInstance().getCurrentUser();
            if (TextUtils.isEmpty(user)) {
                return;
            }
            // Taken from the doctor's saved profile. An empty nick or avatar leaves the stored
            // value as it was.
            Object nick = SaveUtils.get(context, "nick_Name", "");
            Object avatar = SaveUtils.get(context, "user_Img", "");
            SharedPreferences.Editor editor = prefs().edit();
            if (nick != null && !TextUtils.isEmpty(nick.toString())) {
                editor.putString("nick_" + user, nick.toString());
            }
            if (avatar != null && !TextUtils.isEmpty(avatar.toString())) {
                editor.putString("avatar_" + user, avatar.toString());
            }
            editor.apply();
        }
    }
}

// Stand-in for the Easemob (Hyphenate) IM SDK client (the real one needs its native library and the Easemob
// server). Accounts and the login session live in memory in this process.
// Callbacks run on the main thread, after the call returns, as the real SDK's do asynchronously.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();

    /** account name -> password, as registered on the IM server */
    private final Map<String, String> accounts = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager(this);
    private Handler mainHandler;
    private Context context;
    private volatile String currentUser;
    private volatile boolean connected;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Initialising for another application instance means a new app process: nothing of the previous
     * process's client (session, listeners) is kept.
     */
    public void init(Context context, EMOptions options) {
        // The options are ignored here, unlike the SDK's init, which configures the client from
        // them.
        Context app = context.getApplicationContext();
        if (this.context != null && this.context != app) {
            endSession();
            connectionListeners.clear();
            chatManager.reset();
            synchronized (this) {
                mainHandler = null;
            }
        }
        this.context = app;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    /**
     * Registers an account on the IM server.
     */
    public void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "Invalid user name");
        }
        if (TextUtils.isEmpty(password)) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "Invalid password");
        }
        synchronized (accounts) {
            if (accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "User already exist");
            }
            accounts.put(username, password);
        }
    }

    public void login(String username, String password, final EMCallBack callback) {
        final int code;
        final String message;
        synchronized (accounts) {
            if (currentUser != null) {
                code = EMError.USER_ALREADY_LOGIN;
                message = "User is already login";
            } else if (TextUtils.isEmpty(username)) {
                code = EMError.INVALID_USER_NAME;
                message = "Invalid user name";
            } else if (TextUtils.isEmpty(password)) {
                code = EMError.INVALID_PASSWORD;
                message = "Invalid password";
            } else if (!accounts.containsKey(username)) {
                code = EMError.USER_NOT_FOUND;
                message = "User dosn't exist";
            } else if (!password.equals(accounts.get(username))) {
                code = EMError.USER_AUTHENTICATION_FAILED;
                message = "Invalid password";
            } else {
                currentUser = username;
                connected = true;
                code = EMError.EM_NO_ERROR;
                message = null;
            }
        }
        post(() -> {
            if (code == EMError.EM_NO_ERROR) {
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            } else {
                callback.onError(code, message);
            }
        });
    }

    /**
     * Ends the session; like the real SDK, this succeeds also when nobody is logged in.
     */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        // unbindToken is ignored here; the SDK uses it to unbind the device's push token on
        // logout.
        endSession();
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /**
     * The IM server's side of "this account logged in on another device" (for the stub server and tests):
     * ends the session here and tells the connection listeners
     * onDisconnected({@link EMError#USER_LOGIN_ANOTHER_DEVICE}).
     *
     * @return false when nobody was logged in
     */
    public boolean loginOnAnotherDevice() {
        if (currentUser == null) {
            return false;
        }
        endSession();
        post(() -> {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
            }
        });
        return true;
    }

    private void endSession() {
        synchronized (accounts) {
            currentUser = null;
            connected = false;
        }
    }

    synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}

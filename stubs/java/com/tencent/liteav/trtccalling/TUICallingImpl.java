// Stand-in for the TUICalling module's TUICallingImpl (the real one runs TRTC audio/video and its calling
// screens). A call needs a TUILogin login; it then waits for an answer (Status WAITING). No callee can answer
// here, so after the real module's 30 s ringing time it ends as unanswered (Status NONE). No media, no UI.
package com.tencent.liteav.trtccalling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.liteav.trtccalling.ui.base.Status;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.Arrays;

public class TUICallingImpl implements TUICalling {
    private static final String TAG = "TUICallingImpl";
    private static final long RING_TIMEOUT_MS = 30 * 1000;
    private static TUICallingImpl instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable noAnswer = () -> {
        Log.i(TAG, "call not answered");
        Status.mCallStatus = Status.CALL_STATUS.NONE;
        Status.mIsShowFloatWindow = false;
    };
    private String arrangeId;

    private TUICallingImpl() {
    }

    public static synchronized TUICallingImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TUICallingImpl();
        }
        return instance;
    }

    @Override
    public void call(String[] userIDs, Type type) {
        if (!TUILogin.isUserLogined()) {
            Log.w(TAG, "call refused: not logged in");
            return;
        }
        if (Status.mCallStatus != Status.CALL_STATUS.NONE) {
            Log.w(TAG, "call refused: a call is in progress");
            return;
        }
        Log.i(TAG, "calling " + Arrays.toString(userIDs) + " type=" + type + " arrangeId=" + arrangeId);
        Status.mCallStatus = Status.CALL_STATUS.WAITING;
        mainHandler.removeCallbacks(noAnswer);
        mainHandler.postDelayed(noAnswer, RING_TIMEOUT_MS);
    }

    /** There is no call screen here, so no floating window either. */
    @Override
    public void enableFloatWindow(boolean enable) {
    }

    @Override
    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    @Override
    public void setFloatWindowDate(String arrangeId, int time) {
        this.arrangeId = arrangeId;
    }
}

// Stand-in for the Easemob (Hyphenate) IM SDK: chat rooms; joining needs a logged-in user and a room id.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

public class EMChatRoomManager {
    private final EMClient client;

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(final String roomId, final EMValueCallBack<EMChatRoom> callback) {
        if (client.getCurrentUser() == null) {
            client.post(() -> callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in"));
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            client.post(() -> callback.onError(EMError.CHATROOM_INVALID_ID, "Invalid chat room id"));
            return;
        }
        // Any non-empty id joins here; the SDK's server rejects a room that does not exist.
        final EMChatRoom room = new EMChatRoom(roomId);
        client.post(() -> callback.onSuccess(room));
    }
}

// Stand-in for the Easemob (Hyphenate) IM SDK: chat rooms held in memory; joining needs a logged-in user.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatRoomManager {
    private final EMClient client;
    private final Map<String, EMChatRoom> rooms = new HashMap<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(final String roomId, final EMValueCallBack<EMChatRoom> callback) {
        final String user = client.getCurrentUser();
        if (user == null) {
            client.post(() -> callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in"));
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            client.post(() -> callback.onError(EMError.CHATROOM_INVALID_ID, "Invalid chat room id"));
            return;
        }
        final EMChatRoom room;
        synchronized (rooms) {
            EMChatRoom existing = rooms.get(roomId);
            if (existing == null) {
                existing = new EMChatRoom(roomId);
                rooms.put(roomId, existing);
            }
            room = existing;
        }
        room.addMember(user);
        client.post(() -> callback.onSuccess(room));
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = getChatRoom(roomId);
        String user = client.getCurrentUser();
        if (room != null && user != null) {
            room.removeMember(user);
        }
    }

    public EMChatRoom getChatRoom(String roomId) {
        synchronized (rooms) {
            return rooms.get(roomId);
        }
    }

    boolean isJoined(String roomId, String user) {
        EMChatRoom room = getChatRoom(roomId);
        return room != null && room.hasMember(user);
    }

    void leaveAll(String user) {
        synchronized (rooms) {
            for (EMChatRoom room : rooms.values()) {
                room.removeMember(user);
            }
        }
    }
}

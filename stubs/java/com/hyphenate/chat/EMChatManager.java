// Stand-in for the Easemob (Hyphenate) IM SDK: conversations held in memory per user. A sent message is stored
// in its conversation and reported sent; deliverMessage hands a message addressed to the logged-in user to the
// client, which stores it and passes it to the registered message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    /** user -> (conversation id -> conversation) */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** A new app process: no listeners and no conversations of the previous one. */
    void reset() {
        messageListeners.clear();
        synchronized (conversations) {
            conversations.clear();
        }
    }

    /**
     * Everything is already in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        synchronized (conversations) {
            Map<String, EMConversation> own = conversations.get(user);
            return own == null ? null : own.get(id);
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        synchronized (conversations) {
            Map<String, EMConversation> own = user == null ? null : conversations.get(user);
            return own == null ? new HashMap<>() : new HashMap<>(own);
        }
    }

    public void sendMessage(final EMMessage message) {
        final EMCallBack callback = message.getMessageStatusCallback();
        String user = client.getCurrentUser();
        if (user == null || !client.isConnected()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                client.post(() -> callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in"));
            }
            return;
        }
        message.setFrom(user);
        conversationOf(user, message.getTo()).addMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            client.post(callback::onSuccess);
        }
    }

    /**
     * Delivers a message from the IM server side to this client (for the stub server and tests). A one-to-one
     * message must be addressed to the logged-in user, a chat-room message to a room the user joined; group
     * messages are taken as they come. The message is stored in its conversation (the sender's id for a
     * one-to-one chat, the group/room id otherwise) and passed to the message listeners on the main thread.
     *
     * @return false when no user is connected or the message is not addressed to this user
     */
    public boolean deliverMessage(final EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || !client.isConnected()) {
            return false;
        }
        String conversationId;
        switch (message.getChatType()) {
            case ChatRoom:
                if (!client.chatroomManager().isJoined(message.getTo(), user)) {
                    return false;
                }
                conversationId = message.getTo();
                break;
            case GroupChat:
                conversationId = message.getTo();
                break;
            default:
                if (!user.equals(message.getTo())) {
                    return false;
                }
                conversationId = message.getFrom();
                break;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        conversationOf(user, conversationId).addMessage(message);
        client.post(() -> {
            List<EMMessage> messages = Collections.singletonList(message);
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(messages);
            }
        });
        return true;
    }

    private EMConversation conversationOf(String user, String id) {
        synchronized (conversations) {
            Map<String, EMConversation> own = conversations.get(user);
            if (own == null) {
                own = new LinkedHashMap<>();
                conversations.put(user, own);
            }
            EMConversation conversation = own.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id);
                own.put(id, conversation);
            }
            return conversation;
        }
    }
}

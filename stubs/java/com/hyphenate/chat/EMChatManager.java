// Stand-in for the Easemob (Hyphenate) IM SDK: the message listeners of the client. deliverMessage hands a
// message addressed to the logged-in user to the registered message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** A new app process: no listeners of the previous one. */
    void reset() {
        messageListeners.clear();
    }

    /**
     * The stand-in keeps no local message database, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /**
     * Delivers a one-to-one message from the IM server side to this client (for the stub server and tests). The
     * message must be addressed to the logged-in user; it is passed to the message listeners on the main thread.
     *
     * @return false when no user is connected or the message is not addressed to this user
     */
    public boolean deliverMessage(final EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || !client.isConnected() || !user.equals(message.getTo())) {
            return false;
        }
        client.post(() -> {
            List<EMMessage> messages = Collections.singletonList(message);
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(messages);
            }
        });
        return true;
    }
}

// Stand-in for the Easemob (Hyphenate) IM SDK: a chat room the user joined.
package com.hyphenate.chat;

public class EMChatRoom {
    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "EMChatRoom{id=" + id + "}";
    }
}

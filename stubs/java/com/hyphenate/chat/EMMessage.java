// Stand-in for the Easemob (Hyphenate) IM SDK: one chat message delivered to this client.
package com.hyphenate.chat;

public class EMMessage {

    /**
     * Only TXT exists here; the SDK's Type also has IMAGE, VOICE, FILE and others.
     */
    public enum Type {TXT}

    public enum ChatType {Chat}

    private final Type type;
    private String from;
    private String to;
    private EMMessageBody body;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type);
    }

    public Type getType() {
        return type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /** One-to-one chats are the only kind delivered here. */
    public void setChatType(ChatType chatType) {
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}

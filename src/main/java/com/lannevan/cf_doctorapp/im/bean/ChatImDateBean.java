/*
 * Holds one chat message as a head part and a body part, both reachable through plain accessors;
 * these two references are its only state.
 */
package com.lannevan.cf_doctorapp.im.bean;

import java.io.Serializable;

public class ChatImDateBean implements Serializable {

    ChatImBodyBean body;
    ChatImHeadBean head;

    public ChatImBodyBean getBody() {
        return body;
    }

    public void setBody(ChatImBodyBean body) {
        this.body = body;
    }

    public ChatImHeadBean getHead() {
        return head;
    }

    public void setHead(ChatImHeadBean head) {
        this.head = head;
    }
}

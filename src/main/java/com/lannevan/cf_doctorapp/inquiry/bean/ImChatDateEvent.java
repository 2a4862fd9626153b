/*
 * Event object carrying one ChatImDateBean, fixed at construction; getItems returns that same
 * instance.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;

//聊天页面接收提醒
public class ImChatDateEvent {
    private ChatImDateBean items;

    public ImChatDateEvent(ChatImDateBean mess) {
        this.items = mess;
    }

    public ChatImDateBean getItems() {
        return items;
    }
}

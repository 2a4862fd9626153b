package com.lannevan.cf_doctorapp.inquiry.presenter;

import com.lannevan.cf_doctorapp.inquiry.bean.ChatDataBean;

/**
 * The chat record of a video inquiry.
 */
public class RealkChatEntry {
    /**
     * One message of the record: a chat message with the time it was sent.
     */
    public static class DataBean extends ChatDataBean {
        /**
         * Kept as a string; nothing in this class parses it.
         */
        private String createtime;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}

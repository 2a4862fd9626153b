package com.lannevan.cf_doctorapp.inquiry.presenter;

import com.lannevan.cf_doctorapp.inquiry.bean.ChatDataBean;

import java.util.List;

/**
 * The chat record of a video inquiry.
 */
public class RealkChatEntry {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message of the record: a chat message with the time it was sent.
     */
    public static class DataBean extends ChatDataBean {
        private String createtime;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}

package com.lannevan.cf_doctorapp.livestream.bean;

import java.util.List;

/**
 * The queue of patients waiting to join the live stream (bizLineUp/list).
 */
public class GetChatListBean {
    /**
     * Null if the response has no data field. An empty queue can therefore arrive as null or as an
     * empty list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One waiting patient.
     */
    public static class DataDTO {
        /**
         * Only the avatar is mapped; other fields of each record are dropped on parsing.
         */
        private String userImg;

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }
    }
}

/*
 * Wraps one page of list records in data.records, reusing RecommendLivingBean.DataDTO for each
 * item.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import java.util.List;

/**
 * A page of the doctor's videos and live streams.
 */
public class MyVideoBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * May be null; VideoListActivity.showPage treats null as an empty page.
         */
        private List<RecommendLivingBean.DataDTO> records;

        public List<RecommendLivingBean.DataDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecommendLivingBean.DataDTO> records) {
            this.records = records;
        }
    }
}

/*
 * Holds the list's paging cursor for Gson under the key "cursor", with dataIndex and templateIndex
 * as its two ints.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Paging cursor of the recommended live stream list; the next request sends back dataIndex and
 * templateIndex.
 */
public class RecommendLivingRequestBean {

    /**
     * Public field, read and written directly rather than through accessors.
     */
    @SerializedName("cursor")
    public CursorDTO cursor;

    /**
     * Serializable, so a cursor can be put into an Intent or Bundle; both indexes are 0 until set.
     */
    public static class CursorDTO implements Serializable {
        @SerializedName("dataIndex")
        private int dataIndex;
        @SerializedName("templateIndex")
        private int templateIndex;

        public int getDataIndex() {
            return dataIndex;
        }

        public void setDataIndex(int dataIndex) {
            this.dataIndex = dataIndex;
        }

        public int getTemplateIndex() {
            return templateIndex;
        }

        public void setTemplateIndex(int templateIndex) {
            this.templateIndex = templateIndex;
        }
    }
}

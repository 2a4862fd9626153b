/*
 * Paged form of the recommended-live response: data is one object holding a cursor and a detail
 * list whose items reuse RecommendLivingBean.DataDTO.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendLivingBean2 {

    @SerializedName("data")
    public DataDTO data;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("message")
    public String message;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("status")
    public Integer status;

    /**
     * Its cursor type is shared with RecommendLivingRequestBean; the sample reads limit 1, page 0,
     * total 0.
     */
    public static class DataDTO implements Serializable {
        /**
         * cursor : {"limit":1,"page":0,"total":0}
         */

        @SerializedName("cursor")
        public RecommendLivingRequestBean.CursorDTO cursor;
        @SerializedName("detail")
        public List<RecommendLivingBean.DataDTO> detail;
    }
}

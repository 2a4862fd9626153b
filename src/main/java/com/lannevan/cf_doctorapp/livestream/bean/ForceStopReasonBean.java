/*
 * Gson-mapped response listing force-stop records for a live stream: a status, message and timing
 * envelope around a data list, each entry giving a reason, rule id, user id and its own start and
 * end.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ForceStopReasonBean implements Serializable {

    /**
     * data : [{"endTime":"1636342580","reason":"网络不稳定,已暂停直播","ruleId":"6","startTime":"1636342500"}]
     * endTime : 1636360670910
     * message : 成功
     * startTime : 1636360670894
     * status : 200
     */

    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("message")
    public String message;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("status")
    public Integer status;

    /**
     * Entry times in the sample have ten digits while the envelope's have thirteen, so the two
     * levels are on different scales.
     */
    public static class DataDTO implements Serializable {
        /**
         * endTime : 1636342580
         * reason : 网络不稳定,已暂停直播
         * ruleId : 6
         * startTime : 1636342500
         */

        @SerializedName("endTime")
        public String endTime;
        @SerializedName("reason")
        public String reason;
        @SerializedName("ruleId")
        public String ruleId;
        @SerializedName("startTime")
        public String startTime;
        /**
         * Absent from the sample entry, so expect null.
         */
        @SerializedName("userId")
        public String userId;
    }
}

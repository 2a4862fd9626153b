/*
 * Gson-mapped response carrying a queue count inside two envelopes. The outer layer holds status,
 * message and timing; its data adds code, desc and head; and that object's data holds queueCount.
 * With the sample JSON, bean.data.data.queueCount yields 12, and each step can be null if the
 * server omits that object.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueueCountBean implements Serializable {

    /**
     * data : {"code":200,"data":{"queueCount":12},"desc":"成功","head":{"code":200,"msg":"成功"}}
     * endTime : 1640935439271
     * message : 成功
     * startTime : 1640935439251
     * status : 200
     */

    @SerializedName("data")
    public DataDTOX data;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("message")
    public String message;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("status")
    public Integer status;

    /**
     * Middle layer; its code and head code are both 200 in the sample, separate from the outer
     * status.
     */
    public static class DataDTOX implements Serializable {
        /**
         * code : 200
         * data : {"queueCount":12}
         * desc : 成功
         * head : {"code":200,"msg":"成功"}
         */

        @SerializedName("code")
        public Integer code;
        @SerializedName("data")
        public DataDTO data;
        @SerializedName("desc")
        public String desc;
        @SerializedName("head")
        public HeadDTO head;

        public static class HeadDTO implements Serializable {
            /**
             * code : 200
             * msg : 成功
             */

            @SerializedName("code")
            public Integer code;
            @SerializedName("msg")
            public String msg;
        }

        /**
         * Innermost object; queueCount is a boxed Integer, so unboxing it without a null check
         * throws when it is missing.
         */
        public static class DataDTO implements Serializable {
            /**
             * queueCount : 12
             */

            @SerializedName("queueCount")
            public Integer queueCount;
        }
    }
}

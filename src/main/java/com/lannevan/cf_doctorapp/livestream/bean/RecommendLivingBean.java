/*
 * Gson-mapped response listing recommended live streams: a status, message and timing envelope
 * around a data list of stream entries. Each entry holds doctor, department, stream, view and
 * collect fields plus an extra liveDetail object, and the same entry type is reused for the detail
 * list of RecommendLivingBean2.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;

import java.io.Serializable;
import java.util.List;

public class RecommendLivingBean implements Serializable {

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

    public static class DataDTO implements Serializable {

        @SerializedName("departId")
        public String departId;
        @SerializedName("departName")
        public String departName;
        @SerializedName("doctorId")
        public String doctorId;
        @SerializedName("duration")
        public String duration;
        @SerializedName("imgUrl")
        public String imgUrl;
        /**
         * isCollect is a String while status and type are Integer, so compare it as text.
         */
        @SerializedName("isCollect")
        public String isCollect;
        @SerializedName("livingId")
        public String livingId;
        @SerializedName("realName")
        public String realName;
        @SerializedName("realityWatchNum")
        public Integer realityWatchNum;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("status")
        public Integer status;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public Integer type;
        @SerializedName("userImg")
        public String userImg;
        @SerializedName("videoUrl")
        public String videoUrl;
        @SerializedName("watchNum")
        public Integer watchNum;
        /**
         * Nested object parsed with the SpeechBaseEntry mapping; null when the key is absent.
         */
        @SerializedName("liveDetail")
        public SpeechBaseEntry liveDetail;//存储主播其他信息
        /**
         * Gson builds entries through the implicit no-arg constructor, so this initializer runs
         * and isShow stays true unless the JSON sends false.
         */
        @SerializedName("isShow")
        public boolean isShow = true;//是否展示
    }
}

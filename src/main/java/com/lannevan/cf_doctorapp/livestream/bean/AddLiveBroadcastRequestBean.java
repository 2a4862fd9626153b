/*
 * Request body for creating a live broadcast; Gson reads and writes each public field under the
 * JSON key named in its @SerializedName, and the class is Serializable so a filled object can be
 * stored or passed with Java serialization.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddLiveBroadcastRequestBean implements Serializable {
    @SerializedName("basicAppointNum")
    public String basicAppointNum;//基础预约人数
    @SerializedName("basicWatchNum")
    public String basicWatchNum;//基础观看人数
    @SerializedName("cid")
    public String cid;//课程ID，重播与带货时使用
    @SerializedName("content")
    public String content;//直播详情
    /**
     * Boxed Integer rather than int, so a field left null is dropped by Gson's default
     * serialization instead of going out as 0.
     */
    @SerializedName("ctype")
    public Integer ctype;//直播业务类型：（3、问诊 4、咨询 5、转课） ，默认3
    @SerializedName("doctorName")
    public String doctorName;//主播姓名
    @SerializedName("doctorUserId")
    public String doctorUserId;//主播用户ID
    @SerializedName("fileId")
    public String fileId;//视频文件ID
    @SerializedName("fullpath")
    public String fullpath;//文件全路径
    @SerializedName("hospitalId")
    public String hospitalId;//医院id（select类型）
    @SerializedName("imgUrl")
    public String imgUrl;//直播封面
    @SerializedName("isLogo")
    public Integer isLogo;//是否展示官方推广标识
    @SerializedName("isPush")
    public String isPush;//是否连麦
    @SerializedName("lookType")
    public Integer lookType;
    @SerializedName("starTime")
    public String starTime;//直播开始时间
    @SerializedName("status")
    public String status;
    @SerializedName("title")
    public String title;//直播标题
    /**
     * Held as a String, so the code is written quoted, for example "4" rather than 4.
     */
    @SerializedName("type")
    public String type;//'直播类型（0视频直播,1语音直播,2重播课程,3语音重播）4图文直播
    @SerializedName("videoUrl")
    public String videoUrl;
}

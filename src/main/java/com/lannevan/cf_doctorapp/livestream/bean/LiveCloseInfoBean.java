/*
 * Gson-mapped summary of a closed live stream: avatar, title, like and view counts, duration, room
 * id and the close reason.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveCloseInfoBean implements Serializable{
    @SerializedName("doctorImg")
    public String doctorImg;//头像
    @SerializedName("isCollect")
    public String isCollect;//首页收藏状态变化
    @SerializedName("likeCount")
    public String likeCount;//点赞数
    /**
     * Counts arrive as Strings, so parse them before any arithmetic.
     */
    @SerializedName("liveCount")
    public String liveCount;//观看数
    @SerializedName("liveId")
    public String liveId;//LivingId
    @SerializedName("livingDuration")
    public String livingDuration;//直播时长
    @SerializedName("reason")
    public String reason;//原因（为空走普通关播接口，不为空走强制关播接口）
    @SerializedName("title")
    public String title;//标题
}

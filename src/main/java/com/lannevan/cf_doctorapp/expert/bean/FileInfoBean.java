package com.lannevan.cf_doctorapp.expert.bean;

/**
 * Upload credentials of a video: where and with which auth to upload it, and its video id.
 */
public class FileInfoBean {
    /**
     * All three fields stay null until set. The address and auth are for uploading; videoId names
     * the video afterwards.
     */
    private String videoId;
    private String uploadAddress;
    private String uploadAuth;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }
}

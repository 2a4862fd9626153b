package com.lannevan.cf_doctorapp.base.bean;

/**
 * Version check result: updateStatus 1 means an update is offered, 2 that it is required (any
 * other value: up to date); updateUrl is the APK download address, updateContent the change log.
 */
public class UpdateResultBean {
    /**
     * A field that is never set holds 0, which counts as up to date.
     */
    private int updateStatus;
    private String updateUrl;
    private String updateContent;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    /**
     * Includes the download URL and the change log when logged.
     */
    @Override
    public String toString() {
        return "UpdateResultBean{" +
                "updateStatus=" + updateStatus +
                ", updateUrl='" + updateUrl + '\'' +
                ", updateContent='" + updateContent + '\'' +
                '}';
    }
}

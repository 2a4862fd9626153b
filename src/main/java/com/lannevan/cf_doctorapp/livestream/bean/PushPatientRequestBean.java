package com.lannevan.cf_doctorapp.livestream.bean;

/**
 * Pushes a patient into a live stream's queue: the live stream id and the patient's user id.
 */
public class PushPatientRequestBean {
    /**
     * Both ids are strings here, while LiveStreamModel sends its ids as long numbers.
     */
    private String livingId;
    private String userId;

    public String getLivingId() {
        return livingId;
    }

    public void setLivingId(String livingId) {
        this.livingId = livingId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

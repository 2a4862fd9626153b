package com.lannevan.cf_doctorapp.livestream.bean;

/**
 * The live broadcast just created; its id is the live room's sourceId.
 */
public class AddLiveBroadcastBean {
    /**
     * Server id of the new broadcast, kept as a string.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

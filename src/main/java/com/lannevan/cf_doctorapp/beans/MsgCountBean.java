package com.lannevan.cf_doctorapp.beans;

/**
 * The doctor's message counts; zcount is the total of unread messages shown as the badge.
 */
public class MsgCountBean {

    /**
     * As an int, zcount is 0 when unset, which shows as no unread messages.
     */
    private int zcount;

    public int getZcount() {
        return zcount;
    }

    public void setZcount(int zcount) {
        this.zcount = zcount;
    }
}

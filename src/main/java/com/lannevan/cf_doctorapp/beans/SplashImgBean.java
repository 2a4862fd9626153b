package com.lannevan.cf_doctorapp.beans;

/**
 * The splash (start screen) advert from /api/app/getImgRewrite: the image the start screen shows.
 */
public class SplashImgBean {

    /**
     * Stays null when the image url was never set.
     */
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}

package com.lannevan.cf_doctorapp.livestream.bean;

import com.lannevan.cf_doctorapp.expert.bean.BeanVideoInfo;

/**
 * A lecture / picture news item of the live stream lists; the same record as BeanVideoInfo.
 */
public class ExpertBaseEntry extends BeanVideoInfo {

    /**
     * Getters only, over fields declared by BeanVideoInfo. This class adds no fields of its own.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    /**
     * Counts are ints and read 0 when absent.
     */
    public int getBrowsecount() {
        return browsecount;
    }

    public int getCollectcount() {
        return collectcount;
    }

    public String getUpdatetime() {
        return updatetime;
    }
}

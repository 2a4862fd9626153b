/*
 * Row model for the upcoming-live list; getItemType returns the type fixed at construction, which
 * a multi-type adapter uses to pick the row layout.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;

/**
 * 预告列表
 */
public class AnnounceLiveListBean implements MultiItemEntity {
    /**
     * Allowed item types; the constructor accepts any int without checking that it is one of
     * these.
     */
    public static final int ITEM1 = 0;
    public static final int ITEM2 = 1;
    public static final int ITEM3 = 2;
    private int itemType;
    public AnnounceLiveListBean(int itemType){
        this.itemType = itemType;
    }
    public CommentListBaseEntry baseEntry;

    public String liveTime;//时间
    public String liveTitle;//标题
    public String liveContent;//描述
    public String doctorName;//主播
    public String doctorIntroduction;//科室头衔
    public boolean haveComment;//是否要outLine
    @Override
    public int getItemType() {
        return itemType;
    }
}

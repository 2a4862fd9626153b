/*
 * Plain holder for one collected item, covering what a list row shows: title and image, counts,
 * and the doctor's name, image, hospital and title. Everything except collectId goes through a
 * getter and setter. chooseSelect is the only boolean and the only field that changes while edit
 * mode is open.
 */
package com.lannevan.cf_doctorapp.mine.collection.bean;

/**
 * One collected item (article, news, live, forum or notice); chooseSelect marks it for removal in
 * edit mode.
 */
public class CollectionInfoBean {
    /**
     * Public with no accessors, unlike every other field, so code reads and writes it directly.
     */
    public String collectId;
    /**
     * Id of the live item; it may be null when the item is not a live.
     */
    private String liveId;
    private String title;
    private String imgUrl;
    private String timeDesc;
    /**
     * Praise, comment and view counts are Strings, so they must be parsed before any arithmetic.
     */
    private String praiseNum;
    private String commentNum;
    private String pageView;
    private String doctorName;
    private String docImg;
    private String hospitalName;
    private String titleName;
    /**
     * Starts false on each new instance; in edit mode setChooseSelect toggles it per row.
     */
    private boolean chooseSelect;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getPageView() {
        return pageView;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDocImg() {
        return docImg;
    }

    public void setDocImg(String docImg) {
        this.docImg = docImg;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isChooseSelect() {
        return chooseSelect;
    }

    public void setChooseSelect(boolean chooseSelect) {
        this.chooseSelect = chooseSelect;
    }
}

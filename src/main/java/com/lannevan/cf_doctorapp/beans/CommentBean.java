/*
 * Holds one evaluation record as fourteen string properties with plain accessors. The bean stores
 * values as given: it neither parses the scores nor checks the ask code. Unlike the chat beans, it
 * does not implement Serializable, so writing it to a Java serialization stream throws
 * NotSerializableException.
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * A patient's evaluation of the doctor: text, star scores (strings of numbers), the inquiry type
 * (ask: 1 picture, 2 phone, 3/4 video, 4 registration in the list, 6 real-time) and the evaluated
 * doctor's card.
 */
public class CommentBean {

    private String commentId;
    private String content;
    /**
     * ask is a string code, so a switch or equals comparison must use string literals such as "1",
     * not ints.
     */
    private String ask;
    /**
     * The star fields are numeric strings, so any average or star display needs parsing, with null
     * and non-numeric text handled by the caller. For example, "4.5" parses with
     * Double.parseDouble but not with Integer.parseInt.
     */
    private String liveStars;
    private String starDepict;
    private String starService;
    private String starPerformance;
    /**
     * totalAmount is kept as text, so any arithmetic or formatting of the amount is left to the
     * caller.
     */
    private String totalAmount;
    private String userImg;
    /**
     * doctorName through introduction make up the evaluated doctor's card, copied flat into the
     * comment rather than nested in a separate object.
     */
    private String doctorName;
    private String deptName;
    private String title;
    private String hospitalName;
    private String introduction;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getLiveStars() {
        return liveStars;
    }

    public void setLiveStars(String liveStars) {
        this.liveStars = liveStars;
    }

    public String getStarDepict() {
        return starDepict;
    }

    public void setStarDepict(String starDepict) {
        this.starDepict = starDepict;
    }

    public String getStarService() {
        return starService;
    }

    public void setStarService(String starService) {
        this.starService = starService;
    }

    public String getStarPerformance() {
        return starPerformance;
    }

    public void setStarPerformance(String starPerformance) {
        this.starPerformance = starPerformance;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}

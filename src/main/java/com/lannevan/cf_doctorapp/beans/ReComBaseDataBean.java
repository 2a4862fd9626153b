/*
 * Holds one recommendation item whose meaning depends on type. The title, image and counters
 * describe the item, the doctor fields name its author, and username, userimg, problem and answer
 * fill in a question item. All fields sit side by side in one flat class, so display code must
 * choose which fields to read from type and tolerate nulls in the fields that type leaves unset.
 * Accessors store and return values as given.
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * An item of the home page recommendation / lecture lists. type: "1" video, "2" article, "3" question
 * (with problem/answer and the asking user); ishot 1 marks a hot item.
 */
public class ReComBaseDataBean {

    /**
     * type is a string, so a switch over it needs case labels "1", "2" and "3". Any other value
     * needs a default branch, and a switch on a null String throws NullPointerException.
     */
    private String type;
    private String title;
    private String imgurl;
    /**
     * timedesc and createtime are independent strings; the bean does not compute one from the
     * other.
     */
    private String timedesc;
    private String createtime;
    /**
     * The three counters are strings and are not incremented here. Raising one after a local
     * action means parsing it, adding one and setting it back; for example, "12" becomes "13".
     */
    private String browsecount;
    private String fabulouscount;
    private String commentcount;
    /**
     * ishot is a primitive int that defaults to 0, so an item is not hot unless 1 was set.
     */
    private int ishot;
    /**
     * docimg through hospitalname make up the author doctor's card.
     */
    private String docimg;
    private String doctorname;
    private String doctitle;
    private String hospitalname;
    private String userimg;
    private String username;
    /**
     * problem and answer carry a question item's content; nothing here requires them for other
     * types.
     */
    private String problem;
    private String answer;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTimedesc() {
        return timedesc;
    }

    public void setTimedesc(String timedesc) {
        this.timedesc = timedesc;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBrowsecount() {
        return browsecount;
    }

    public void setBrowsecount(String browsecount) {
        this.browsecount = browsecount;
    }

    public String getFabulouscount() {
        return fabulouscount;
    }

    public void setFabulouscount(String fabulouscount) {
        this.fabulouscount = fabulouscount;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public int getIshot() {
        return ishot;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public String getDocimg() {
        return docimg;
    }

    public void setDocimg(String docimg) {
        this.docimg = docimg;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctitle() {
        return doctitle;
    }

    public void setDoctitle(String doctitle) {
        this.doctitle = doctitle;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}

/*
 * Holds one lecture or live-stream record as plain strings, each behind a getter and setter that
 * store and return the value with no checks or conversion. Because it is Serializable, a whole
 * entry can travel between screens as one Intent or Bundle extra. Counters and flags are also kept
 * as text, so any arithmetic or yes/no test happens in the code that reads them.
 */
package com.lannevan.cf_doctorapp.beans;

import java.io.Serializable;

/**
 * Details of a video lecture or live stream: title, times, media (videourl, fileid of the live stream),
 * the presenting doctor and the counters/flags of the current user ("1" = liked/followed).
 * status: "0" not started, "1" live, "2" ended.
 */
public class SpeechBaseEntry implements Serializable {

    /**
     * Record id, stored exactly as given; nothing in this class reads or checks it.
     */
    private String id;
    private String title;
    private String content;
    private String type;
    private String status;
    /**
     * Start time as raw text; nothing here parses it, so a caller must convert it before comparing
     * or sorting times.
     */
    private String startime;
    private String timedesc;
    private String imgurl;
    private String videourl;
    private String fileid;
    /**
     * Watch count kept as a String like the other counters, so a caller must parse it and handle a
     * null or empty value itself.
     */
    private String realityWatchNum;
    /**
     * The doctor fields describe the presenter and stand apart from the media fields; nothing here
     * ties doctorid to any other field.
     */
    private String doctorid;
    private String doctorname;
    private String doctorimg;
    private String doctortitle;
    private String hospitalname;
    private String eductdesc;
    private String hopedesc;
    /**
     * fabulouscount, collectcount and commentcount are text counters; after a like or follow a new
     * value has to be written through the matching setter, since no method here adds to them.
     */
    private String fabulouscount;
    private String collectcount;
    private String commentcount;
    /**
     * isfabulous, iscollectlive and iscollectdoc are per-user flags where "1" means set; any other
     * value, null included, is left to the reader to interpret.
     */
    private String isfabulous;
    private String iscollectlive;
    private String iscollectdoc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartime() {
        return startime;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public String getTimedesc() {
        return timedesc;
    }

    public void setTimedesc(String timedesc) {
        this.timedesc = timedesc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getRealityWatchNum() {
        return realityWatchNum;
    }

    public void setRealityWatchNum(String realityWatchNum) {
        this.realityWatchNum = realityWatchNum;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctorimg() {
        return doctorimg;
    }

    public void setDoctorimg(String doctorimg) {
        this.doctorimg = doctorimg;
    }

    public String getDoctortitle() {
        return doctortitle;
    }

    public void setDoctortitle(String doctortitle) {
        this.doctortitle = doctortitle;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getEductdesc() {
        return eductdesc;
    }

    public void setEductdesc(String eductdesc) {
        this.eductdesc = eductdesc;
    }

    public String getHopedesc() {
        return hopedesc;
    }

    public void setHopedesc(String hopedesc) {
        this.hopedesc = hopedesc;
    }

    public String getFabulouscount() {
        return fabulouscount;
    }

    public void setFabulouscount(String fabulouscount) {
        this.fabulouscount = fabulouscount;
    }

    public String getCollectcount() {
        return collectcount;
    }

    public void setCollectcount(String collectcount) {
        this.collectcount = collectcount;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    /**
     * Returns the raw flag; test it with "1".equals(...) rather than ==, because it is a String.
     */
    public String getIsfabulous() {
        return isfabulous;
    }

    public void setIsfabulous(String isfabulous) {
        this.isfabulous = isfabulous;
    }

    public String getIscollectlive() {
        return iscollectlive;
    }

    public void setIscollectlive(String iscollectlive) {
        this.iscollectlive = iscollectlive;
    }

    public String getIscollectdoc() {
        return iscollectdoc;
    }

    public void setIscollectdoc(String iscollectdoc) {
        this.iscollectdoc = iscollectdoc;
    }
}

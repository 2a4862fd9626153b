/*
 * Holds one comment and its reply list, mixing fields that arrive with the data with two booleans
 * the list screen sets locally. The string fields and both lists stay null until set, while open
 * and fullOpen start false, so a freshly built entry has its replies collapsed. Code drawing the
 * entry must null-check imgs and reply before iterating over them.
 */
package com.lannevan.cf_doctorapp.beans;

import java.util.List;

/**
 * One comment under a video or live stream: author, text, time, images, likes (isdz "1" liked by me)
 * and its replies. open/fullOpen hold the list's expansion state of the replies.
 */
public class CommentListBaseEntry {

    private String id;
    private String content;
    private String evaluatename;
    private String evaluatetime;
    /**
     * timedesc sits beside evaluatetime as a separate string; the bean does not derive one from
     * the other, so both must be set if both are shown.
     */
    private String timedesc;
    private String plimg;
    /**
     * isdz and isfollow are string flags compared by value, and dzNum is a count kept as text.
     * Changing the like state locally means updating both isdz and dzNum, because nothing here
     * links them.
     */
    private String isdz;
    private String isfollow;
    private String dzNum;
    /**
     * The getters return the stored list itself, not a copy, so changes made through getImgs or
     * getReply alter this entry.
     */
    private List<String> imgs;
    private List<ReplyBean> reply;
    /**
     * open and fullOpen are not tied together: setting fullOpen does not set open, so the caller
     * must enforce any rule between them.
     */
    private boolean open;
    private boolean fullOpen;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvaluatename() {
        return evaluatename;
    }

    public void setEvaluatename(String evaluatename) {
        this.evaluatename = evaluatename;
    }

    public String getEvaluatetime() {
        return evaluatetime;
    }

    public void setEvaluatetime(String evaluatetime) {
        this.evaluatetime = evaluatetime;
    }

    public String getTimedesc() {
        return timedesc;
    }

    public void setTimedesc(String timedesc) {
        this.timedesc = timedesc;
    }

    public String getPlimg() {
        return plimg;
    }

    public void setPlimg(String plimg) {
        this.plimg = plimg;
    }

    public String getIsdz() {
        return isdz;
    }

    public void setIsdz(String isdz) {
        this.isdz = isdz;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getDzNum() {
        return dzNum;
    }

    public void setDzNum(String dzNum) {
        this.dzNum = dzNum;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isFullOpen() {
        return fullOpen;
    }

    public void setFullOpen(boolean fullOpen) {
        this.fullOpen = fullOpen;
    }

    /** A reply to the comment: who replied and what. */
    public static class ReplyBean {

        /**
         * Both reply fields are plain strings and stay null until set.
         */
        private String replyname;
        private String replycontent;

        public String getReplyname() {
            return replyname;
        }

        public void setReplyname(String replyname) {
            this.replyname = replyname;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public void setReplycontent(String replycontent) {
            this.replycontent = replycontent;
        }
    }
}

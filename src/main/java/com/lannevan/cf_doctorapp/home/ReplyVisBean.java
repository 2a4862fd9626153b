package com.lannevan.cf_doctorapp.home;

import java.io.Serializable;

/**
 * A reply just posted to a comment, handed back to the comment list so it can show it without a
 * reload; id is the comment's id.
 */
public class ReplyVisBean implements Serializable {
    /**
     * The commented-on comment's id, not an id of the reply; the reply itself has no id in this
     * bean.
     */
    private String id;
    /**
     * Replier's name and reply text, kept as posted so the list can show them before any reload.
     */
    private String replyName;
    private String replyContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    @Override
    public String toString() {
        return "ReplyVisBean{" +
                "id='" + id + '\'' +
                ", replyName='" + replyName + '\'' +
                ", replyContent='" + replyContent + '\'' +
                '}';
    }
}

package com.lannevan.cf_doctorapp.expert.bean;

/**
 * An article / live / forum item of the expert lists; the same record as BeanVideoInfo. chooseSelect
 * marks it for removal in edit mode.
 */
public class ArticleListsBean extends BeanVideoInfo {
    private String fileid;
    /**
     * Local edit-mode state that starts false. It marks the item for removal, not any server
     * value.
     */
    private boolean chooseSelect;

    /**
     * These getters return fields inherited from BeanVideoInfo; only fileid and chooseSelect live
     * here.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTimedesc() {
        return timedesc;
    }

    public int getBrowsecount() {
        return browsecount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public int getFabulouscount() {
        return fabulouscount;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public boolean isChooseSelect() {
        return chooseSelect;
    }

    public void setChooseSelect(boolean chooseSelect) {
        this.chooseSelect = chooseSelect;
    }
}

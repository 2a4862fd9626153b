package com.lannevan.cf_doctorapp.mine.bean;

/**
 * One of the doctor's comments. type: "1" goods order, "2" service order, "3" doctor, "4" hospital,
 * "5" article, "6" lecture, "7" discussion group; showName names what was commented on and id is
 * its id.
 */
public class MyCommentBean {
    /**
     * id belongs to the commented item named by showName, not to the comment itself.
     */
    private String id;
    /**
     * type holds the code as a string. Compare it with equals against "1" to "7". Any other value
     * is kept as it came.
     */
    private String type;
    private String showName;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

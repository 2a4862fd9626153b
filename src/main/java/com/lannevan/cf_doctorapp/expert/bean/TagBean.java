package com.lannevan.cf_doctorapp.expert.bean;

/**
 * A live / course category: its id, name and business type (ctype).
 */
public class TagBean {
    private String id;
    private String name;
    /**
     * An Integer, so it can be null. CreateLiveUI copies it unchanged into the request's ctype.
     */
    private Integer ctype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCtype() {
        return ctype;
    }

    public void setCtype(Integer ctype) {
        this.ctype = ctype;
    }
}

package com.lannevan.cf_doctorapp.im.bean;

/**
 * An entry of an icon grid (home navigation, workbench, chat tool panel): its label, icon resource,
 * type code (what a click does) and whether it shows a notice mark.
 */
public class ItemBean {

    private String name;
    private int resId;
    private String type;
    /**
     * The only field with a setter, so the mark can be switched after the grid is built; the rest
     * is fixed at construction.
     */
    private boolean notice;

    /**
     * This form leaves notice false.
     */
    public ItemBean(String name, int resId, String type) {
        this.name = name;
        this.resId = resId;
        this.type = type;
    }

    public ItemBean(String name, int resId, String type, boolean notice) {
        this.name = name;
        this.resId = resId;
        this.type = type;
        this.notice = notice;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getType() {
        return type;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }
}

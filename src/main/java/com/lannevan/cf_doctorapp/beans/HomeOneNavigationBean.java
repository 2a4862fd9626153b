/*
 * Holds one navigation entry: an int messageNum plus two strings, iconPath and navigationName,
 * each with a plain getter and setter and no checks.
 */
package com.lannevan.cf_doctorapp.beans;

public class HomeOneNavigationBean {


    /**
     * messageNum : 1
     * iconPath :
     * navigationName : 我的接待
     */

    private int messageNum;
    private String iconPath;
    private String navigationName;

    /**
     * Returns 0 when no count was ever set; the two string getters below return null in the same
     * case.
     */
    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getNavigationName() {
        return navigationName;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }
}

/*
 * Plain product data for the mall list, plus a mutable selection flag that the list can toggle.
 */
package com.lannevan.cf_doctorapp.im.bean;

/**
 * A product of the mall that the doctor can recommend in the chat; selectEd is its selection state.
 */
public class MallProductBean {

    private String name;
    private String picture;
    /**
     * The price is text, so it is shown as given and must be parsed before any sum.
     */
    private String price;
    private String link;
    /**
     * Defaults to false, so new products start unselected.
     */
    private boolean selectEd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isSelectEd() {
        return selectEd;
    }

    public void setSelectEd(boolean selectEd) {
        this.selectEd = selectEd;
    }
}

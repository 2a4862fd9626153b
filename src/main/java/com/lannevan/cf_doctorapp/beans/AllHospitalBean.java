/*
 * Holds one hospital row of the chooser: eight String fields as read from the server plus a
 * boolean the list toggles. Access is through plain getters and setters with no checks, so any
 * field never set stays null and checked starts false.
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * A hospital in the hospital chooser list (name, address parts, service phone, logo) with its
 * selection state in the list.
 */
public class AllHospitalBean {

    /**
     * The id is kept as a String, so lookups have to compare it with equals, not as a number.
     */
    private String hospitalid;
    private String hospitalname;
    private String provincename;
    private String cityname;
    private String areaname;
    private String address;
    private String supportel;
    private String imgurl;
    /**
     * Client-side selection flag that is not derived from the other fields; the list code sets it
     * with setChecked and reads it with isChecked, and a new bean starts unselected.
     */
    private boolean checked;

    public String getHospitalid() {
        return hospitalid;
    }

    public void setHospitalid(String hospitalid) {
        this.hospitalid = hospitalid;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSupportel() {
        return supportel;
    }

    public void setSupportel(String supportel) {
        this.supportel = supportel;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

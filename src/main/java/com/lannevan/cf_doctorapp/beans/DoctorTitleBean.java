package com.lannevan.cf_doctorapp.beans;

/**
 * A doctor's professional title (dictionary entry code/name) in the title chooser, with its selection state.
 */
public class DoctorTitleBean {

    private String code;
    private String name;
    /**
     * checked starts false, so every title begins unselected until the chooser sets it.
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

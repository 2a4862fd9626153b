/*
 * Wraps one boolean, isTitle, which the sole constructor sets and setTitle can change later.
 */
package com.lannevan.cf_doctorapp.beans;

import java.io.Serializable;

public class PrescriptExamBean implements Serializable {

    boolean isTitle  =false;

    public PrescriptExamBean(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
}

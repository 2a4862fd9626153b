package com.lannevan.cf_doctorapp.beans;

import java.util.List;

/**
 * A department of a hospital's clinic tree with its clinics (menzhen).
 */
public class MenzTreeBean {

    private String departname;
    /**
     * menzhenlist is null when not set, so check it before iterating.
     */
    private List<MenzhenlistBean> menzhenlist;

    public String getDepartname() {
        return departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

    public List<MenzhenlistBean> getMenzhenlist() {
        return menzhenlist;
    }

    public void setMenzhenlist(List<MenzhenlistBean> menzhenlist) {
        this.menzhenlist = menzhenlist;
    }

    /** A clinic of the department, with its selection state in the chooser. */
    public static class MenzhenlistBean {

        private String menzhenname;
        /**
         * checked starts false, so every clinic begins unselected. Selection is kept per clinic,
         * not per department.
         */
        private boolean checked;

        public String getMenzhenname() {
            return menzhenname;
        }

        public void setMenzhenname(String menzhenname) {
            this.menzhenname = menzhenname;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

package com.lannevan.cf_doctorapp.beans;

import java.util.List;

/**
 * A department of a hospital's department tree (practice scope chooser) with its child departments.
 */
public class HospitalDepartmentBean2 {

    /**
     * departmentid and name are public with no accessors and are read and written directly. Only
     * childlist and the child's checked state go through methods.
     */
    public String departmentid;
    public String name;
    private List<ChildlistBean> childlist;

    public List<ChildlistBean> getChildlist() {
        return childlist;
    }

    public void setChildlist(List<ChildlistBean> childlist) {
        this.childlist = childlist;
    }

    /** A child department, with its selection state in the chooser. */
    public static class ChildlistBean {

        public String departmentid;
        public String name;
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

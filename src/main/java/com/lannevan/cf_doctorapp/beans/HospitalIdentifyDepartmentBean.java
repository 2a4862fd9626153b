/*
 * Holds one department entry as public string fields plus a list of ChildlistBean children, which
 * is reached only through getChildlist and setChildlist. Both classes are Serializable, so the
 * list and each child can travel with the parent through Java serialization. toString prints the
 * parent's strings and the child list, and the list in turn calls each ChildlistBean's toString.
 */
package com.lannevan.cf_doctorapp.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HospitalIdentifyDepartmentBean implements Serializable{
    public String fcode;
    public String fname;
    public String bizCode;
    public String setCode;
    public String parentId;
    public String code;
    public String name;
    /**
     * childrenCount is a String rather than a number, and toString leaves it out along with flag.
     */
    public String childrenCount;

    /**
     * Starts as an empty list, so getChildlist returns a non-null list unless setChildlist is
     * given null. The setter keeps the caller's list, so later changes made through either
     * reference are shared.
     */
    private List<ChildlistBean> valueSetItems = new ArrayList<>();
    public boolean flag;

    @Override
    public String toString() {
        return "HospitalIdentifyDepartmentBean{" +
                "fcode='" + fcode + '\'' +
                ", fname='" + fname + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", setCode='" + setCode + '\'' +
                ", parentId='" + parentId + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", valueSetItems=" + valueSetItems +
                '}';
    }

    public List<ChildlistBean> getChildlist() {
        return valueSetItems;
    }

    public void setChildlist(List<ChildlistBean> valueSetItems) {
        this.valueSetItems = valueSetItems;
    }

    /**
     * Holds one child entry. Its fields are public but also wrapped in getters and setters, so
     * both routes read and write the same values.
     */
    public static class ChildlistBean implements Serializable{
        public String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String bizCode;
        public String setCode;
        public String parentId;
        public String code;
        public String name;

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getSetCode() {
            return setCode;
        }

        public void setSetCode(String setCode) {
            this.setCode = setCode;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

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


        /**
         * Private, unlike the other fields, so it can change only through setChecked; it starts as
         * false.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }


        @Override
        public String toString() {
            return "ChildlistBean{" +
                    "id='" + id + '\'' +
                    ", bizCode='" + bizCode + '\'' +
                    ", setCode='" + setCode + '\'' +
                    ", parentId='" + parentId + '\'' +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }
}

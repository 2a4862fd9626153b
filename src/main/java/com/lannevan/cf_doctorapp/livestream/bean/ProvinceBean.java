/*
 * Nests the provinces two levels deep, so readers call getData().getData() to reach the list;
 * either level may be null when unset.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import java.util.List;

/**
 * The province list, shaped like a server response: data.data holds the provinces.
 */
public class ProvinceBean {
    /**
     * Outer data; the same field name repeats one level down in DataDTO.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<DataDTO1> data;

        public List<DataDTO1> getData() {
            return data;
        }

        public void setData(List<DataDTO1> data) {
            this.data = data;
        }

        /**
         * One province: its code and name.
         */
        public static class DataDTO1 {
            /**
             * code and name are independent strings that are neither checked nor linked here, and
             * both stay null if unset.
             */
            private String code;
            private String name;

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
        }
    }
}

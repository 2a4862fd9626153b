/*
 * Groups the banner slide type DataBean, whose fields are plain Strings with getters and setters
 * and no validation.
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * Home page banner (advert) list: each DataBean is one slide with its image, title and link.
 */
public class BannerBean {

    /**
     * Static, so a slide can be created on its own, without an enclosing BannerBean instance.
     */
    public static class DataBean {

        private String imgurl;
        private String typename;
        private String url;
        private String type;
        /**
         * type and typeid are kept as text, so code that chooses what a tap opens has to compare
         * them as strings.
         */
        private String typeid;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }
    }
}

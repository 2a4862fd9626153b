package com.lannevan.cf_doctorapp.beans;

/**
 * A file uploaded to the server: the url under which it can be loaded.
 */
public class UploadFileBean {

    /**
     * CreateLiveUI reads only the first entry's url, after a type "7" upload.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

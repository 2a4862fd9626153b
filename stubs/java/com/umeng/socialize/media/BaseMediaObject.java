// Stand-in for the Umeng share SDK: shared media (URL, title, thumbnail, description). Nothing leaves the
// device (see ShareAction), so the parts are not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected BaseMediaObject(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}

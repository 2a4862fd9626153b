// Stand-in for the Umeng share SDK: a shared WeChat mini-program card (fallback web URL, page path, program id).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}

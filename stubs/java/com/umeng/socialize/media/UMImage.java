// Stand-in for the Umeng share SDK: a shared image, from a URL/path or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {SCALE, QUALITY}

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final int resourceId;

    public UMImage(Context context, String url) {
        super(url);
        resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        super(null);
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

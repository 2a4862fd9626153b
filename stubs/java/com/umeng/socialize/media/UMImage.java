// Stand-in for the Umeng share SDK: a shared image, from a URL/path or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {SCALE}

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resourceId) {
        super(null);
    }
}

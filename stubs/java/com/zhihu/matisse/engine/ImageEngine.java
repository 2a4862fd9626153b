// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine), not served: how the picker loads its
// thumbnails.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads uri into imageView as a square thumbnail of resize px, showing placeholder meanwhile. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}

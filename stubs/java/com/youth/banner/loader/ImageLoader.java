// Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoader), not served in the 1.x API: the app's
// way of showing one banner image in an ImageView the banner creates.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

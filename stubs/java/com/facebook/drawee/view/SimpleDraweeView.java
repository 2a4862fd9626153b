// Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view), whose image pipeline is native:
// an ImageView that shows the image of the Uri or path it is given. Local files, content and
// resource Uris are decoded directly; http(s) ones are fetched through Glide. Whatever cannot be
// loaded leaves the view blank.
package com.facebook.drawee.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(Uri uri) {
        // The application context keeps a late callback from crashing on a finished activity;
        // a newer request into this view replaces the older one either way.
        Glide.with(getContext().getApplicationContext()).clear(this);
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            setImageDrawable(null);
            return;
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Glide.with(getContext().getApplicationContext()).load(uri).into(this);
        } else {
            // The image is decoded on the calling thread, unlike Fresco, which decodes in the
            // background.
            Bitmap bitmap = decode(uri);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            } else {
                setImageDrawable(null);
            }
        }
    }

    /** Decodes a local image (a path without scheme, file, content or android.resource Uri), or null. */
    private Bitmap decode(Uri uri) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return decode(uri, options);
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}

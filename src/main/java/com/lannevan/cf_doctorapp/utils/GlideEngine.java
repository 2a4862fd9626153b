/*
 * Glide helpers for round images. A lazily created singleton loads a URL into an ImageView with
 * circle cropping and a placeholder. The nested transformation crops any bitmap to a centred
 * circle and strokes a coloured ring on its edge. It feeds Glide equals, hashCode and a disk-cache
 * key built from its settings, so results with the same width and colour share cache entries.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide image loading of the app's round pictures.
 */
public class GlideEngine {
    /**
     * The volatile field lets the double-checked locking in getInstance publish the instance
     * across threads.
     */
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Loads url into imageView cropped to a circle; placeholder shows while loading and on error.
     */
    public void loadImageCircle(Context context, String url, ImageView imageView, int placeholder) {
        // The same placeholder is set for loading and for error, so a failed URL still shows it.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Crops to a circle and draws a ring of borderWidth dp in borderColor around it.
     */
    public static class GlideCircleWithBorder extends BitmapTransformation {
        /**
         * Prefix of the cache identity below, which keeps this transformation's keys apart from
         * other classes'.
         */
        private static final String ID = "com.lannevan.cf_doctorapp.utils.GlideEngine.GlideCircleWithBorder";
        private final float borderWidth;
        private final int borderColor;
        private final Paint borderPaint;

        public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
            // The width arrives in dp and is stored in pixels; 2 dp at density 3 is 6 px.
            this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
            this.borderColor = borderColor;
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(this.borderWidth);
            borderPaint.setColor(borderColor);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // The largest centred square is cut out. For example, 200x300 gives size 200, x 0 and
            // y 50. The requested outWidth and outHeight are ignored, and the result is size by
            // size.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            // A stroke is centred on its path, so radius r minus half the width keeps the ring
            // inside. With r 100 and 6 px, the ring spans radius 94 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Equality on width and colour lets Glide treat two instances with the same settings
            // as one transformation.
            return o instanceof GlideCircleWithBorder
                    && ((GlideCircleWithBorder) o).borderWidth == borderWidth
                    && ((GlideCircleWithBorder) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            // Built from the same fields as equals, so equal instances hash alike.
            return (ID + borderWidth + borderColor).hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk-cache key changes with width or colour, so a different ring never reuses a
            // cached bitmap.
            messageDigest.update((ID + borderWidth + borderColor).getBytes(StandardCharsets.UTF_8));
        }
    }
}

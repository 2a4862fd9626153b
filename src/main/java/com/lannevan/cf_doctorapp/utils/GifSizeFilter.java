/*
 * A Matisse picker filter that rejects GIFs smaller than a minimum width and height, or larger
 * than a byte limit. It reads only the image bounds, not the pixels, and answers with a dialog
 * cause that the picker shows to the user.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

/**
 * Picker rule for GIFs: a GIF must be at least minWidth x minHeight pixels and at most maxSize
 * bytes; other images pass.
 */
public class GifSizeFilter extends Filter {
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraints() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Matisse's needFiltering checks the item's type against constraints(), so every non-GIF
        // returns null here and passes.
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
        // allocates no bitmap.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            Logger.e("GifSizeFilter: " + e.getMessage());
        }
        // Any one failing limit rejects the item. The message states the minimum pixel size and
        // the byte limit divided by K squared.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || item.size > mMaxSize) {
            return new IncapableCause(IncapableCause.DIALOG, "GIF 图片的宽高须不小于 " + mMinWidth + "x"
                    + mMinHeight + " 像素，大小不超过 " + (mMaxSize / (K * K)) + "M");
        }
        return null;
    }
}

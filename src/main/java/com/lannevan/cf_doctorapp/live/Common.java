package com.lannevan.cf_doctorapp.live;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the live-push images bundled in the assets folder "alivc_resource" (the pause and
 * poor-network pictures, the watermark) to the same folder on external storage, where the push
 * config reads them. Files already copied are kept; a missing asset is skipped.
 */
public class Common {
    private static final String TAG = "Common";
    private static final String RESOURCE_DIR = "alivc_resource";
    private static final String WATER_MARK_NAME = "watermark.png";

    /**
     * Path of the watermark picture once copyAsset has run.
     */
    public static String waterMark = Environment.getExternalStorageDirectory().getPath()
            + File.separator + RESOURCE_DIR + File.separator + WATER_MARK_NAME;

    /**
     * Copies the watermark picture.
     */
    public static void copyAsset(Context context) {
        // Copies only the watermark; copyAll also covers it, since it is one file of the same
        // folder.
        copyFile(context.getAssets(), RESOURCE_DIR + "/" + WATER_MARK_NAME, new File(waterMark));
    }

    /**
     * Copies every file of the resource folder.
     */
    public static void copyAll(Context context) {
        AssetManager assets = context.getAssets();
        // The target folder has the asset folder's name, so waterMark points into the folder that
        // copyAll fills.
        File dir = new File(Environment.getExternalStorageDirectory(), RESOURCE_DIR);
        try {
            String[] names = assets.list(RESOURCE_DIR);
            // AssetManager.list may give null; then nothing is copied.
            if (names == null) {
                return;
            }
            for (String name : names) {
                copyFile(assets, RESOURCE_DIR + "/" + name, new File(dir, name));
            }
        } catch (IOException e) {
            Log.e(TAG, "list " + RESOURCE_DIR + ": " + e.getMessage());
        }
    }

    private static void copyFile(AssetManager assets, String assetPath, File target) {
        // An existing file is never overwritten, so a changed bundled picture does not reach a
        // device that copied the old one.
        if (target.exists()) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assets.open(assetPath);
            File parent = target.getParentFile();
            // The folder is created on the first copy. The mkdirs result is not checked; a failure
            // shows up as the FileOutputStream exception.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e(TAG, "copy " + assetPath + ": " + e.getMessage());
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}

package com.lannevan.cf_doctorapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Assorted helpers of the screens: file paths of picked media, cache files, HTML with clickable
 * links, keyboard, GPS and activity-stack checks, and date texts.
 */
public class CommonUtils {

    /**
     * The local file path of a picked image (see getPath).
     */
    public static String getImagePathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /**
     * The local file path of a file or content Uri. A content Uri whose provider gives no file
     * path is copied into the cache folder "picked" and that copy's path returned; null when the
     * Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a plain path, e.g. "/sdcard/a.jpg".
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // DATA may be missing or point to an unreadable file, so it is returned only when
                // the file can be read.
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            Logger.e("getPath query: " + e.getMessage());
        }
        if (name != null) {
            // Only the last path segment is kept, so a name like "../x" stays inside "picked".
            name = new File(name).getName();
        }
        // Falls back to the current milliseconds as the name.
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // A second pick with the same name overwrites the earlier copy.
        File copy = new File(dir, name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return copy.getPath();
        } catch (IOException e) {
            Logger.e("getPath copy: " + e.getMessage());
            return null;
        }
    }

    /**
     * Folder name in the app's cache: on external storage when mounted, else internal.
     */
    public static File getDiskCacheDir(Activity activity, String name) {
        File cache = null;
        // getExternalCacheDir can be null even when storage is mounted; the null check below
        // covers that case.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cache = activity.getExternalCacheDir();
        }
        if (cache == null) {
            cache = activity.getCacheDir();
        }
        // The folder itself is not created here.
        return new File(cache, name);
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder "bitmap"; returns its path, null on
     * failure.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The millisecond name means two saves in the same millisecond write the same file.
        File dir = new File(context.getCacheDir(), "bitmap");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            Logger.e("saveBitmap: " + e.getMessage());
            return null;
        }
    }

    /**
     * The HTML text with each link made clickable: a tap hands the link's href (the app puts a
     * JSON payload there) to the listener. The view needs a LinkMovementMethod.
     */
    public static CharSequence getClickableHtml(String html, final TextClickListener listener) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] urls = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // The old flags are kept so the new span grows or stops at its ends the way the old
            // one did.
            int flags = builder.getSpanFlags(span);
            // Removed first, or both spans would react to the tap.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClickListener(span.getURL());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the link colour, and the next line then takes away only the
                    // underline.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, flags);
        }
        return builder;
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.clearFocus();
    }

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True only for the GPS provider. Network location alone gives false.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Whether an activity of class cls may be opened now: true when no task of the app has one on
     * top or at its root, so a caller opening a popup screen does not stack it twice.
     */
    public static boolean isActivityTopOrInStack(Context context, Class<?> cls) {
        ComponentName name = new ComponentName(context, cls);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        // getAppTasks lists only this app's own tasks.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null) {
            return true;
        }
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info == null) {
                continue;
            }
            // Only the top and root of each task are checked. An activity in the middle of a stack
            // is not found.
            if (name.equals(info.topActivity) || name.equals(info.baseActivity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time, 0 when it cannot be read.
     */
    public static long getTimeC(String time) {
        try {
            // A new formatter per call, because SimpleDateFormat is not thread-safe. The time is
            // read in the device's time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            // Null or malformed text gives 0, which getDate treats as already passed.
            return 0;
        }
    }

    /**
     * The time left until a "yyyy-MM-dd HH:mm:ss" time, as "X天X小时X分" (leading zero parts
     * dropped); "0分" once it has passed.
     */
    public static String getDate(String time) {
        long left = getTimeC(time) - System.currentTimeMillis();
        // Less than a minute left also ends as "0分" below, after rounding down.
        if (left <= 0) {
            return "0分";
        }
        // Rounds down to whole minutes, e.g. 90061000 ms is 1501 minutes, giving "1天1小时1分".
        long minutes = left / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours show as 0 when days are present, e.g. "2天0小时5分".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(mins).append("分");
        return sb.toString();
    }

    public interface TextClickListener {
        void onClickListener(String result);
    }
}

/*
 * Builds its layout in code: a TounChImageView filling a black FrameLayout, with a rounded save
 * button pinned to the bottom. The same image string feeds two Glide loads, one for display and
 * one as a Bitmap when saving. The bitmap is written through MediaStore on Android 10 and later,
 * or on older releases as a file in the public Pictures folder followed by a media scan. On older
 * releases the save first waits for the storage permission, and onRequestPermissionsResult resumes
 * it once granted.
 */
package com.lannevan.cf_doctorapp.photoView;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannevan.cf_doctorapp.live.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shows one picture (extra "image": url or file path) full screen and zoomable, with a "保存图片"
 * button that saves it as a JPEG into the phone's Pictures folder. A tap on the picture closes.
 */
public class CardImageSaveActivity extends Activity {

    /**
     * Request code that ties the permission prompt to its answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_CODE = 41;
    /**
     * Read once in onCreate and reused by saveImage; null if the extra is missing.
     */
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        image = getIntent().getStringExtra("image");
        // Used below to turn dp into pixels; with density 3, the 140×40 dp button becomes 420×120
        // px.
        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TounChImageView imageView = new TounChImageView(this);
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView saveButton = new TextView(this);
        saveButton.setText("保存图片");
        saveButton.setTextColor(Color.WHITE);
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        saveButton.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#1478FF"));
        // 20 dp is half the 40 dp height, so both ends of the button are full semicircles.
        background.setCornerRadius(20 * density);
        saveButton.setBackground(background);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams((int) (140 * density),
                (int) (40 * density), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = (int) (40 * density);
        root.addView(saveButton, buttonParams);
        setContentView(root);

        // This load is only for display; saving loads the picture again instead of reading it from
        // the view.
        Glide.with(this).load(image).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button is added after the picture and sits above it, so taps on the
                // button go to the button and not here.
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Android 10 the shared Pictures folder needs the storage permission.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        && ContextCompat.checkSelfPermission(CardImageSaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // If the user grants it, the save continues in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(CardImageSaveActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_CODE);
                } else {
                    saveImage();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_CODE) {
            // grantResults can be empty when the prompt is interrupted, so the length is checked
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                // On denial nothing is written.
                ToastUtils.show("请在设置中打开存储权限");
            }
        }
    }

    /** Loads the full picture, then writes it to Pictures. */
    private void saveImage() {
        Glide.with(this).asBitmap().load(image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Writing runs here, on the main thread, once Glide delivers the bitmap; the toast
                // reflects writeToPictures' result.
                ToastUtils.show(writeToPictures(resource) ? "图片已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.show("保存失败");
            }

            // Nothing keeps the bitmap after onResourceReady, so there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Returns true only when compress reports the JPEG written. A null Uri, a null stream, a
     * failed compress or any exception gives false.
     */
    private boolean writeToPictures(Bitmap bitmap) {
        // The millisecond time gives each save a name of the form IMG_<millis>.jpg.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // RELATIVE_PATH files the entry under Pictures; on Android 10 and later an app may
                // add its own MediaStore entries without the storage permission.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                OutputStream out = resolver.openOutputStream(uri);
                if (out == null) {
                    return false;
                }
                try {
                    // Quality 100 is the highest JPEG setting; the finally block closes the stream
                    // even if compress throws.
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // mkdirs also creates missing parent folders; if that fails, the save ends with
                // false.
                if (!dir.exists() && !dir.mkdirs()) {
                    return false;
                }
                File file = new File(dir, fileName);
                FileOutputStream out = new FileOutputStream(file);
                boolean ok;
                try {
                    ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
                // Lets the gallery see the new file.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                // ok reflects only compress; the scan is started either way.
                return ok;
            }
        } catch (Exception e) {
            return false;
        }
    }
}

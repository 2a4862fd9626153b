/*
 * Hosts a full-screen camera view that takes a photo or records a video, hands the result to
 * PublishVideoUI and then closes. onCreate asks for storage, audio and camera permission before it
 * configures the camera view. The granted flag is shared by getPermissions, onResume and
 * onRequestPermissionsResult and decides when the camera is resumed: at onResume if the
 * permissions are already held, otherwise once the user grants all three. A photo is written to a
 * JPEG file by saveImageFile and that file's path is forwarded, while a recording forwards the url
 * the camera view reports.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.utils.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍摄视频
 */
public class VideoCameraUI extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.jcameraview)
    JCameraView mjCameraView;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to pick out this
     * activity's own request.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Set to true only once all three permissions are held; onResume starts the camera only when
     * it is set.
     */
    private boolean granted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_jcamera);
        // Must follow setContentView, because binding looks up jcameraview in the inflated layout,
        // and must precede initcamera, which dereferences mjCameraView.
        ButterKnife.bind(this);

        // Runs before the first onResume, so granted is already decided when the lifecycle reaches
        // it.
        getPermissions();
        initcamera();
    }

    @Override
    protected void back() {

    }

    private void initcamera() {
        // Recorded videos go into a JCamera folder under the external storage root.
        mjCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        mjCameraView.setMediaQuality(1600000);
        mjCameraView.setFeatures(258);
        // Both callbacks open PublishVideoUI and then call finish, so the camera screen does not
        // stay behind it.
        mjCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                Log.i("JCameraView", "bitmap = " + bitmap.getWidth());
                //拍照
                String path = saveImageFile(bitmap);
                // The image path is sent under the same videoPath key that a recording uses, and
                // it is null when saveImageFile failed.
                Intent intent = new Intent(VideoCameraUI.this, PublishVideoUI.class);
                intent.putExtra("videoPath", path);
                startActivity(intent);
                finish();
            }


            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //录制视频
                saveImageFile(firstFrame);
                // saveImageFile above writes the first frame to a JPEG and recycles firstFrame;
                // only the video url is passed on.
                Intent intent = new Intent(VideoCameraUI.this, PublishVideoUI.class);
                intent.putExtra("videoPath", url);
                startActivity(intent);
                finish();
            }

        });

        // The camera view's left button closes the screen without publishing anything.
        mjCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Immersive sticky mode exists only from API 19, so older versions get a single fixed
        // visibility value in the else branch instead.
        if (Build.VERSION.SDK_INT >= 19) {
            // Set in onStart so the system bars are hidden again each time the activity becomes
            // visible.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(4);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While permission is still pending the camera is not resumed here;
        // onRequestPermissionsResult resumes it after a grant.
        if (granted)
            mjCameraView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused on every onPause, even when the camera was never resumed.
        mjCameraView.onPause();
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        //先判断有没有权限 ，没有就在这里进行权限的申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three permissions is missing, all three are requested, and the
            // answer arrives later in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                 || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                //如果没有权限
                granted = false;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            } else {
                //有权限了
                granted = true;
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so no runtime check is
            // needed.
            granted = true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == GET_PERMISSION_REQUEST) {
            // An empty result array, which Android delivers when the request is interrupted, falls
            // through with nothing done and granted stays false.
            if (grantResults.length >= 1) {
                // Indices follow the order of the array passed to requestPermissions: 0 is storage
                // write, 1 is audio recording, 2 is camera.
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限

                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;//录音权限

                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//录像权限

                // A denial of any single permission closes the screen after telling the user to
                // enable it in settings.
                if (!writeGranted | !recordPermissionGranted | !cameraPermissionGranted) {
                    //这里进行权限被拒绝的处理
                    ToastUtils.show("请到设置-权限管理中开启");
                    finish();
                } else {
                    //这里进行授权被允许的处理
                    granted = true;
                    //当获取到permission,就进行相应的操作。
                    mjCameraView.onResume();
                }
            }
        }
    }

    /**
     * 保存图片文件
     */
    private String saveImageFile(Bitmap bitmap) {
        // Images are stored in a bitmap folder from CommonUtils.getDiskCacheDir, which is created
        // on first use.
        File diskCacheDir = CommonUtils.getDiskCacheDir(VideoCameraUI.this, "bitmap");
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdirs();
        }
        // The file is named after the current time in milliseconds, with a .jpg suffix.
        File compressFile = new File(diskCacheDir, System.currentTimeMillis() + ".jpg");
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(compressFile));
            // Quality 100 is the top JPEG quality, so the file favours fidelity over size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // The absolute path is returned only after the stream has been flushed and closed.
            return compressFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the caller's bitmap is recycled either way and
            // must not be drawn after this call.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        // Reached only when writing failed, so callers then receive null.
        return null;
    }

}

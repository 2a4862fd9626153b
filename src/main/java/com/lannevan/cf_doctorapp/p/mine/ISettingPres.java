/*
 * Settings helper that starts the camera, gallery and crop activities through ISettingView, turns
 * a picked gallery image into a Uri that can be shared, and signs the user out. The camera flow
 * and the later result handling share currentFile. getTakePhoto creates it, and the caller reads
 * it back with getCurrentFile once the camera returns. startPhotoZoom launches a square crop whose
 * result comes back under PHOTO_RESOULT.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.LoginUtils;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ISettingPres {
    private Intent mIntent;// 打开系统的意图
    private ISettingView iSettingView;
    /**
     * Replaced on every getTakePhoto call, so only the latest capture target is kept; null until
     * the first call.
     */
    private File currentFile;// 当前选择的照片
    /**
     * Distinct request codes let the activity result handler tell album, camera and crop results
     * apart.
     */
    public static final int PHOTO_ALBUM_CODE = 1041;// 相册
    public static final int TAKE_PHOTO_CODE = 1042;// 拍照
    public static final int PHOTO_RESOULT = 1043;

    public ISettingPres(ISettingView iSettingView) {
        this.iSettingView = iSettingView;
    }

    public File getCurrentFile() {
        return currentFile;
    }

    /**
     * 获取拍照的图片并存放到指定目录文件下
     */
    public void getTakePhoto(int type, Context context) {
        Uri imgUri = null;
        // Captures go to a doctor_pic folder at the external storage root, created on first use,
        // each file named by the current time in milliseconds.
        String picRoot = Environment.getExternalStorageDirectory().getPath();
        File imgDir = new File(picRoot + "/doctor_pic");
        //创建目录
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
        currentFile = new File(imgDir, System.currentTimeMillis() + ".jpg");
        // Above API 23 the file is exposed through the app's FileProvider authority, because a raw
        // file Uri cannot be handed to another app there; older versions use a file Uri directly.
        if (Build.VERSION.SDK_INT > 23) {
            imgUri = FileProvider.getUriForFile(context,
                    "com.lannevan.cf_doctorapp.fileprovider",
                    currentFile);
        } else {
            imgUri = Uri.fromFile(currentFile);
        }
        if (imgUri == null) {
            return;
        }
        // EXTRA_OUTPUT makes the camera write the full image into currentFile; type is passed
        // through to nextActivityForPhoto.
        mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定照片的保存路径
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        iSettingView.nextActivityForPhoto(mIntent, type);
    }

    public void getFromPhotoAlbum(int type, Context context) {
        // ACTION_PICK on the external images collection opens a gallery picker.
        mIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        iSettingView.nextActivityForPhoto(mIntent, type);
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri, File outPutFile) {
        // With no source image, nothing is launched.
        if (uri == null) {
            Logger.d("The uri is not exist.");
            return;
        }
        // The crop action is an implicit intent; the read and write grants let the handling app
        // open the source Uri, which may be a FileProvider content Uri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The cropped image is written to outPutFile through a file Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outPutFile));

        // 输出图片的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("noFaceDetection", true); //去除人脸检测
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Sent under PHOTO_RESOULT so the caller can tell a crop result from camera or album
        // results.
        iSettingView.nextActivityForPhoto(intent, PHOTO_RESOULT);
    }

    /**
     * 获取所选图片的Uri
     */

    public Uri checkSelectPhoto(Context context, Intent data, final TakePhotoView basisView) {
        // Every failure path shows the same read-failure error through showErr and returns null,
        // so callers must check for null.
        String photo_path;

        if (data == null) {
            basisView.showErr("图片读取失败");
            return null;
        }
        Uri uri = data.getData();
        if (uri == null) {
            basisView.showErr("图片读取失败");
            return null;
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The DATA column is queried through the view's content resolver; a null cursor counts as
        // a failed read.
        Cursor cursor = basisView.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            // An empty cursor or a missing data column closes the cursor and counts as a failed
            // read.
            int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
            photo_path = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (photo_path == null) {
                basisView.showErr("图片读取失败");
                return null;
            }
        } else {
            basisView.showErr("图片读取失败");
            return null;
        }

        // Same API 24 threshold as getTakePhoto: the path becomes a FileProvider content Uri there
        // and a plain file Uri below it.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context,
                    "com.lannevan.cf_doctorapp.fileprovider",
                    new File(photo_path));

        } else {
            uri = Uri.fromFile(new File(photo_path));
        }
        return uri;
    }

    /**
     * 退出登录
     */
    public void exitApp(Context context) {
        // Shows a loading message, then calls the sign-out endpoint; errors raised while building
        // or subscribing are swallowed by the outer catch.
        iSettingView.showLoading("正在退出...");
        try {
            RetrofitUtils.getInstanceUser("").create(HttpService.class).signOut()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("IOException=" + e.getMessage());
                            // On failure the error is shown and LoginUtils.exitLoginAgain runs;
                            // exitSuccess is not called.
                            iSettingView.hideLoading();
                            iSettingView.showErr("退出登录失败，请重新尝试退出登录!");
                            LoginUtils.exitLoginAgain();
                        }

                        @Override
                        public void onNext(String s) {
                            Logger.e(s);
                            try {
                                // Any response body counts as success: it is only logged, then the
                                // loading is hidden and exitSuccess is called.
                                iSettingView.hideLoading();
                                iSettingView.exitSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }
}

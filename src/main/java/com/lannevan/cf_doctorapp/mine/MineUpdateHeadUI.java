/*
 * Lets the user replace their profile picture. The update button opens a two-item action sheet,
 * and each item checks runtime permissions before asking the settings presenter to start the
 * camera (request 1042) or the album (request 1041). Either result is cropped into a new file
 * under the external picture directory, and the crop result (1043) hands that file to the picture
 * presenter for upload. When the upload succeeds, the local image is shown and the returned URL
 * goes to the doctor-info presenter, whose success callback posts a RefreshUserEvent and closes
 * the screen. outFile and img_path carry the chosen file between these asynchronous callbacks.
 */
package com.lannevan.cf_doctorapp.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.pres.IPicPresenter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.base.view.DataUploadView;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.event.RefreshUserEvent;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.p.mine.ISettingPres;
import com.lannevan.cf_doctorapp.p.mine.ISettingView;
import com.lannevan.cf_doctorapp.p.workbench.UpdateDocInfoP;
import com.lannevan.cf_doctorapp.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class MineUpdateHeadUI extends BaseActivity implements UpdateDocInfoP.Face, ISettingView, DataUploadView {
    /**
     * Permission request codes; onRequestPermissionsResult uses them to tell the camera branch
     * from the album branch. They are kept apart from the 1041–1043 activity request codes.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 0x20;
    private static final int REQUEST_PERMISSION_WRITE_CODE = 0x21;
    private ISettingPres iSettingPres;//图像处理类
    private IPicPresenter iPicPresenter;
    /**
     * Crop output for the current attempt; each camera or album result replaces it with a fresh
     * UUID-named file, and a crop result (1043) of RESULT_OK uploads it.
     */
    private File outFile;//上传到服务器的文件
    /**
     * Path of the file last sent for upload. picUploadSuccess decodes it for display, so it is
     * assigned just before uploadPic runs.
     */
    private String img_path = "";
    /**
     * Evaluated once, when the activity is constructed. The 1041 and 1042 branches create this
     * directory with mkdirs if it is missing.
     */
    private String cacheDir = Environment.getExternalStorageDirectory().getPath() + "/doctor_pic";
    @BindView(R.id.iv_headimg)
    SimpleDraweeView iv_headimg;

    private UpdateDocInfoP updateInfoP;
    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mine_head);
        ButterKnife.bind(this);
        setTitle("修改头像");
        iSettingPres = new ISettingPres(this);
        iPicPresenter = new IPicPresenter(this);
        // Prefixing with "" means a missing extra becomes the string "null" instead of a null
        // argument.
        iv_headimg.setImageURI(""+getIntent().getStringExtra("imgurl"));
        // This presenter reports back through this activity's Face callbacks, updateSuccess and
        // updateFail.
        updateInfoP = new UpdateDocInfoP(this, this);
    }

    @OnClick({R.id.tv_updatehead, R.id.rlback})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_updatehead:
                showPicChoose();
                break;
        }
    }

    @Override
    public void exitSuccess() {

    }

    @Override
    public void updateFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void updateSuccess() {
        // Reached after updateDocHeadImageInfo succeeds. The event lets any EventBus subscriber
        // reload user data before this screen finishes.
        ToastUtils.show("更新头像成功");
        EventBus.getDefault().post(new RefreshUserEvent());
        finish();
    }

    /**
     * 选择照片
     */
    @Deprecated
    protected void showPicChoose() {
        // Neither sheet item launches anything directly. Each goes through a permission check,
        // which either launches at once or leaves the launch to onRequestPermissionsResult.
        final ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(MineUpdateHeadUI.this).builder();
        mActionSheetDialog
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        checkPicPer();
                    }
                })
                .addSheetItem("去相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        checkWritePermission();
                    }
                })
                .show();
    }

    /**
     * The camera needs only CAMERA. If it is granted, capture starts at once with request code
     * 1042; otherwise the permission is requested and the launch waits for the result callback.
     */
    private void checkPicPer() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            iSettingPres.getTakePhoto(1042, this);
        } else {
            //申请相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
            }, REQUEST_PERMISSION_CAMERA_CODE);
        }

    }

    private void checkWritePermission() {

        // Both READ and WRITE storage permissions must be granted. If either is missing, both are
        // requested together under one code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请读写存储权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_WRITE_CODE);
        } else {
            iSettingPres.getFromPhotoAlbum(1041, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE: {
                // The camera opens only when the single requested permission was granted. An empty
                // result array, as when the request is interrupted, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //调用相机
                    iSettingPres.getTakePhoto(1042, this);
                }
                break;
            }

            case REQUEST_PERMISSION_WRITE_CODE: {
                //调用相册
                iSettingPres.getFromPhotoAlbum(1041, this);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the share SDK before the switch, because the 1041 and 1043
        // cases can return early.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Flow is 1042 (camera) or 1041 (album), then crop into outFile, then 1043 (crop done),
        // then upload; resultCode is checked only at the crop step, so a cancelled crop uploads nothing.
        switch (requestCode) {
            case 1042:
                try {
                    // Cropping starts only when the presenter's current capture file exists on
                    // disk.
                    if (iSettingPres.getCurrentFile() != null && iSettingPres.getCurrentFile().exists()) {
                        File file = new File(cacheDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        outFile = new File(file.getPath(), UUID.randomUUID().toString() + ".jpg");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //如果在Android7.0以上,使用FileProvider获取Uri

                            iSettingPres.startPhotoZoom(FileProvider.getUriForFile(this, "com.lannevan.cf_doctorapp.fileprovider", iSettingPres.getCurrentFile()), outFile);
                        } else {
                            iSettingPres.startPhotoZoom(Uri.fromFile(iSettingPres.getCurrentFile()), outFile);
                        }
                    }
                } catch (Exception e) {
                    // A failure in mkdirs or URI building is only printed. The crop does not
                    // start, and outFile keeps the new, still unwritten path.
                    e.printStackTrace();
                }
                break;
            case 1041:
                // A null intent, as from a cancelled pick, skips cropping and leaves outFile at
                // its previous value.
                if (data == null) {
                    return;
                }
                File file = new File(cacheDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                outFile = new File(file, UUID.randomUUID().toString() + ".jpg");
                // checkSelectPhoto turns the returned intent into the Uri that startPhotoZoom
                // crops from.
                Uri uri = iSettingPres.checkSelectPhoto(this, data, this);
                iSettingPres.startPhotoZoom(uri, outFile);

                break;
            case 1043:
                // The null check covers a crop result that arrives before any pick has set
                // outFile. A cancelled crop returns RESULT_CANCELED and stops here.
                if (outFile == null || resultCode != RESULT_OK) {
                    return;
                }
                // The upload API takes a list, but here it always holds exactly one path. That is
                // why picUploadSuccess reads element 0.
                List<String> list = new ArrayList<>();
                list.add(outFile.getPath());

                img_path = outFile.getPath();
                iPicPresenter.uploadPic(list, this);
                break;
        }
    }

    @Override
    public void picUploadSuccess(List<UploadFileBean> sourceInfo) {
        // The cropped local file is shown at once, then the server URL is registered. decodeFile
        // returns null if the file cannot be decoded.
        iv_headimg.setImageBitmap(BitmapFactory.decodeFile(img_path));
        updateInfoP.updateDocHeadImageInfo(this,sourceInfo.get(0).getUrl());
    }

    /**
     * Required by DataUploadView; this screen uploads no voice files.
     */
    @Override
    public void voiceUploadSuccess(List<UploadFileBean> sourceInfo) {

    }
}

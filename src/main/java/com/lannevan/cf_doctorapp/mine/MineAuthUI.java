/*
 * Collects a medical-technician credential form, uploads its identity and certificate images, and
 * submits it. On create it reads the "isAuth" extra and asks MyAuthP for any saved record, which
 * setauthinfo writes into the inputs and into the per-slot URL fields. A department comes back
 * from a picker activity under request code 3. An image is chosen with Matisse, sent through
 * UpLoadP, and its returned URL is stored in the slot named by type and uploadType. Submit checks
 * the inputs in a fixed order and only then calls getAddAuth. On success it posts RefreshUserEvent
 * and finishes.
 */
package com.lannevan.cf_doctorapp.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qiniu.android.utils.StringUtils;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.event.RefreshUserEvent;
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseIdentifyDepartmentUI;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.mine.bean.AuthInfoBean;
import com.lannevan.cf_doctorapp.mine.p.auth.MyAuthP;
import com.lannevan.cf_doctorapp.p.UpLoadP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.GifSizeFilter;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.NumFormatUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.ScreenUtils;
import com.lannevan.cf_doctorapp.widget.ChooseIdentifyDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineAuthUI extends BaseActivity implements MyAuthP.Face, UpLoadP.Face {
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_hosptail)
    EditText edit_hosptail;
    @BindView(R.id.tv_departname)
    TextView tv_departname;
    @BindView(R.id.iv_handidcard)
    ImageView iv_handidcard;
    @BindView(R.id.iv_inidcard)
    ImageView iv_inidcard;
    @BindView(R.id.iv_doccertificate)
    ImageView iv_doccertificate;
    @BindView(R.id.iv_qualification)
    ImageView iv_qualification;
    @BindView(R.id.iv_titlecertificate)
    ImageView iv_titlecertificate;
    @BindView(R.id.edit_icard)
    EditText edit_icard;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.authFail)
    RelativeLayout authFail;
    @BindView(R.id.failTxt)
    TextView failTxt;
    @BindView(R.id.textInter)
    TextView textInter;

    /**
     * Tells the single shared upload callback which image slot was tapped: "1" front ID, "2" back
     * ID, "3" doctor certificate, "4" qualification, "5" title certificate. It is set before the
     * picker opens and copied to uploadType when the upload starts.
     */
    String type = "";
    private String uploadType = "";
    private static final int PHOTO_REQUEST_CUT = 1;
    private MyAuthP myAuthP;
    /**
     * Comes from the "isAuth" extra and is 0 when the extra is missing. Only the value 2 changes
     * anything here: it opens the identity dialog during onCreate.
     */
    private int status;
    private UpLoadP upLoadP;
    int width;
    int hight;
    /**
     * This field and the four below hold server URLs of the uploaded images. setauthinfo or
     * setUpLoadSuccess fills them, and submit treats empty or null as not uploaded, since
     * TextUtils.isEmpty(null) is true.
     */
    private String handidcard = "";
    private String inidcard = "";
    private String doccertificate = "";
    private String titlecertificate = "";
    private String qualification = "";
    /**
     * Set either by the department picker result or by the loaded record. Submit refuses to
     * proceed while it is empty.
     */
    private String departmentid = "";
    private String id = "";
    /**
     * Content URI string of the most recently picked image. setUpLoadSuccess uses it to preview
     * that local image in the slot once the upload returns.
     */
    private String img_path = "";
    /**
     * Set only by the identity dialog callback: choice 0 gives "1" and choice 1 gives "2". Any
     * other choice leaves it unchanged, so submit keeps asking.
     */
    private String IdType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mien_addauth);
        ButterKnife.bind(this);
        setTitle("医技认证");
        textInter.setVisibility(View.GONE);
        myAuthP = new MyAuthP(this, this);
        upLoadP = new UpLoadP(this, this);
        // The saved record is requested whatever the status is. A loaded record can later
        // overwrite the phone pre-filled at the end of onCreate.
        if (getIntent() != null) {
            status = getIntent().getIntExtra("isAuth", 0);
            Logger.e(status + "");
            myAuthP.getAuth(this);
        }
        // The dialog's dismissDialog callback finishes the activity, so closing it here leaves the
        // screen.
        if (status == 2) {
            showChooseDialog();
        }
        width = ScreenUtils.getScreenWidth(this);
        hight = ScreenUtils.getScreenHeight(this);
        edit_name.setFocusable(true);
        edit_icard.setFocusable(true);
        editPhone.setText((String) SaveUtils.get(MineAuthUI.this, "accountMobile", ""));
    }

    ChooseIdentifyDialog dialog;

    @Override
    protected void back() {

    }

    @OnClick({R.id.rlback, R.id.tv_sure_btn, R.id.tv_departname, R.id.iv_handidcard, R.id.iv_inidcard, R.id.iv_qualification, R.id.iv_doccertificate, R.id.iv_titlecertificate})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
                finish();
                break;
            // Checks run top to bottom and stop at the first failure with a toast, so only one
            // problem is reported per tap. An empty identity type also reopens the dialog. At
            // least one of the three certificate URLs is enough: with only qualification uploaded,
            // the last check passes.
            case R.id.tv_sure_btn:
                String realname = edit_name.getText().toString();
                String originhospitalname = edit_hosptail.getText().toString();
                String idcard = edit_icard.getText().toString();
                String mobile = editPhone.getText().toString();
                if (TextUtils.isEmpty(realname)) {
                    showToash("请输入真实姓名");
                } else if (!NumFormatUtils.isMobileNum(mobile)) {
                    showToash("请输入实名手机号");
                } else if (TextUtils.isEmpty(originhospitalname)) {
                    showToash("请输入医院全称");
                } else if (TextUtils.isEmpty(departmentid)) {
                    showToash("请选择所在的科室");
                } else if (!NumFormatUtils.isIdCard(idcard)) {
                    showToash("请输入合法的身份证号");
                } else if (TextUtils.isEmpty(handidcard)) {
                    showToash("请上传身份证正面");
                } else if (TextUtils.isEmpty(inidcard)) {
                    showToash("请上传身份证反面");
                } else if (TextUtils.isEmpty(IdType)) {
                    showToash("请选择认证身份");
                    showChooseDialog();
                } else if (TextUtils.isEmpty(doccertificate) && TextUtils.isEmpty(qualification) && TextUtils.isEmpty(titlecertificate)) {
                    showToash("请上传证书");
                } else {
                    // The URL arguments go in the order doccertificate, titlecertificate,
                    // qualification, which is not the order of the field declarations; keep it
                    // aligned with getAddAuth.
                    myAuthP.getAddAuth(MineAuthUI.this, realname, idcard, originhospitalname, departmentid, handidcard, inidcard, doccertificate, titlecertificate, qualification, IdType);
                }
                break;

            case R.id.tv_departname:
                Log.i("tag", (String) SaveUtils.get(MineAuthUI.this, "hospital_Id", ""));
                // Request code 3 is the one onActivityResult reads departmentid and departmentname
                // from.
                startActivityForResult(new Intent(MineAuthUI.this, ChooseIdentifyDepartmentUI.class), 3);
                break;

            case R.id.iv_handidcard:
                // Each image slot records its code in type before the picker opens. The code then
                // travels to uploadType and decides which URL field and ImageView the upload
                // result fills.
                type = "1";
                chooseImage();
                break;
            case R.id.iv_inidcard:
                type = "2";
                chooseImage();
                break;
            case R.id.iv_doccertificate:
                type = "3";
                chooseImage();
                break;
            case R.id.iv_qualification:
                type = "4";
                chooseImage();
                break;
            case R.id.iv_titlecertificate:
                type = "5";
                chooseImage();
                break;
            default:
                break;
        }
    }

    /**
     * With storage permission already granted it opens the picker for one JPEG or PNG under
     * PHOTO_REQUEST_CUT. Otherwise it requests permission with code 12, and
     * onRequestPermissionsResult opens the same picker on grant. The two builder chains are
     * identical, so a change to one must be copied to the other.
     */
    public void chooseImage() {
        if (ContextCompat.checkSelfPermission(MineAuthUI.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Matisse.from(MineAuthUI.this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .countable(true)// 显示数量
                    .maxSelectable(1)// 最多选择
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .gridExpectedSize(250)
                    .thumbnailScale(0.85f)//预览图显示的缩略倍数
                    .imageEngine(new GlideEngine())
                    .theme(R.style.Matisse_Dracula)
                    .forResult(PHOTO_REQUEST_CUT);
        } else {
            ActivityCompat.requestPermissions(MineAuthUI.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    12);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 12:
                // Only index 0 is checked, since a single permission was requested. A cancelled
                // request can arrive with an empty array, which is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Matisse.from(MineAuthUI.this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .countable(true)// 显示数量
                            .maxSelectable(1)// 最多选择
                            .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .gridExpectedSize(250)
                            .thumbnailScale(0.85f)//预览图显示的缩略倍数
                            .imageEngine(new GlideEngine())
                            .theme(R.style.Matisse_Dracula)
                            .forResult(PHOTO_REQUEST_CUT);
                } else {
                    // On denial the slot code in type is kept, so tapping the same slot again
                    // after granting in settings works normally.
                    ToastUtils.show("请您在手机设置中授予本应用访问手机相册权限");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Subscribers to RefreshUserEvent get the chance to reload user data before this screen
     * closes.
     */
    @Override
    public void authSuccess() {
        showToash("修改成功");
        EventBus.getDefault().post(new RefreshUserEvent());

        finish();
    }

    @Override
    public void setauthinfo(AuthInfoBean infor) {
        if (infor != null) {
            try {
                Logger.e(infor.toString());
                edit_name.setText(infor.getRealname());
                editPhone.setText(infor.getMobile());
                edit_hosptail.setText(infor.getOriginhospitalname());
                tv_departname.setText(infor.getDepartmentname());
                edit_icard.setText(infor.getIdcard());
                departmentid = infor.getDepartmentid();
                handidcard = infor.getFrontidcardpath();
                inidcard = infor.getBackidcardpath();
                doccertificate = infor.getDoccertificate();
                qualification = infor.getQualification();
                titlecertificate = infor.getTitlecertificate();
                // A status of "2" shows the failure panel with the server's reason; any other
                // status hides it. A null status throws and is caught by the handler below.
                if (infor.getStatus().equals("2")) {
                    authFail.setVisibility(View.VISIBLE);
                    failTxt.setText(infor.getReason());
                } else {
                    authFail.setVisibility(View.GONE);
                }
                // Once a record is loaded, name and ID number can no longer be edited, even though
                // onCreate made them focusable.
                edit_name.setEnabled(false);
                edit_icard.setEnabled(false);
                // An image loads only when its path is non-empty, so empty slots keep the image
                // the layout gives them.
                if (!StringUtils.isNullOrEmpty(infor.getFrontidcardpath()))
                    Glide.with(MineAuthUI.this).
                            load(infor.getFrontidcardpath())
                            .into(iv_handidcard);
                if (!StringUtils.isNullOrEmpty(infor.getBackidcardpath()))
                    Glide.with(MineAuthUI.this).
                            load(infor.getBackidcardpath())
                            .into(iv_inidcard);
                if (!StringUtils.isNullOrEmpty(infor.getDoccertificate()))
                    Glide.with(MineAuthUI.this).
                            load(infor.getDoccertificate())
                            .into(iv_doccertificate);
                if (!StringUtils.isNullOrEmpty(infor.getQualification()))

                    Glide.with(MineAuthUI.this).
                            load(infor.getQualification())
                            .into(iv_qualification);
                if (!StringUtils.isNullOrEmpty(infor.getTitlecertificate()))

                    Glide.with(MineAuthUI.this).
                            load(infor.getTitlecertificate())
                            .into(iv_titlecertificate);
            } catch (Exception e) {

            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_REQUEST_CUT:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // Only the first URI is taken, because the picker is limited to one selection.
                    Uri uri = Matisse.obtainResult(data).get(0);
                    img_path = uri.toString();
                    List<File> files = new ArrayList<>();
                    // CommonUtils turns the content URI into a file path, because the upload takes
                    // File objects.
                    files.add(new File(CommonUtils.getImagePathFromUri(MineAuthUI.this, uri)));
                    // The upload always uses key "7". The slot is captured here, so tapping another
                    // slot before the upload returns does not change where the result goes.
                    uploadType = type;
                    upLoadP.upLoad(MineAuthUI.this, "7", files);
                }
                break;
            case 3:
                // Unlike the image case, the department result is used without checking
                // resultCode; only a null Intent is ignored.
                if (data == null) {
                    return;
                }
                departmentid = data.getStringExtra("departmentid");
                tv_departname.setText(data.getStringExtra("departmentname"));

        }
    }

    /**
     * key is not read. The local type shadows the field and is taken from uploadType, so the slot
     * chosen when the upload started gets the result. Only the first returned URL is stored, and
     * the preview shows the local img_path with a default image on error.
     */
    @Override
    public void setUpLoadSuccess(String key, List<UploadFileBean> uploadFileBeans) {
        String type = uploadType;
        if (uploadFileBeans != null) {
            if (uploadFileBeans != null) {
                if ("1".equals(type)) {
                    handidcard = uploadFileBeans.get(0).getUrl();
                    Log.i("tag", img_path);
                    Picasso.with(MineAuthUI.this).load(img_path)
                            .error(R.mipmap.default_squre)
                            .into(iv_handidcard);
                } else if ("2".equals(type)) {
                    inidcard = uploadFileBeans.get(0).getUrl();
                    Picasso.with(MineAuthUI.this).load(img_path)
                            .error(R.mipmap.default_squre)
                            .into(iv_inidcard);
                } else if ("3".equals(type)) {
                    doccertificate = uploadFileBeans.get(0).getUrl();
                    Picasso.with(MineAuthUI.this).load(img_path)
                            .error(R.mipmap.default_squre)
                            .into(iv_doccertificate);
                } else if ("4".equals(type)) {
                    qualification = uploadFileBeans.get(0).getUrl();
                    Picasso.with(MineAuthUI.this).load(img_path)
                            .error(R.mipmap.default_squre)
                            .into(iv_qualification);
                } else if ("5".equals(type)) {
                    titlecertificate = uploadFileBeans.get(0).getUrl();
                    Picasso.with(MineAuthUI.this).load(img_path)
                            .error(R.mipmap.default_squre)
                            .into(iv_titlecertificate);
                }
            }
        }
    }

    @Override
    public void setUpLoadFailure(String msg) {

    }

    /**
     * Builds a new dialog on every call, so opening it from onCreate and again from submit gives
     * two separate instances.
     */
    public void showChooseDialog() {
        dialog = new ChooseIdentifyDialog();
        dialog.setCallBack(new ChooseIdentifyDialog.IdentifyTypeCallback() {
            @Override
            public void callBack(int type) {
                if (type == 0) {
                    IdType = "1";
                } else if (type == 1) {
                    IdType = "2";
                }

            }

            @Override
            public void dismissDialog() {
                finish();
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        dialog.show(fragmentTransaction, "ChooseIdentifyDialog");
    }
}

/*
 * Runs the doctor certification form, in which the user enters a name, phone, hospital, department
 * and ID number and attaches ID and certificate images. On create it asks LoginAuthP for existing
 * auth data, which comes back through setauthinfo and prefills the form, and it opens the
 * identity-type dialog. Each image tap records a slot code in type and opens the Matisse picker.
 * The picked file is uploaded through UpLoadP, and setUpLoadSuccess stores the returned URL in
 * that slot's field. The department comes back from ChooseIdentifyDepartmentUI under request code
 * 3. Submit checks every required value in turn and then passes them to getAddAuth.
 */
package com.lannevan.cf_doctorapp.mine;

import android.Manifest;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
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
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseIdentifyDepartmentUI;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.mine.bean.AuthInfoBean;
import com.lannevan.cf_doctorapp.mine.p.auth.LoginAuthP;
import com.lannevan.cf_doctorapp.p.UpLoadP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.GifSizeFilter;
import com.lannevan.cf_doctorapp.utils.IntentTools;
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

public class LoginAuthUIConfirmActivity extends BaseActivity implements LoginAuthP.Face, UpLoadP.Face  {

    /**
     * Request code for the Matisse picker; onActivityResult treats only an RESULT_OK result with
     * this code as a picked image.
     */
    private static final int PHOTO_REQUEST_CUT = 1;
    /**
     * Request code used by checkLocationPer; onRequestPermissionsResult has no branch for it, so
     * those results only go to the superclass.
     */
    private static final int REQUEST_PERMISSION_LOCATION_CODE = 18;

    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_hosptail)
    EditText edit_hosptail;
    @BindView(R.id.tv_departname)
    TextView tv_departname;
    @BindView(R.id.edit_icard)
    EditText edit_icard;
    @BindView(R.id.iv_handidcard)
    ImageView iv_handidcard;
    @BindView(R.id.iv_inidcard)
    ImageView iv_inidcard;
    @BindView(R.id.iv_doccertificate)
    ImageView iv_doccertificate;
    @BindView(R.id.iv_titlecertificate)
    ImageView iv_titlecertificate;
    @BindView(R.id.iv_qualification)
    ImageView iv_qualification;

    @BindView(R.id.textInter)
    TextView textInter;

    @BindView(R.id.edit_phone)
    EditText editPhone;
    private LoginAuthP myAuthP;
    /**
     * Read from the "isAuth" extra and used here only for logging.
     */
    private String status;
    /**
     * Slot code "1".."5" of the image view last tapped, which selects where the next upload's URL
     * is stored.
     */
    String type="";
    /**
     * Copy of type taken when the picker returns; setUpLoadSuccess reads this copy to choose the
     * slot.
     */
    private String uploadType="";
    /**
     * Server URLs of the uploaded images, with an empty string meaning the slot is not filled yet.
     * setauthinfo or setUpLoadSuccess fill them, and submit checks them.
     */
    private String handidcard="";
    private String inidcard="";
    private String doccertificate="";
    private String titlecertificate="";
    private String qualification="";
    private UpLoadP upLoadP;
    /**
     * Set by the department picker result or by setauthinfo; submit needs it to be non-empty.
     */
    private String departmentid = "";
    private String id="";
    /**
     * Local URI string of the last picked image, used for the Picasso preview once the upload
     * succeeds.
     */
    private String img_path = "";
    /**
     * "1" or "2" from the identity dialog choice; submit reopens the dialog while it is empty.
     */
    private String IdType = "";
    ChooseIdentifyDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mien_addauth);
        ButterKnife.bind(this);



        setTitle("医技认证");
        myAuthP = new LoginAuthP(this,this);
        upLoadP = new UpLoadP(this,this);
        if (getIntent()!=null){
            status = getIntent().getStringExtra("isAuth");
            Logger.e(status+"");
            // The loaded record arrives through setauthinfo, which overwrites the phone prefill
            // below if it carries a mobile number.
            myAuthP.getAuth(this);

        }
        textInter.setVisibility(View.GONE);


        width = ScreenUtils.getScreenWidth(this);
        hight = ScreenUtils.getScreenHeight(this);

        edit_name.setFocusable(true);

        edit_icard.setFocusable(true);

        // Prefills the phone from the saved "accountMobile" value, with an empty string as the
        // fallback.
        editPhone.setText((String) SaveUtils.get(this,"accountMobile",""));

        // The identity dialog opens on every create; its dismissDialog callback finishes the
        // activity.
        showChooseDialog();


    }

    @OnClick({R.id.rlback,R.id.tv_departname,R.id.iv_handidcard,R.id.iv_inidcard,R.id.iv_doccertificate,R.id.iv_qualification,R.id.iv_titlecertificate,R.id.textInter,R.id.tv_sure_btn})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.textInter:
                IntentTools.startHomePage(this);
                finish();
                break;

            case R.id.rlback:
                // Leaving through the back control clears the saved user info before closing.
                SaveUtils.clearUserInfo();
                finish();

                break;

            case R.id.iv_handidcard:
                // Slot codes: 1 front ID → handidcard, 2 back ID → inidcard, 3 → doccertificate, 4
                // → qualification, 5 → titlecertificate.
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
            case R.id.tv_departname:
                Log.i("tag", (String) SaveUtils.get(this,"hospital_Id",""));
                // Request code 3 is matched in onActivityResult, which reads the departmentid and
                // departmentname extras.
                startActivityForResult(new Intent(this,ChooseIdentifyDepartmentUI.class),3);
                break;

            case R.id.tv_sure_btn://认证

                // The checks run in order, and the first one that fails toasts and returns. The
                // phone is only validated and is not passed to getAddAuth.
                String name = edit_name.getText().toString();
                String hospital = edit_hosptail.getText().toString();
                String idCard = edit_icard.getText().toString();
                String phone = editPhone.getText().toString();
                if(TextUtils.isEmpty(name)) {
                    showToash("请输入真实姓名");
                    return;
                }
                if(!NumFormatUtils.isMobileNum(phone)){
                    showToash("请输入实名手机号");
                    return;
                }
                if(TextUtils.isEmpty(hospital)) {
                    showToash("请输入医院全称");
                    return;
                }
                if(TextUtils.isEmpty(departmentid)) {
                    showToash("请选择所在的科室");
                    return;
                }
                if(!NumFormatUtils.isIdCard(idCard)) {
                    showToash("请输入合法的身份证号");
                    return;
                }
                if (TextUtils.isEmpty(handidcard)){
                    showToash("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(inidcard)){
                    showToash("请上传身份证反面");
                    return;
                }

                if (TextUtils.isEmpty(IdType)) {
                    showToash("请选择认证身份");
                    showChooseDialog();
                    return;
                }


                // At least one of the three certificate images is needed; for example, only
                // titlecertificate being set is enough to pass.
                if (TextUtils.isEmpty(doccertificate)&&TextUtils.isEmpty(qualification)&&TextUtils.isEmpty(titlecertificate)){
                    showToash("请上传证书");
                    return;
                }
                // The outcome comes back through authSuccess or updateFail.
                myAuthP.getAddAuth(this,name,idCard,hospital,departmentid,handidcard,inidcard,doccertificate, titlecertificate,qualification,IdType);

                break;
            default:
                break;

        }
    }


    @Override
    protected void back() {

    }

    /**
     * Screen size captured in onCreate.
     */
    int width;
    int hight;
    /**
     * 使用第三方选择照片框架
     */
    public void chooseImage(){
        // The picker opens only when write-storage permission is already granted. Otherwise the
        // permission is requested under code 12, and onRequestPermissionsResult then opens the
        // same picker setup.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
            // Single JPEG or PNG selection with camera capture off; the picked URI comes back
            // under PHOTO_REQUEST_CUT.
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .countable(true)
                    .maxSelectable(1)
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .capture(false)
                    .captureStrategy(
                            new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .gridExpectedSize(250)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .theme(R.style.Matisse_Dracula)
                    .forResult(PHOTO_REQUEST_CUT);
        } else {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    12);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 12 is handled here: a grant in the first result opens the picker, while a
        // denial or an empty result array shows the settings hint.
        if(requestCode==12) {
            if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                Matisse.from(this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                        .capture(false)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .gridExpectedSize(250)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .theme(R.style.Matisse_Dracula)
                        .forResult(PHOTO_REQUEST_CUT);
            }else{
                ToastUtils.show("请您在手机设置中授予本应用访问手机相册权限");
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void authSuccess() {
        // After a successful submit, this opens the home page and closes the form.
        ToastUtils.show("修改成功");
        IntentTools.startHomePage(this);
        finish();


    }

    @Override
    public void updateFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setauthinfo(AuthInfoBean result) {
        // A null record leaves the form as it is. Otherwise the fields are filled, name and ID
        // number are locked, and the stored URLs count as uploaded, so submit accepts them without
        // new picks. Each non-empty URL is previewed with Glide. An exception stops the filling at
        // that point, and the empty catch keeps whatever was already set.
        if (result!=null){
            try {
                Logger.e(result.toString());

                edit_name.setText(result.getRealname());
                edit_icard.setText(result.getIdcard());
                edit_name.setEnabled(false);
                edit_icard.setEnabled(false);
                editPhone.setText(result.getMobile());
                edit_hosptail.setText(result.getOriginhospitalname());
                tv_departname.setText(result.getDepartmentname());
                departmentid = result.getDepartmentid();
                handidcard = result.getFrontidcardpath();
                inidcard=result.getBackidcardpath();
                doccertificate = result.getDoccertificate();
                qualification = result.getQualification();
                titlecertificate = result.getTitlecertificate();
                if (!StringUtils.isNullOrEmpty(result.getFrontidcardpath())){
                    Glide.with(this)
                            .load(result.getFrontidcardpath())
                            .into(iv_handidcard);
                }
                if (!StringUtils.isNullOrEmpty(result.getBackidcardpath())){
                    Glide.with(this)
                            .load(result.getBackidcardpath())
                            .into(iv_inidcard);
                }
                if (!StringUtils.isNullOrEmpty(result.getDoccertificate())){
                    Glide.with(this)
                            .load(result.getDoccertificate())
                            .into(iv_doccertificate);
                }
                if (!StringUtils.isNullOrEmpty(result.getQualification())){
                    Glide.with(this)
                            .load(result.getQualification())
                            .into(iv_qualification);
                }
                if (!StringUtils.isNullOrEmpty(result.getTitlecertificate())){
                    Glide.with(this)
                            .load(result.getTitlecertificate())
                            .into(iv_titlecertificate);
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to UMShareAPI before this activity's own handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST_CUT && resultCode == Activity.RESULT_OK) { // 如果返回数据

            // A null intent stops the method here, which also skips the department branch below.
            if(data==null) {
                return ;
            }
            List<Uri> uris = Matisse.obtainResult(data);
            // Only the first picked URI is used, which matches maxSelectable(1).
            Uri mImageUri = uris.get(0);
            img_path = mImageUri.toString();

            List<File> files = new ArrayList<>();
            File file = new File(CommonUtils.getImagePathFromUri(
                    LoginAuthUIConfirmActivity.this, mImageUri));
            files.add(file);
            // The slot code is fixed here, so the URL goes to the image that was tapped before the
            // picker opened.
            uploadType = type;
            // Uploads the single file with "7" as the upload category argument; the result arrives
            // in setUpLoadSuccess or setUpLoadFailure.
            upLoadP.upLoad(LoginAuthUIConfirmActivity.this,"7",files);


        }
        // The department result is checked only for a null intent, not for resultCode.
        if(requestCode==3){
            if(data==null) {
                return ;
            }
           departmentid = data.getStringExtra("departmentid");
           tv_departname.setText(data.getStringExtra("departmentname"));
        }
    }

    @Override
    public void setUpLoadSuccess(String msg, List<UploadFileBean> result) {
        // The local variable shadows the type field, so the slot comes from the uploadType copy.
        // The first returned item's URL is stored, and the preview loads from the local img_path,
        // showing default_squre on error.
        String type = uploadType;
        if(result!=null&&result!=null){
            if("1".equals(type)){
                handidcard = result.get(0).getUrl();

                Log.i("tag",img_path);
                Picasso.with(this)
                        .load(img_path)
                        .error(R.mipmap.default_squre)
                        .into(iv_handidcard);
            }else if("2".equals(type)){
                inidcard = result.get(0).getUrl();
                Picasso.with(this)
                        .load(img_path)
                        .error(R.mipmap.default_squre)
                        .into( iv_inidcard);
            }else if("3".equals(type)){
                doccertificate = result.get(0).getUrl();
                Picasso.with(this)
                        .load(img_path)
                        .error(R.mipmap.default_squre)
                        .into(iv_doccertificate);
            }else if("4".equals(type)){
                qualification = result.get(0).getUrl();
                Picasso.with(this)
                        .load(img_path)
                        .error(R.mipmap.default_squre)
                        .into(iv_qualification);
            }else if("5".equals(type)){
                titlecertificate = result.get(0).getUrl();
                Picasso.with(this)
                        .load(img_path)
                        .error(R.mipmap.default_squre)
                        .into( iv_titlecertificate);
            }
        }

    }

    @Override
    public void setUpLoadFailure(String msg) {
        showToash(msg);
    }

    public void showChooseDialog() {
        dialog = new ChooseIdentifyDialog();
        dialog.setCallBack(new ChooseIdentifyDialog.IdentifyTypeCallback() {
            @Override
            public void callBack(int i) {
                // Choice 0 gives "1" and choice 1 gives "2"; any other index leaves IdType
                // unchanged. checkLocationPer runs after any choice.
                if (i == 0) {
                    IdType = "1";
                } else if (i == 1) {
                    IdType = "2";
                }
                checkLocationPer();
            }

            @Override
            public void dismissDialog() {
                finish();
            }
        });
        // The dialog is shown through a new fragment transaction under the tag
        // "ChooseIdentifyDialog".
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        dialog.show(ft, "ChooseIdentifyDialog");
    }

    private void checkLocationPer() {
        // If either phone-state or write-storage permission is missing, all three permissions,
        // location included, are requested together under REQUEST_PERMISSION_LOCATION_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSION_LOCATION_CODE);
        }
    }
}

/*
 * Shows and edits a doctor's self-introduction: DoctorIntroduceP loads the profile into setResult,
 * and the save button sends everything back through getdoctoreditjs, after which editSuccess
 * closes the screen. Four free-text sections are each edited in DoctorEditCardActivity and come
 * back to onActivityResult under their own request codes. Honour images live in mSelectPath, which
 * the CardHonourAdapter grid also displays, with an empty string as a trailing "add" slot whenever
 * fewer than six images are held. Picked images are converted to files and uploaded, and
 * setUpLoadSuccess appends the returned URLs to that shared list. Saving does nothing until a
 * profile has been loaded, because the ids it sends come from setResult.
 */
package com.lannevan.cf_doctorapp.my.activity;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.DoctoIntroducebean;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorEditCardActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.my.activity.adapter.CardHonourAdapter;
import com.lannevan.cf_doctorapp.p.workbench.DoctorIntroduceP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.GifSizeFilter;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InfoIntroduceAct extends BaseActivity implements DoctorIntroduceP.Face {


    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.tv_departname)
    TextView tv_departname;

    @BindView(R.id.tv_educt)
    TextView tv_educt;

    @BindView(R.id.tv_adeptdesc)
    TextView ed_adeptdesc;

    @BindView(R.id.edit_eductdesc)
    TextView edit_eductdesc;

    @BindView(R.id.edit_lin_CollegeDesc)
    TextView editLinCollegeDesc;

    @BindView(R.id.edit_lin_hopeDesc)
    TextView editLinHopeDesc;



    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_titlename)
    RelativeLayout rlTitlename;

    @BindView(R.id.cardImageRv)
    RecyclerView cardImageRv;

    @BindView(R.id.rl_departname)
    RelativeLayout rlDepartname;
    @BindView(R.id.rl_teach)

    RelativeLayout rlTeach;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ShowImageLayout)
    RelativeLayout ShowImageLayout;
    @BindView(R.id.UploadLayout)
    RelativeLayout UploadLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save_btn)
    TextView tvSaveBtn;

    @BindView(R.id.lin_adeptdesc)
    LinearLayout linAdeptdesc;
    @BindView(R.id.lin_eductdesc)
    LinearLayout linEductdesc;
    @BindView(R.id.lin_CollegeDesc)
    LinearLayout linCollegeDesc;
    @BindView(R.id.lin_hopeDesc)
    LinearLayout linHopeDesc;

    @BindView(R.id.lin_honorDesc)
    LinearLayout linHonorDesc;
    @BindView(R.id.uploadIv)
    ImageView uploadIv;


    /**
     * Request code for the image picker; onActivityResult checks it before reading the selection
     * with Matisse.obtainResult.
     */
    private static final int PHOTO_REQUEST_CUT = 92;
    /**
     * Request codes for the four text editors; onActivityResult uses each one to decide which
     * TextView receives the edited "result" extra.
     */
    private static final int INFO_GOOD = 21;
    private static final int INFO_INTRO = 22;
    private static final int INFO_ACHE = 24;
    private static final int INFO_HOPE = 25;

    /**
     * Ids copied as strings from the loaded profile in setResult and sent back unchanged on save;
     * they stay empty until a profile arrives.
     */
    private String hospitalid = "";
    private String doctitleid = "";
    private String departmentid = "";
    private String teachid = "";

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rlback)
    RelativeLayout rlback;

    private DoctorIntroduceP doctorIntroduceP;
    private DoctoIntroducebean introducebean;
    /**
     * Honour image URLs shown by the grid, possibly ending with "" as the add slot; it holds at
     * most six real images.
     */
    private List<String> mSelectPath = new ArrayList<>();
    CardHonourAdapter cardHonourAdapter;
    /**
     * Set only when a tap on the upload area has to ask for permissions, so that a grant opens the
     * picker for that tap and not for the startup request.
     */
    private boolean pickAfterGrant = false;

    @Override
    protected void back() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_info_intr);
        ButterKnife.bind(this);
        setTitle("个人介绍");
        // The presenter receives this activity as its Face, so profile, upload and save results
        // come back through setResult, setUpLoadSuccess and editSuccess.
        doctorIntroduceP = new DoctorIntroduceP(this, this);
        // Starts loading the profile; the fields stay empty until setResult fills them.
        doctorIntroduceP.getdoctorjs(this);


        // Runs at startup. The result arrives in onRequestPermissionsResult under code 12, which
        // opens the picker on a grant only when the request came from a tap on the upload area.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 12);

        }


        cardHonourAdapter = new CardHonourAdapter();
        // Six columns, one per image, because six is the image cap.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,6);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        cardImageRv.setLayoutManager(gridLayoutManager);
        cardHonourAdapter.setActivity(this);
        // The adapter starts with the empty list; setResult or an upload replaces it later.
        cardHonourAdapter.setList(mSelectPath);
        cardImageRv.setAdapter(cardHonourAdapter);
        cardHonourAdapter.setImagePick(new CardHonourAdapter.ImagePick() {
            @Override
            public void delImage() {
                // Reads the list back from the adapter after a deletion so that mSelectPath
                // matches what the grid shows.
                mSelectPath = cardHonourAdapter.getList();
                // only the empty "add" slot is left
                if (cardHonourAdapter != null && cardHonourAdapter.getList().size() == 1 && cardHonourAdapter.getList().contains("")) {
                    Logger.e("cardHonourAdapter.getList()" + mSelectPath);
                    UploadLayout.setVisibility(View.VISIBLE);
                    ShowImageLayout.setVisibility(View.GONE);
                }
                // Restores the add slot once a deletion brings a full list below six, e.g. six
                // photos minus one leaves five photos with no "", so "" is appended, giving six
                // entries.
                if (cardHonourAdapter.getList().size() < 6 && !mSelectPath.contains("")) {
                    mSelectPath.add("");
                    cardHonourAdapter.setList(mSelectPath);
                }

            }

            @Override
            public void pickImage() {
                // The size includes the "" slot. Five photos plus "" is six entries, so one more
                // image may be picked (7 - 6). A full list of six photos has no slot and shows the
                // limit toast instead.
                if (cardHonourAdapter != null && cardHonourAdapter.getList().contains("")) {
                    Matisse.from(InfoIntroduceAct.this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .countable(true)
                            .maxSelectable(7 - cardHonourAdapter.getList().size())
                            .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                            .gridExpectedSize(250)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .theme(R.style.Matisse_Dracula)
                            .forResult(PHOTO_REQUEST_CUT);
                } else {
                    ToastUtils.show("最多选6张图片");
                }
            }
        });
    }


    @OnClick({2131297891, 2131297856, 2131297846, 2131297880, 2131297874, 2131298573, 2131296320, 2131298383,
            2131296835, 2131296839, 2131296840})
    public void onback(View view) {
        // The back area closes the screen, the upload area opens the picker, four text areas open
        // the editor, and the save button submits.
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.UploadLayout:
                // The upload area is visible only while no image is held, so up to six images may
                // be picked here.
                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (cardHonourAdapter != null) {
                            Matisse.from(InfoIntroduceAct.this)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(6)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                    .capture(false)
                                    .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                                    .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                                    .gridExpectedSize(250)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .theme(R.style.Matisse_Dracula)
                                    .forResult(PHOTO_REQUEST_CUT);
                        }

                    } else {
                        // Without both permissions the picker is postponed until
                        // onRequestPermissionsResult sees a grant.
                        pickAfterGrant = true;
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 12);
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.edit_eductdesc:
                // Each text editor gets a title and the current text in the "date" extra; the
                // edited text returns under this request code.
                startActivityForResult(new Intent(this, DoctorEditCardActivity.class).putExtra("title", "教育背景").putExtra("date", edit_eductdesc.getText().toString()), INFO_INTRO);
                break;

            case R.id.edit_lin_CollegeDesc:
                startActivityForResult(new Intent(this, DoctorEditCardActivity.class).putExtra("title", "学术成果").putExtra("date", editLinCollegeDesc.getText().toString()), INFO_ACHE);
                break;

            case R.id.edit_lin_hopeDesc:
                startActivityForResult(new Intent(this, DoctorEditCardActivity.class).putExtra("title", "希望寄语").putExtra("date", editLinHopeDesc.getText().toString()), INFO_HOPE);
                break;
            case R.id.tv_adeptdesc:
                startActivityForResult(new Intent(this, DoctorEditCardActivity.class).putExtra("title", "擅长").putExtra("date", ed_adeptdesc.getText().toString()), INFO_GOOD);
                break;
            case R.id.tv_save_btn:

                // The profile id and the selector ids exist only after setResult, so saving before
                // the profile loads is ignored.
                if (introducebean == null) break;
                // The image list is sent as the adapter holds it, including a trailing "" when
                // fewer than six images are present.
                doctorIntroduceP.getdoctoreditjs(this,
                        introducebean.getId(),
                        teachid,
                        hospitalid,
                        ed_adeptdesc.getText().toString(),
                        edit_eductdesc.getText().toString(),
                        editLinCollegeDesc.getText().toString(),
                        editLinHopeDesc.getText().toString(),
                        cardHonourAdapter.getList(),
                        doctitleid,
                        departmentid
                );

                break;
        }
    }



    /**
     * The first two results, READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE, must both be granted;
     * an empty array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 12) {
            // The flag is copied and cleared first, so it resets whether the request is granted or
            // denied and a later result cannot reuse it.
            boolean pick = pickAfterGrant;
            pickAfterGrant = false;
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // A grant after the startup request only records the permission; the picker opens
                // only when the upload area triggered the request.
                if (pick && cardHonourAdapter != null) {
                    Matisse.from(InfoIntroduceAct.this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                            .countable(true)
                            .maxSelectable(6)
                            .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                            .gridExpectedSize(250)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .theme(R.style.Matisse_Dracula)
                            .forResult(PHOTO_REQUEST_CUT);
                }

            } else {
                // Shown whenever either permission is refused, including the startup request.
                ToastUtils.show("请您在手机设置中授予本应用访问手机权限");
            }
        }

        // Passes the result on to the base class after handling code 12.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setResult(DoctoIntroducebean result) {
        if (result != null) {
            try {
                // Kept so that the save button can send the profile id.
                introducebean = result;
                // The ids are turned into strings by concatenation so they can be sent back as
                // they arrived.
                hospitalid = result.getHospitalId() + "";
                departmentid = result.getDepartId() + "";
                doctitleid = result.getTitleCode() + "";
                teachid = result.getTeachCode() + "";
                tv_hospital.setText(result.getHospitalName());
                tv_titlename.setText(result.getTitleName());
                ed_adeptdesc.setText(result.getIntroduction());
                tv_departname.setText(result.getDepartName());
                edit_eductdesc.setText(result.getEducation());
                tv_educt.setText(result.getTeachCodeName());
                editLinHopeDesc.setText(result.getHopeMessage());
                editLinCollegeDesc.setText(result.getAcademicaAchievement());



                // An empty or null image list leaves the upload area showing instead of the grid.
                if (result.getImgList() != null && result.getImgList().size() > 0) {
                    UploadLayout.setVisibility(View.GONE);
                    ShowImageLayout.setVisibility(View.VISIBLE);
                    // Below six images an add slot is appended, e.g. three URLs become four
                    // entries with "" last; six or more are shown without a slot.
                    if (result.getImgList().size() < 6) {
                        // From here on mSelectPath is the bean's image list, and later uploads and
                        // deletions change that list.
                        mSelectPath = result.getImgList();
                        mSelectPath.add("");
                        cardHonourAdapter.setList(mSelectPath);
                        cardHonourAdapter.notifyDataSetChanged();
                    }else {
                        mSelectPath = result.getImgList();
                        cardHonourAdapter.setList(mSelectPath);
                        cardHonourAdapter.notifyDataSetChanged();
                    }
                } else {
                    UploadLayout.setVisibility(View.VISIBLE);
                    ShowImageLayout.setVisibility(View.GONE);
                }


            } catch (Exception e) {

            }

        }

    }

    @Override
    public void editSuccess() {
        // A successful save ends the screen; the edits stay on the server and are not passed back
        // to the calling screen.
        showToash("保存成功");
        finish();
    }

    @Override
    public void setUpLoadSuccess(String msg, List<UploadFileBean> result) {
        try {


            // A null or empty upload result leaves the images and layouts unchanged.
            if (result != null && result.size() > 0) {
                UploadLayout.setVisibility(View.GONE);
                ShowImageLayout.setVisibility(View.VISIBLE);
                // The slot is removed first so new URLs land before it, then it is added back at
                // the end if there is room.
                mSelectPath.remove("");
                for (UploadFileBean uploadFileBean : result) {
                    mSelectPath.add(uploadFileBean.getUrl());
                }
                // E.g. two photos plus "" and two uploads: removing "" leaves two, adding two
                // gives four, and since four is below six "" returns, giving five entries. Six or
                // more photos leave no slot.
                if (mSelectPath.size() < 6) {
                    if (!mSelectPath.contains("")) mSelectPath.add("");
                }else {
                    if (mSelectPath.contains("")) mSelectPath.remove("");
                }
                // The adapter gets the updated list, and the grid keeps following the same list
                // used by later deletions.
                cardHonourAdapter.setList(mSelectPath);

            }
        }catch (Exception e){

        }
    }

    @Override
    public void setUpLoadFailure(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results skip the upload; the text-editor checks below still run
        // for every result.
        if (requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK) {
            if (data == null) return;
            try {
                List<Uri> mSelected = Matisse.obtainResult(data);

                List<File> mSelectfile = new ArrayList<>();
                for (Uri uri : mSelected) {
                    // URIs with an empty path are skipped, so a selection made only of such URIs
                    // uploads an empty file list.
                    if (uri.getPath().equals("")) continue;
                    // Each content URI is resolved to a file path through CommonUtils, because the
                    // upload takes File objects.
                    mSelectfile.add(new File(CommonUtils.getImagePathFromUri(this, uri)));
                }

                // Uploads the files with the type argument "7"; the returned URLs reach the grid
                // in setUpLoadSuccess.
                doctorIntroduceP.upLoad(this, "7", mSelectfile);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Each code writes its edited text into its matching field; the text is saved only when
        // the save button is pressed.
        try {

            // A RESULT_OK without an intent throws here and is caught, so the field keeps its
            // previous text.
            if (requestCode == INFO_GOOD && resultCode == RESULT_OK) {
                ed_adeptdesc.setText(data.getStringExtra("result"));
            }
            if (requestCode == INFO_INTRO && resultCode == RESULT_OK) {
                edit_eductdesc.setText(data.getStringExtra("result"));
            }
            if (requestCode == INFO_ACHE && resultCode == RESULT_OK) {
                editLinCollegeDesc.setText(data.getStringExtra("result"));
            }
            if (requestCode == INFO_HOPE && resultCode == RESULT_OK) {
                editLinHopeDesc.setText(data.getStringExtra("result"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }


}

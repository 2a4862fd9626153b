/*
 * Screen for writing a comment, opened with an id, a type, order fields and a with_pic flag.
 * Pictures chosen with Matisse are appended to an adapter list that starts with an empty
 * placeholder Uri. On commit, the presence of any real picture decides the path: pictures are
 * resolved to files and uploaded through UpLoadP, and setUpLoadSuccess joins the returned URLs and
 * submits the comment. Without pictures the comment goes straight to IEvaluatePres with an empty
 * image string. evaluateSuccess reports success and closes the screen.
 */
package com.lannevan.cf_doctorapp.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.pres.IPicPresenter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.base.view.DataUploadView;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.expert.adapter.PublishImgsAdapter;
import com.lannevan.cf_doctorapp.home.p.IEvaluatePres;
import com.lannevan.cf_doctorapp.home.p.IEvaluateView;
import com.lannevan.cf_doctorapp.p.UpLoadP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.GifSizeFilter;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description：发表评论
 */
public class CommentActivity extends BaseActivity implements IEvaluateView, DataUploadView, UpLoadP.Face {
    /**
     * Request code for the permission request in checkPermisson. The result handler only forwards
     * to super.
     */
    private static final int CAMER_PERMISSION_CODE = 0x123;
    private static final int IMAGE_PICKER = 0x105;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * Controls only whether the picture grid is shown, and defaults to false. When it is false,
     * nothing can be added to the grid, so commits always take the direct path.
     */
    private boolean with_pic;
    /**
     * Created when the field is initialised, before onCreate runs, with this activity as its view.
     */
    private IEvaluatePres iEvaluatePres = new IEvaluatePres(this);
    private String id;
    /**
     * The "" defaults are replaced in onCreate by getStringExtra, which yields null for an absent
     * extra.
     */
    private String ordertype = "";
    private String ordercode = "";
    private String type = "";
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    private IPicPresenter iPicPresenter = new IPicPresenter(this);
    /**
     * Request code for the Matisse picker, checked in onActivityResult.
     */
    private static final int PHOTO_REQUEST_CUT = 99;// 结果
    /**
     * This list is handed to the adapter with setList. It always starts with one empty placeholder
     * Uri, so its size is the number of pictures plus one.
     */
    private ArrayList<Uri> mSelectPath = new ArrayList<>();
    private UpLoadP upLoadP;
    private PublishImgsAdapter<Uri> imagesAdapter;
    /**
     * Comma-joined upload URLs, rebuilt on each upload success.
     */
    String imgpaths = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_act_comment);
        ButterKnife.bind(this);
        setTitle("评论");
        with_pic = getIntent().getBooleanExtra("with_pic", false);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        ordertype = getIntent().getStringExtra("ordertype");
        ordercode = getIntent().getStringExtra("ordercode");
        upLoadP = new UpLoadP(this, this);
        initView();
        // The permission request is fired and not awaited, and its boolean result is ignored.
        checkPermisson();
    }

    @Override
    protected void back() {
        finish();
    }

    private void initView() {
        // The grid is only ever made visible here. Otherwise its visibility comes from the layout.
        if (with_pic) {
            picRecyclerView.setVisibility(View.VISIBLE);
        }
        initAdapter();
    }

    private void initAdapter() {
        mSelectPath.add(Uri.parse(""));
        // Four columns, filled row by row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        picRecyclerView.setLayoutManager(manager);
        imagesAdapter = new PublishImgsAdapter<>();
        imagesAdapter.setActivity(this);
        picRecyclerView.setAdapter(imagesAdapter);
        imagesAdapter.setList(mSelectPath);

        imagesAdapter.setImagePick(new PublishImgsAdapter.ImagePick() {
            @Override
            public void pickImage() {
                // The picker allows JPEG and PNG only, counts the selection and caps it at 6.
                // Camera capture is off. 5 * 1024 * 1024 gives 5242880 as the filter's size
                // argument. The result returns under PHOTO_REQUEST_CUT.
                Matisse.from(CommentActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(6)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .gridExpectedSize(250)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .theme(R.style.Matisse_Dracula)
                        .forResult(PHOTO_REQUEST_CUT);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the list has become empty, the placeholder is put back so the grid keeps its add
        // cell.
        if (mSelectPath != null && mSelectPath.size() < 1) {
            mSelectPath.add(Uri.parse(""));
            if (imagesAdapter != null) {
                imagesAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.rlback, R.id.tvCommit})
    public void oncclick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tvCommit:
                // Empty text blocks both the upload path and the direct path.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showErr("请输入评论内容");
                    return;
                }
                // A size above 1 means at least one real picture besides the placeholder. For
                // example, placeholder plus 2 pictures gives size 3, and 2 files are uploaded.
                if (imagesAdapter.getList().size() > 1) {
                    List<File> files = new ArrayList<>();
                    ArrayList<Uri> mSelectPath2 = (ArrayList<Uri>) imagesAdapter.getList();
                    for (Uri uri : mSelectPath2) {
                        // the empty entry is the "add picture" placeholder
                        if (uri.getPath().equals("")) {

                        } else {
                            files.add(new File(CommonUtils.getImagePathFromUri(this, uri)));
                        }
                    }
                    // Each picker result is added with addList, so several pickings can exceed the
                    // picker's own cap. For example, 4 pictures and then 3 more give 7 files and
                    // are rejected here.
                    if (files.size() > 6) {
                        showErr("图片不能多于6张");
                        return;
                    }
                    // The result comes back in setUpLoadSuccess, which submits the comment.
                    upLoadP.upLoad(this, "7", files);
                } else {
                    // Direct submission with an empty image string. The stored "paient_token"
                    // value defaults to "".
                    iEvaluatePres.addEvaluate(this, (String) SaveUtils.get(this, "paient_token", ""), id, ordercode, etContent.getText().toString(), "0", "0", "0", type, "", ordertype);
                }
                break;
        }
    }

    /**
     * Returns true only when all four permissions are already granted. Otherwise it requests all
     * four together.
     */
    private boolean checkPermisson() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMER_PERMISSION_CODE);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void evaluateSuccess() {
        // showErr is used here to display the success message before the screen closes.
        showErr("评论成功");
        finish();
    }

    @Override
    public void showDialog() {
        DialogUtils.getInstance().showLoading(CommentActivity.this, "提交评论...");
    }

    @Override
    public void hideDialog() {
        DialogUtils.getInstance().hideLoading();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted picker results are used, and a null data intent is ignored.
        if (requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK) {
            if (data == null) return;
            List<Uri> images = Matisse.obtainResult(data);
            imagesAdapter.addList(images);
            imagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUpLoadSuccess(String type, List<UploadFileBean> list) {
        imgpaths = "";
        for (UploadFileBean uploadFileBean : list) {
            // imgpaths is cleared first, so a second successful upload on the same screen does not
            // add to the earlier URLs.
            imgpaths = imgpaths + uploadFileBean.getUrl() + ",";
        }
        imgpaths = imgpaths.substring(0, imgpaths.length() - 1);
        // Uses this.type, the comment type from the intent, not the upload type parameter of this
        // method.
        iEvaluatePres.addEvaluate(this, (String) SaveUtils.get(this, "paient_token", ""), id, ordercode, etContent.getText().toString(), "0", "0", "0", this.type, imgpaths, ordertype);
    }

    @Override
    public void setUpLoadFailure(String msg) {

    }

    /**
     * The remaining upload callbacks are no-ops, because pictures arrive through setUpLoadSuccess.
     */
    @Override
    public void picUploadSuccess(List<UploadFileBean> list) {

    }

    @Override
    public void voiceUploadSuccess(List<UploadFileBean> list) {
    }

}

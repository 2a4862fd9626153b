/*
 * Lets the user write an article with a title, a body, an audience choice and images, then publish
 * it. The image grid is backed by a Uri list seeded with one empty placeholder entry. The
 * adapter's pick callback opens the Matisse picker, and onActivityResult appends the chosen
 * images. Publishing either posts the article straight away, or first uploads the images through
 * UpLoadP and posts in setUpLoadSuccess once their URLs come back, in both cases passing the
 * looktype chosen in the radio group. AddArticleP reports success through addsuccess, which closes
 * the screen.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.expert.adapter.PublishImgsAdapter;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.p.UpLoadP;
import com.lannevan.cf_doctorapp.p.classroom.AddArticleP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements both presenter callbacks, so this activity receives the article-added result and the
 * file-upload results.
 */
public class PublishArticleUI extends BaseActivity implements AddArticleP.Face ,UpLoadP.Face{
    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.edit_content)
    EditText edit_content;
    private AddArticleP addArticleP;

    /**
     * Request code passed to Matisse.forResult and matched in onActivityResult to recognise the
     * image picker's result.
     */
    private static final int PHOTO_REQUEST_CUT = 99;// 结果
    private PublishImgsAdapter<Uri> imagesAdapter;
    /**
     * Backing list for the image grid; it is seeded with one empty Uri in initAdapter and
     * re-seeded in onResume when empty, so its size always counts that slot.
     */
    private ArrayList<Uri> mSelectPath = new ArrayList<>();
    private UpLoadP upLoadP;//文件上传
    /**
     * Audience code sent with the article: "0" for rb_all (the default), "1" for rb_doctor and "2"
     * for rb_hs, set by the radio listener below.
     */
    private String  looktype="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_classroom_publish_article);
        ButterKnife.bind(this);
        backGone();
        setTitle("发布文章");
        rightVisible("发布");
        leftVisible("取消");
        addArticleP=new AddArticleP(this,this);
        upLoadP = new UpLoadP(this,this);
        initAdapter();
        // Asks for phone-state, storage and location permissions up front when either of the first
        // two is missing; location alone being absent does not trigger the request.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION},12);//自定义的code
        }
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group rather than using checkedId; any id outside
                // the three cases leaves looktype unchanged.
                int id=group.getCheckedRadioButtonId();
                switch (id){
                    case R.id.rb_all:
                        looktype="0";
                        break;
                    case R.id.rb_doctor:
                        looktype="1";
                        break;
                    case R.id.rb_hs:
                        looktype="2";
                        break;
                }

            }
        });
    }
    private void initAdapter() {
        // Placeholder entry with an empty path; publishing skips it by that empty path, and the
        // size checks count it as one slot.
        mSelectPath.add(Uri.parse(""));
        // Thumbnails are laid out in a four-column vertical grid.
        GridLayoutManager managerTemp = new GridLayoutManager(this, 4);
        managerTemp.setOrientation(GridLayoutManager.VERTICAL);
        rv_imgs.setLayoutManager(managerTemp);
        imagesAdapter = new PublishImgsAdapter<Uri>();
        imagesAdapter.setActivity(this);
        rv_imgs.setAdapter(imagesAdapter);
        imagesAdapter.setList(mSelectPath);

        imagesAdapter.setImagePick(new PublishImgsAdapter.ImagePick() {
            @Override
            public void pickImage() {
                // If either permission is missing, this call only requests them and the picker
                // does not open; a later tap re-checks and opens it.
                if(ContextCompat.checkSelfPermission(PublishArticleUI.this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED
                        ||ContextCompat.checkSelfPermission(PublishArticleUI.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(PublishArticleUI.this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION},12);//自定义的code
                }else {
                    // The size includes the placeholder. With only the placeholder (size 1),
                    // maxSelectable is 10 - 1 = 9; after nine images (size 10) the toast is shown
                    // instead.
                    if(imagesAdapter!=null&&imagesAdapter.getList().size()<=9){
                        Matisse.from(PublishArticleUI.this).choose(MimeType.of(MimeType.JPEG,
                                        MimeType.PNG))//图片类型
                                .countable(true)//true:选中后显示数字;false:选中后显示对号
                                .maxSelectable(10 - imagesAdapter.getList().size())//可选的最大数
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))//gif
                                .capture(false)
                                .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//全部方向
                                .gridExpectedSize(250)//表格的大小
                                .thumbnailScale(0.85f)//缩略图比例
                                .imageEngine(new GlideEngine())//图片加载引擎
                                .theme(R.style.Matisse_Dracula)
                                .forResult(PHOTO_REQUEST_CUT);
                    }else{
                        ToastUtils.show("最多选9张图片");
                    }

                }
            }

        });
    }
    /**
     * Overrides the base back hook with no action; on this screen the left title button's finish()
     * is the way out.
     */
    @Override
    protected void back() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Puts the placeholder back if the list has been emptied, so the grid keeps its pick slot.
        if(PublishArticleUI.this.mSelectPath!=null&&PublishArticleUI.this.mSelectPath.size()<1){
            PublishArticleUI.this.mSelectPath.add(Uri.parse(""));
            if(PublishArticleUI.this.imagesAdapter!=null)
                PublishArticleUI.this.imagesAdapter.notifyDataSetChanged();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results returned with RESULT_OK are used; a cancelled pick or a null intent
        // changes nothing.
        if (requestCode == PHOTO_REQUEST_CUT && resultCode == Activity.RESULT_OK){
            if (data==null) return;
            List<Uri> uriList = Matisse.obtainResult(data);
                // Appends the chosen Uris to the adapter's list and redraws the grid.
                imagesAdapter.addList(uriList);
                imagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addsuccess() {
        finish();
    }
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right://发布
                String title=edit_title.getText().toString();
                String content=edit_content.getText().toString();
                // Title and body are both required; an empty one shows a toast and stops before
                // any upload or post.
                if (TextUtils.isEmpty(title)) {
                    showToash("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    showToash("请输入内容");
                    return;
                }
                // More than one entry means at least one real image besides the placeholder. For
                // example, the placeholder plus two images gives size 3, and two files are
                // uploaded.
                if(imagesAdapter.getList().size()>1){
                    List<File> filesupload = new ArrayList<>();
                    ArrayList<Uri> list = (ArrayList<Uri>) imagesAdapter.getList();
                    for (Uri item: list) {
                        if(item.getPath().equals("")){
                            continue;
                        }
                        // Resolves each picked Uri to a local file path through CommonUtils before
                        // uploading.
                        File file=new File(CommonUtils.getImagePathFromUri(PublishArticleUI.this, item));
                        filesupload.add(file);
                    }
                    // Uploads with code "7"; the article itself is posted later, from
                    // setUpLoadSuccess.
                    upLoadP.upLoad(PublishArticleUI.this,"7",filesupload);
                }else{
                    // With no images, the article is posted immediately with a null image array.
                    addArticleP.getaddarticle(PublishArticleUI.this,title,null,content,looktype);
                }
                break;
        }
    }

    @Override
    public void setUpLoadSuccess(String code, List<UploadFileBean> list) {
        JSONArray jsonArray=new JSONArray();
        for (UploadFileBean item:list) {
            jsonArray.put(item.getUrl());
        }
        addArticleP.getaddarticle(this,edit_title.getText().toString(),jsonArray,edit_content.getText().toString(),looktype);
    }

    @Override
    public void setUpLoadFailure(String s) {
        showToash(s);
    }
}

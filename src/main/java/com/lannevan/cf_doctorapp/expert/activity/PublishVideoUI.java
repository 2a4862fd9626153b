/*
 * Publishes a recorded video, given by the "videoPath" intent extra, with a title, a description
 * and an audience. onCreate grabs a frame from the video as the cover, saves it to a file and
 * shows it. Tapping publish uploads the cover through UpLoadP with code "7"; its success uploads
 * the video file with code "8", and that success posts a type "2" record through AddVideoP, after
 * which addsuccess broadcasts a refresh event and closes. A second path uses the VOD upload
 * client: setResultInfo stores the upload address, auth and video id, then queues the file and
 * starts it, and the client's success callback posts a type "4" record carrying that video id.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.expert.bean.FileInfoBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastRequestBean;
import com.lannevan.cf_doctorapp.p.UpLoadP;
import com.lannevan.cf_doctorapp.p.classroom.AddVideoP;
import com.lannevan.cf_doctorapp.p.classroom.VideoFileInfoP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishVideoUI extends BaseActivity implements AddVideoP.Face, VideoFileInfoP.Face, UpLoadP.Face {

    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.edit_content)
    EditText edit_content;
    private AddVideoP addVideoP;
    /**
     * Audience code: "0" for rb_all (the default), "1" for rb_doctor, "2" for rb_hs.
     */
    private String looktype = "0";
    /**
     * Local video path from the intent extra; it is read for the cover frame, the "8" upload and
     * the VOD queue.
     */
    private String vediopath = "";
    /**
     * Local file of the saved cover frame; it stays empty if the frame could not be read.
     */
    private String imgPath = "";
    /**
     * Remote cover URL, set after the "7" upload and sent as imgUrl by both posting paths.
     */
    String imgpaths = "";
    private UpLoadP upLoadP;//文件上传
    //vod相关
    private VODUploadClientImpl uploader;
    private long progress;

    private VideoFileInfoP videoFileInfoP;
    /**
     * VOD credentials and id, filled by setResultInfo and read by the upload callbacks; they must
     * be set before uploader.start runs.
     */
    private String uploadAddress = "";
    private String uploadAuth = "";
    private String videoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_classroom_publish_video);
        ButterKnife.bind(this);
        backGone();
        setTitle("发布视频");
        rightVisible("发布");
        leftVisible("取消");
        addVideoP = new AddVideoP(this, this);
        videoFileInfoP = new VideoFileInfoP(this, this);
        upLoadP = new UpLoadP(this, this);
        vediopath = getIntent().getStringExtra("videoPath");

        // Pulls a frame from the video as the cover. If the path can't be read, the exception is
        // printed, imgPath stays empty and no preview is shown.
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(vediopath);
            Bitmap bitmap = media.getFrameAtTime();
            imgPath = CommonUtils.saveBitmap(this, bitmap);
            iv_video.setImageBitmap(bitmap);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the three known ids change looktype, so the later Integer.valueOf on it
                // always parses.
                int id = group.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.rb_all:
                        looktype = "0";
                        break;
                    case R.id.rb_doctor:
                        looktype = "1";
                        break;
                    case R.id.rb_hs:
                        looktype = "2";
                        break;
                }

            }
        });
        // Creates the VOD client once per screen, so that setResultInfo can queue files on it.
        initVODUploadClientImpl();
    }

    private void initVODUploadClientImpl() {
        //设置log开关，true表示sdk会输出log到控制台
        OSSLog.enableLog();
        //创建VODUploadClientImpl对象，并初始化
        uploader = new VODUploadClientImpl(getApplicationContext());
        //上传回调
        VODUploadCallback callback = new VODUploadCallback() {
            //文件上传成功
            public void onUploadSucceed(UploadFileInfo info) {
                OSSLog.logDebug("onsucceed ------------------" + info.getFilePath());
                Logger.e("tag" + "onsucceed" + info.getFilePath());
                OSSLog.logDebug("onsucceed ------------------" + uploadAddress);
                OSSLog.logDebug("onsucceed ------------------" + videoId);
                // Builds a type "4" record that points at the VOD video id instead of a file URL;
                // the title, body and audience are read from the views when the upload ends.
                AddLiveBroadcastRequestBean addLiveBroadcastRequestBean = new AddLiveBroadcastRequestBean();
                addLiveBroadcastRequestBean.title = edit_title.getText().toString();
                addLiveBroadcastRequestBean.type = "4";
                addLiveBroadcastRequestBean.imgUrl = imgpaths;
                addLiveBroadcastRequestBean.content = edit_content.getText().toString();
                addLiveBroadcastRequestBean.lookType = Integer.valueOf(looktype);
                // The doctor name comes from saved values under "real_Name", defaulting to empty.
                addLiveBroadcastRequestBean.doctorName = (String) SaveUtils.get(PublishVideoUI.this, "real_Name", "");
                addLiveBroadcastRequestBean.fileId = videoId;
                addVideoP.addLiveBroadcast(addLiveBroadcastRequestBean);

            }

            //文件上传失败
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Logger.e("tag" + "onfailed" + code + " " + message);
                OSSLog.logDebug("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);

            }

            //文件上传进度回调
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
                Logger.e("tag" + "onProgress");
            }

            //上传凭证或者STS token过期
            public void onUploadTokenExpired() {
                OSSLog.logDebug("onExpired ------------- ");
                Logger.e("tag" + "onExpired");
            }

            //上传开始重试回调
            public void onUploadRetry(String code, String message) {
                OSSLog.logDebug("onUploadRetry ------------- ");
                Logger.e("tag" + "onUploadRetry");
            }

            //上传重试结束，继续上传回调
            public void onUploadRetryResume() {
                OSSLog.logDebug("onUploadRetryResume ------------- ");
                Logger.e("tag" + "onUploadRetryResume");
            }

            //开始上传回调
            //开始上传回调时，SDK回调当前的上传信息，用户可以使用此方法设置UploadToken
            public void onUploadStarted(UploadFileInfo info) {
                OSSLog.logDebug("onUploadStarted ------------- ");
                Logger.e("tag" + "onUploadStarted");
                // Hands the stored auth and address to the client for this file; the values are
                // whatever the last setResultInfo stored.
                uploader.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
                OSSLog.logDebug("file path:" + info.getFilePath() + ", endpoint: " + info.getEndpoint() + ", bucket:" + info.getBucket() + ", object:" + info.getObject() + ", status:" + info.getStatus());
            }
        };
        // The client is initialised with the callback here, before any file is added in
        // setResultInfo.
        uploader.init(callback);
    }

    @Override
    protected void back() {

    }

    @Override
    public void setResultInfo(FileInfoBean fileInfoBean) {
        if (fileInfoBean != null) {
            Logger.e("videopath=" + fileInfoBean);
            uploadAddress = fileInfoBean.getUploadAddress();
            uploadAuth = fileInfoBean.getUploadAuth();
            videoId = fileInfoBean.getVideoId();

            //创建VodInfo对象
            Logger.e("videopath=" + vediopath);
            String filePath = vediopath;
            VodInfo vodInfo = new VodInfo();
            vodInfo.setTitle(edit_title.getText().toString());
            vodInfo.setDesc(edit_content.getText().toString());
            // The category id and the tag are fixed values; only the title and description come
            // from the form.
            vodInfo.setCateId(1);
            List<String> tags = new ArrayList<>();
            tags.add("sports");
            vodInfo.setTags(tags);
            //添加本地文件
            uploader.addFile(filePath, vodInfo);
            //开始上传
            uploader.start();
        }
    }

    @Override
    public void addsuccess() {
        hideLoading();
        ToastUtils.show("视频发布成功！");
        EventBus.getDefault().post("refreshvideo");//发布成功，刷新页面
        finish();
    }

    @Override
    public void setUpLoadSuccess(String code, List<UploadFileBean> list) {
        // Code "7" is the cover upload started in onclick. Its first URL becomes the cover and the
        // video upload follows with code "8"; a null or empty list stops the chain here.
        if ("7".equals(code)) {
            if (list != null && list.size() > 0) {
                imgpaths = list.get(0).getUrl();//封面
                Log.i("tag", imgpaths);
                List<File> files = new ArrayList<>();
                files.add(new File(vediopath));
                upLoadP.upLoadVideo(PublishVideoUI.this, "8", files);
            }
        } else if ("8".equals(code)) {
            AddLiveBroadcastRequestBean addLiveBroadcastRequestBean = new AddLiveBroadcastRequestBean();
            addLiveBroadcastRequestBean.title = edit_title.getText().toString();
            addLiveBroadcastRequestBean.type = "2";
            addLiveBroadcastRequestBean.imgUrl = imgpaths;
            addLiveBroadcastRequestBean.content = edit_content.getText().toString();
            addLiveBroadcastRequestBean.lookType = Integer.valueOf(looktype);
            addLiveBroadcastRequestBean.doctorName = (String) SaveUtils.get(PublishVideoUI.this, "real_Name", "");
            addLiveBroadcastRequestBean.videoUrl = list.get(0).getUrl();
            addLiveBroadcastRequestBean.doctorUserId = (String) SaveUtils.get(PublishVideoUI.this, "user_Id", "");
            addVideoP.addLiveBroadcast(addLiveBroadcastRequestBean);
        }
    }

    @Override
    public void setUpLoadFailure(String s) {
        // Failure hides the "正在上传" loading dialog and shows a toast.
        hideLoading();
        // An empty or null message only closes the dialog, with no toast.
        if (!StringUtils.isNullOrEmpty(s)) {
            ToastUtils.show(s);
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right://发布
                String title = edit_title.getText().toString();
                String content = edit_content.getText().toString();
                // Validation runs before any upload and before the loading dialog opens.
                if (TextUtils.isEmpty(title)) {
                    showToash("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    showToash("请输入内容");
                    return;
                }

                List<File> files = new ArrayList<>();
                // The upload chain starts with the cover file, not the video; the loading dialog
                // stays up until addsuccess or setUpLoadFailure.
                files.add(new File(imgPath));
                upLoadP.upLoadVideo(PublishVideoUI.this, "7", files);//上传图片路径

                showLoading("正在上传");
                break;
        }
    }

}

/*
 * Collects a classic live broadcast's title, introduction, cover, start time, category and
 * audience, then asks CreateLiveP to create it; on success it opens LivePushActivity2 with a
 * signed RTMP address for the new id. onCreate sets up both presenters and requests the category
 * list, which arrives in setTag and fills the tag layout. The cover is picked with Matisse and
 * uploaded through UpLoadP, and createLive accepts it only once setUpLoadSuccess has stored the
 * returned url. tagList, looktype and imgUrl carry state between these steps.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushConstants;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.UploadFileBean;
import com.lannevan.cf_doctorapp.expert.adapter.TagAdapter;
import com.lannevan.cf_doctorapp.expert.bean.TagBean;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastBean;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastRequestBean;
import com.lannevan.cf_doctorapp.p.UpLoadP;
import com.lannevan.cf_doctorapp.p.classroom.CreateLiveP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.GifSizeFilter;
import com.lannevan.cf_doctorapp.utils.MD5Tool;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.FlowTagLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 创建直播 (classic live): title, introduction, cover, start time, class tag and audience. Once
 * the live is created the push screen opens for it.
 */
public class CreateLiveUI extends BaseActivity implements CreateLiveP.Face, UpLoadP.Face {

    /**
     * Request code that ties the Matisse result in onActivityResult back to chooseImage.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    TextView mtitle;
    ImageView iv_imgurl;
    FlowTagLayout flow_tag;
    TextView tv_time;
    EditText edit_title;
    EditText edit_content;
    RadioGroup radio_group;

    private CreateLiveP createLiveP;
    private UpLoadP upLoadP;
    private TimePickerView timePickerView;
    private List<TagBean> tagList = new ArrayList<>();
    /**
     * Audience sent as lookType. It is "0" until a radio button is checked, then "0", "1" or "2";
     * it must stay a numeric string because createLive parses it with Integer.valueOf.
     */
    private String looktype = "0";
    // Address of the uploaded cover.
    private String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_live);
        ButterKnife.bind(this);
        mtitle.setText("创建直播");
        createLiveP = new CreateLiveP(this, this);
        upLoadP = new UpLoadP(this, this);
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
        });
        // Categories load asynchronously. Until setTag runs, tagList is empty, so createLive finds
        // no tag and stops with the category prompt.
        createLiveP.getliveclass(this);
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.img_btn:
                chooseImage();
                break;
            case R.id.rl_time:
                // The picker is built on the first tap and reused after that. Its callback writes
                // the chosen date into tv_time in the yyyy-MM-dd HH:mm:ss pattern, and createLive
                // sends that text as starTime.
                if (timePickerView == null) {
                    timePickerView = new TimePickerView.Builder(this, (date, v) ->
                            tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)))
                            .setType(new boolean[]{true, true, true, true, true, false})
                            .setLabel("年", "月", "日", "时", "分", "")
                            .build();
                }
                timePickerView.show();
                break;
            case R.id.tv_sure:
                createLive();
                break;
        }
    }

    private void chooseImage() {
        // Without the write-storage permission, this call only requests it (request code 12) and
        // returns, so the picker does not open on this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
            return;
        }
        // Allows a single JPEG or PNG, filtered by GifSizeFilter with 320, 320 and a limit of 5 *
        // Filter.K * Filter.K; camera capture is off.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .gridExpectedSize(250)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for REQUEST_CODE_CHOOSE that returns data goes on. The first uri
        // becomes a file path for upload, and imgUrl changes only after the upload reports back.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uriList = Matisse.obtainResult(data);
            List<File> files = new ArrayList<>();
            files.add(new File(CommonUtils.getImagePathFromUri(this, uriList.get(0))));
            // "7": the cover.
            upLoadP.upLoad(this, "7", files);
        }
    }

    /**
     * Checks run in a fixed order: title, introduction, cover, time, category. The first empty one
     * shows its prompt and stops, so each tap shows at most one prompt.
     */
    private void createLive() {
        String title = edit_title.getText().toString();
        String content = edit_content.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToash("请输入直播标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToash("请输入直播介绍");
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            showToash("请设置封面");
            return;
        }
        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            showToash("请选择开播时间");
            return;
        }
        // The first selected tag of the flow layout gives the live's class.
        TagBean tag = null;
        // The loop is bounded by both the child count and tagList's size, so a mismatch between
        // the layout and the list cannot index past either of them.
        for (int i = 0; i < flow_tag.getChildCount() && i < tagList.size(); i++) {
            if (flow_tag.getChildAt(i).isSelected()) {
                tag = tagList.get(i);
                break;
            }
        }
        if (tag == null) {
            showToash("请选择直播分类");
            return;
        }
        AddLiveBroadcastRequestBean bean = new AddLiveBroadcastRequestBean();
        bean.title = title;
        bean.content = content;
        // Type 1: the classic live, pushed from LivePushActivity2.
        bean.type = "1";
        bean.status = "0";
        bean.imgUrl = imgUrl;
        bean.starTime = tv_time.getText().toString();
        // Integer.valueOf turns "0", "1" or "2" into the numeric lookType the request carries.
        bean.lookType = Integer.valueOf(looktype);
        bean.ctype = tag.getCtype();
        bean.cid = tag.getId();
        // Doctor name, user id and hospital id are read from SaveUtils with an empty-string
        // default and cast to String.
        bean.doctorName = (String) SaveUtils.get(this, "real_Name", "");
        bean.doctorUserId = (String) SaveUtils.get(this, "user_Id", "");
        bean.hospitalId = (String) SaveUtils.get(this, "hospital_Id", "");
        createLiveP.addLiveBroadcast(bean);
    }

    @Override
    public void setTag(List<TagBean> tagBeans) {
        // createLive maps child index i of flow_tag to tagList.get(i), which relies on the adapter
        // laying out the tags in list order.
        tagList = tagBeans;
        flow_tag.setAdapter(new TagAdapter(this, tagBeans));
    }

    @Override
    public void createsuccess(AddLiveBroadcastBean addLiveBroadcastBean) {
        ToastUtils.show("创建直播成功");
        // The server's new id becomes the stream name in the push address. This screen finishes
        // right after launching the push screen.
        startPush(addLiveBroadcastBean.getId());
        finish();
    }

    @Override
    public void setUpLoadSuccess(String type, List<UploadFileBean> list) {
        // Only type "7", the cover, updates imgUrl. An empty list leaves the previous cover in
        // place.
        if ("7".equals(type) && list.size() > 0) {
            imgUrl = list.get(0).getUrl();
            Glide.with(this).load(imgUrl).into(iv_imgurl);
        }
    }

    @Override
    public void setUpLoadFailure(String msg) {
        // After a failure imgUrl keeps its previous value, so createLive still asks for a cover if
        // none was uploaded.
        showToash(msg);
    }

    /**
     * Push settings as the home page uses them: 540P resolution first, landscape, back camera.
     */
    private void startPush(String livingId) {
        AlivcLivePushConfig config = new AlivcLivePushConfig();
        config.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        config.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        // The initial, target and minimum bitrates all come from the 540P resolution-first
        // defaults, matching the resolution and quality mode set above.
        config.setInitialVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate());
        config.setTargetVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
        config.setMinVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        config.setAudioBitRate(64 * 1000);
        config.setFps(AlivcFpsEnum.FPS_25);
        config.setMinFps(AlivcFpsEnum.FPS_8);
        config.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
        config.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        // A failed connection is retried 5 times with an interval of 1000.
        config.setConnectRetryCount(5);
        config.setConnectRetryInterval(1000);
        // livingId goes into the push url and is also passed as the last argument.
        LivePushActivity2.startActivity(this, config, getPushUrl(livingId), true, false, false,
                AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT, AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId(),
                false, "", "", false, config.isExternMainStream(), livingId);
    }

    /**
     * Signed push address, as the home page builds it: auth_key is "time-0-0-md5" with the md5 of
     * "/app/livingId-time-0-0-key" and time in seconds.
     */
    private String getPushUrl(String livingId) {
        String domain = "push.example";
        String appName = "liveapp";
        String AppKey = "YOUR_AUTH_KEY";
        // time is DateUtils.timeDifference between the epoch text and the current moment formatted
        // the same way, divided by 1000 and turned into a string. The same value appears both in
        // the signed text and in auth_key.
        String time = "" + DateUtils.timeDifference("1970-1-1 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()))) / 1000;
        // Example: for livingId "42" and time "1000", the signed text is "/liveapp/42-1000-0-0-"
        // followed by the key, and the returned url ends with "/liveapp/42?auth_key=1000-0-0-"
        // plus that text's md5.
        String md5Str = MD5Tool.md5("/" + appName + "/" + livingId + "-" + time + "-0-0-" + AppKey);
        // 日志中不输出鉴权参数
        Log.i("tags", "rtmp://" + domain + "/" + appName + "/" + livingId);
        return "rtmp://" + domain + "/" + appName + "/" + livingId + "?auth_key=" + time + "-0-0-" + md5Str;
    }

    @Override
    protected void back() {
        finish();
    }
}

/*
 * Collects a cover image, category, name, start time and introduction for a live broadcast, then
 * submits them through LiveStreamPresenter. The intent extra "type" picks the mode: 0 schedules a
 * broadcast with a date picker, and 1 starts now with the current time filled in. Presenter
 * results come back through setData, keyed by the LiveStreamInterfaceType ordinal. The category
 * list fills the shared tagBean list shown by the adapter, an uploaded cover sets onlineImage, and
 * a successful submission closes the screen or opens LiveStreamMainActivity. The commit button
 * stays disabled from submission until a success or showErrorMess.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bumptech.glide.Glide;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.expert.bean.TagBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.adapter.AnnounceLiveTypeAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastBean;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastRequestBean;
import com.lannevan.cf_doctorapp.livestream.bean.BeanImgInfo;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.ClickUtil;
import com.lannevan.cf_doctorapp.livestream.utils.FlowLayoutManager;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.GifSizeFilter;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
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
 * 发布直播
 */
@SuppressLint("NonConstantResourceId")
public class AnnounceLiveActivity extends BaseActivity<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.live_background_image)
    ImageView liveBackgroundImage;
    @BindView(R.id.set_background_image)
    TextView setBackgroundImage;
    @BindView(R.id.type_list)
    RecyclerView typeList;
    @BindView(R.id.live_name_edit)
    EditText liveNameEdit;
    @BindView(R.id.live_time_edit)
    EditText liveTimeEdit;
    @BindView(R.id.calendar_image)
    ImageView calendarImage;
    @BindView(R.id.live_introduction_edit)
    EditText liveIntroductionEdit;
    @BindView(R.id.add_live_type_edit)
    EditText addLiveTypeEdit;
    @BindView(R.id.commit_btn)
    TextView commitBtn;

    /**
     * Uploaded cover returned by the server. It stays null until an upload succeeds, and commit
     * refuses to submit while it is null.
     */
    private BeanImgInfo onlineImage;

    /**
     * Built on the first date click and reused afterwards, so later clicks show the same picker
     * instance.
     */
    TimePickerView timePickerView;
    /**
     * Created in initListener. Both setData and the commit branch read it, so it has to exist
     * before the category list arrives.
     */
    private AnnounceLiveTypeAdapter adapter;
    /**
     * Guards against double submission. It is cleared when a request is sent and set again only in
     * showErrorMess; on success the screen finishes instead.
     */
    private boolean isCommitBtnEnable=true;
    /**
     * Mode from the intent: 0 scheduled, 1 immediate, -1 when the extra is missing. With -1 no
     * title is set, the date picker never opens, and a successful submission neither finishes nor
     * navigates.
     */
    private int type=-1;

    /**
     * The same list instance is handed to the adapter, so clearing and refilling it in setData
     * changes what the adapter holds. At commit, the selected adapter position indexes into this
     * list.
     */
    private List<TagBean> tagBean = new ArrayList<>();
    /**
     * REQUEST_CODE_CHOOSE is used when the picker is started after a permission grant;
     * REQUEST_CODE_CAMERA is used when it is started directly from the cover button.
     */
    private final int REQUEST_CODE_CHOOSE = 100;
    private final int REQUEST_CODE_CAMERA = 101;

    @Override
    public int setViewid() {
        return R.layout.activity_announce_live;
    }

    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String message) {
        // Any failed request re-enables the commit button and restores its enabled background, so
        // the user can submit again after a failure.
        toast(message);
        if(!isCommitBtnEnable){
            isCommitBtnEnable=true;
            commitBtn.setBackgroundResource(R.drawable.bg_1478ff_r6);
        }
    }

    @Override
    public void setData(Object data,int requestType) {
        try {
            if(requestType==LiveStreamInterfaceType.UPLOAD_FILE.ordinal()){
                toast("上传直播封面成功");
                // Upload results arrive as a list and only the first entry is kept. Its url is
                // shown as the cover preview and later sent as imgUrl.
                onlineImage = ((ArrayList<BeanImgInfo>) data).get(0);
                Glide.with(this).load(onlineImage.url).into(liveBackgroundImage);
            }
            // A submission succeeded. type decides whether to just close the screen (0) or to open
            // the live room for the new broadcast (1).
            if(requestType==LiveStreamInterfaceType.ADD_LIVE_BROADCAST.ordinal()){
                //提交预告
                if(type==0){
                    //提交预告完成关闭当前界面
                    toast("提交直播预告成功");
                    finish();
                }else if(type==1){
                    //发布直播完成开启直播间
                    AddLiveBroadcastBean bean= (AddLiveBroadcastBean) data;
                    //先提示发布直播成功
                    toast("发布直播成功");
                    Intent intent=new Intent(this, LiveStreamMainActivity.class);
                    // LiveStreamMainActivity receives the new broadcast id under "sourceId".
                    intent.putExtra("sourceId",bean.getId());
                    startActivity(intent);
                    finish();
                }

            }
            if(requestType==LiveStreamInterfaceType.GET_LIVE_CLASS.ordinal()){
                tagBean.clear();
                tagBean.addAll((List<TagBean>) data);
                // The adapter gets the same tagBean list again. A new FlowLayoutManager is then
                // installed and the adapter bound to the RecyclerView, and this repeats on every
                // category response.
                adapter.setNewData(tagBean);
                // 设置流式布局管理器
                FlowLayoutManager manager=new FlowLayoutManager(this, true);
                typeList.setLayoutManager(manager);
                adapter.bindToRecyclerView(typeList);
            }
        }catch (Exception e){}
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        // Binding has to come first, because every view field used below is null until it runs.
        ButterKnife.bind(this);

        //电量信息栏
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        // Sets a white status bar with dark icons. The date picker flow darkens the bar and
        // restores these same values on dismiss.
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));

        // Walks the whole content view tree so that touching anywhere outside an edit box hides
        // the keyboard.
        setupUI(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0));

        type=getIntent().getIntExtra("type",-1);
        //根据不同的类型选择不同的样式
        if(type==0){
            //预告直播
            titleText.setText("预告直播");
        }else if(type==1){
            //立即开播
            titleText.setText("立即开播");
            //隐藏时间选择
            calendarImage.setVisibility(View.GONE);
            //设置时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Immediate mode hides the calendar icon and fills the start time with the current
            // moment. It uses the same yyyy-MM-dd HH:mm:ss form that the picker writes.
            liveTimeEdit.setText(simpleDateFormat.format(new Date()));
        }
        //获取标签分类
        presenter.getLiveClass();

        // Creates the adapter that setData fills once the category list requested just above
        // arrives.
        initListener();
    }

    private void initListener() {
        // 取消其他项选中状态，并刷新recycle view
        adapter=new AnnounceLiveTypeAdapter(tagBean);
        // Selecting a category stores its position and sets the same list again so the adapter
        // redraws. The stored position is later checked against -1 and used to pick ctype and cid.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.setSelectPosition(position);
            this.adapter.setNewData(tagBean);
        });
    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.live_time_edit, R.id.calendar_image, R.id.set_background_image, R.id.commit_btn,R.id.back_btn})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View view) {
        // Returns early when ClickUtil reports a repeated fast click; this applies to all five
        // bound views.
        if(!ClickUtil.isNotFastClick())return;
        switch (view.getId()) {
            case R.id.calendar_image:
            case R.id.live_time_edit:
                //隐藏键盘
                if(type==0){
                    // Only scheduled mode opens the picker. In immediate mode, tapping the time
                    // field or the icon does nothing here.
                    hideSoftKeyboard(this);
                    //点击日历弹出
                    if(timePickerView==null){
                        // The selection callback writes the chosen date into the time field in
                        // yyyy-MM-dd HH:mm:ss form. setType shows the year, month, day, hour and
                        // minute wheels and hides the sixth, which matches the empty sixth label.
                        timePickerView = new TimePickerView.Builder(this, (date, v) -> {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            liveTimeEdit.setText(simpleDateFormat.format(date));
                        }).setType(new boolean[]{true, true, true, true, true, false})
                                .setContentSize(16)
                                .setSubCalSize(18)
                                .isCyclic(true)
                                .setBackgroundId(Color.parseColor("#7D000000"))
                                .setBgColor(Color.parseColor("#FFFFFF"))
                                .setLabel("年", "月", "日", "时", "分", "") //年月日时分
                                .setLayoutRes(R.layout.dialog_announce_live_date_pick, new CustomListener() {
                                    @Override
                                    public void customLayout(View v) {
                                        TextView cancelBtn = v.findViewById(R.id.cancel_btn);
                                        TextView saveBtn = v.findViewById(R.id.save_btn);
                                        cancelBtn.setOnClickListener(view1 -> {
                                            timePickerView.dismiss();
                                            dismissFocus();
                                        });
                                        saveBtn.setOnClickListener(view12 -> {
                                            // returnData runs the selection callback above, so
                                            // Save writes the time before dismissing. Cancel
                                            // dismisses without writing.
                                            timePickerView.returnData();
                                            timePickerView.dismiss();
                                            dismissFocus();
                                        });
                                    }
                                })
                                .build();
                    }
                    // While the picker overlay is up, the status bar is a half-transparent gray
                    // with light icons. The dismiss listener puts back the white bar set in
                    // initData.
                    getWindow().setStatusBarColor(Color.parseColor("#80808080"));
                    StatusBarUtil.darkMode(this, false);
                    timePickerView.show();
                    // Re-registered on every show. It runs after both Save and Cancel, since both
                    // dismiss.
                    timePickerView.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            StatusBarUtil.darkMode(AnnounceLiveActivity.this, true);
                            getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
                        }
                    });
                }
                break;
            case R.id.set_background_image:
                // Opens the picker with camera capture enabled under REQUEST_CODE_CAMERA, or asks
                // for storage permission first.
                chooseImage(true,REQUEST_CODE_CAMERA);

                break;
            case R.id.commit_btn:
                //判断当前点击是否可点
                if(isCommitBtnEnable){
                    //判断数据是否填写完成
                    if(onlineImage==null){
                        // Checks run in this order: cover, category, name, time, introduction. The
                        // first gap shows a toast and returns, leaving the button enabled.
                        toast("请设置封面");
                        return;
                    }
                    if(adapter.getSelectPosition()==-1){
                        toast("请选择直播类型");
                        return;
                    }
                    if(StringUtils.isNullOrEmpty(liveNameEdit.getText().toString())){
                        toast("请输入直播名称");
                        return;
                    }
                    if(StringUtils.isNullOrEmpty(liveTimeEdit.getText().toString())){
                        toast("请选择直播时间");
                        return;
                    }
                    if(StringUtils.isNullOrEmpty(liveIntroductionEdit.getText().toString())){
                        toast("请输入直播介绍");
                        return;
                    }
                    //先设置不能点击，等网络请求结束再设置
                    isCommitBtnEnable=false;
                    // The button is disabled only after every check passes. Either showErrorMess
                    // or the success branch of setData ends this state.
                    commitBtn.setBackgroundResource(R.drawable.bg_666666_r6);
                    //点击提交预告按钮
                    AddLiveBroadcastRequestBean bean=new AddLiveBroadcastRequestBean();
                    bean.title = liveNameEdit.getText().toString();
                    // The literal values set here are the same in every request. Only title,
                    // imgUrl, content, starTime, ctype, cid and the three stored user values vary.
                    bean.type = "3";
                    bean.status = "0";
                    bean.imgUrl = onlineImage.url;
                    bean.content = liveIntroductionEdit.getText().toString();
                    bean.lookType = 0;
                    bean.starTime = liveTimeEdit.getText().toString();
                    // The selected position indexes the same tagBean list the adapter displays,
                    // which gives the category's ctype and id.
                    bean.ctype = tagBean.get(adapter.getSelectPosition()).getCtype();
                    bean.cid = tagBean.get(adapter.getSelectPosition()).getId();
                    // Doctor name, hospital id and user id are read from SaveUtils with "" passed
                    // as the default and cast to String.
                    bean.doctorName = (String) SaveUtils.get(this,"real_Name","");
                    bean.isPush = "1";
                    bean.hospitalId = (String) SaveUtils.get(this,"hospital_Id","");
                    bean.basicWatchNum = "0";
                    bean.basicAppointNum = "0";
                    bean.isLogo = 1;
                    bean.doctorUserId = (String)SaveUtils.get(this,"user_Id","");
                    // The response arrives in setData as ADD_LIVE_BROADCAST, or in showErrorMess
                    // on failure.
                    presenter.addLiveBroadcast(bean);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * With storage permission granted, starts Matisse for a single image, passing the capture flag
     * and requestCode through. Otherwise it requests WRITE_EXTERNAL_STORAGE with code 12, and the
     * picker is then opened from onRequestPermissionsResult instead.
     */
    public void chooseImage(Boolean capture, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //如果有权限，直接启动相册或相机
            //启动相册或相机
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .capture(capture)
                    .captureStrategy(new CaptureStrategy(true, "com.lannevan.cf_doctorapp.fileprovider"))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .gridExpectedSize(250)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .theme(R.style.Matisse_Dracula)
                    .forResult(requestCode);
        } else {
            //跳转到权限申请界面
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
        }
    }

    //权限返回结果判断
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 12) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant the picker starts with JPEG and PNG only, capture off and
                // REQUEST_CODE_CHOOSE, whatever capture flag the original call had. A denial shows
                // a toast asking for album access in the phone settings.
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
            } else {
                ToastUtils.show("请您在手机设置中授予本应用访问手机相册权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CHOOSE with RESULT_OK resolves the path with getImagePathFromUri; every
        // other result, including REQUEST_CODE_CAMERA, uses getPath. Both branches return on null
        // data, take only the first selected Uri, and upload it as a one-element list whose
        // success reaches setData as UPLOAD_FILE.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<Uri> mSelected = Matisse.obtainResult(data);
            Uri uri = mSelected.get(0);
            List<File> files = new ArrayList<>();
            files.add(new File(CommonUtils.getImagePathFromUri(this, uri)));
            presenter.uploadPic(files);
            // Clears focus so that no edit box stays active when returning from the picker.
            dismissFocus();
        } else {
            if (data == null) {
                return;
            }
            List<Uri> mSelected = Matisse.obtainResult(data);
            Uri uri = mSelected.get(0);
            List<File> files = new ArrayList<>();
            files.add(new File(CommonUtils.getPath(this, uri)));
            presenter.uploadPic(files);
            dismissFocus();
        }
    }

    /**
     * 完成隐藏软键盘
     * **/
    public void setupUI(View view) {
        // Each non-EditText view gets a listener that hides the keyboard. Returning false leaves
        // the touch unconsumed, so the view's own clicks and scrolling still work. EditTexts get
        // no listener, so tapping one keeps the keyboard up.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(AnnounceLiveActivity.this);
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * 隐藏软键盘
     * @param paramActivity  当前页面
     */
    public static void hideSoftKeyboard(Activity paramActivity) {
        InputMethodManager imm = (InputMethodManager) paramActivity.getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (paramActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(paramActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    //关闭界面所有的焦点
    final void dismissFocus() {
        // Called when the date picker's Cancel or Save is pressed and after a picked image is sent
        // for upload.
        liveNameEdit.clearFocus();
        liveTimeEdit.clearFocus();
        liveIntroductionEdit.clearFocus();
        addLiveTypeEdit.clearFocus();
    }
}

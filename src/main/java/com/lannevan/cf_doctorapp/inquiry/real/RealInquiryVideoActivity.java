/*
 * Shows one video inquiry's details to a doctor and lets them act on it. initData binds the views,
 * reads the "id" and "type" extras and wires scroll and image-click listeners. onResume asks the
 * presenter for the detail and the chat list each time the screen comes to the front, and the view
 * callbacks getDataFinish and getDataDialogList fill the screen from those results. getDataFinish
 * keeps the detail in phoneDetail, which the click handler and the video-call methods read, so the
 * action buttons do nothing until a detail has arrived. Status strings on the detail choose the
 * bottom button set and the prescription row state through setBottomLayout and openMedicineLayout.
 */
package com.lannevan.cf_doctorapp.inquiry.real;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liteav.basic.UserModel;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.ImgAdapter;
import com.lannevan.cf_doctorapp.inquiry.activity.PatienetInfoAct;
import com.lannevan.cf_doctorapp.inquiry.activity.RefuseActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.model.RealInquiryContract;
import com.lannevan.cf_doctorapp.inquiry.presenter.RealChatAdapter;
import com.lannevan.cf_doctorapp.inquiry.presenter.RealInquiryPresenter;
import com.lannevan.cf_doctorapp.inquiry.presenter.RealkChatEntry;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.photoView.ViewPagerImageViewZQUI;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;
import com.lannevan.cf_doctorapp.widget.AlertView;
import com.lannevan.cf_doctorapp.widget.HorizontalListView;
import com.lannevan.cf_doctorapp.widget.PopDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of RealInquiryContract for a video inquiry; the presenter it talks to comes from
 * createPresenter and is reached through the inherited presenter field.
 */
public class RealInquiryVideoActivity extends BaseActivity<RealInquiryContract.IRealInquiryView, RealInquiryPresenter<RealInquiryContract.IRealInquiryView>> implements RealInquiryContract.IRealInquiryView{

    @BindView(R.id.BottomLayout)
    LinearLayout BottomLayout;
    @BindView(R.id.DecisionTv)
    TextView DecisionTv;
    @BindView(R.id.InquiryLayout)
    RelativeLayout InquiryLayout;
    @BindView(R.id.RecordInquiryTv)
    TextView RecordInquiryTv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.btn_push)
    Button btnPush;
    @BindView(R.id.btn_tk)
    Button btnTk;
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.descDevTv)
    TextView descDevTv;
    @BindView(R.id.diagnosisTv)
    TextView diagnosisTv;
    @BindView(R.id.docSusTv)
    TextView docSusTv;
    @BindView(R.id.endInquTv)
    TextView endInquTv;
    @BindView(R.id.endInquiryView)
    LinearLayout endInquiryView;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.endVideo)
    Button endVideo;
    @BindView(R.id.headImg)
    SimpleDraweeView headImg;
    @BindView(R.id.inquiryRecordTv)
    TextView inquiryRecordTv;
    @BindView(R.id.isAlreadyOpenTv)
    TextView isAlreadyOpenTv;
    @BindView(R.id.isOpenTv)
    TextView isOpenTv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.lv_image)
    HorizontalListView lvImage;
    @BindView(R.id.medicineLayout)
    RelativeLayout medicineLayout;
    @BindView(R.id.nameAgeTv)
    TextView nameAgeTv;
    @BindView(R.id.noticeTv)
    TextView noticeTv;
    @BindView(R.id.openMedTv)
    TextView openMedTv;
    @BindView(R.id.recordLayout)
    RelativeLayout recordLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_head_back)
    RelativeLayout rlHeadBack;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.startTv)
    TextView startTv;
    @BindView(R.id.suggestionTv)
    TextView suggestionTv;
    @BindView(R.id.sv_video)
    ScrollView svVideo;
    @BindView(R.id.timeDevTv)
    TextView timeDevTv;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.v_head_line)
    View vHeadLine;
    @BindView(R.id.typeDImV)
    ImageView typeDImV;

    /**
     * Replaced by a new adapter on every getDataDialogList result rather than updated in place.
     */
    RealChatAdapter chatAdapter;

    /**
     * The "id" intent extra; returned by getId and passed to notifyImLogin and startCallSomeone.
     * Null if the extra is absent.
     */
    private String id;
    /**
     * The "type" intent extra, 0 when absent; it is only used as an argument to startCallSomeone.
     */
    private int type;

    private AlertView mAlertView;
    /**
     * Null until getDataFinish receives a non-null bean and gets past the insurance icon and head
     * image; every click case except back returns early while it is null.
     */
    private BeanPhoneDetail phoneDetail;

    @Override
    protected RealInquiryPresenter<RealInquiryContract.IRealInquiryView> createPresenter() {
        return new RealInquiryPresenter<>();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public int setViewid() {
        return R.layout.act_real_inquiry;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Gives back the id read in initData, so it is null if asked before initData has run.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * The API level M requirement comes from View.setOnScrollChangeListener, which the platform
     * added at API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        // Binding must come first: every annotated view field is null until ButterKnife fills it.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        svVideo.smoothScrollTo(0, 0);
        tvTitle.setText("视频详情");
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls together with the outer ScrollView instead
        // of on its own, and making it unfocusable stops it from taking focus and moving the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        svVideo.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // Shows the floating record label once the page has scrolled past the record
                    // section; for example, with recordLayout at y 800, a scrollY of 900 shows it
                    // and 700 hides it.
                    if (scrollY > recordLayout.getY()) {
                        inquiryRecordTv.setVisibility(View.VISIBLE);
                    } else {
                        inquiryRecordTv.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

        lvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // img stays null until a detail with a non-empty image list arrives, so taps
                // before then are ignored.
                if (img == null) {
                    return;
                }
                // Joins every URL with a trailing comma, e.g. ["a.jpg", "b.jpg"] becomes
                // "a.jpg,b.jpg,", and passes the tapped position as a string in "num".
                String img1 = "";
                for (int i = 0; i < img.length; i++) {
                    img1 += img[i] + ",";
                }
                Intent intent = new Intent(RealInquiryVideoActivity.this, ViewPagerImageViewZQUI.class);
                intent.putExtra("num", "" + position);
                intent.putExtra("img", img1);
                startActivity(intent);
            }
        });

    }

    /**
     * Both requests run on every resume, so the page refreshes after returning from the refuse,
     * patient or summary screens.
     */
    @Override
    protected void onResume() {
        presenter.getDetail();
        presenter.getDialogList();
        super.onResume();
    }

    @OnClick({R.id.back, R.id.endVideo, R.id.headImg, R.id.btn_tk, R.id.btn_video, R.id.btn_push, R.id.medicineLayout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.endVideo://结束问诊
                if (phoneDetail == null) {
                    return;
                }
                // The dialog is anchored on the scroll view; only a confirmed answer ends the
                // inquiry, using the arrange info id.
                PopDialogUtils.showDialog(RealInquiryVideoActivity.this, svVideo, "是否确定结束问诊？", "结束问诊后将不可再修改处方和问诊小结!", new PopDialogUtils.Callback() {
                    @Override
                    public void callback(boolean isConfirmed) {
                        if (isConfirmed) {
                            presenter.endIInquiry(phoneDetail.getBizArrangeInfo().getId());
                        }
                    }
                });
                break;
            case R.id.headImg:
                if (phoneDetail == null) {
                    return;
                }
                Intent intent = new Intent(RealInquiryVideoActivity.this, PatienetInfoAct.class);
                // Concatenating with "" turns flokid into a string whatever its type; a null value
                // would be sent as "null".
                intent.putExtra("id", "" + phoneDetail.flokid);
                startActivity(intent);
                break;
            case R.id.btn_tk://拒绝接诊
                if (phoneDetail == null) {
                    return;
                }
                // The refuse screen gets the arrange info id under the "orderId" key.
                startActivity(new Intent(RealInquiryVideoActivity.this, RefuseActivity.class).putExtra("orderId", phoneDetail.getBizArrangeInfo().getId()));
                break;
            case R.id.btn_video://发起视频
                if (phoneDetail == null) {
                    return;
                }
                // Only requests the video; publishVideoSuccess is where the call is actually
                // started.
                presenter.publishVideo(phoneDetail.getBizArrangeInfo().getId());
                break;
            case R.id.btn_push://发布问诊小结
                if (phoneDetail == null) {
                    return;
                }
                // The summary screen receives the whole detail object rather than just an id.
                IntentTools.startPublishInquiryDetail(RealInquiryVideoActivity.this, phoneDetail);
                break;
            case R.id.medicineLayout://开具处方
                if (phoneDetail == null) {
                    return;
                }
                if (phoneDetail == null) {
                    return;
                }
                // Every branch below either returns or falls through to break, so tapping this row
                // currently starts nothing whatever the prescription state. These string
                // comparisons put the constant first, so a null field simply does not match.
                if ("1".equals(phoneDetail.getBizArrangeInfo().getIsSummary())) {
                    if ("0".equals(phoneDetail.getIsPrescribe())) {
                        if ("1".equals(phoneDetail.getBizArrangeInfo().getStatus()) || "5".equals(phoneDetail.getBizArrangeInfo().getStatus()) || "6".equals(phoneDetail.getBizArrangeInfo().getStatus())) {
                            return;
                        }
                    } else if ("1".equals(phoneDetail.getIsPrescribe())) {
                        if ("1".equals(phoneDetail.getToChannel())) {
                            if ("1".equals(phoneDetail.getPrescribeStatus())) {
                            } else if ("2".equals(phoneDetail.getPrescribeStatus())) {
                            } else if ("3".equals(phoneDetail.getPrescribeStatus())) {
                            } else if ("5".equals(phoneDetail.getPrescribeStatus())) {

                            } else if ("4".equals(phoneDetail.getPrescribeStatus())) {

                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The whole body sits in one try block, so if any field used here is null the remaining
     * updates stop without any message and the views keep what they showed before.
     */
    @Override
    public void getDataFinish(BeanPhoneDetail bean) {
        if (bean != null) {
            try{
            // Insurance value "2" selects icon_zf; any other value selects icon_yb.
            if (bean.getBizArrangeInfo().getIsInsurance().equals("2")) {
                typeDImV.setImageResource(R.mipmap.icon_zf);
            } else {
                typeDImV.setImageResource(R.mipmap.icon_yb);
            }

            headImg.setImageURI(bean.getPatientImg());
            // Set only after the icon and head image succeed, so an exception there leaves the
            // previous detail in place.
            phoneDetail = bean;
            // Builds name, sex and age in one line: sex "1" adds one suffix, any other value the
            // other, then "/", the age and the age unit.
            nameAgeTv.setText(bean.getBizArrangeInfo().getPatientName() + (bean.getSex().equals("1") ? "男" : "女") + "/" + bean.age + "岁");

            timeDevTv.setText(bean.getBizArrangeInfo().getCreateTime());
            descDevTv.setText(bean.getBizArrangeInfo().getDescribe());//就诊描述

                // An empty first entry hides the whole image strip even if later entries hold
                // URLs.
                if (bean.imglist != null && bean.imglist.length > 0) {
                    if (bean.imglist[0].equals("")) {
                        lvImage.setVisibility(View.GONE);
                    } else {
                        lvImage.setVisibility(View.VISIBLE);
                        // Kept for the image click listener, which rebuilds the joined URL string
                        // from it.
                        img = bean.imglist;
                        ArrayList<String> imgs = new ArrayList<String>();
                        for (int i = 0; i < bean.imglist.length; i++) {
                            imgs.add(bean.imglist[i]);
                        }

                        ImgAdapter adapter = new ImgAdapter(imgs, RealInquiryVideoActivity.this);
                        lvImage.setAdapter(adapter);
                    }
                } else {
                    lvImage.setVisibility(View.GONE);
                }
            // First pass by arrange status: "3" shows refuse and start-video buttons and hides the
            // prescription row; "4" shows the end-inquiry view if a summary exists, otherwise all
            // three buttons, with the row greyed; anything else hides the bottom bar.
            if (bean.getBizArrangeInfo().getStatus().equals("3")) {//已拉单-
                setBottomLayout(1);
                openMedicineLayout(5);
            } else if (bean.getBizArrangeInfo().getStatus().equals("4")) {//已问诊
                if (bean.getBizArrangeInfo().getIsSummary().equals("1")) {// 已生成小结
                    setBottomLayout(3);
                    openMedicineLayout(0);
                } else {//未生成小结
                    setBottomLayout(2);
                    openMedicineLayout(0);
                }
            } else {//已取消
                setBottomLayout(0);
            }

            // Second pass may override the row state chosen above; for example status "4", summary
            // "1", isPrescribe "1" and prescribeStatus "2" first gives mode 0, then mode 3. Any
            // summary value other than "0" shows the summary block.
            if (bean.getBizArrangeInfo().getIsSummary().equals("0")) { //未生成小结
                InquiryLayout.setVisibility(View.GONE);
            } else {//已生成小结
                InquiryLayout.setVisibility(View.VISIBLE);
                diagnosisTv.setText(bean.getProblem());
                docSusTv.setText(bean.getSuggest());
                if (bean.getIsPrescribe().equals("0")) {
                    // With no prescription, statuses 1, 5 and 6 hide the row; other statuses show
                    // it in mode 2.
                    if (bean.getBizArrangeInfo().getStatus().equals("1") || bean.getBizArrangeInfo().getStatus().equals("5") || bean.getBizArrangeInfo().getStatus().equals("6")) {
                        openMedicineLayout(5);
                    } else {
                        openMedicineLayout(2);
                    }
                } else if (bean.getIsPrescribe().equals("1")) {
                    if (bean.getPrescribeStatus().equals("1")) {//等待处方审核
                        openMedicineLayout(2);
                    } else if (bean.getPrescribeStatus().equals("2")) {//可下单，等待患者支付
                        openMedicineLayout(3);
                    } else if (bean.getPrescribeStatus().equals("5") || bean.getPrescribeStatus().equals("3")) {
                        openMedicineLayout(4);
                    } else if (bean.getPrescribeStatus().equals("4")) {//已取消
                        openMedicineLayout(2);
                    }
                }
            }

                // Runs last so it wins over both passes: statuses 1, 5 and 6 always hide the
                // prescription row and the bottom bar.
                if (bean.getBizArrangeInfo().getStatus().equals("1") || bean.getBizArrangeInfo().getStatus().equals("5") || bean.getBizArrangeInfo().getStatus().equals("6")) {
                    openMedicineLayout(5);
                    setBottomLayout(0);
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public void getDataDialogList(List<RealkChatEntry.DataBean> list) {
        Log.e("getDataDialogList", "==" + (list != null ? list.size() : 0));
        try {
            // A non-null but empty list throws at get(0); the catch then skips the adapter setup
            // below, so the previous list stays on screen. Start and end times come from the first
            // and last entries.
            if (list != null) {
                startTimeTv.setVisibility(View.VISIBLE);
                endTimeTv.setVisibility(View.VISIBLE);
                startTimeTv.setText(list.get(0).getCreatetime());
                endTimeTv.setText(list.get(list.size() - 1).getCreatetime());
            } else {
                startTimeTv.setVisibility(View.GONE);
                endTimeTv.setVisibility(View.GONE);
            }
            // A new layout manager and adapter are set on every result; when the list is null the
            // adapter still receives null.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            chatAdapter = new RealChatAdapter(this, list);
            recyclerView.setAdapter(chatAdapter);
        } catch (Exception e) {
        }
    }

    /**
     * Image URLs from the latest detail, shared with the image click listener.
     */
    private String[] img;

    @Override
    public void endInquirySuccess() {
        ToastUtils.show("结束问诊成功");
        // Reloading the detail lets the status-driven layout switch to its post-inquiry state.
        presenter.getDetail();
    }

    @Override
    public void notifyWeChatLogin() {
        // Only delegates to TencentVideoTools.getUserSign; nothing on this screen changes.
        TencentVideoTools.getUserSign();
    }

    @Override
    public void publishVideoSuccess() {
        ToastUtils.show("发起视频");
        // The call starts right after notifyImLogin is requested, without waiting for its result;
        // phoneDetail is read here without a null check.
        presenter.notifyImLogin(phoneDetail.hxId, "2", id);//接收通知视频成功后，调用腾讯的sdk发起视频通话
        startVideoCall();
    }

    /**
     * Uses hxId as the callee id and the patient name as the callee name; the screen id, the type
     * extra and the values false and 2 are passed to startCallSomeone unchanged.
     */
    public void startVideoCall() {
        UserModel userModel = new UserModel();
        //设置视频聊天对象信息
        userModel.userId = phoneDetail.hxId;
        userModel.userName = phoneDetail.bizArrangeInfo.getPatientName();
        TencentVideoTools.startCallSomeone(false, this.id, type, userModel, 2);
    }


    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
    // Hides the progress dialog opened by showDialog.
    dismissProgressDialog();

    }

    @Override
    public void showErrorMess(String error) {
        toast(error);
    }
/**UI相关**/
    public void openMedicineLayout(int type) {
        // Modes: 0 grey row with the notice line, 1 the same without the notice, 2 to 4 a
        // highlighted action label with its own text, 5 hides the row; any other value changes
        // nothing. Each mode sets both labels' visibility so no label from an earlier mode stays
        // shown.
        try {
            if (type == 0) {//不显示按钮，空白处
                medicineLayout.setVisibility(View.VISIBLE);
                openMedTv.setTextColor(getResources().getColor(R.color.color99));
                isOpenTv.setVisibility(View.VISIBLE);
                isAlreadyOpenTv.setVisibility(View.GONE);
                isOpenTv.setTextColor(getResources().getColor(R.color.color99));
                isOpenTv.setText("暂未为患者开药");
                noticeTv.setVisibility(View.VISIBLE);
            } else if (type == 1) {//默认点击开处方
                medicineLayout.setVisibility(View.VISIBLE);
                openMedTv.setTextColor(getResources().getColor(R.color.color99));
                isOpenTv.setVisibility(View.VISIBLE);
                isAlreadyOpenTv.setVisibility(View.GONE);
                isOpenTv.setTextColor(getResources().getColor(R.color.color99));
                isOpenTv.setText("暂未为患者开药");
                noticeTv.setVisibility(View.GONE);
            } else if (type == 2) {//为患者已开药
                medicineLayout.setVisibility(View.VISIBLE);
                noticeTv.setVisibility(View.GONE);
                openMedTv.setTextColor(getResources().getColor(R.color.color33));
                isOpenTv.setVisibility(View.GONE);
                isAlreadyOpenTv.setVisibility(View.VISIBLE);
                isAlreadyOpenTv.setTextColor(getResources().getColor(R.color.mainColor2));
                isAlreadyOpenTv.setText("去开药");
            } else if (type == 3) {//已开药，审核中
                medicineLayout.setVisibility(View.VISIBLE);
                noticeTv.setVisibility(View.GONE);
                openMedTv.setTextColor(getResources().getColor(R.color.color33));
                isOpenTv.setVisibility(View.GONE);
                isAlreadyOpenTv.setVisibility(View.VISIBLE);
                isAlreadyOpenTv.setTextColor(getResources().getColor(R.color.mainColor2));
                isAlreadyOpenTv.setText("审核中");
            } else if (type == 4) {//查看处方
                medicineLayout.setVisibility(View.VISIBLE);
                noticeTv.setVisibility(View.GONE);
                openMedTv.setTextColor(getResources().getColor(R.color.color33));
                isOpenTv.setVisibility(View.GONE);
                isAlreadyOpenTv.setVisibility(View.VISIBLE);
                isAlreadyOpenTv.setTextColor(getResources().getColor(R.color.mainColor2));
                isAlreadyOpenTv.setText("查看处方");
            }else if (type == 5) {//隐藏区域
                // Mode 5 leaves text colors and label text from whatever mode ran before.
                noticeTv.setVisibility(View.GONE);
                medicineLayout.setVisibility(View.GONE);
                isOpenTv.setVisibility(View.VISIBLE);
                isAlreadyOpenTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    public void setBottomLayout(int type) {
        // Modes: 0 hides both areas; 1 refuse and start-video buttons with start-video
        // highlighted; 2 all three buttons with publish-summary highlighted; 3 only the
        // end-inquiry view; any other value hides both like 0.
        try {
            if (type == 0) {// 隐藏问诊学历底部布局，底部布局不显示
                BottomLayout.setVisibility(View.GONE);
                endInquiryView.setVisibility(View.GONE);
            } else if (type == 1) {//拉单状态，显示全部布局底部布局
                BottomLayout.setVisibility(View.VISIBLE);
                endInquiryView.setVisibility(View.GONE);
                btnTk.setVisibility(View.VISIBLE);
                btnTk.setBackground(getResources().getDrawable(R.drawable.bg_real_btn));
                btnVideo.setVisibility(View.VISIBLE);
                btnVideo.setTextColor(getResources().getColor(R.color.white));
                btnVideo.setBackground(getResources().getDrawable(R.drawable.bg_real_btn_on));
                btnPush.setVisibility(View.GONE);
                // All three labels are reset each time, even though the publish button is hidden
                // in this mode.
                btnTk.setText("拒绝接诊");
                btnVideo.setText("发起视频");
                btnPush.setText("发布问诊小结");
            } else if (type == 2) {//已问诊未生成小结，显示全部布局底部布局
                BottomLayout.setVisibility(View.VISIBLE);
                endInquiryView.setVisibility(View.GONE);
                btnTk.setVisibility(View.VISIBLE);
                btnTk.setBackground(getResources().getDrawable(R.drawable.bg_real_btn));
                btnVideo.setVisibility(View.VISIBLE);
                // Start-video goes back to the plain style here, since mode 1 may have left it
                // highlighted.
                btnVideo.setTextColor(getResources().getColor(R.color.color6));
                btnVideo.setBackground(getResources().getDrawable(R.drawable.bg_real_btn));
                btnPush.setVisibility(View.VISIBLE);
                btnPush.setTextColor(getResources().getColor(R.color.white));
                btnPush.setBackground(getResources().getDrawable(R.drawable.bg_real_btn_on));
                btnTk.setText("拒绝接诊");
                btnVideo.setText("发起视频");
                btnPush.setText("发布问诊小结");
            } else if (type == 3) {// 已生成小结，隐藏底部布局,显示结束问诊
                BottomLayout.setVisibility(View.GONE);
                endInquiryView.setVisibility(View.VISIBLE);
            } else {
                BottomLayout.setVisibility(View.GONE);
                endInquiryView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }
}

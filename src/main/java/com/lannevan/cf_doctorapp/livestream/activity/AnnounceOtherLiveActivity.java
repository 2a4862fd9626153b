/*
 * Shows the preview page for another doctor's scheduled live stream. The page has a cover image, a
 * countdown to the start time, like and reservation counts, a header row with doctor and stream
 * details, and a paged comment list. Control runs through the presenter's callbacks into setData.
 * initData requests the live detail, and that response either forwards to the live page when the
 * stream is running or requests doctor info. The doctor-info response builds the header, starts
 * the countdown and requests the first comment page. Like, reservation and reply clicks send
 * requests whose results come back through setData and update entry and listData in place.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.home.CommentActivity;
import com.lannevan.cf_doctorapp.home.ReplyActivity;
import com.lannevan.cf_doctorapp.home.ReplyVisBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.adapter.AnnounceLiveListAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.AnnounceLiveListBean;
import com.lannevan.cf_doctorapp.livestream.bean.DoctorInfoBean;
import com.lannevan.cf_doctorapp.livestream.bean.DzBean;
import com.lannevan.cf_doctorapp.livestream.dialog.LiveStringShareDialog;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.AnnounceLiveLoadingMoreView;
import com.lannevan.cf_doctorapp.livestream.utils.ClickUtil;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;
import com.lannevan.cf_doctorapp.livestream.utils.SoftKeyboardStateWatcher;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.ShareUmTools;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//直播预告页
public class AnnounceOtherLiveActivity extends BaseActivity<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    @BindView(R.id.live_image)
    ImageView liveImage;
    @BindView(R.id.time_count_1)
    TextView timeCountHour;
    @BindView(R.id.time_count_2)
    TextView timeCountMinute;
    @BindView(R.id.time_count_3)
    TextView timeCountSecond;
    @BindView(R.id.announce_count)
    TextView announceCount;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.thumb_text)
    TextView thumbText;
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.thumb_icon_btn)
    ImageView thumbIconBtn;
    @BindView(R.id.follow_text)
    TextView followText;
    @BindView(R.id.follow_icon_btn)
    ImageView followIconBtn;
    @BindView(R.id.edit_view)
    View editView;
    @BindView(R.id.edit_comment)
    EditText editComment;

    private LiveStringShareDialog liveStringShareDialog;

    /**
     * Created in countDownTimer once the start time is known, and cancelled in onDestroy so ticks
     * stop writing to the views.
     */
    private CountDownTimer countDownTimer;

    // 数据集合
    private List<AnnounceLiveListBean> listData = new ArrayList<>();

    /**
     * Live id read from the launching intent; it keys the detail, comment, like, reservation and
     * share requests.
     */
    private String sourceId = "";
    /**
     * Live detail from GET_LIVE_DETAIL, null until that response arrives. Its counts are strings
     * that the like and reservation handlers adjust locally instead of reloading.
     */
    private SpeechBaseEntry entry;
    /**
     * Id sent with the latest like request: the live id for the stream's like, or the comment id
     * for a row's like.
     */
    private String sendCommentId;
    private String sendCommentType;
    /**
     * Doctor details from DOCTOR_INFO; only the academic achievement text feeds the header row.
     */
    private DoctorInfoBean.DataDTOX.DataDTO doctorInfo;

    /**
     * Holds only the most recently received page, because it is cleared on each response. Its size
     * therefore tells the load-more listener whether the last page was full.
     */
    private List<CommentListBaseEntry> commentList = new ArrayList<>();
    /**
     * One-based page number; it stays at 1 until the load-more listener advances it.
     */
    private int commentListPage = 1;
    // 是否已设置RecyclerView的底部加载更多视图
    private boolean flag = false;

    private AnnounceLiveListAdapter adapter;

    /**
     * Row position of the comment whose reply screen is open, read back in onActivityResult.
     */
    private int commentIndex;

    @Override
    public int setViewid() {
        return R.layout.activity_announce_other_live;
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
    public void showErrorMess(String err) {
        toast(err);
    }

    /**
     * Single callback for every presenter response, dispatched by comparing interfaceType with
     * LiveStreamInterfaceType ordinals. Each branch casts obj to the type that response carries.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setData(Object obj, int interfaceType) {
        // Any cast, parse or null failure inside a branch lands in the empty catch, so the rest of
        // that branch is silently skipped.
        try {
            if (interfaceType == LiveStreamInterfaceType.GET_LIVE_DETAIL.ordinal()) {
                entry = (SpeechBaseEntry) obj;
                // Status "1" means the stream is already running. The user is forwarded to the
                // live page with the same id, and this page closes before any doctor info is
                // requested.
                if ("1".equals(entry.getStatus())) {
                    //进行中页面
                    Intent intent = new Intent(this, LiveOtherDoctorLiveActivity.class);
                    intent.putExtra("sourceId", sourceId);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Chains the next request; the header is built only when this doctor-info response
                // arrives.
                presenter.getDoctorInfo(entry.getDoctorid());

            } else if (interfaceType == LiveStreamInterfaceType.VIDEO_COMMENT_LIST.ordinal()) {
                List<CommentListBaseEntry> baenMapList = (List<CommentListBaseEntry>) obj;
                // An empty page tells the list there is no data and nothing more to load.
                if (baenMapList.size() == 0) {
                    recyclerView.loadMoreFinish(true, false);
                } else {
                    // The footer and listener are installed once, on the first non-empty page 1,
                    // and flag keeps later pages from adding a second footer.
                    if (!flag) {
                        if (commentListPage == 1) {
                            AnnounceLiveLoadingMoreView footerView = new AnnounceLiveLoadingMoreView(this);
                            recyclerView.setLoadMoreView(footerView);
                            recyclerView.addFooterView(footerView);
                            recyclerView.setLoadMoreListener(() -> {
                                // Example: page 1 returns 10 comments, so the size is 10 and page
                                // 2 is requested. If page 2 returns 7, the size is 7 and no
                                // further page is fetched.
                                if (commentList.size() >= 10) {
                                    commentListPage++;
                                    presenter.videoCommentList(AnnounceOtherLiveActivity.this, sourceId, commentListPage);
                                }
                            });
                            flag = true;
                        }
                    }
                    // More pages are reported only when this page had at least 10 items.
                    recyclerView.loadMoreFinish(false, baenMapList.size() >= 10);
                }

                // The type-1 section row is added only with the first page, right after the
                // header. haveComment records whether any comments exist.
                if (commentListPage == 1) {
                    AnnounceLiveListBean listBean = new AnnounceLiveListBean(1);
                    listBean.haveComment = baenMapList.size() == 0 ? false : true;
                    listData.add(listBean);
                }

                // Comment rows accumulate across pages in listData, while commentList is replaced
                // by the new page.
                commentList.clear();
                commentList.addAll(baenMapList);
                if (commentList.size() > 0) {
                    for (int i = 0; i < commentList.size(); i++) {
                        AnnounceLiveListBean listBean = new AnnounceLiveListBean(2);
                        listBean.baseEntry = commentList.get(i);
                        listData.add(listBean);
                    }
                }
                // Passes the same list the adapter already wraps, so the adapter shows the rows
                // appended above.
                adapter.setNewData(listData);
            } else if (interfaceType == LiveStreamInterfaceType.ADD_EVALUATE.ordinal()) {
                editComment.setText("");//清空
                ToastUtils.show("评论已提交，待审核");
            } else if (interfaceType == LiveStreamInterfaceType.THUMB_UP.ordinal()) {
                DzBean dzBean = (DzBean) obj;
                // Type "3" is a like on the live stream and "6" a like on a comment, the same
                // codes passed to detailGoods in the click handlers.
                if ("3".equals(dzBean.type)) {
                    //直播点赞
                    if (dzBean.isDz) {
                        entry.setIsfabulous("1");
                        // The count is a string; a non-numeric value throws and the outer catch
                        // leaves the icon unchanged. Example: "41" becomes "42".
                        int count = Integer.parseInt(entry.getFabulouscount()) + 1;
                        entry.setFabulouscount(count + "");
                        thumbText.setText(NumberFormatUtils.formatCountNumber(entry.getFabulouscount()));
                        Glide.with(this).load(R.mipmap.icon_comment_thumb_enable).into(thumbIconBtn);
                    } else {
                        entry.setIsfabulous("0");
                        int count = Integer.parseInt(entry.getFabulouscount()) - 1;
                        entry.setFabulouscount(count + "");
                        thumbText.setText(NumberFormatUtils.formatCountNumber(entry.getFabulouscount()));
                        Glide.with(this).load(R.mipmap.icon_comment_thumb).into(thumbIconBtn);
                    }
                } else if ("6".equals(dzBean.type)) {
                    //评论点赞
                    if (dzBean.isDz) {
                        // dzBean.position is the row position that the row click passed to
                        // detailGoods. The stream's like passes -1, so that value is only used in
                        // this branch.
                        listData.get(dzBean.position).baseEntry.setIsdz("1");
                    } else {
                        listData.get(dzBean.position).baseEntry.setIsdz("0");
                    }
                    adapter.notifyItemChanged(dzBean.position);
                }
            } else if (interfaceType == LiveStreamInterfaceType.DOCTOR_INFO.ordinal()) {
                doctorInfo = (DoctorInfoBean.DataDTOX.DataDTO) obj;
                announceCount.setVisibility(View.VISIBLE);
                // The reservation count is shown as the number of people who have booked the
                // stream.
                announceCount.setText("已预约" + NumberFormatUtils.formatCountNumber(entry.getCollectcount()) + "人");
                Glide.with(this).load(entry.getImgurl()).into(liveImage);

                //头部
                listData.clear();
                // listData was cleared just above, so the type-0 header row is always at position
                // 0, ahead of the section and comment rows.
                AnnounceLiveListBean doctorInfoBean = new AnnounceLiveListBean(0);
                doctorInfoBean.doctorName = entry.getDoctorname();
                doctorInfoBean.doctorIntroduction = doctorInfo.doctorAcademicaAchievement;
                //日期转换
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A start time that doesn't match this pattern throws here. The outer catch then
                // skips the countdown, the counts, the icons and the first comment request.
                Date date = simpleDateFormat.parse(entry.getStartime());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                doctorInfoBean.liveTime = formatter.format(date);

                doctorInfoBean.liveContent = entry.getContent();
                doctorInfoBean.liveTitle = entry.getTitle();
                listData.add(doctorInfoBean);

                adapter.setNewData(listData);

                try {
                    // Parsed again with the minute-precision pattern in getTimeMillis, so the
                    // countdown targets the start minute.
                    Long strStartTime = getTimeMillis(entry.getStartime());
                    //当前时间毫秒数
                    long currentTimeMillis = System.currentTimeMillis();
                    // If the start time equals now, a zero-length timer is started; a past start
                    // time shows 00:00:00.
                    if (strStartTime >= currentTimeMillis) {
                        //距离下次直播的还有多久  毫秒数
                        long timeDifferent = strStartTime - currentTimeMillis;
                        countDownTimer(timeDifferent);
                    } else {
                        //当前的直播时间是之前的
                        timeCountHour.setText("00");
                        timeCountMinute.setText("00");
                        timeCountSecond.setText("00");
                    }
                } catch (Exception e) {
                }
                // The reservation and like counters and icons are set from the detail. Values
                // other than "0" or "1" leave the icons at their layout defaults.
                followText.setText(NumberFormatUtils.formatCountNumber(entry.getCollectcount()));
                thumbText.setText(NumberFormatUtils.formatCountNumber(entry.getFabulouscount()));
                if ("0".equals(entry.getIsfabulous())) {
                    Glide.with(this).load(R.mipmap.icon_comment_thumb).into(thumbIconBtn);
                } else if ("1".equals(entry.getIsfabulous())) {
                    Glide.with(this).load(R.mipmap.icon_comment_thumb_enable).into(thumbIconBtn);
                }

                if ("0".equals(entry.getIscollectlive())) {
                    Glide.with(this).load(R.mipmap.icon_comment_save).into(followIconBtn);
                } else if ("1".equals(entry.getIscollectlive())) {
                    Glide.with(this).load(R.mipmap.icon_comment_follow_enable).into(followIconBtn);
                }
                // The first comment page is requested only after the header exists, so the section
                // and comment rows follow it in listData.
                presenter.videoCommentList(this, sourceId, commentListPage);
            } else if (interfaceType == LiveStreamInterfaceType.ADD_UPDATE_COLLECT.ordinal()) {
                String data = (String) obj;
                // The response echoes the requested state: "0" means the reservation was cancelled
                // and "1" means it was made. The count changes locally by one.
                if ("0".equals(data)) {
                    //取消收藏
                    entry.setIscollectlive("0");
                    Glide.with(this).load(R.mipmap.icon_comment_save).into(followIconBtn);
                    int count = Integer.parseInt(entry.getCollectcount()) - 1;
                    entry.setCollectcount(count + "");
                    followText.setText(NumberFormatUtils.formatCountNumber(entry.getCollectcount()));
                } else if ("1".equals(data)) {
                    //收藏
                    entry.setIscollectlive("1");
                    Glide.with(this).load(R.mipmap.icon_comment_follow_enable).into(followIconBtn);
                    int count = Integer.parseInt(entry.getCollectcount()) + 1;
                    entry.setCollectcount(count + "");
                    followText.setText(NumberFormatUtils.formatCountNumber(entry.getCollectcount()));
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        // Binding must run first, because every @BindView field is null until then.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));

        sourceId = getIntent().getStringExtra("sourceId");
        // Starts the request chain that setData continues.
        presenter.getLiveDetail(sourceId);

        // The adapter wraps listData itself, so setData and onActivityResult change rows by
        // mutating this list and then notifying the adapter.
        adapter = new AnnounceLiveListAdapter(listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);

        initKeyboardListener();
        initListener();

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void requestData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2456 matches the request code used when the reply screen is opened, and only a result
        // code of 1 adds the reply.
        if (requestCode == 2456 && resultCode == 1) {

            ReplyVisBean replyBean = (ReplyVisBean) data.getSerializableExtra("replyBean");
            Logger.e("replay=" + replyBean.getReplyContent() + replyBean.getReplyName());
            try {
                if (listData != null && adapter != null) {
                    CommentListBaseEntry.ReplyBean replyBean1 = new CommentListBaseEntry.ReplyBean();
                    replyBean1.setReplyname(replyBean.getReplyName());
                    replyBean1.setReplycontent(replyBean.getReplyContent());

                    // commentIndex was saved when the reply button was tapped. The new reply is
                    // appended to that comment locally and the whole list is redrawn.
                    listData.get(commentIndex).baseEntry.getReply().add(replyBean1);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back_btn, R.id.edit_view, R.id.thumb_icon_btn, R.id.thumb_text, R.id.follow_icon_btn, R.id.follow_text, R.id.share_btn})
    public void onClick(View view) {
        // Clicks closer together than ClickUtil allows are dropped, which keeps double taps from
        // sending duplicate requests.
        if (!ClickUtil.isNotFastClick()) {
            return;
        }
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.edit_view) {
            // Opens the comment editor with type "6" and the live id; submissions made there are
            // not added to this list.
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("with_pic", true);
            intent.putExtra("id", sourceId);
            intent.putExtra("type", "6");
            intent.putExtra("ordertype", "");
            intent.putExtra("ordercode", "");
            startActivity(intent);
        } else if (view.getId() == R.id.thumb_icon_btn || view.getId() == R.id.thumb_text) {

            // The stream's like uses the live id and position -1. If entry is still null, the call
            // throws and the catch makes the click a no-op.
            sendCommentId = sourceId;
            try {
                if ("0".equals(entry.getIsfabulous())) {
                    //点赞
                    presenter.detailGoods(sendCommentId, "3", 1, -1);
                } else if ("1".equals(entry.getIsfabulous())) {
                    //取消点赞
                    presenter.detailGoods(sendCommentId, "3", 0, -1);
                }
            } catch (Exception ex) {

            }

        } else if (view.getId() == R.id.follow_icon_btn || view.getId() == R.id.follow_text) {
            try {
                // The first argument is the requested reservation state, "1" to reserve and "0" to
                // cancel, with the same live id. The ADD_UPDATE_COLLECT branch reads that state
                // back.
                if ("0".equals(entry.getIscollectlive())) {
                    //预约
                    presenter.addUpdateCollect(sourceId, "1", "1");
                } else if ("1".equals(entry.getIscollectlive())) {
                    //取消预约
                    presenter.addUpdateCollect(sourceId, "0", "1");
                }
            } catch (Exception ex) {

            }

        } else if (view.getId() == R.id.share_btn && entry != null) {
            //分享预告
            ShareUmTools.shareOtherLive(AnnounceOtherLiveActivity.this, "https://app.hospital-share.example/h5/#/appH5/errorpages",
                    entry.getImgurl(), entry.getTitle(), "/pagesLive/pages/liveNotice/liveNotice?id=" + sourceId);
        }
    }

    private void initListener() {
        // 评论的点赞与回复点击
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Row clicks share the same fast-click throttle as the page buttons.
            if (!ClickUtil.isNotFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.thumb_image:
                case R.id.thumb_text:
                    //进入点赞
                    sendCommentId = listData.get(position).baseEntry.getId();
                    if ("0".equals(listData.get(position).baseEntry.getIsdz())) {
                        // The row position is sent along so the THUMB_UP response can update and
                        // redraw that row.
                        presenter.detailGoods(sendCommentId, "6", 1, position);
                    } else if ("1".equals(listData.get(position).baseEntry.getIsdz())) {
                        presenter.detailGoods(sendCommentId, "6", 0, position);
                    }
                    break;
                case R.id.reply_image:
                case R.id.reply_text:
                    //弹出评论界面
                    commentIndex = position;
                    // 处理回复按钮点击事件
                    Intent intent = new Intent(AnnounceOtherLiveActivity.this, ReplyActivity.class);
                    // Passes the comment's id to the reply screen; the reply comes back through
                    // onActivityResult.
                    intent.putExtra("id", listData.get(position).baseEntry.getId());
                    startActivityForResult(intent, 2456);
                    break;
                default:
                    break;
            }
        });
    }

    //监听软键盘
    private void initKeyboardListener() {
        // The comment field is shown only while the soft keyboard is open and hidden again when it
        // closes.
        SoftKeyboardStateWatcher stateWatcher = new SoftKeyboardStateWatcher(rootLayout, this);
        stateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                editComment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                editComment.setVisibility(View.GONE);
            }
        });
    }

    // 点击隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the keyboard is hidden if an EditText has focus and the touch lands
        // outside it. The event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 非按下事件直接交给窗口分发
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // For non-down events, these steps match what Activity dispatch does: the window first,
        // then onTouchEvent.
        return onTouchEvent(ev);
    }

    // 判断是否应该隐藏软键盘
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; any other focused view, or no focus, returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // 点击事件发生在EditText区域之外时返回true
            float nextX = event.getX(), nextY = event.getY();
            // The bounds use strict comparisons, so a touch exactly on an edge counts as outside.
            // Example: with left 100 and width 200, x = 300 hides the keyboard.
            return !(nextX > left && nextX < right && nextY > top && nextY < bottom);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks after the views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @SuppressLint("SimpleDateFormat")
    private long getTimeMillis(String time) {
        // Stays 0 when parsing fails, and 0 is earlier than now, so the caller shows 00:00:00
        // instead of counting down.
        long millionSeconds = 0;// 毫秒
        // Minute-precision pattern; parse reads only the prefix it needs, so trailing seconds in
        // the server string are ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            millionSeconds = sdf.parse(time).getTime();
        } catch (ParseException e) {
        }
        return millionSeconds;
    }

    @SuppressLint("SetTextI18n")
    public void countDownTimer(long timeDifferent) {
        // Ticks every second for the remaining milliseconds until the start time.
        countDownTimer = new CountDownTimer(timeDifferent, 1000) {
            public void onTick(long millisUntilFinished) {
                // Skips updates once the activity is finishing.
                if (AnnounceOtherLiveActivity.this.isFinishing()) {
                    return;
                }
                try {
                    //计算时分秒
                    long time = millisUntilFinished / 1000;
                    int hour = 0;//小时
                    int minute = 0;//分
                    int second = 0;//秒
                    if (time >= 3600) {
                        //不少于一小时
                        hour = (int) (time / 3600);
                    }
                    if (time % 3600 >= 60) {
                        minute = (int) ((time % 3600) / 60);
                    }
                    second = (int) ((time % 3600) % 60);
                    // Hours are not zero-padded and have no day rollover, so a start two days away
                    // shows 48 or more.
                    timeCountHour.setText(String.valueOf(hour));

                    if (String.valueOf(minute).length() == 1) {
                        timeCountMinute.setText("0" + minute);
                    } else {
                        timeCountMinute.setText("" + minute);
                    }

                    if (String.valueOf(second).length() == 1) {
                        timeCountSecond.setText("0" + second);
                    } else {
                        timeCountSecond.setText("" + second);
                    }
                } catch (Exception ex) {
                }
            }

            // Nothing runs at the end; the digits keep their last tick's values.
            public void onFinish() {
            }
        }.start();
    }
}

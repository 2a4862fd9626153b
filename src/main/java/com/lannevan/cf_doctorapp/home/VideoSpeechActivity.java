/*
 * Shows the detail page of one expert lecture: it requests the lecture detail and its comments
 * through presenters, plays the video or live stream, and lets the user like, collect, comment on
 * and reply to the lecture. The presenters are built with this activity as their view, so their
 * results come back through setInfo, setCommentData and the good and collection callbacks. Those
 * callbacks share state with the click handlers: videoInfo and currentType come from the detail,
 * commentInfo marks the comment whose like was toggled, and commentReplayInfo marks the comment
 * being replied to. The lecture id is read in onCreate before any request is made.
 */
package com.lannevan.cf_doctorapp.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.CommentCommAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.home.p.ICollectionPres;
import com.lannevan.cf_doctorapp.home.p.ICollectionView;
import com.lannevan.cf_doctorapp.home.p.IGoodPres;
import com.lannevan.cf_doctorapp.home.p.IGoodView;
import com.lannevan.cf_doctorapp.p.IVideoSpeechPres;
import com.lannevan.cf_doctorapp.p.IVideoSpeechView;
import com.lannevan.cf_doctorapp.pop.SharePopUtils;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.LiveUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.ShareUmTools;
import com.lannevan.cf_doctorapp.utils.TimeTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家讲堂，详情
 */

public class VideoSpeechActivity extends BaseActivity implements IVideoSpeechView, View.OnClickListener, ICollectionView, IGoodView {

    /**
     * Each view field is filled by ButterKnife.bind in onCreate and can only be used after that
     * call.
     */
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvHospitalName)
    TextView tvHospitalName;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.tvTimedesc)
    TextView tvTimedesc;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvtalk)
    TextView tvtalk;
    @BindView(R.id.tvviewcount)
    TextView tvviewcount;
    @BindView(R.id.tvgoodcount)
    TextView tvgoodcount;
    @BindView(R.id.tvlike)
    TextView tvlike;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.ivgood)
    ImageView ivgood;
    @BindView(R.id.ivlike)
    ImageView ivlike;

    @BindView(R.id.mrv_commentlist)
    RecyclerView mrv_commentlis;
    /**
     * Built in initAdapter around the same commentList instance, so changes to commentList appear
     * once notifyDataSetChanged is called.
     */
    private CommentCommAdapter commAdapter;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.tvstarttime)
    TextView tvstarttime;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Stays null unless the lecture has not started and its start time is still in the future.
     */
    public CountDownTimer countDownTimer;
    private SharePopUtils sharePopUtils;
    /**
     * title, imageUtl and shareUrl are filled by setInfo and read by onshare.
     */
    private String title;
    private String imageUtl;
    private String shareUrl;
    /**
     * Each presenter gets this activity as its view, so its results arrive through the interface
     * methods below.
     */
    private IVideoSpeechPres iVideoSpeechPres = new IVideoSpeechPres(this);
    /**
     * Null until setInfo receives a non-null detail; the good click and goodSuccess/removeSuccess
     * read it.
     */
    private SpeechBaseEntry videoInfo;
    /**
     * Created in videoPlay, so it exists only after the detail has arrived.
     */
    private OrientationUtils orientationUtils;
    /**
     * Lecture id from the "id" extra; used for the detail, comment and collection requests, the
     * comment screen and the share path.
     */
    private String id;
    /**
     * Holds the comment page number: 1 at start and after a refresh, raised by one on each
     * load-more.
     */
    private int pageSize = 1;
    private ICollectionPres iCollectionPres = new ICollectionPres(this);
    private IGoodPres iGoodPres = new IGoodPres(this);
    private List<CommentListBaseEntry> commentList = new ArrayList<>();
    /**
     * Lecture type from the detail; onClick maps it to the good and collection type codes.
     */
    private String currentType;
    /**
     * The comment whose like was last toggled; goodSuccess and removeSuccess update it when the
     * type is "6".
     */
    private CommentListBaseEntry commentInfo;
    /**
     * The comment passed to replyAction; onActivityResult adds the returned reply to it.
     */
    private CommentListBaseEntry commentReplayInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_speech);
        setTitle("专家讲堂");
        // Binding must come before initView, which registers listeners on bound views.
        ButterKnife.bind(this);
        rightVisible(R.mipmap.ic_share);
        // Read before initView because initView requests the first comment page with this id.
        id = getIntent().getStringExtra("id");
        initView();
        iVideoSpeechPres.videoSpeechDetail(this, id);


    }

    private void initView() {
        rl_comment.setOnClickListener(this);
        ivgood.setOnClickListener(this);
        ivlike.setOnClickListener(this);
        RefreshUtils.initRefresh(this, RefreshLayout, new int[]{R.color.white, R.color.c99});
        // This first page is requested before initAdapter runs; setCommentData checks for a null
        // adapter in case the reply comes early.
        iVideoSpeechPres.videoCommentList(this, id, pageSize);
        RefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over at page 1 and empties the list first, so the reply
                // replaces the old comments instead of adding to them.
                pageSize = 1;
                commentList.clear();
                if (commAdapter != null) {
                    commAdapter.notifyDataSetChanged();
                }
                iVideoSpeechPres.videoCommentList(VideoSpeechActivity.this, id, pageSize);
            }
        });
        RefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; setCommentData appends its items to the end of
                // the list.
                pageSize++;
                iVideoSpeechPres.videoCommentList(VideoSpeechActivity.this, id, pageSize);
            }
        });
        initAdapter();

    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_commentlis.setLayoutManager(mLinearLayoutManager);
        commAdapter = new CommentCommAdapter(commentList);
        mrv_commentlis.setAdapter(commAdapter);
        // Only taps on the thumb icon and the reply button are handled, using the tapped row's
        // entry.
        commAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.thumb_icon) {
                //点赞
                goodAction(commentList.get(position));
            } else if (view.getId() == R.id.button_apply) {
                //回复
                replyAction(commentList.get(position));
            }
        });
    }

    @Override
    public void setInfo(SpeechBaseEntry videoInfo) {
        // A null detail leaves the page and all cached state as they were.
        if (videoInfo != null) {
            this.videoInfo = videoInfo;

            //播放视频
            videoPlay(videoInfo);
            //赋值
            tvTitle.setText(videoInfo.getTitle());
            tvTimedesc.setText(videoInfo.getTimedesc());
            tvviewcount.setText(videoInfo.getRealityWatchNum());
            sdvImg.setImageURI(Uri.parse("" + videoInfo.getDoctorimg()));
            Glide.with(this)
                    .asBitmap()
                    .load("" + videoInfo.getImgurl())
                    .into(ivBg);
            tvDepartment.setText("主讲人:" + videoInfo.getDoctorname());
            tvHospitalName.setText(videoInfo.getHospitalname() + " " + videoInfo.getDoctortitle());

            // An iscollectdoc of "1" shows the doctor as followed; any other value, including
            // null, shows not followed.
            tvAttention.setText("1".equals(videoInfo.getIscollectdoc()) ? "已关注" : "未关注");
            tvIntroduce.setText(videoInfo.getEductdesc());
            tvtalk.setText(videoInfo.getHopedesc());
            tvgoodcount.setText(videoInfo.getFabulouscount());
            tvlike.setText(videoInfo.getCollectcount());
            // Saved for onClick; without it the good and collection type codes fall back to their
            // defaults.
            currentType = videoInfo.getType();
            // With an empty status no branch runs, and the background and player keep their layout
            // visibility.
            if (!TextUtils.isEmpty(videoInfo.getStatus())) {
                switch (videoInfo.getStatus()) {
                    case "0":
                        //直播没开始
                        tvstarttime.setVisibility(View.GONE);
                        tvstarttime.setText("开播时间：  " + videoInfo.getStartime());
                        rlBg.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.GONE);
                        // Milliseconds left until the parsed start time; for example, a start 90
                        // seconds away gives 90000, which ticks 90 times at 1000 ms.
                        long count = CommonUtils.getTimeC(videoInfo.getStartime()) - System.currentTimeMillis();
                        if (count > 0) {
                            // The timer is cancelled in onDestroy, so it stops updating tvTime
                            // once the page is closed.
                            countDownTimer = new CountDownTimer(count, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvTime.setText("距开播：" + TimeTools.getCountTimeByLong(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    tvTime.setText("距开播：" + "00:00:00");

                                }
                            };
                            countDownTimer.start();
                        } else {
                            tvTime.setText("距开播：" + "00:00:00");
                        }
                        break;
                    // Status "1" (live) and "2" (ended) both hide the background and show the
                    // player; only the source URL differs, in videoPlay.
                    case "1":
                        //直播中
                        tvstarttime.setVisibility(View.GONE);
                        rlBg.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        //直播结束
                        tvstarttime.setVisibility(View.GONE);
                        rlBg.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // The like and good icons use their selected state to mirror the detail flags; onClick
            // and the callbacks read and flip that state.
            if ("1".equals(videoInfo.getIscollectlive())) {
                ivlike.setSelected(true);
            } else {
                ivlike.setSelected(false);

            }
            if ("1".equals(videoInfo.getIsfabulous())) {
                ivgood.setSelected(true);
            } else {
                ivgood.setSelected(false);
            }
            if (!TextUtils.isEmpty(videoInfo.getStatus()) && videoInfo.getStatus().equals("1")) {
                title = videoInfo.getTitle();
                imageUtl = videoInfo.getImgurl();
                shareUrl = "/pagesIM/pages/doctorStudio/doctorStudio?id=" + id;
            } else {
                title = videoInfo.getTitle();
                imageUtl = videoInfo.getImgurl();
                shareUrl = "/pagesIM/pages/doctorStudio/doctorStudio?id=" + id;
            }
        }
    }

    private void videoPlay(SpeechBaseEntry videoInfo) {
        // A live lecture plays the URL LiveUtils builds from the file id; any other status plays
        // the stored video URL.
        if ("1".equals(videoInfo.getStatus())) {
            videoPlayer.setUp(LiveUtils.get_url(videoInfo.getFileid()), true, "");
        } else {
            videoPlayer.setUp(videoInfo.getVideourl(), true, "");
        }
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        // Needed by onBackPressed, which reads the screen type from it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player in window fullscreen over this activity.
                videoPlayer.startWindowFullscreen(VideoSpeechActivity.this, false, true);
            }
        });
        videoPlayer.setIsTouchWiget(true);
        //返回按键监听
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Playback starts as soon as the detail arrives, even while the not-started background
        // hides the player.
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause pass the activity lifecycle on to the player.
        videoPlayer.onVideoResume();
    }

    @Override
    public void setCommentData(List<CommentListBaseEntry> list) {
        // Both finish calls run no matter which gesture started the request, each with a 20 ms
        // delay.
        RefreshLayout.finishRefresh(20);
        RefreshLayout.finishLoadmore(20);
        // Appends to the list the adapter shows; a refresh has already cleared it.
        commentList.addAll(list);
        if (commAdapter != null) {
            commAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ivback)
    public void onback() {
        this.finish();
    }

    @OnClick(R.id.rigihtLL)
    public void onshare() {
        // Uses the values setInfo cached; before the detail arrives they are still null.
        ShareUmTools.shareOtherLive(
                this,
                "https://app.clinic.example/h5/#/appH5/errorpages",
                imageUtl,
                title,
                shareUrl);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // In screen type 0 the back press clicks the fullscreen button to leave that state and
        // does not close the page.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Returns true when it leaves window fullscreen, and the back press ends there.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Removes the player callbacks before the activity finishes so playback events stop
        // reaching this page.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player GSYVideoManager holds, then cancels any pending countdown.
        GSYVideoManager.releaseAllVideos();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


    }

    @Override
    protected void back() {
        // The base activity's back hook closes the page directly.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下back键时直接关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key finishes the page here, so for that key onBackPressed is not
            // reached.
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_comment:
                //评论
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("with_pic", true);
                intent.putExtra("id", id);
                intent.putExtra("type", "6");
                intent.putExtra("ordertype", "");
                intent.putExtra("ordercode", "");
                startActivity(intent);
                break;
            case R.id.ivgood:
                // The token is read from saved preferences with an empty default.
                iGoodPres.setToken((String) SaveUtils.get(this, "paient_token", ""));
                // Type "1" maps to good type "3" and "2" to "4"; any other type leaves the
                // presenter's previous type unchanged.
                if (currentType != null)
                    switch (currentType) {
                        case "1":
                            iGoodPres.setType("3");
                            break;
                        case "2":
                            iGoodPres.setType("4");
                            break;
                    }
                if (videoInfo != null) {
                    iGoodPres.setRelateid(videoInfo.getId());
                    // Sends 0 when the lecture is already liked and 1 otherwise, so a tap flips
                    // the current state.
                    if ("1".equals(videoInfo.getIsfabulous())) {
                        iGoodPres.detailGoods(this, 0);
                    } else {
                        iGoodPres.detailGoods(this, 1);
                    }
                }
                break;
            case R.id.ivlike:
                // Collection uses the intent id, while the good request uses the id from the
                // detail.
                iCollectionPres.setId(id);
                String collectType = "";
                // Type "1" maps to collect type "1" and "2" to "3"; any other type sends an empty
                // string.
                if (currentType != null)
                    switch (currentType) {
                        case "1":
                            collectType = "1";
                            break;
                        case "2":
                            collectType = "3";
                            break;
                    }
                // A selected icon sends 0 and an unselected one sends 1, so the icon state decides
                // the direction.
                iCollectionPres.collectionFunction(this, collectType, ivlike.isSelected() ? 0 : 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2456 is the request code used by replyAction; only result code 1 carries a reply bean.
        if (requestCode == 2456 && resultCode == 1) {
            ReplyVisBean replyBean = (ReplyVisBean) data.getSerializableExtra("replyBean");
            Logger.e("replyBean=" + replyBean.toString());
            if (commentReplayInfo != null) {
                CommentListBaseEntry.ReplyBean bean = new CommentListBaseEntry.ReplyBean();
                bean.setReplyname(replyBean.getReplyName());
                bean.setReplycontent(replyBean.getReplyContent());
                // Adds the new reply to the saved comment's reply list and redraws, so no reload
                // is needed.
                commentReplayInfo.getReply().add(bean);
                commAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Saves the comment first so goodSuccess or removeSuccess can update its isdz flag after the
     * presenter answers.
     */
    public void goodAction(CommentListBaseEntry info) {
        commentInfo = info;
        iGoodPres.setToken((String) SaveUtils.get(this, "paient_token", ""));
        // Type "6" marks a comment like; the success callbacks branch on this value.
        iGoodPres.setType("6");
        iGoodPres.setRelateid(info.getId());
        info.getIsdz();
        // As with the lecture, "1" sends 0 and anything else sends 1.
        if ("1".equals(info.getIsdz())) {
            iGoodPres.detailGoods(this, 0);
        } else {
            iGoodPres.detailGoods(this, 1);
        }
    }

    @Override
    public void goodSuccess(String type) {
        // Type "6" updates only the saved comment's flag; any other type updates the lecture's
        // icon, flag and count.
        if ("6".equals(type)) {
            if (commentInfo != null) {
                commentInfo.setIsdz("1");
            }
            if (commAdapter != null) {
                commAdapter.notifyDataSetChanged();
            }
        } else {
            ivgood.setSelected(true);
            videoInfo.setIsfabulous("1");
            // Adds one to the shown count, for example "12" becomes "13"; this needs the label to
            // hold a plain integer.
            tvgoodcount.setText(Integer.valueOf(tvgoodcount.getText().toString()) + 1 + "");
        }
    }

    @Override
    public void removeSuccess(String type) {
        if ("6".equals(type)) {
            if (commentInfo != null) {
                commentInfo.setIsdz("0");
            }
            if (commAdapter != null) {
                commAdapter.notifyDataSetChanged();
            }
        } else {
            ivgood.setSelected(false);
            videoInfo.setIsfabulous("0");
            tvgoodcount.setText(Integer.valueOf(tvgoodcount.getText().toString()) - 1 + "");
        }
    }

    @Override
    public void collectionSuccess(String type) {
        // Type "6" sets the saved comment's follow flag, "5" marks the doctor followed, and any
        // other type updates the lecture's collect icon and count.
        if ("6".equals(type)) {
            if (commentInfo != null) {
                commentInfo.setIsfollow("1");
            }
            if (commAdapter != null) {
                commAdapter.notifyDataSetChanged();
            }
        } else if ("5".equals(type)) {
            videoInfo.setIscollectdoc("1");
            tvAttention.setText("已关注");
        } else {
            // For a shown count of "7" the label becomes "8".
            ivlike.setSelected(true);
            tvlike.setText(Integer.valueOf(tvlike.getText().toString()) + 1 + "");
        }
    }

    @Override
    public void removeCollectionSuccess(String type) {
        if ("6".equals(type)) {
            if (commentInfo != null) {
                commentInfo.setIsfollow("0");
            }
            if (commAdapter != null) {
                commAdapter.notifyDataSetChanged();
            }
        } else if ("5".equals(type)) {
            videoInfo.setIscollectdoc("0");
            tvAttention.setText("未关注");
        } else {
            // Subtracts one from the shown count, for example "8" becomes "7", then clears the
            // icon.
            tvlike.setText(Integer.valueOf(tvlike.getText().toString()) - 1 + "");
            ivlike.setSelected(false);
        }
    }

    public void replyAction(CommentListBaseEntry info) {
        // Saved so onActivityResult knows which comment gets the reply.
        commentReplayInfo = info;
        Intent intent = new Intent(this, ReplyActivity.class);
        intent.putExtra("id", info.getId());
        // The request code must match the 2456 checked in onActivityResult.
        startActivityForResult(intent, 2456);
    }
}

/*
 * Plays a finished live's recording and drives its comment dialog. initData builds the dialog
 * first and then requests the live's details; setData fills the page from them and starts the
 * video. Later, setData handles comment pages, like results for the live (type "3") or a comment
 * (type "6"), and collect results. entry and commentList are shared with the dialog, and
 * showLiveState pushes entry's counts and states to both the page and the dialog after every
 * change. Lifecycle calls pause, resume and release the GSY video player.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.home.ReplyVisBean;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.bean.DzBean;
import com.lannevan.cf_doctorapp.livestream.dialog.LivePlayBackCommentDialog;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.ClickUtil;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回顾: plays the recording of a finished live (extra "sourceId") and opens its comments in
 * LivePlayBackCommentDialog, where the live and the comments can be liked and the live collected.
 */
public class LivePlaybackActivity extends BaseActivity<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    /**
     * LivePlayBackCommentDialog opens ReplyActivity with request code 0; ReplyActivity answers
     * with result code 1 and the reply in "replyBean".
     */
    private static final int REQUEST_REPLY = 0;
    private static final int RESULT_REPLY = 1;

    private StandardGSYVideoPlayer videoPlayer;
    private TextView liveTitle;
    private ImageView doctorPhoto;
    private TextView doctorName;
    private TextView watchCount;
    private TextView liveContent;
    private ImageView thumbBtn;
    private TextView thumbText;

    /**
     * Created once in initData and reused, so each open shows the same instance with the comments
     * already loaded.
     */
    private LivePlayBackCommentDialog commentDialog;
    // The dialog's adapter works on this same list, so pages are added to it in place.
    private List<CommentListBaseEntry> commentList = new ArrayList<>();
    /**
     * Page of the last comment request; set to 1 for the first load and raised by the dialog's
     * load-more.
     */
    private int commentPage = 1;
    /**
     * Makes the first page load only on the first open of the dialog; later opens show what is
     * already in commentList.
     */
    private boolean commentLoaded = false;

    private String sourceId = "";
    private SpeechBaseEntry entry;

    @Override
    public int setViewid() {
        return R.layout.activity_live_playback;
    }

    @Override
    public void initData() {
        videoPlayer = findViewById(R.id.playback_video_player);
        liveTitle = findViewById(R.id.playback_title);
        doctorPhoto = findViewById(R.id.playback_doctor_photo);
        doctorName = findViewById(R.id.playback_doctor_name);
        watchCount = findViewById(R.id.playback_watch_count);
        liveContent = findViewById(R.id.playback_content);
        thumbBtn = findViewById(R.id.playback_thumb_btn);
        thumbText = findViewById(R.id.playback_thumb_text);

        sourceId = getIntent().getStringExtra("sourceId");

        // Goes through onBackPressed, so a tap in fullscreen first leaves fullscreen instead of
        // closing the screen.
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(this, false, true));
        thumbBtn.setOnClickListener(v -> clickLiveThumb());
        thumbText.setOnClickListener(v -> clickLiveThumb());
        findViewById(R.id.playback_comment_btn).setOnClickListener(v -> showComments());

        // The dialog must exist before the detail result arrives, because showLiveState writes
        // into it.
        initCommentDialog();
        presenter.getLiveDetail(sourceId);
    }

    private void initCommentDialog() {
        commentDialog = new LivePlayBackCommentDialog(this, commentList);
        commentDialog.setSourceId(sourceId);
        commentDialog.setApplyAndThumbListener(new LivePlayBackCommentDialog.ThumbListener() {
            @Override
            public void clickThumb(String id, String type, int thumbType, int position) {
                if (ClickUtil.isNotFastClick()) {
                    presenter.detailGoods(id, type, thumbType, position);
                }
            }

            @Override
            public void commentLoadMore() {
                // The page is raised before the request, and the result is appended because the
                // page is no longer 1.
                commentPage++;
                presenter.videoCommentList(LivePlaybackActivity.this, sourceId, commentPage);
            }

            @Override
            public void clickFollow(String id, String type, String secondType) {
                if (ClickUtil.isNotFastClick()) {
                    presenter.addUpdateCollect(id, type, secondType);
                }
            }
        });
        // Type "7" is a reply to the comment the dialog set as target.
        commentDialog.setClickSendBtnListener((text, commentId, type) -> {
            // Other types or empty text are ignored, and the input stays open.
            if ("7".equals(type) && !TextUtils.isEmpty(text)) {
                presenter.reply(commentId, text);
                commentDialog.hideEditDialog();
            }
        });
    }

    private void showComments() {
        // Ignored until the details have arrived, since the dialog's title and states come from
        // entry.
        if (entry == null) {
            return;
        }
        commentDialog.show();
        if (!commentLoaded) {
            commentLoaded = true;
            commentPage = 1;
            presenter.videoCommentList(this, sourceId, commentPage);
        }
    }

    private void clickLiveThumb() {
        if (!ClickUtil.isNotFastClick() || entry == null) {
            return;
        }
        if ("1".equals(entry.getIsfabulous())) {
            // Sends 0 to take back an existing like and 1 otherwise; position is -1 since no
            // comment row is involved.
            presenter.detailGoods(sourceId, "3", 0, -1);
        } else {
            presenter.detailGoods(sourceId, "3", 1, -1);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(this);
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
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(Object data, int interfaceType) {
        if (interfaceType == LiveStreamInterfaceType.GET_LIVE_DETAIL.ordinal()) {
            entry = (SpeechBaseEntry) data;
            liveTitle.setText(entry.getTitle());
            doctorName.setText(entry.getDoctorname());
            if (TextUtils.isEmpty(entry.getDoctorimg())) {
                Glide.with(this).load(R.mipmap.head).into(doctorPhoto);
            } else {
                Glide.with(this).load(entry.getDoctorimg()).into(doctorPhoto);
            }
            watchCount.setText(NumberFormatUtils.formatCountNumber(entry.getRealityWatchNum()) + "人观看");
            liveContent.setText(entry.getContent());
            showLiveState();
            // Without a recording, the page is still filled from the details; only playback is
            // skipped.
            if (TextUtils.isEmpty(entry.getVideourl())) {
                toast("直播回放暂未生成");
            } else {
                videoPlayer.setUp(entry.getVideourl(), true, entry.getTitle());
                videoPlayer.startPlayLogic();
            }
        } else if (interfaceType == LiveStreamInterfaceType.VIDEO_COMMENT_LIST.ordinal()) {
            List<CommentListBaseEntry> pageList = (List<CommentListBaseEntry>) data;
            // Page 1 replaces the list; later pages extend it.
            if (commentPage == 1) {
                commentList.clear();
            }
            commentList.addAll(pageList);
            // A full page of 10 means there may be another one.
            commentDialog.setListData(commentList, commentPage, pageList.size() >= 10);
        } else if (interfaceType == LiveStreamInterfaceType.THUMB_UP.ordinal()) {
            DzBean dzBean = (DzBean) data;
            // A type "3" result changes entry's like state and moves its count by one, for example
            // from "5" to "6" when liked. A type "6" result marks the comment at the returned
            // position. Other types are ignored.
            if ("3".equals(dzBean.type)) {
                int count = Integer.parseInt(entry.getFabulouscount());
                entry.setIsfabulous(dzBean.isDz ? "1" : "0");
                entry.setFabulouscount((dzBean.isDz ? count + 1 : count - 1) + "");
                showLiveState();
            } else if ("6".equals(dzBean.type)) {
                // position is the row index the dialog passed with the request, so it indexes
                // commentList directly.
                commentList.get(dzBean.position).setIsdz(dzBean.isDz ? "1" : "0");
                commentDialog.refreshItem(dzBean.position);
            }
        } else if (interfaceType == LiveStreamInterfaceType.ADD_UPDATE_COLLECT.ordinal()) {
            // The wanted state comes back: "1" collected, "0" not.
            String state = (String) data;
            // With "4" and state "1", the entry becomes collected with "5". Any other state leaves
            // entry as it was but still redraws.
            int count = Integer.parseInt(entry.getCollectcount());
            if ("1".equals(state)) {
                entry.setIscollectlive("1");
                entry.setCollectcount((count + 1) + "");
            } else if ("0".equals(state)) {
                entry.setIscollectlive("0");
                entry.setCollectcount((count - 1) + "");
            }
            showLiveState();
        }
    }

    /**
     * Like count and states of the page and of the comment dialog.
     */
    @SuppressLint("SetTextI18n")
    private void showLiveState() {
        thumbText.setText(NumberFormatUtils.formatCountNumber(entry.getFabulouscount()));
        if ("1".equals(entry.getIsfabulous())) {
            Glide.with(this).load(R.mipmap.icon_comment_thumb_enable).into(thumbBtn);
        } else {
            Glide.with(this).load(R.mipmap.icon_comment_thumb).into(thumbBtn);
        }
        // Handing entry to the dialog after each change keeps its like and collect display in step
        // with the page.
        commentDialog.setLiveDetail(entry);
        commentDialog.setTitleText(NumberFormatUtils.formatCountNumber(entry.getCommentcount()) + "条评论");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, other results and a missing intent are ignored.
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_REPLY && data != null) {
            ReplyVisBean replyBean = (ReplyVisBean) data.getSerializableExtra("replyBean");
            commentDialog.refreshItemReplay(replyBean);
        }
    }

    @Override
    public void onBackPressed() {
        // True when the player was in fullscreen and has left it; the activity then stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses with the activity and resumes in onResume, so the video does not keep playing in
        // the background.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void destroyResouce() {
        // The dialog is dismissed before the activity goes away, and releaseAllVideos frees the
        // players held by GSYVideoManager.
        commentDialog.dismiss();
        GSYVideoManager.releaseAllVideos();
    }
}

/*
 * Runs a vertical pager of short videos over one list and one TXVodPlayer, both shared with
 * ShortVideoListAdapter, which binds the player to the page marked as playing. selectPage marks a
 * page, at start or when a scroll settles on the snapped view; it asks the presenter for a missing
 * detail and, on the last page, for the next server page with the stored cursor. Every presenter
 * reply comes back through setData keyed by interface type, which fills details, appends pages,
 * fills the comment list and applies like and collect changes. One comment dialog is built once
 * and pointed at a video through commentIndex.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.tencent.rtmp.TXVodPlayer;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.home.ReplyVisBean;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.adapter.ShortVideoListAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.DzBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean2;
import com.lannevan.cf_doctorapp.livestream.dialog.LivePlayBackCommentDialog;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.ClickUtil;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.ShareUmTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频: the Discover tab's short videos one page each, starting at the tapped one. The extras are
 * the list and paging state of VideoListFragment ("shortVideoList", "videoPage", "provinceId",
 * "longitude", "latitude", "videoPosition", "dataIndex", "templateIndex"); reaching the last video
 * loads the next page the same way. One player plays the current page's video; a page shows its
 * author and counts once its detail is loaded.
 */
public class ShortVideoActivity extends BaseActivity<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    /**
     * LivePlayBackCommentDialog opens ReplyActivity with request code 0; ReplyActivity answers
     * with result code 1 and the reply in "replyBean".
     */
    private static final int REQUEST_REPLY = 0;
    private static final int RESULT_REPLY = 1;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Snaps scrolling to whole pages; the scroll listener asks it for the snapped view to learn
     * the current page.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ShortVideoListAdapter adapter;
    /**
     * Created in initData and shared with the adapter; stopped on pause and for good in
     * destroyResouce.
     */
    private TXVodPlayer player;
    /**
     * Grows only by appending pages, so currentPosition, commentIndex and the adapter's positions
     * stay valid.
     */
    private List<RecommendLivingBean.DataDTO> list = new ArrayList<>();

    /**
     * Paging cursor: page is the last server page loaded, and dataIndex and templateIndex are
     * copied from each reply's cursor so the next request continues from there.
     */
    private int page = 1;
    private String provinceId = "";
    private String longitude = "";
    private String latitude = "";
    private int dataIndex = 0;
    private int templateIndex = 1;
    /**
     * Stays 0 when no user id is saved or it is not a number.
     */
    private long userId = 0;
    /**
     * Blocks a second request for the next page while one is out; cleared by the reply or by
     * hideDialog.
     */
    private boolean isLoadingMore = false;
    /**
     * -1 until a page is selected, so the first selectPage call is never taken for a repeat.
     */
    private int currentPosition = -1;

    private LivePlayBackCommentDialog commentDialog;
    // The dialog's adapter works on this same list, so pages are added to it in place.
    private List<CommentListBaseEntry> commentList = new ArrayList<>();
    /**
     * Comment page last asked for; showComments resets it to 1.
     */
    private int commentPage = 1;
    // Index of the video whose comments the dialog shows.
    private int commentIndex = -1;

    @Override
    public int setViewid() {
        return R.layout.activity_short_video;
    }

    /**
     * Reads the list and paging state passed in, builds the pager, player and comment dialog, then
     * selects the starting page.
     */
    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        List<RecommendLivingBean.DataDTO> shortVideoList = (List<RecommendLivingBean.DataDTO>) bundle.getSerializable("shortVideoList");
        if (shortVideoList != null) {
            list.addAll(shortVideoList);
        }
        page = bundle.getInt("videoPage", 1);
        provinceId = bundle.getString("provinceId", "");
        longitude = bundle.getString("longitude", "");
        latitude = bundle.getString("latitude", "");
        dataIndex = bundle.getInt("dataIndex", 0);
        templateIndex = bundle.getInt("templateIndex", 1);
        int videoPosition = bundle.getInt("videoPosition", 0);
        try {
            // An empty or non-numeric saved id makes parseLong throw, and userId keeps 0.
            userId = Long.parseLong((String) SaveUtils.get(this, "user_Id", ""));
        } catch (NumberFormatException e) {
        }

        findViewById(R.id.short_video_back_btn).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.short_video_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Neighbours are bound only once they scroll into view.
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        snapHelper.attachToRecyclerView(recyclerView);
        player = new TXVodPlayer(this);
        adapter = new ShortVideoListAdapter(list, player);
        adapter.bindToRecyclerView(recyclerView);
        // Every child-view tap on a page goes to onChildClick with the page's position.
        adapter.setOnItemChildClickListener((a, view, position) -> onChildClick(view, position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // A page is chosen only when scrolling stops, so a fling past several pages
                // selects just the one it lands on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        selectPage(layoutManager.getPosition(snapView));
                    }
                }
            }
        });
        initCommentDialog();

        // A start position past the list's end selects nothing, and no video plays until the user
        // scrolls.
        if (videoPosition < list.size()) {
            layoutManager.scrollToPosition(videoPosition);
            selectPage(videoPosition);
        }
    }

    /**
     * The page now shown: its video plays (a bind moves the player onto it), after its detail is
     * loaded if it has none yet. The last page asks for the next server page.
     */
    private void selectPage(int position) {
        // A repeat, such as a scroll that settles back on the same page, returns here so the
        // playing video is not rebound.
        if (position == currentPosition || position < 0 || position >= list.size()) {
            return;
        }
        currentPosition = position;
        adapter.setPlayPosition(position);
        RecommendLivingBean.DataDTO item = list.get(position);
        // Without a detail the page is rebound later from setData once GET_LIVE_DETAIL arrives;
        // with one, rebinding now starts its video.
        if (item.liveDetail == null) {
            presenter.getLiveDetail(item.livingId);
        } else {
            adapter.notifyItemChanged(position);
        }
        // Example: with 6 videos loaded, landing on position 5 requests page + 1 with the current
        // cursor, and isLoadingMore stops position 5 asking again until a reply comes.
        if (position == list.size() - 1 && !isLoadingMore) {
            isLoadingMore = true;
            presenter.recommendLiving(longitude, latitude, provinceId, page + 1, 6, 4, userId, dataIndex, templateIndex, false);
        }
    }

    /**
     * Dispatches a page's tap by view id: video or pause button stops or restarts play, the like
     * views toggle the like, the comment views open the dialog, and the share views share this
     * live.
     */
    private void onChildClick(View view, int position) {
        RecommendLivingBean.DataDTO item = list.get(position);
        int id = view.getId();
        if (id == R.id.video_view || id == R.id.pause_video_btn) {
            // Stopping leaves the player idle; the next tap rebinds the page, which starts it
            // again.
            if (player.isPlaying()) {
                player.stopPlay(false);
            } else {
                adapter.notifyItemChanged(position);
            }
        } else if (id == R.id.thumb_image || id == R.id.thumb_text) {
            if (ClickUtil.isNotFastClick()) {
                // Sends 0 when the video is already liked and 1 otherwise; setData's THUMB_UP
                // branch handles type "3" as a like on the video at this position.
                presenter.detailGoods(item.livingId, "3", "1".equals(item.liveDetail.getIsfabulous()) ? 0 : 1, position);
            }
        } else if (id == R.id.comment_image || id == R.id.comment_text) {
            showComments(position);
        } else if (id == R.id.share_image || id == R.id.share_text) {
            ShareUmTools.shareOtherLive(this, "https://app.clinic.example/h5/#/appH5/errorpages",
                    item.liveDetail.getImgurl(), item.liveDetail.getTitle(),
                    "/pagesIM/pages/doctorStudio/doctorStudio?id=" + item.livingId);
        }
    }

    /**
     * Builds the one dialog over commentList and routes its like, paging, follow and send actions
     * to the presenter; ClickUtil.isNotFastClick drops quick repeats of like and follow taps.
     */
    private void initCommentDialog() {
        commentDialog = new LivePlayBackCommentDialog(this, commentList);
        commentDialog.setApplyAndThumbListener(new LivePlayBackCommentDialog.ThumbListener() {
            @Override
            public void clickThumb(String id, String type, int thumbType, int position) {
                if (ClickUtil.isNotFastClick()) {
                    presenter.detailGoods(id, type, thumbType, position);
                }
            }

            @Override
            public void commentLoadMore() {
                // The page number rises before the request goes out; commentIndex names the video
                // set by showComments.
                commentPage++;
                presenter.videoCommentList(ShortVideoActivity.this, list.get(commentIndex).livingId, commentPage);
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
            if ("7".equals(type) && !TextUtils.isEmpty(text)) {
                presenter.reply(commentId, text);
                commentDialog.hideEditDialog();
            }
        });
    }

    /**
     * Points the dialog at the tapped video and empties the shared list, so the last video's
     * comments are gone while page 1 loads.
     */
    private void showComments(int position) {
        RecommendLivingBean.DataDTO item = list.get(position);
        commentIndex = position;
        commentDialog.setSourceId(item.livingId);
        showDialogState(item.liveDetail);
        commentList.clear();
        commentDialog.setListData(commentList, 1, false);
        commentPage = 1;
        commentDialog.show();
        presenter.videoCommentList(this, item.livingId, commentPage);
    }

    private void showDialogState(SpeechBaseEntry detail) {
        commentDialog.setLiveDetail(detail);
        // The title is the formatted comment count followed by "条评论".
        commentDialog.setTitleText(NumberFormatUtils.formatCountNumber(detail.getCommentcount()) + "条评论");
    }

    /**
     * Like icon and count of a page, set on its views in place so its video keeps playing.
     */
    private void showThumb(int position) {
        // A page off screen has no holder; its new count shows when it is next bound from the
        // list.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        SpeechBaseEntry detail = list.get(position).liveDetail;
        TextView thumbText = holder.itemView.findViewById(R.id.thumb_text);
        ImageView thumbImage = holder.itemView.findViewById(R.id.thumb_image);
        thumbText.setText(NumberFormatUtils.formatCountNumber(detail.getFabulouscount()));
        Glide.with(this).load("1".equals(detail.getIsfabulous()) ? R.mipmap.icon_dz_shou_1 : R.mipmap.icon_dz_shou).into(thumbImage);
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
        // recommendLiving ends every outcome with hideDialog, so a failed page can be asked for again.
        isLoadingMore = false;
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    /**
     * Each branch compares interfaceType with the ordinal of one LiveStreamInterfaceType value.
     */
    @Override
    public void setData(Object data, int interfaceType) {
        if (interfaceType == LiveStreamInterfaceType.GET_LIVE_DETAIL.ordinal()) {
            SpeechBaseEntry entry = (SpeechBaseEntry) data;
            for (int i = 0; i < list.size(); i++) {
                // Every entry with this living id gets the detail, so a video listed twice is
                // filled in both places.
                if (entry.getId() != null && entry.getId().equals(list.get(i).livingId)) {
                    list.get(i).liveDetail = entry;
                    // Only the page in view is bound again, so only it takes the player.
                    if (i == currentPosition) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        } else if (interfaceType == LiveStreamInterfaceType.RECOMMEND_LIVING.ordinal()) {
            isLoadingMore = false;
            RecommendLivingBean2 bean = (RecommendLivingBean2) data;
            // page rises by one per reply, matching the page + 1 the request asked for.
            page = page + 1;
            dataIndex = bean.data.cursor.getDataIndex();
            templateIndex = bean.data.cursor.getTemplateIndex();
            if (bean.data.detail != null && bean.data.detail.size() > 0) {
                // Example: 6 videos loaded and 6 arrive, so start is 6 and items 6 to 11 are
                // inserted, leaving earlier positions untouched.
                int start = list.size();
                list.addAll(bean.data.detail);
                adapter.notifyItemRangeInserted(start, bean.data.detail.size());
            }
        } else if (interfaceType == LiveStreamInterfaceType.VIDEO_COMMENT_LIST.ordinal()) {
            List<CommentListBaseEntry> pageList = (List<CommentListBaseEntry>) data;
            // Page 1 replaces the list; later pages append to it.
            if (commentPage == 1) {
                commentList.clear();
            }
            commentList.addAll(pageList);
            // A full page of 10 means there may be another one.
            commentDialog.setListData(commentList, commentPage, pageList.size() >= 10);
        } else if (interfaceType == LiveStreamInterfaceType.THUMB_UP.ordinal()) {
            DzBean dzBean = (DzBean) data;
            if ("3".equals(dzBean.type)) {
                // The dialog's like button sends -1: it likes the video whose comments are open.
                int index = dzBean.position >= 0 ? dzBean.position : commentIndex;
                SpeechBaseEntry detail = list.get(index).liveDetail;
                // Example: count "12" becomes "13" with isfabulous "1" on a like, and "11" with
                // "0" on an unlike.
                int count = Integer.parseInt(detail.getFabulouscount());
                detail.setIsfabulous(dzBean.isDz ? "1" : "0");
                detail.setFabulouscount((dzBean.isDz ? count + 1 : count - 1) + "");
                showThumb(index);
                // When the liked video is the one whose comments are open, the dialog's title and
                // detail are refreshed too.
                if (index == commentIndex) {
                    showDialogState(detail);
                }
            } else if ("6".equals(dzBean.type)) {
                // Type "6" carries the comment's index in commentList; only its like flag changes
                // and only that row is redrawn.
                commentList.get(dzBean.position).setIsdz(dzBean.isDz ? "1" : "0");
                commentDialog.refreshItem(dzBean.position);
            }
        } else if (interfaceType == LiveStreamInterfaceType.ADD_UPDATE_COLLECT.ordinal()) {
            // The wanted state comes back: "1" collected, "0" not.
            String state = (String) data;
            // The result applies to the video at commentIndex, the one whose dialog sent the
            // follow.
            SpeechBaseEntry detail = list.get(commentIndex).liveDetail;
            int count = Integer.parseInt(detail.getCollectcount());
            // A state other than "1" or "0" leaves the count unchanged but still refreshes the
            // dialog.
            if ("1".equals(state)) {
                detail.setIscollectlive("1");
                detail.setCollectcount((count + 1) + "");
            } else if ("0".equals(state)) {
                detail.setIscollectlive("0");
                detail.setCollectcount((count - 1) + "");
            }
            showDialogState(detail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply result that carries data reaches the dialog, which shows the reply under
        // its comment.
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_REPLY && data != null) {
            ReplyVisBean replyBean = (ReplyVisBean) data.getSerializableExtra("replyBean");
            commentDialog.refreshItemReplay(replyBean);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        player.stopPlay(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back rebinds the current page to restart its video, but only once its detail is
        // loaded; otherwise setData's rebind does it.
        if (currentPosition >= 0 && list.get(currentPosition).liveDetail != null) {
            adapter.notifyItemChanged(currentPosition);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {
        // Closes the comment dialog and stops the shared player for good.
        commentDialog.dismiss();
        player.stopPlay(true);
    }
}

/*
 * Drives a bottom sheet that lists the comments on a live replay, with like and favourite controls
 * for the live itself. The host supplies the first comments, a ThumbListener that performs the
 * like, favourite and load-more requests, a send listener, the source id and the live detail. The
 * dialog forwards clicks and redraws from whatever state the host pushes back through setListData,
 * refreshItem, refreshItemReplay and setLiveDetail. Replies are written either in ReplyActivity,
 * started for result, or in an inner LiveEditTextDialog whose sends are also appended locally
 * under the clicked comment.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.home.CommentActivity;
import com.lannevan.cf_doctorapp.home.ReplyActivity;
import com.lannevan.cf_doctorapp.home.ReplyVisBean;
import com.lannevan.cf_doctorapp.livestream.adapter.LivePlayBackCommentAdapter;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.List;

/**
 * 直播回顾评论
 */
public class LivePlayBackCommentDialog {

    private Activity activity;

    private Dialog dialog;

    private SwipeRecyclerView commentList;

    private LivePlayBackCommentAdapter adapter;

    private View editView;

    /**
     * Host callbacks read at click time, so setApplyAndThumbListener has to be called before any
     * like, favourite or load-more can be handled.
     */
    private ThumbListener thumbListener;

    /**
     * Created once in initView and kept for the dialog's lifetime. Its send callback is wired in
     * the constructor.
     */
    private LiveEditTextDialog liveEditTextDialog;

    //点赞时所需的sourceId
    private String sourceId;

    //点赞时所需字段(当前评论项id)
    private String commentId;

    private ImageView closeBtn;

    public ImageView thumbIcon, followIcon;

    private TextView titleText;

    public TextView followCount, thumbCount;

    //这是当前直播评论弹窗对应的直播详情
    private SpeechBaseEntry liveDetail;

    private LiveEditTextDialog.ClickSendBtnListener clickSendBtnListener;

    //当写入一个二级回复后需要刷新哪一个item的位置
    private int replyPosition = -1;

    public LivePlayBackCommentDialog(@NonNull Activity context, List<CommentListBaseEntry> dataList) {
        activity = context;
        dialog = new Dialog(context, R.style.versionDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_playback_comment, null);
        dialog.setContentView(view);
        ViewGroup.LayoutParams  params = view.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels; //dialog布局宽度为屏幕宽度
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Has to run before the adapter and listeners below, because it assigns the views and
        // creates liveEditTextDialog, which they use.
        initView(view);

        adapter = new LivePlayBackCommentAdapter(dataList);
        commentList.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(commentList);
        // Every child click first records the comment id and position and aims the edit dialog at
        // that comment with type "7". Only then does the view id decide between a like toggle and
        // a reply.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            //记录当前评论项id，作为回复的目标
            commentId = dataList.get(position).getId();
            replyPosition = position;
            liveEditTextDialog.setCommentId(commentId, "7");
            if (view1.getId() == R.id.thumb_icon) {
                //说明需要点赞
                if ("0".equals(dataList.get(position).getIsdz())) {
                    //未点赞，点赞
                    thumbListener.clickThumb(commentId, "6", 1, position);
                } else {
                    //取消点赞
                    thumbListener.clickThumb(commentId, "6", 0, position);
                }
            } else if (view1.getId() == R.id.button_apply) {
                Intent intent=new Intent(context, ReplyActivity.class);
                intent.putExtra("id", commentId);
                // ReplyActivity is started for result with request code 0 and is given the comment
                // id as "id".
                context.startActivityForResult(intent,0);
            }
        });
        // Loading more is delegated to the host, which answers through setListData.
        commentList.useDefaultLoadMore();
        commentList.setLoadMoreListener(() -> {
            thumbListener.commentLoadMore();
        });
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CommentActivity.class);
                intent.putExtra("with_pic",true);
                // Uses the current sourceId, so setSourceId has to come first. The type "6"
                // matches the type sent for comment likes.
                intent.putExtra("id",sourceId);
                intent.putExtra("type", "6");
                intent.putExtra("ordertype", "");
                intent.putExtra("ordercode", "");
                context.startActivity(intent);
            }
        });

        // Every send goes to the host first. Only type "7" sends, the type set on each item click,
        // are also added locally as a reply to the comment at replyPosition, using the saved
        // "nick_Name". Then only that row is redrawn.
        liveEditTextDialog.setClickSendBtnListener((text, extra, type) -> {
            clickSendBtnListener.onClick(text, extra, type);
            if ("7".equals(type)) {
                CommentListBaseEntry.ReplyBean replyBean = new CommentListBaseEntry.ReplyBean();
                replyBean.setReplycontent(text);
                replyBean.setReplyname((String) SaveUtils.get(context,"nick_Name",""));
                adapter.getData().get(replyPosition).getReply().add(replyBean);
                adapter.notifyItemChanged(replyPosition);
            }
        });

        closeBtn.setOnClickListener(v -> dismiss());

        // Liking the live itself uses type "3" and position -1 because no list row is involved. A
        // flag other than "0" or "1" sends nothing.
        thumbIcon.setOnClickListener(v -> {
            //直播点赞
            if ("0".equals(liveDetail.getIsfabulous())) {
                thumbListener.clickThumb(sourceId, "3", 1, -1);
            } else if ("1".equals(liveDetail.getIsfabulous())) {
                //取消
                thumbListener.clickThumb(sourceId, "3", 0, -1);
            }
        });

        // "0" asks for "1" and "1" asks for "0", both with second type "1". Any other value sends
        // no request.
        followIcon.setOnClickListener(v -> {
            //此时切换收藏状态
            if ("0".equals(liveDetail.getIscollectlive())) {
                //未收藏
                thumbListener.clickFollow(sourceId, "1", "1");
            } else if ("1".equals(liveDetail.getIscollectlive())) {
                //取消收藏
                thumbListener.clickFollow(sourceId, "0", "1");
            }
        });
    }

    private void initView(View view) {
        commentList = view.findViewById(R.id.comment_list);
        editView = view.findViewById(R.id.edit_view);
        if (liveEditTextDialog == null) liveEditTextDialog = new LiveEditTextDialog(activity);
        closeBtn = view.findViewById(R.id.close_btn);
        titleText = view.findViewById(R.id.title_text);
        thumbIcon = view.findViewById(R.id.thumb_icon_btn);
        followIcon = view.findViewById(R.id.follow_icon_btn);
        followCount = view.findViewById(R.id.follow_text);
        thumbCount = view.findViewById(R.id.thumb_text);
    }

    /**
     * Hides only the favourite icon and its count; the like controls stay visible.
     */
    public void followInvisible() {
        followIcon.setVisibility(View.GONE);
        followCount.setVisibility(View.GONE);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setClickSendBtnListener(LiveEditTextDialog.ClickSendBtnListener clickSendBtnListener){
        this.clickSendBtnListener = clickSendBtnListener;
    }

    public void setApplyAndThumbListener (ThumbListener thumbListener) {
        this.thumbListener = thumbListener;
    }

    /**
     * 设置直播回顾评论
     */
    public void setListData(List<CommentListBaseEntry> dataList, int pageNum, boolean remainCount) {
        if (adapter != null) {
            if (dataList.size() == 0) {
                commentList.loadMoreFinish(true, remainCount);
            } else {
                commentList.loadMoreFinish(false, remainCount);
            }
            adapter.setNewData(dataList);
            if (pageNum == 1) {
                commentList.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * 刷新一条评论item
     */
    public void refreshItem(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 刷新一条评论对应的二级评论item
     */
    public void refreshItemReplay(ReplyVisBean replyVisBean) {
        try {
            if (adapter == null) return;
            for (CommentListBaseEntry entry : adapter.getData()) {
                if (entry.getId().equals(replyVisBean.getId())) {
                    CommentListBaseEntry.ReplyBean replyBean = new CommentListBaseEntry.ReplyBean();
                    replyBean.setReplyname(replyVisBean.getReplyName());
                    replyBean.setReplycontent(replyVisBean.getReplyContent());
                    entry.getReply().add(replyBean);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e){}

    }

    public void setTitleText (String count) {
        titleText.setText(count);
    }

    public void setSourceId (String thisSourceId) {
        sourceId = thisSourceId;
    }

    /**
     * Closes the edit dialog and then empties its text, so the next opening starts blank.
     */
    public void hideEditDialog() {
        liveEditTextDialog.dismiss();
        liveEditTextDialog.clearEditText();
    }

    /**
     * 设置点赞、收藏状态
     */
    public void setLiveDetail(SpeechBaseEntry liveDetail) {
        this.liveDetail = liveDetail;
        if (liveDetail != null) {
            if ("0".equals(liveDetail.getIsfabulous())) {
                //未点赞
                Glide.with(activity).load(R.mipmap.icon_comment_thumb).into(thumbIcon);
            } else if ("1".equals(liveDetail.getIsfabulous())) {
                //已点赞
                Glide.with(activity).load(R.mipmap.icon_comment_thumb_enable).into(thumbIcon);
            }
            thumbCount.setText(NumberFormatUtils.formatCountNumber(liveDetail.getFabulouscount()));
            if ("0".equals(liveDetail.getIscollectlive())) {
                //未收藏
                Glide.with(activity).load(R.mipmap.icon_comment_save).into(followIcon);
            } else if ("1".equals(liveDetail.getIscollectlive())) {
                //已收藏
                Glide.with(activity).load(R.mipmap.icon_comment_follow_enable).into(followIcon);
            }
            followCount.setText(NumberFormatUtils.formatCountNumber(liveDetail.getCollectcount()));
        }
    }

    /**
     * thumbType is 1 to like and 0 to undo. position is the comment row, or -1 when the live
     * itself is liked. The type strings come from the click handlers above.
     */
    public interface ThumbListener {
        void clickThumb(String sourceId, String type, int thumbType, int position);
        void commentLoadMore();
        void clickFollow(String sourceId, String type, String secondType);
    }

}

/*
 * Binds live-playback comments, each with optional images and a foldable list of replies, through
 * BaseQuickAdapter. convert fills the name, text, time, avatar and like state. It then reads the
 * item's open and fullOpen flags to choose which reply views show and how many replies the nested
 * adapter gets. Clicks on the expand bar write those flags back into mData, so a later rebind
 * restores the same fold state.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vod.common.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.livestream.adapter.AnnounceLiveImageAdapter;
import com.lannevan.cf_doctorapp.livestream.adapter.LivePlayBackSubCommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentCommAdapter extends BaseQuickAdapter<CommentListBaseEntry, BaseViewHolder> {

    public CommentCommAdapter(List<CommentListBaseEntry> data) {
        super(R.layout.item_live_playback_comment, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, CommentListBaseEntry item) {
        // 设置评论者姓名，评论内容，评论时间
        helper.setText(R.id.name_text, item.getEvaluatename())
                .setText(R.id.main_text, item.getContent())
                .setText(R.id.time_text, item.getTimedesc());
        // 设置评论者头像
        if (StringUtils.isEmpty(item.getPlimg())) {
            // When StringUtils reports the avatar URL empty, the bundled head image is loaded
            // instead.
            Glide.with(mContext).load(R.mipmap.head).into((ImageView) helper.getView(R.id.head_photo));
        } else {
            Glide.with(mContext).load(item.getPlimg()).into((ImageView) helper.getView(R.id.head_photo));
        }
        // 点赞相关
        if ("0".equals(item.getIsdz())) {
            // An isdz of "0" loads the gray thumb and "1" the pink one; any other value loads
            // neither icon.
            Glide.with(mContext).load(R.mipmap.icon_comment_thumb_gray).into((ImageView) helper.getView(R.id.thumb_icon));
        } else if ("1".equals(item.getIsdz())) {
            Glide.with(mContext).load(R.mipmap.icon_comment_thumb_pink).into((ImageView) helper.getView(R.id.thumb_icon));
        }
        helper.setText(R.id.thumb_count_text, item.getDzNum() + "");
        // 展开软回复列表视图
        ConstraintLayout openSubListLayout = helper.getView(R.id.open_sub_list_layout);
        RecyclerView subCommentList = helper.getView(R.id.sub_comment_list);
        // Open and fully open shows every reply and hides the bar. Open but not full shows replies
        // plus a "more replies" bar. Closed shows only the bar with the reply count. Closed but
        // fully open changes neither view here.
        if (item.isOpen() && item.isFullOpen()) {
            subCommentList.setVisibility(View.VISIBLE);
            openSubListLayout.setVisibility(View.GONE);
        } else if (item.isOpen() && !item.isFullOpen()) {
            subCommentList.setVisibility(View.VISIBLE);
            openSubListLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.open_sub_list_text, "展开更多回复");
        } else if (!item.isOpen() && !item.isFullOpen()) {
            subCommentList.setVisibility(View.GONE);
            openSubListLayout.setVisibility(View.VISIBLE);
            // A null reply list counts as zero here; the later check hides both views for it.
            helper.setText(R.id.open_sub_list_text, "展开" + (item.getReply() == null ? 0 : item.getReply().size()) + "条回复");
        }
        RecyclerView imageCommentList = helper.getView(R.id.image_comment_list);
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            imageCommentList.setVisibility(View.VISIBLE);
            AnnounceLiveImageAdapter imageAdapter = new AnnounceLiveImageAdapter(item.getImgs());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            imageCommentList.setLayoutManager(gridLayoutManager);
            imageAdapter.bindToRecyclerView(imageCommentList);
        } else {
            // 没有图片时隐藏图片列表
            imageCommentList.setVisibility(View.GONE);
        }
        // 软回复列表不为空
        if (item.getReply() != null && item.getReply().size() > 0) {
            // 软回复列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            subCommentList.setLayoutManager(linearLayoutManager);
            List softEntries = new ArrayList<>();
            // With three or fewer replies, all are shown whatever the flags. Above three, only a
            // fully open item gets every reply, while the two partial states get the first three.
            // For example, five replies on a closed item give softEntries replies 0 to 2.
            if (item.getReply().size() <= 3) {
                softEntries.addAll(item.getReply());
            } else {
                if (item.isOpen() && item.isFullOpen()) {
                    softEntries.addAll(item.getReply());
                } else if (item.isOpen() && !item.isFullOpen()) {
                    softEntries.addAll(item.getReply().subList(0, 3));
                } else if (!item.isOpen() && !item.isFullOpen()) {
                    softEntries.addAll(item.getReply().subList(0, 3));
                }
            }
            LivePlayBackSubCommentAdapter subAdapter = new LivePlayBackSubCommentAdapter(softEntries);
            subAdapter.bindToRecyclerView(subCommentList);
            CommentCommAdapter commentCommAdapter = this;
            // 展开软回复列表
            openSubListLayout.setOnClickListener(v -> {
                // Take five replies starting closed. The first click shows the three prepared
                // entries, sets open and not full, and relabels the bar. The second click finds
                // the list visible, appends replies 3 and 4 to softEntries, refreshes the nested
                // adapter, hides the bar and sets fullOpen.
                if (subCommentList.getVisibility() == View.VISIBLE) {
                    if (item.getReply().size() > 3) {
                        softEntries.addAll(item.getReply().subList(3, item.getReply().size()));
                        subAdapter.setNewData(softEntries);
                        openSubListLayout.setVisibility(View.GONE);
                        // getAdapterPosition is read at click time, so the flag lands on the row's
                        // current item in mData rather than the position it had when bound.
                        commentCommAdapter.mData.get(helper.getAdapterPosition()).setFullOpen(true);
                    }
                } else if (subCommentList.getVisibility() == View.GONE) {
                    subCommentList.setVisibility(View.VISIBLE);
                    commentCommAdapter.mData.get(helper.getAdapterPosition()).setOpen(true);
                    // With three or fewer replies, opening already shows all of them, so the item
                    // is marked fully open and the bar is hidden.
                    if (item.getReply().size() <= 3) {
                        openSubListLayout.setVisibility(View.GONE);
                        commentCommAdapter.mData.get(helper.getAdapterPosition()).setFullOpen(true);
                    } else {
                        openSubListLayout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.open_sub_list_text, "展开更多回复");
                        commentCommAdapter.mData.get(helper.getAdapterPosition()).setFullOpen(false);
                    }
                }
            });
        } else {
            // 没有回复时隐藏展开软回复列表视图
            openSubListLayout.setVisibility(View.GONE);
            // 隐藏软回复列表
            subCommentList.setVisibility(View.GONE);
        }
        // 给每个item里面的按钮注册点击事件
        helper.addOnClickListener(R.id.button_apply).addOnClickListener(R.id.thumb_icon);
    }
}

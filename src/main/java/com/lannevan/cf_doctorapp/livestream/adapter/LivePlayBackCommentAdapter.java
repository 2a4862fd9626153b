/*
 * Renders playback comments with avatar, time, thumb state and count, an image grid, and a reply
 * list that opens in steps. Each CommentListBaseEntry carries the isOpen and isFullOpen flags.
 * Both false means replies are hidden, open alone shows the first three, and both true shows them
 * all. The expand area's click handler changes the views and writes the new flags to the entry in
 * mData. Each rebind restores the views from those flags, so the state survives recycling.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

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
import com.lannevan.cf_doctorapp.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LivePlayBackCommentAdapter extends BaseQuickAdapter<CommentListBaseEntry, BaseViewHolder> {
    public LivePlayBackCommentAdapter(List<CommentListBaseEntry> data) {
        super(R.layout.item_live_playback_comment, data);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, CommentListBaseEntry item) {

        String time = "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A null or unparseable evaluatetime is caught and leaves the time text empty;
            // otherwise the date part changes from dashes to dots.
            Date date = inputFormat.parse(item.getEvaluatetime());
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            time = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.name_text, item.getEvaluatename())
                .setText(R.id.main_text, item.getContent())
                .setText(R.id.time_text, time);

        //头像
        if (StringUtils.isEmpty(item.getPlimg())) {
            Glide.with(mContext).load(R.mipmap.head).into((ImageView) helper.getView(R.id.head_photo));
        } else {
            Glide.with(mContext).load(item.getPlimg()).into((ImageView) helper.getView(R.id.head_photo));
        }

        //点赞的图片

        if ("0".equals(item.getIsdz())) {
            Glide.with(mContext).load(R.mipmap.icon_comment_thumb_gray).into((ImageView) helper.getView(R.id.thumb_icon));
        } else if ("1".equals(item.getIsdz())) {
            Glide.with(mContext).load(R.mipmap.icon_comment_thumb_pink).into((ImageView) helper.getView(R.id.thumb_icon));
        }

        //点赞的数量
        helper.setText(R.id.thumb_count_text, "" + item.getDzNum());

        //点击评论列表后面的一串数字或者更多回复时，该回复评论数量的点击事件，无论初始化还是点击后都是未展开，全部展开，未展开的状态
        ConstraintLayout commentCountClickArea = helper.getView(R.id.open_sub_list_layout);
        RecyclerView subList = helper.getView(R.id.sub_comment_list);

        // These branches set visibility from the stored flags before the reply list is built. For
        // an entry with no replies, both views are set to GONE further down, whatever the flags
        // say.
        if (item.isOpen() && item.isFullOpen()) {//状态全部展开
            subList.setVisibility(View.VISIBLE);
            commentCountClickArea.setVisibility(View.GONE);
        } else if (item.isOpen() && !item.isFullOpen()) {
            subList.setVisibility(View.VISIBLE);
            commentCountClickArea.setVisibility(View.VISIBLE);
            helper.setText(R.id.open_sub_list_text, "展开更多回复");
        } else if (!item.isOpen() && !item.isFullOpen()) {//初始状态（无论有多少回复评论都是这个状态）
            subList.setVisibility(View.GONE);
            commentCountClickArea.setVisibility(View.VISIBLE);
            // The count falls back to 0 when getReply() is null.
            helper.setText(R.id.open_sub_list_text, "展开" + (item.getReply() == null ? 0 : item.getReply().size()) + "条回复");
        }

        //图片列表
        Logger.e("image=" + (item.getImgs() == null ? 0 : item.getImgs().size()));
        RecyclerView imageList = helper.getView(R.id.image_comment_list);
        if (item.getImgs() != null && item.getImgs().size() > 0) {//有数据,展示图片，回复
            imageList.setVisibility(View.VISIBLE);
            // A new image adapter on each bind keeps the three-column grid matched to this entry's
            // images.
            AnnounceLiveImageAdapter imageAdapter = new AnnounceLiveImageAdapter(item.getImgs());
            imageList.setLayoutManager(new GridLayoutManager(mContext, 3));
            imageAdapter.bindToRecyclerView(imageList);
        } else {
            imageList.setVisibility(View.GONE);
        }

        //回复评论的列表
        if (item.getReply() != null && item.getReply().size() > 0) {//回复的列表有数据
            subList.setLayoutManager(new LinearLayoutManager(mContext));
            // This copy is what the tap handler appends to, so expanding changes only this list
            // and never item.getReply().
            List<CommentListBaseEntry.ReplyBean> replyBeanList = new ArrayList<>();

            // Three or fewer replies fit the collapsed view, so all of them are bound whatever the
            // state.
            if (item.getReply().size() <= 3){//小于等于3条

                replyBeanList.addAll(item.getReply());

            }else{
                if (item.isOpen() && item.isFullOpen()) {//状态一：全部展开
                    replyBeanList.addAll(item.getReply());
                } else if (item.isOpen() && !item.isFullOpen()) {//状态二：点击展开更多回复
                    // With 5 replies, the partly open and initial states both bind replies 0 to 2,
                    // and the full state binds all 5.
                    replyBeanList.addAll(item.getReply().subList(0,3));
                } else if (!item.isOpen() && !item.isFullOpen()) {//状态三：初始状态
                    replyBeanList.addAll(item.getReply().subList(0,3));
                }
            }


            LivePlayBackSubCommentAdapter subCommentAdapter = new LivePlayBackSubCommentAdapter(replyBeanList);
            subCommentAdapter.bindToRecyclerView(subList);

            commentCountClickArea.setOnClickListener(v -> {
                // A visible list means the partly open state. The tap appends replies from index 3
                // on, hides the expand area and stores fullOpen; with 5 replies the list grows
                // from 3 rows to 5.
                if (subList.getVisibility() == View.VISIBLE) {
                    //全部展开
                    if(item.getReply().size() > 3){
                        replyBeanList.addAll(item.getReply().subList(3,item.getReply().size()));
                        subCommentAdapter.setNewData(replyBeanList);
                        commentCountClickArea.setVisibility(View.GONE);
                        // The flag is written through mData at the current adapter position, so a
                        // later rebind restores the full state.
                        mData.get(helper.getAdapterPosition()).setFullOpen(true);
                    }
                } else if (subList.getVisibility() == View.GONE) {
                    //展开3条，点击后展开更多回复
                    subList.setVisibility(View.VISIBLE);
                    mData.get(helper.getAdapterPosition()).setOpen(true);
                    if(item.getReply().size() <=3){
                        commentCountClickArea.setVisibility(View.GONE);
                        mData.get(helper.getAdapterPosition()).setFullOpen(true);
                    }else{
                        commentCountClickArea.setVisibility(View.VISIBLE);
                        helper.setText(R.id.open_sub_list_text, "展开更多回复");
                        mData.get(helper.getAdapterPosition()).setFullOpen(false);
                    }
                }
            });
        } else {
            commentCountClickArea.setVisibility(View.GONE);
            subList.setVisibility(View.GONE);
        }

        // Taps on the reply button and the thumb icon go to the adapter's child click listener.
        helper.addOnClickListener(R.id.button_apply).addOnClickListener(R.id.thumb_icon);
    }
}

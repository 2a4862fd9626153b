/*
 * Fills a lecture page with three kinds of row, chosen by getItemType(). Type 0 is the lecture
 * header. Type 1 is a comment-section header that shows an empty-state image and text when the
 * bean has no comments. Type 2 is one comment with its thumb state, replies and images. Each
 * comment row creates new nested adapters for its reply list and image grid on every bind. Taps on
 * its thumb and reply controls go to the adapter's child click listener.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vod.common.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.bean.AnnounceLiveListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 专家讲堂下发表评论的adapter
 */
public class AnnounceLiveListAdapter extends BaseMultiItemQuickAdapter<AnnounceLiveListBean, BaseViewHolder> {


    /**
     * Item types 0, 1 and 2 map to the first, second and third layouts, which the matching cases
     * in convert fill.
     */
    public AnnounceLiveListAdapter(List<AnnounceLiveListBean> data) {
        super(data);
        addItemType(0, R.layout.item_announce_live_first);
        addItemType(1, R.layout.item_announce_live_second);
        addItemType(2, R.layout.item_announce_live_third);

    }

    @Override
    protected void convert(BaseViewHolder helper, AnnounceLiveListBean item) {

        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.content_text_1, item.liveTitle)
                        .setText(R.id.content_text_2, item.liveTime)
                        .setText(R.id.content_text_3, item.doctorName)
                        .setText(R.id.content_text_4, item.doctorIntroduction)
                        .setText(R.id.content_text_5, Html.fromHtml(item.liveContent));
                break;
            case 1:
                ImageView noCommentImage = helper.getView(R.id.no_comment_image);
                TextView noCommentText = helper.getView(R.id.no_comment_text);
                // Both branches set the views explicitly, so a recycled holder never keeps the
                // previous row's empty-state visibility.
                if (item.haveComment) {
                    noCommentImage.setVisibility(View.GONE);
                    noCommentText.setVisibility(View.GONE);
                } else {
                    noCommentImage.setVisibility(View.VISIBLE);
                    noCommentText.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                View line = helper.getView(R.id.line);
                View bottomView = helper.getView(R.id.bottom_view);
                TextView warningText = helper.getView(R.id.warning_text);

                //判断是否是最后一条数据，是的话把分割线消除，并且展示底部
                if (helper.getAdapterPosition() == (getData().size() - 1)) {
                    line.setVisibility(View.GONE);
                    bottomView.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.GONE);
                    // warningText is hidden only in this branch; the last-row branch leaves its
                    // visibility as it was.
                    warningText.setVisibility(View.GONE);
                }

                //添加点赞的点击监听
                helper.addOnClickListener(R.id.thumb_image);
                helper.addOnClickListener(R.id.thumb_text);
                // All four ids go to the same child click listener, so the host must tell thumb
                // taps from reply taps by view id.
                helper.addOnClickListener(R.id.reply_image);
                helper.addOnClickListener(R.id.reply_text);

                //头像
                if (StringUtils.isEmpty(item.baseEntry.getPlimg())) {
                    Glide.with(mContext).load(R.mipmap.head).into((ImageView) helper.getView(R.id.head_photo));
                } else {
                    Glide.with(mContext).load(item.baseEntry.getPlimg()).into((ImageView) helper.getView(R.id.head_photo));
                }

                //时间
                String time = "";
                try {
                    // Turns "yyyy-MM-dd HH:mm:ss" text into the dotted "yyyy.MM.dd HH:mm:ss" form.
                    // A null or unparseable time is caught, and the row then shows an empty time.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = inputFormat.parse(item.baseEntry.getEvaluatetime());
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                    time = outputFormat.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                helper.setText(R.id.name_text, item.baseEntry.getEvaluatename())
                        .setText(R.id.comment_content, item.baseEntry.getContent())
                        .setText(R.id.time_text, time);


                //点赞的文本和图片
                if ("0".equals(item.baseEntry.getIsdz())) {
                    Glide.with(mContext).load(R.mipmap.icon_zan).into((ImageView) helper.getView(R.id.thumb_image));
                } else if ("1".equals(item.baseEntry.getIsdz())) {
                    Glide.with(mContext).load(R.mipmap.icon_sub_comment_thumb_enable).into((ImageView) helper.getView(R.id.thumb_image));
                }

                //评论回复列表
                if (item.baseEntry.getReply() != null && item.baseEntry.getReply().size() > 0) {//有数据
                    // A new reply adapter is bound on each bind of this row, so the nested list
                    // always shows this entry's current replies.
                    AnnounceLiveSubCommentAdapter subCommentAdapter = new AnnounceLiveSubCommentAdapter(item.baseEntry.getReply());
                    RecyclerView subList = helper.getView(R.id.sub_comment_list);
                    subList.setLayoutManager(new LinearLayoutManager(mContext));
                    subCommentAdapter.bindToRecyclerView(subList);
                    // In this library, setGone with true makes the view visible and false sets it
                    // to GONE.
                    helper.setGone(R.id.sub_comment_list, true);
                } else {
                    helper.setGone(R.id.sub_comment_list, false);
                }

                //图片列表
                if (item.baseEntry.getImgs() != null && item.baseEntry.getImgs().size() > 0) {//有数据
                    AnnounceLiveImageAdapter imageAdapter = new AnnounceLiveImageAdapter(item.baseEntry.getImgs());
                    RecyclerView imageList = helper.getView(R.id.comment_image_list);
                    // Comment images are laid out three per row.
                    imageList.setLayoutManager(new GridLayoutManager(mContext, 3));
                    imageAdapter.bindToRecyclerView(imageList);
                    helper.setGone(R.id.comment_image_list, true);
                } else {
                    helper.setGone(R.id.comment_image_list, false);
                }
                break;
            default:
                break;
        }

    }
}

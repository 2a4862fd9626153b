/*
 * Shows one reply under a lecture comment: the replier's name followed by a full-width colon, then
 * the reply text.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;

import java.util.List;

/**
 * 回复评论
 */
public class AnnounceLiveSubCommentAdapter extends BaseQuickAdapter<CommentListBaseEntry.ReplyBean, BaseViewHolder> {
    public AnnounceLiveSubCommentAdapter(List<CommentListBaseEntry.ReplyBean> data) {
        super(R.layout.item_announce_live_sub_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBaseEntry.ReplyBean item) {
        try {
            // Any exception while binding is caught and ignored, so that row keeps whatever text
            // its views already held.
            helper.setText(R.id.user_name, item.getReplyname() + "：")
                    .setText(R.id.comment_content, item.getReplycontent());
        } catch (Exception e) {
        }
    }
}

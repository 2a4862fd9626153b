/*
 * Shows one reply in a playback comment's nested list, with the replier's name and the reply text
 * in separate views and no separator between them.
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
public class LivePlayBackSubCommentAdapter extends BaseQuickAdapter<CommentListBaseEntry.ReplyBean, BaseViewHolder> {
    public LivePlayBackSubCommentAdapter(List<CommentListBaseEntry.ReplyBean> data) {
        super(R.layout.item_live_playback_comment_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBaseEntry.ReplyBean item) {
        // Rows come from the list LivePlayBackCommentAdapter builds, which holds at most three
        // replies until the comment is fully expanded.
        helper.setText(R.id.name_text, item.getReplyname())
                .setText(R.id.main_text, item.getReplycontent());
    }
}

/*
 * Shows lecture cards with a title, a shortened update time, collect and browse counts, and a
 * cover image loaded by Glide.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.bean.ExpertBaseEntry;

import java.util.List;

public class LiveLectureAdapter extends BaseQuickAdapter<ExpertBaseEntry, BaseViewHolder> {
    public LiveLectureAdapter(List<ExpertBaseEntry> data) {
        super(R.layout.item_live_lecture_fragment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBaseEntry item) {
        // The date text keeps the first ten characters of getUpdatetime(), so that value must be
        // non-null and at least ten characters long, or binding throws.
        helper.setText(R.id.title_text, item.getTitle())
                .setText(R.id.date_text, item.getUpdatetime().substring(0,10))
                .setText(R.id.thumb_count, String.valueOf(item.getCollectcount()))
                .setText(R.id.watch_count, String.valueOf(item.getBrowsecount()));

        Glide.with(mContext).load(item.getImgurl()).into((ImageView) helper.getView(R.id.lecture_image));
    }
}

/*
 * Lists special-session tags. The tag whose adapter position equals selectPosition gets white text
 * on a filled background; the others get blue text on a white background. setSelectPosition only
 * stores the index, so the caller must refresh the list before the colors change.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.expert.bean.TagBean;

import java.util.List;

/**
 * 选择专场的標籤
 */
public class AnnounceLiveTypeAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no tag is highlighted at first.
     */
    private int selectPosition = -1;
    public AnnounceLiveTypeAdapter(List<TagBean> data) {
        super(R.layout.item_announce_live_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        // Every row shows the tag text and hides the background view and the add icon.
        helper.setGone(R.id.type_text, true)
                .setGone(R.id.background_view, false)
                .setGone(R.id.add_icon, false)
                .setText(R.id.type_text, item.getName());
        TextView typeText = helper.getView(R.id.type_text);
        if(selectPosition==helper.getAdapterPosition()){
            typeText.setTextColor(Color.parseColor("#FFFFFF"));
            typeText.setBackground(mContext.getDrawable(R.drawable.bg_1478ff_r4));
        }else {
            typeText.setTextColor(Color.parseColor("#1478FF"));
            typeText.setBackground(mContext.getDrawable(R.drawable.bg_1478ff_white_r4));
        }
    }


    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}

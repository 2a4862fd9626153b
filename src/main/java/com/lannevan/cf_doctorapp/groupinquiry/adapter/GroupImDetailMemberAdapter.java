/*
 * Fills each member row of an AbsAdapter list with the member's prefix and name and a rounded
 * avatar that Glide loads.
 */
package com.lannevan.cf_doctorapp.groupinquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.groupinquiry.bean.ChatMemberBean;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

public class GroupImDetailMemberAdapter extends AbsAdapter<ChatMemberBean> {

    public GroupImDetailMemberAdapter(ArrayList<ChatMemberBean> list, Context context) {
        super(list, context);
    }


    @Override
    protected void setDate(View view, ChatMemberBean bean, ViewHolder holder, int position) {
        // Any exception while filling a row is swallowed, leaving that row only as far as it got.
        try {
            ImageView headIv = (ImageView) holder.findView(view, R.id.memHeadIv);
            TextView nameTV = (TextView) holder.findView(view, R.id.memNameTv);
            // The two parts are joined with one space: a prefix X and a name Y give "X Y", and a
            // null part shows as the word null.
            nameTV.setText(bean.getPrefixName()+" "+bean.getName());
            if (!StringUtil.isEmpty(bean.getImg())) {
                // The image is cropped to fill the view, and then its corners are rounded with a
                // 10 pixel radius.
                Glide.with(mContext)
                        .load(bean.getImg())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .into(headIv);

            } else {
                // Without an image URL the placeholder goes on the background and any earlier
                // image on the recycled view is cleared.
                Glide.with(mContext).clear(headIv);
                headIv.setBackground(mContext.getResources().getDrawable(R.mipmap.default_circle));
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected int getViewId() {
        // Layout id used for every member row.
        return R.layout.item_group_member_head;
    }
}

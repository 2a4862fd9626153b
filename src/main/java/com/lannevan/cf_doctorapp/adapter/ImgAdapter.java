/*
 * Binds each string in the list to the iv_img view of item_adapter, loading it with Glide and
 * showing ic_hospital both while loading and when loading fails.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

public class ImgAdapter extends AbsAdapter<String> {

    public ImgAdapter(ArrayList<String> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected void setDate(View itemView, String s, ViewHolder holder, int position) {
        ImageView iv_img = holder.findView(itemView, R.id.iv_img);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_hospital)
                .error(R.mipmap.ic_hospital);
        // Concatenating with "" turns a null entry into the text "null", so load never receives
        // null.
        Glide.with(mContext).load("" + s).apply(options).into(iv_img);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_adapter;
    }
}

package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeamDoctor;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;
import com.lannevan.cf_doctorapp.utils.GlideEngine;

import java.util.ArrayList;

/**
 * Avatar cell for the member strip inside each team row.
 */
public class TeamDocHeadAdapter extends AbsAdapter<BeanTeamDoctor> {

    public TeamDocHeadAdapter(ArrayList<BeanTeamDoctor> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_heads;
    }

    @Override
    protected void setDate(View convertView, BeanTeamDoctor s, ViewHolder position, int p) {
        ImageView iv_head = (ImageView) position.findView(convertView, R.id.iv_head);
        ImageView iv_fqrlogo = (ImageView) position.findView(convertView, R.id.iv_fqrlogo);
        // Prefixing "" turns a null doctorImg into the string "null" rather than passing null.
        // default_circle is the placeholder image.
        GlideEngine.getInstance().loadImageCircle(mContext, "" + s.doctorImg, iv_head, R.mipmap.default_circle);
        // Only ifCreate 1 shows the marker.
        if (s.ifCreate == 1)
            iv_fqrlogo.setVisibility(View.VISIBLE);
        else
            iv_fqrlogo.setVisibility(View.GONE);
    }
}

package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanVideo;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

/**
 * One row per BeanVideo showing only createtime, exactly as given, with no date formatting
 * applied.
 */
public class VideoListAdapter extends AbsAdapter<BeanVideo> {

    public VideoListAdapter(ArrayList<BeanVideo> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_video;
    }

    @Override
    protected void setDate(View convertView, final BeanVideo s, ViewHolder position, final int p) {
        TextView tv_time = (TextView) position.findView(convertView, R.id.tv_time);
        tv_time.setText(s.createtime);
    }
}

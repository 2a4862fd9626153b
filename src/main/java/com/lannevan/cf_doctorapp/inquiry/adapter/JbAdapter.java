package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanJb;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

/**
 * Plain row showing only the name of each BeanJb; no click handling is bound here.
 */
public class JbAdapter extends AbsAdapter<BeanJb> {


    public JbAdapter(ArrayList<BeanJb> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_jb;
    }

    @Override
    protected void setDate(View convertView, BeanJb s, ViewHolder position, int p) {
        TextView tv_name = (TextView) position.findView(convertView, R.id.tv_name);
        tv_name.setText(s.name);
    }
}

package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanJb;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

/**
 * Selectable list of BeanJb names. isCheck decides which of the two indicators is shown.
 */
public class JbAdapter1 extends AbsAdapter<BeanJb> {

    public JbAdapter1(ArrayList<BeanJb> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_jblist;
    }

    @Override
    protected void setDate(View convertView, BeanJb s, ViewHolder position, int p) {
        TextView yxz = (TextView) position.findView(convertView, R.id.tv_yxz);
        ImageView wxz = (ImageView) position.findView(convertView, R.id.iv_wxz);

        TextView tv_name = (TextView) position.findView(convertView, R.id.tv_name);
        tv_name.setText(s.name);

        // Both views are set on every bind, so exactly one indicator is visible whatever the view
        // showed before.
        if (s.isCheck){
            yxz.setVisibility(View.VISIBLE);
            wxz.setVisibility(View.GONE);
        }else {
            yxz.setVisibility(View.GONE);
            wxz.setVisibility(View.VISIBLE);
        }
    }
}

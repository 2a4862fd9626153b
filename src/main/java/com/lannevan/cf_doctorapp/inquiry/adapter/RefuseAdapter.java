package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanRefuseInfo;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

/**
 * One row per BeanRefuseInfo with a check mark. The check flag is only read here; this adapter
 * never changes it.
 */
public class RefuseAdapter extends AbsAdapter<BeanRefuseInfo> {

    public RefuseAdapter(ArrayList<BeanRefuseInfo> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_refuse;
    }

    @Override
    protected void setDate(View convertView, BeanRefuseInfo s, ViewHolder position, int p) {
        TextView tv_content = (TextView) position.findView(convertView, R.id.tv_content);
        ImageView iv_check = (ImageView)position.findView(convertView,R.id.iv_check);
        tv_content.setText(s.content);
        // Both branches set an image, so the row always matches the current flag.
        if (s.check){
            iv_check.setImageResource(R.mipmap.ic_choosed_circle);
        }else {
            iv_check.setImageResource(R.mipmap.ic_choose_false);
        }
    }
}

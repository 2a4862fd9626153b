package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeamDoctor;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;
import com.lannevan.cf_doctorapp.utils.GlideEngine;

import java.util.ArrayList;

/**
 * Read-only detail row for a team member: avatar, name, title, hospital with department, and a
 * creator marker.
 */
public class TeamDoctorDetailAdapter extends AbsAdapter<BeanTeamDoctor> {

    public TeamDoctorDetailAdapter(ArrayList<BeanTeamDoctor> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_teamdoc_detail;
    }

    @Override
    protected void setDate(View convertView, final BeanTeamDoctor s, ViewHolder position, final int p) {
        ImageView iv_head = (ImageView) position.findView(convertView, R.id.iv_head);
        ImageView fqr = (ImageView) position.findView(convertView, R.id.iv_fqr);
        TextView tv_name = (TextView) position.findView(convertView, R.id.tv_name);
        TextView tv_title = (TextView) position.findView(convertView, R.id.tv_title);
        TextView tv_hos = (TextView) position.findView(convertView, R.id.tv_hos);
        // Uses text_head as the placeholder. The "" prefix turns a null doctorImg into "null".
        GlideEngine.getInstance().loadImageCircle(mContext, "" + s.doctorImg, iv_head, R.mipmap.text_head);
        tv_name.setText(s.doctorName);
        tv_title.setText(s.titname);
        // Joined with no separator, e.g. "City Hospital" and "Cardiology" give "City
        // HospitalCardiology".
        tv_hos.setText(s.hospname+s.departname);
        // Only ifCreate 1 shows the marker.
        if (s.ifCreate == 1)
            fqr.setVisibility(View.VISIBLE);
        else
            fqr.setVisibility(View.GONE);
    }
}

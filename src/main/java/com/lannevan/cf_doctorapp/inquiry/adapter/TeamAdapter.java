package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;
import com.lannevan.cf_doctorapp.widget.HorizontalListView;

import java.util.ArrayList;

/**
 * One team per row: title with head count, description, creator and open/closed badges, and a
 * horizontal strip of member avatars.
 */
public class TeamAdapter extends AbsAdapter<BeanTeam> {


    public TeamAdapter(ArrayList<BeanTeam> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_team;
    }

    @Override
    protected void setDate(View convertView, BeanTeam s, ViewHolder position, int p) {
        ImageView fqr = (ImageView) position.findView(convertView, R.id.iv_fqr);
        ImageView isOpen = (ImageView) position.findView(convertView, R.id.iv_isOpen);
        TextView title = (TextView) position.findView(convertView, R.id.tv_title);
        TextView dec = (TextView) position.findView(convertView, R.id.tv_dec);
        HorizontalListView hlvhead = (HorizontalListView) position.findView(convertView, R.id.hlv_head);
        // e.g. title "Cardio" with peopleCount 5 shows "Cardio(5人)".
        title.setText(s.title + "(" + s.peopleCount + "人)");
        dec.setText(s.dec);
        // Only ifCreate 1 shows the fqr marker; any other value hides it.
        if (s.ifCreate == 1)
            fqr.setVisibility(View.VISIBLE);
        else
            fqr.setVisibility(View.GONE);
        // Only ifOpen 0 picks icon_bq; every other value gets icon_bq_close.
        if (s.ifOpen == 0) {//标签区分内部开放或封闭式
            isOpen.setImageResource(R.mipmap.icon_bq);
        } else {
            isOpen.setImageResource(R.mipmap.icon_bq_close);
        }
        // A new nested adapter is built on every bind, so the strip always shows this row's own
        // teamDoctor list.
        hlvhead.setAdapter(new TeamDocHeadAdapter(s.teamDoctor,mContext));
    }
}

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
 * Member grid whose last two list entries are the add and remove tiles, not doctors. The list must
 * end with those two placeholder entries.
 */
public class TeamDoctorAdapter extends AbsAdapter<BeanTeamDoctor> {
    public interface CallBack {
        void add();

        void del(BeanTeamDoctor doctor);

        void godel();
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public TeamDoctorAdapter(ArrayList<BeanTeamDoctor> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_doctor_head;
    }

    @Override
    protected void setDate(View convertView, final BeanTeamDoctor s, ViewHolder position, final int p) {
        ImageView iv_head = (ImageView) position.findView(convertView, R.id.iv_head);
        ImageView tv_del = (ImageView) position.findView(convertView, R.id.tv_del);
        TextView tv_name = (TextView) position.findView(convertView, R.id.tv_name);
        tv_name.setText(s.doctorName);
        // flag shows the per-member delete badge; the tile branches below hide it again.
        if (s.flag)
            tv_del.setVisibility(View.VISIBLE);
        else
            tv_del.setVisibility(View.GONE);
        // With a list of 5, position 3 is the add tile, 4 is the remove tile, and 0–2 are members.
        if (p == mList.size() - 2) {
            tv_del.setVisibility(View.GONE);
            tv_name.setText("添加");
            iv_head.setImageResource(R.mipmap.btn_tj);
        } else if (p == mList.size() - 1) {
            tv_del.setVisibility(View.GONE);
            tv_name.setText("移除");
            iv_head.setImageResource(R.mipmap.btn_yc);
        } else {
            GlideEngine.getInstance().loadImageCircle(mContext, "" + s.doctorImg, iv_head, R.mipmap.default_circle);
        }

        // Tapping a member avatar does nothing; only the two tiles react, calling add and godel.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (p == mList.size() - 2) {
                    if (callBack != null) callBack.add();
                } else if (p == mList.size() - 1) {
                    if (callBack != null) callBack.godel();
                }
            }
        });
        // del passes the bound item itself, not its position.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.del(s);
            }
        });
    }
}

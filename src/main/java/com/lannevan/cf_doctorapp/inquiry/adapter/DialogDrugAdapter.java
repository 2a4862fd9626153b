package com.lannevan.cf_doctorapp.inquiry.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCheck;
import com.lannevan.cf_doctorapp.mine.adapter.AbsAdapter;

import java.util.ArrayList;

/**
 * Grid of choices in the drug detail pickers (route, dosing time, usage): each shows its name, and
 * the one whose flag is set is highlighted.
 */
public class DialogDrugAdapter extends AbsAdapter<BeanCheck> {

    /**
     * The flags of the given list alone decide the look; the adapter keeps no selection of its
     * own.
     */
    public DialogDrugAdapter(ArrayList<BeanCheck> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    protected int getViewId() {
        return R.layout.item_dialog_drug;
    }

    @Override
    protected void setDate(View convertView, BeanCheck bean, ViewHolder holder, int position) {
        TextView tv_name = holder.findView(convertView, R.id.tv_name);
        tv_name.setText(bean.name);
        // Both branches set text and background, so a row shown again for another choice does not
        // keep the old look.
        if (bean.flag) {
            tv_name.setTextColor(Color.WHITE);
            tv_name.setBackgroundColor(Color.parseColor("#1478FF"));
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_name.setBackgroundColor(Color.parseColor("#F4F5F9"));
        }
    }
}

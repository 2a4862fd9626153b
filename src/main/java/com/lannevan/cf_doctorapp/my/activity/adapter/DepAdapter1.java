/*
 * Shows a list of departments for single selection, drawing each row from the flag of its bean:
 * rows with the flag set get a left marker, blue text and a white background, and the others get
 * grey text on a light grey background. A tap only reports the row index to OnItemClick. The
 * adapter never changes flag itself, so the listener must update the beans and refresh the adapter
 * for the highlight to move.
 */
package com.lannevan.cf_doctorapp.my.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;

import java.util.ArrayList;

public class DepAdapter1 extends RecyclerView.Adapter<DepAdapter1.MyViewHolder> {
    private Context context;
    private ArrayList<HospitalIdentifyDepartmentBean> list;

    public DepAdapter1(Context context, ArrayList<HospitalIdentifyDepartmentBean> arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_fdepartname_name, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; they are needed because the view was
        // inflated with no parent.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(final MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int i) {
        // The selected style is written in full and so is the unselected one, so a reused holder
        // never keeps colours from its last row.
        if (this.list.get(i).flag) {
            myViewHolder.iv_left.setVisibility(View.VISIBLE);
            myViewHolder.tv_departname_name.setTextColor(Color.parseColor("#33a9fa"));
            myViewHolder.tv_departname_name.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            myViewHolder.iv_left.setVisibility(View.GONE);
            myViewHolder.tv_departname_name.setTextColor(Color.parseColor("#666666"));
            myViewHolder.tv_departname_name.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }
        myViewHolder.tv_departname_name.setText(this.list.get(i).name);
        // i is captured when the row is bound, so the index is only correct until the list changes
        // without the adapter being refreshed.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.click(i);
                }
            }
        });
    }

    public int getItemCount() {
        return this.list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_left;
        TextView tv_departname_name;

        MyViewHolder(View view) {
            super(view);
            this.iv_left = (ImageView) view.findViewById(R.id.iv_left);
            this.tv_departname_name = (TextView) view.findViewById(R.id.tv_departname_name);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick2) {
        this.onItemClick = onItemClick2;
    }

    /**
     * This stays null until setOnItemClick is called, and taps are ignored while it is null.
     */
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void click(int i);
    }
}

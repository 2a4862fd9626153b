/*
 * Lists the hospitals the user is linked to, showing for each the hospital, a department name and
 * a label chosen from its state, and passes the tapped index to callBack. The list given to the
 * constructor is kept by reference, so changes made to it by the caller are shown only after the
 * adapter is told to refresh.
 */
package com.lannevan.cf_doctorapp.my.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.my.activity.BeanHosInfo;

import java.util.ArrayList;

public class HosListAdapter extends RecyclerView.Adapter<HosListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<BeanHosInfo> list;


    public HosListAdapter(Context context, ArrayList<BeanHosInfo> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public HosListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // so no params need to be set by hand.
        return new HosListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hoslist,parent,false));
    }



    @Override
    public void onBindViewHolder(HosListAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            holder.tv_hos.setText(list.get(position).hospital);
            // A row falls back to departmentOneName when departmentName is empty; for example, an
            // empty departmentName with departmentOneName "Surgery" shows "Surgery".
            if(StringUtil.isEmpty(list.get(position).departmentName)){
                holder.tv_dep.setText(list.get(position).departmentOneName);
            }else{
                holder.tv_dep.setText(list.get(position).departmentName);
            }
            // Only a state of exactly 1 gets the "禁用" label, and every other value, including 0,
            // gets "启用".
            if(list.get(position).state==1){
                holder.tv_flag.setText("禁用");
            }else{
                holder.tv_flag.setText("启用");
            }
            // The position used is the one captured at bind time, so the callback receives the
            // index this row had when it was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack!=null){
                        callBack.onItemClick(position);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public interface callBack {
        void onItemClick(int position);
    }

    private callBack callBack;

    public void setCallBack(HosListAdapter.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hos;
        TextView tv_dep;
        TextView tv_flag;
        MyViewHolder(View itemView) {
            super(itemView);
            tv_hos = itemView.findViewById(R.id.tv_hos);
            tv_dep = itemView.findViewById(R.id.tv_dep);
            tv_flag = itemView.findViewById(R.id.tv_flag);
        }
    }
}

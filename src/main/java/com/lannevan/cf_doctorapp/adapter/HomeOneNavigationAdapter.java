/*
 * Shows the home screen's top navigation entries, each with a name, an icon loaded by Glide and an
 * optional count badge. Counts for three entry types are pushed through setInquiryNumber, which
 * rebinds every row. onBindViewHolder matches each entry's type string to choose which count, if
 * any, to display. Taps go to the ItemClick set by the caller.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;

import java.util.List;

public class HomeOneNavigationAdapter extends RecyclerView.Adapter<HomeOneNavigationAdapter.MyViewHolder> {

    private Context context;
    private List<ItemBean> itemBeanList;
    private ItemClick itemClick;
    /**
     * Badge counts for the picInquiry, phoneInquiry and videoInquiry entry types in that order;
     * all start at 0, so no badge shows before setInquiryNumber runs.
     */
    int twNumber = 0;
    int dhNumber = 0;
    int shNumber = 0;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public HomeOneNavigationAdapter(Context context, List<ItemBean> itemBeanList) {
        this.context = context;
        this.itemBeanList = itemBeanList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_top_navigation, parent, false);
        return new MyViewHolder(view);
    }

    public  void setInquiryNumber(int twNumber,int dhNumber,int shNumber){
        this.twNumber = twNumber;
        this.dhNumber = dhNumber;
        this.shNumber = shNumber;
        // notifyDataSetChanged is needed because the counts belong to no item; without it, visible
        // badges keep their old numbers until their rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ItemBean bean = itemBeanList.get(position);
        holder.tvName.setText(bean.getName());
        Glide.with(context).load(bean.getResId()).into(holder.ivNavigation);

        // The type string picks the count. With twNumber 3, the picInquiry entry shows a badge
        // reading 3, while an entry of any type outside these three hides its badge.
        if (itemBeanList.get(position).getType().equals("Auth_Doctor_btn_workbench_picInquiry")){
            if (twNumber==0){
                holder.tvMessageNum.setVisibility(View.GONE);
            }else if (twNumber>0){
                holder.tvMessageNum.setVisibility(View.VISIBLE);
                // Concatenating with an empty string passes text rather than an int, which
                // setText(int) would treat as a resource id.
                holder.tvMessageNum.setText(""+twNumber);
            }
        }else if (itemBeanList.get(position).getType().equals("Auth_Doctor_btn_workbench_phoneInquiry")){
            if (dhNumber==0){
                holder.tvMessageNum.setVisibility(View.GONE);
            }else if (dhNumber>0){
                holder.tvMessageNum.setVisibility(View.VISIBLE);
                holder.tvMessageNum.setText(""+dhNumber);
            }
        }else if (itemBeanList.get(position).getType().equals("Auth_Doctor_btn_workbench_videoInquiry")){
            if (shNumber==0){
                holder.tvMessageNum.setVisibility(View.GONE);
            }else if (shNumber>0){
                holder.tvMessageNum.setVisibility(View.VISIBLE);
                holder.tvMessageNum.setText(""+shNumber);
            }
        }else{
            holder.tvMessageNum.setVisibility(View.GONE);
        }

        // bean is final so the listener reports the item this row was bound to; itemClick is
        // checked at click time, so it may be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onItemClicked(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemBeanList.size();
    }

    public interface ItemClick {
        void onItemClicked(ItemBean itemBean);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName,tvMessageNum;
        private ImageView ivNavigation;

        /**
         * Views are looked up once per holder here instead of on every bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_navigation_name);
            tvMessageNum=(TextView) itemView.findViewById(R.id.tv_message_num);
            ivNavigation = (ImageView) itemView.findViewById(R.id.iv_navgation);
        }
    }
}

/*
 * Lists pharmacies (YaoFangBean) as RecyclerView rows showing name and delivery introduction, and
 * marks the chosen one through the row's selected state. The caller owns the list and each bean's
 * isSelect flag. A tap only reports the bean to the listener, so the caller must change the flags
 * and refresh the adapter for a new choice to appear.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;

import java.util.List;

public class StoreSelectAdapter extends RecyclerView.Adapter<StoreSelectAdapter.MyHolder> {
    private Context context;
    /**
     * The list is held by reference, not copied by this class; getItemCount and onBindViewHolder
     * read it directly.
     */
    private List<YaoFangBean> list;

    public StoreSelectAdapter(Context context, List<YaoFangBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Optional; a null listener makes taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //Item点击监听
    public interface OnItemClickListener {
        void onItemClicked(YaoFangBean bean);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_name, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        YaoFangBean bean = list.get(position);
        holder.tvName.setText(bean.getPharmacyName());
        holder.tvStoreInfo.setText(bean.getExpressDrugIntroduce());
        // isSelect sets rl_item's selected state both ways, so a recycled row never keeps the
        // state from an earlier item, and any state-dependent drawable under rl_item follows the
        // flag.
        if(bean.isSelect()){
            holder.rlItem .setSelected(true);
        }else{
            holder.rlItem .setSelected(false);
        }
        // Each bind replaces the click listener so a reused row reports its current bean. The
        // listener field is read at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlItem;
        private TextView tvName;
        private TextView tvStoreInfo;
        private ImageView ivStoreStatus;

        public MyHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id missing from item_store_name, and that shows up
            // later as a failure in onBindViewHolder.
            rlItem = itemView.findViewById(R.id.rl_item);
            tvName = itemView.findViewById(R.id.tv_store_name);
            tvStoreInfo = itemView.findViewById(R.id.tv_store_info);
            ivStoreStatus = itemView.findViewById(R.id.iv_store_status);
        }
    }
}

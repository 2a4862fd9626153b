/*
 * Shows a list of pharmacy beans as rows with the pharmacy name and its express-drug introduction,
 * and marks a row as selected from the bean's select flag. The caller passes in a context and the
 * list, which the adapter keeps by reference, and may register a listener. Tapping a row hands
 * that row's bean to the listener. The adapter itself never changes the select flag, so the caller
 * has to update the beans and refresh the adapter for the highlight to move.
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
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.ImOpenDrugstoreBean;

import java.util.List;

public class ImOpenStoreSelectAdapter extends RecyclerView.Adapter<ImOpenStoreSelectAdapter.MyHolder> {

    private Context context;
    private List<ImOpenDrugstoreBean> list;
    private OnItemClickListener onItemClickListener;

    public ImOpenStoreSelectAdapter(Context context, List<ImOpenDrugstoreBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false lets RecyclerView attach the row itself
        // while the row still gets layout params from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_name, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        ImOpenDrugstoreBean imOpenDrugstoreBean = list.get(i);
        myHolder.tvName.setText(imOpenDrugstoreBean.getPharmacyName());
        myHolder.tvStoreInfo.setText(imOpenDrugstoreBean.getExpressDrugIntroduce());
        // Both branches set the state because holders are reused; without the else branch, a
        // recycled row would keep an earlier row's selected look.
        if (imOpenDrugstoreBean.isSelect()) {
            myHolder.rlItem.setSelected(true);
        } else {
            myHolder.rlItem.setSelected(false);
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before any listener is set does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(imOpenDrugstoreBean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private RelativeLayout rlItem;
        private TextView tvStoreInfo;
        private ImageView ivStoreStatus;

        public MyHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            tvName = itemView.findViewById(R.id.tv_store_name);
            tvStoreInfo = itemView.findViewById(R.id.tv_store_info);
            ivStoreStatus = itemView.findViewById(R.id.iv_store_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(ImOpenDrugstoreBean imOpenDrugstoreBean);
    }

}

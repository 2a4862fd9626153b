/*
 * Lists department beans as tabs by name. A bean whose flag is true is drawn as the active tab,
 * with a white background, a visible selection mark and blue bold text. Other beans get the f4f5f9
 * background, a hidden mark and plain color6 text. A tap hands the bean to the listener; the
 * adapter never changes flag, so the caller updates the beans and refreshes the adapter to move
 * the highlight.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;

import java.util.List;

public class MedicineTypeAdapter extends RecyclerView.Adapter<MedicineTypeAdapter.MyHolder> {

    private Context context;
    private List<HospitalIdentifyDepartmentBean> list;
    private OnItemClickListener onItemClickListener;

    public MedicineTypeAdapter(Context context, List<HospitalIdentifyDepartmentBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_medicine_name, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        HospitalIdentifyDepartmentBean departmentBean = list.get(i);
        myHolder.tvName.setText(departmentBean.name);
        // Every style is set in both branches because holders are reused; a missing reset would
        // carry the blue bold text or the mark into unselected rows.
        if (departmentBean.flag) {
            myHolder.flItem.setBackgroundResource(R.color.white);
            myHolder.ivStoreStatus.setVisibility(View.VISIBLE);
            myHolder.tvName.setTextColor(Color.parseColor("#1478FF"));
            // setFakeBoldText changes the TextView's own paint, so the else branch has to switch
            // it off again.
            myHolder.tvName.getPaint().setFakeBoldText(true);
        } else {
            myHolder.flItem.setBackgroundResource(R.color.f4f5f9);
            myHolder.ivStoreStatus.setVisibility(View.GONE);
            // The unselected colour is read from resources through the Context, while the selected
            // colour is parsed from a hex string.
            myHolder.tvName.setTextColor(context.getResources().getColor(R.color.color6));
            myHolder.tvName.getPaint().setFakeBoldText(false);
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(departmentBean);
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
        private FrameLayout flItem;
        private ImageView ivStoreStatus;

        public MyHolder(View itemView) {
            super(itemView);
            flItem = itemView.findViewById(R.id.fl_item);
            tvName = itemView.findViewById(R.id.tv_medicine_name);
            ivStoreStatus = itemView.findViewById(R.id.iv_select);
        }
    }


    public interface OnItemClickListener {
        void onItemClicked(HospitalIdentifyDepartmentBean departmentBean);
    }

}

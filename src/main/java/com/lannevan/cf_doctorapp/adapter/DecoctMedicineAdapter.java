/*
 * A list of decoction methods for a RecyclerView: each row shows one bean's name. The owner
 * registers an OnItemClickListener through setClickListener to learn which row was tapped. The
 * list is held by reference, so the owner changes it and then notifies the adapter.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;

import java.util.List;

/**
 * 煎法列表: one decoction method (name) per row of DecoctMedicineDialog; a tap reports the row.
 */
public class DecoctMedicineAdapter extends RecyclerView.Adapter<DecoctMedicineAdapter.MyHolder> {

    private Context context;
    /**
     * A null list shows zero rows.
     */
    private List<HospitalIdentifyDepartmentBean> list;
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public DecoctMedicineAdapter(Context context, List<HospitalIdentifyDepartmentBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decoct_medicine, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        holder.tvName.setText(list.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // getAdapterPosition gives the row's position at tap time, not at bind time.
                    // It can be RecyclerView.NO_POSITION (-1) if the row is being removed.
                    clickListener.onItemClicked(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, so an adapter built before data arrives shows an empty
        // list.
        return list == null ? 0 : list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyHolder(View itemView) {
            super(itemView);
            // The layout must contain tv_decoct_name, or tvName is null and binding throws.
            tvName = itemView.findViewById(R.id.tv_decoct_name);
        }
    }
}

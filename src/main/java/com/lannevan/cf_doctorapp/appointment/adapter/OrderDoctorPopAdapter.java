/*
 * A RecyclerView adapter for the doctor filter pop-up. It colours each doctor name blue when its
 * bean is selected, and gray otherwise. setCheckItemSelect moves the selection and redraws every
 * row. A tap reports the row index to the listener, and the owner is then expected to call
 * setCheckItemSelect with that row's bean.
 */
package com.lannevan.cf_doctorapp.appointment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorItemBean;

import java.util.List;

/**
 * Doctor filter of the appointment list: one doctor name per row, the selected one in blue.
 */
public class OrderDoctorPopAdapter extends RecyclerView.Adapter<OrderDoctorPopAdapter.MyHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference. The select flags of these beans are the only selection state.
     */
    private List<OrderDoctorItemBean> list;
    private Context context;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public OrderDoctorPopAdapter(Context context, List<OrderDoctorItemBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Marks the given doctor as the only selected row.
     */
    public void setCheckItemSelect(OrderDoctorItemBean bean) {
        // Matching uses object identity, so bean must be an element of this very list. For
        // example, a copy with the same doctorUserId matches no element and leaves every row
        // unselected.
        for (OrderDoctorItemBean item : list) {
            item.setSelect(item == bean);
        }
        // Every row is redrawn, because both the old and the new selection change colour.
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_doctor_pop, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        OrderDoctorItemBean bean = list.get(position);
        // Both branches set a colour, so a recycled row never keeps the blue of its previous
        // doctor.
        if (bean.isSelect()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color1478FF));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color33));
        }
        holder.tvName.setText(bean.getDoctorName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one fixed at bind time. Rows are only redrawn through
                    // notifyDataSetChanged, which rebinds them.
                    onItemClickListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no doctors.
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_doctor_name);
        }
    }
}

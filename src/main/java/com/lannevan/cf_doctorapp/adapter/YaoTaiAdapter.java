/*
 * Shows each DataConvertBean as a one-line text row holding the patient name. The row is coloured
 * blue when the bean reports itself selected and dark otherwise. A tap is passed to an optional
 * OnItemClickListener as the row's adapter position. The adapter only reads selection state from
 * the beans, so the caller changes it and refreshes the list.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.function.chinamedicine.historyPrescriptMvp.DataConvertBean;

import java.util.List;

public class YaoTaiAdapter extends RecyclerView.Adapter<YaoTaiAdapter.MyHolder> {

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClicked(int position);
    }

    /**
     * The caller's list is kept as given, so getItemCount and binding always reflect its current
     * contents.
     */
    private List<DataConvertBean> list;
    private Context context;

    public YaoTaiAdapter(List<DataConvertBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the row take layout params from the
        // RecyclerView while leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, @SuppressLint("RecyclerView") int position) {
        DataConvertBean bean = list.get(position);
        // Colour is set in both branches because holders are recycled, and a row bound unselected
        // must not keep a previous row's blue.
        if (bean.isSelect()){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color1478FF));
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color33));
        }
        holder.tvName.setText(bean.getPatientName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Reports the position captured when this row was bound.
                    onItemClickListener.onItemClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }




    public class MyHolder extends RecyclerView.ViewHolder{

        private TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

}

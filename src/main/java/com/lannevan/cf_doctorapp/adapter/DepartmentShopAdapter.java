/*
 * Shows a plain list of mall shop department names, one text row per MallShopBean.DataBean, taken
 * from the list and context passed to the constructor.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.bean.MallShopBean;

import java.util.List;

public class DepartmentShopAdapter extends RecyclerView.Adapter<DepartmentShopAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. A null list gives zero rows, and later changes appear only
     * after the caller notifies the adapter.
     */
    private List<MallShopBean.DataBean> departmentList;

    public DepartmentShopAdapter(Context context, List<MallShopBean.DataBean> departmentList) {
        this.context = context;
        this.departmentList = departmentList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates against the parent without attaching it, so the row keeps the layout params
        // from its own layout.
        return new MyViewHolder (LayoutInflater.from (context).inflate(R.layout.item_text_shop, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // i is always below the list size, because getItemCount reports that same size.
        myViewHolder.tv_name.setText (departmentList.get (i).getName());
    }

    @Override
    public int getItemCount() {
        return departmentList == null ? 0 : departmentList.size ();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once when the holder is created, then reused on every bind.
            tv_name = itemView.findViewById (R.id.tv_name);
        }
    }

}

/*
 * Lists product services, each row showing the product name and a status label. Rows with the more
 * flag set lead to a settings page and show "去设置". Other rows show "已开通" when isUse is "0" and
 * "未开通" for any other value. A tap passes the whole bean for that row to callBack. The data comes
 * in through setData, and until then the list is empty.
 */
package com.lannevan.cf_doctorapp.my.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.ProductServiceBean;

import java.util.List;

public class ServiceSetAdapter extends RecyclerView.Adapter<ServiceSetAdapter.MyViewHolder> {
    private Context context;
    private List<ProductServiceBean> list;

    public ServiceSetAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored by reference and the adapter is not told to refresh, so the caller has to
     * call notifyDataSetChanged after this.
     */
    public void setData(List<ProductServiceBean> list){
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_setting,parent,false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // Both branches set the name; only the status label depends on the flag, and the isUse
            // value is never read for rows with the more flag.
            if(list.get(position).isMoreFlag()){
                holder.serviceNameTv.setText(list.get(position).getProductName());
                holder.setTv.setText("去设置");
            }else{
                holder.serviceNameTv.setText(list.get(position).getProductName());
                if(list.get(position).getIsUse().equals("0")){
                    //开通
                    holder.setTv.setText("已开通");
                }else{
                    holder.setTv.setText("未开通");
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack!=null){
                        // The bean is looked up again when the tap happens, using the position
                        // captured when the row was bound.
                        callBack.onItemClick(list.get(position));
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public interface callBack {
        void onItemClick(ProductServiceBean bean);
    }

    private callBack callBack;

    public void setCallBack(ServiceSetAdapter.callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        // list is null before setData is called, and the count is then 0, so binding never runs on
        // an empty adapter.
        if(list!=null){
            return list.size();
        }
        return 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView serviceNameTv;
        TextView setTv;
        MyViewHolder(View itemView) {
            super(itemView);
            serviceNameTv = itemView.findViewById(R.id.serviceNameTv);
            setTv = itemView.findViewById(R.id.setTv);
        }
    }
}

/*
 * Lists department names by their departmentName and reports a tapped row's index through
 * OnItemClick. Each row's checkbox is hidden, so rows act as plain tap targets, and the adapter
 * keeps no selection state of its own.
 */
package com.lannevan.cf_doctorapp.my.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.my.activity.bean.BeanDep;

import java.util.ArrayList;

public class DepAdapter2 extends RecyclerView.Adapter<DepAdapter2.MyViewHolder> {
    private Context context;
    private ArrayList<BeanDep> list;

    public DepAdapter2(Context context, ArrayList<BeanDep> arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_depart, null);
        // Full width and wrap-content height are set by hand because the inflate above passes no
        // parent.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        myViewHolder.tv_docname.setText(this.list.get(i).departmentName);
        // The layout's checkbox is always hidden here, even though it is kept in the holder.
        myViewHolder.choose_doctitle.setVisibility(View.GONE);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.click(i);
                }
            }
        });
    }

    public int getItemCount() {
        return this.list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox choose_doctitle;
        TextView tv_docname;

        MyViewHolder(View view) {
            super(view);
            this.tv_docname = (TextView) view.findViewById(R.id.tv_docname);
            this.choose_doctitle = (CheckBox) view.findViewById(R.id.choose_doctitle);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick2) {
        this.onItemClick = onItemClick2;
    }

    /**
     * Taps do nothing until a listener is set.
     */
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void click(int i);
    }
}

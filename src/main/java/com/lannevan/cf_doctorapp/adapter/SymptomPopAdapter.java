/*
 * Lists MedicineBeanJb entries as checkable RecyclerView rows and colours the part of each name
 * that matches the current search string. The caller sets the search string and the beans' isCheck
 * flags, then refreshes the adapter. A tap passes back only the row position, so the caller
 * updates its own list and notifies the adapter for the check marker to change.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;

import java.util.List;

public class SymptomPopAdapter extends RecyclerView.Adapter<SymptomPopAdapter.MyHolder> {

    private Context context;
    private List<MedicineBeanJb> list;
    /**
     * Null or empty turns off highlighting.
     */
    private String searchString;

    public SymptomPopAdapter(Context context, List<MedicineBeanJb> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not redraw anything itself. The caller must notify the adapter before rows already on
     * screen show the new highlight.
     */
    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    private SymptomPopAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SymptomPopAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the position captured when the row was last bound, not the bean, so the
         * receiver looks the item up in its own list.
         */
        void onItemClicked(int position);
    }

    @Override
    public SymptomPopAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_symptom, parent, false);
        SymptomPopAdapter.MyHolder myHolder = new SymptomPopAdapter.MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final SymptomPopAdapter.MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MedicineBeanJb jb = list.get(position);

        // The highlight runs only when the search string is non-empty and occurs in the name;
        // otherwise the plain name is shown.
        if (!StringUtils.isNullOrEmpty(searchString)) {
            if (jb.name.contains(searchString)) {
                SpannableString spannableString = new SpannableString(jb.name);
                // Only the first match is coloured. For name "abcab" and search "ab", indexOf
                // gives 0 and the span covers 0 to 2, leaving the second "ab" plain.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A8DFF")),
                        jb.name.indexOf(searchString), jb.name.indexOf(searchString) + searchString.length(), 0);
                holder.tv_name.setText(spannableString);
                Log.e("aaaa", jb.name.indexOf(searchString)+"");
                Log.e("aaaa", searchString.length()+"");
            } else {
                holder.tv_name.setText(jb.name);
            }
        } else {
            holder.tv_name.setText(jb.name);
        }
        // isCheck picks which marker shows. Exactly one of tv_yxz and iv_wxz is visible in a bound
        // row.
        if (jb.isCheck) {
            holder.tv_yxz.setVisibility(View.VISIBLE);
            holder.iv_wxz.setVisibility(View.GONE);
        } else {
            holder.tv_yxz.setVisibility(View.GONE);
            holder.iv_wxz.setVisibility(View.VISIBLE);
        }

        // position is fixed when the row is bound, so it stays the same until the row is bound
        // again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_yxz;
        private ImageView iv_wxz;

        public MyHolder(View itemView) {
            super(itemView);
            tv_yxz = itemView.findViewById(R.id.tv_yxz);
            iv_wxz = itemView.findViewById(R.id.iv_wxz);
            tv_name = itemView.findViewById(R.id.tv_name);

        }
    }
}

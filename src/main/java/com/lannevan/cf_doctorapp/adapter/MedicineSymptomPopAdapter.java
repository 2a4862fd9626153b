/*
 * Lists symptom beans by name, colouring the first occurrence of the current search string in each
 * name. Each row shows a checked or unchecked marker from the bean's isCheck flag. setSearchString
 * only stores the term, so the adapter must be refreshed before the term shows. A row tap reports
 * the row's position to the listener, and the adapter itself never changes isCheck.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class MedicineSymptomPopAdapter extends RecyclerView.Adapter<MedicineSymptomPopAdapter.MyHolder> {

    private Context context;
    private List<MedicineBeanJb> list;
    private OnItemClickListener onItemClickListener;
    private String searchString;

    public MedicineSymptomPopAdapter(Context context, List<MedicineBeanJb> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rows that are already bound keep their old highlight until they are bound again.
     */
    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_symptom, viewGroup, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, @SuppressLint("RecyclerView") final int i) {

        MedicineBeanJb medicineBeanJb = list.get(i);
        // A null or empty term shows plain names; contains is case-sensitive, so "Head" is not
        // highlighted in "headache".
        if (StringUtils.isNullOrEmpty(searchString)) {
            myHolder.tv_name.setText(medicineBeanJb.name);
        } else {
            if (medicineBeanJb.name.contains(searchString)) {
                SpannableString spannableString = new SpannableString(medicineBeanJb.name);
                // The span covers only the first match: for the name "headache" and the term
                // "ache" it runs from index 4 to 8 and colours "ache" #3A8DFF, and any later
                // matches stay plain.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A8DFF")),
                        medicineBeanJb.name.indexOf(searchString), medicineBeanJb.name.indexOf(searchString)
                                + searchString.length(), 0);
                myHolder.tv_name.setText(spannableString);
            } else {
                myHolder.tv_name.setText(medicineBeanJb.name);
            }
        }

        // Both branches set both views, so a reused holder never shows both markers or neither.
        if (medicineBeanJb.isCheck) {
            myHolder.tv_yxz.setVisibility(View.VISIBLE);
            myHolder.iv_wxz.setVisibility(View.GONE);
        } else {
            myHolder.tv_yxz.setVisibility(View.GONE);
            myHolder.iv_wxz.setVisibility(View.VISIBLE);
        }

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Passes the position captured when the row was bound, not the holder's
                    // current position.
                    onItemClickListener.onItemClicked(i);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_yxz;
        private ImageView iv_wxz;
        private TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            tv_yxz = itemView.findViewById(R.id.tv_yxz);
            iv_wxz= itemView.findViewById(R.id.iv_wxz);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }


    public interface OnItemClickListener {
        void onItemClicked(int i);
    }

}

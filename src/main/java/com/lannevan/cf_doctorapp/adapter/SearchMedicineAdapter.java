/*
 * Shows ImOpenDrugsDetailBean search results as RecyclerView rows with name, stock and price, and
 * passes a tapped row's bean to one optional listener. The adapter keeps the list reference the
 * caller passed in, so later changes to that list appear once the caller notifies the adapter.
 * onCreateViewHolder inflates a row, MyHolder binds its three text views, and onBindViewHolder
 * fills them for a position.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;

import java.util.List;

public class SearchMedicineAdapter extends RecyclerView.Adapter<SearchMedicineAdapter.MyHolder> {

    private Context context;
    private List<ImOpenDrugsDetailBean> list;


    public SearchMedicineAdapter(Context context, List<ImOpenDrugsDetailBean> list) {
        this.context = context;
        this.list = list;


    }


    /**
     * Null until setClickedListener is called; clicks are then ignored.
     */
    private OnItemClickedListener clickedListener;

    public void setClickedListener(OnItemClickedListener clickedListener) {
        this.clickedListener = clickedListener;

    }

    public interface OnItemClickedListener {
        void onItemClicked(ImOpenDrugsDetailBean bean);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_prescript, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {


        // position must be within the list; get throws otherwise.
        ImOpenDrugsDetailBean bean = list.get(position);
        Log.i("sun","name=="+bean.getProductName());



        holder.tvName.setText(bean.getProductName());

        // A stock of zero hides the stock line, and any other value, negative included, is shown
        // after a fixed label: stock 5 shows the label followed by 5. Any exception while reading
        // or showing the stock also hides the line.
        try {
            if (bean.getStock()!=0) {
                holder.tv_kucun.setVisibility(View.VISIBLE);
                holder.tv_kucun.setText("剩余库存" + bean.getStock());
            }else {
                holder.tv_kucun.setVisibility(View.GONE);

            }
        }catch (Exception e){
            holder.tv_kucun.setVisibility(View.GONE);

        }

        holder.tvShuliang.setText(bean.getPrice() +bean.priceUnit);


        // A new listener is attached on every bind, so a recycled row reports the bean it now
        // shows. clickedListener is read at click time, so a listener set after binding still
        // applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickedListener != null) {
                    clickedListener.onItemClicked(bean);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_kucun)
        TextView tv_kucun;
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_shuliang)
        TextView tvShuliang;


        public MyHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);

        }
    }
}

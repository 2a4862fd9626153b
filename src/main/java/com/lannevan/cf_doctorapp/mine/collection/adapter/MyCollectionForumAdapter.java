/*
 * Supplies row holders for a recycled list of collection items, using the item_myfcrecords layout.
 * loadView inflates the row and wraps it in a ViewHolder. ButterKnife then fills that holder's
 * four text views through its binding class.
 */
package com.lannevan.cf_doctorapp.mine.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.mine.collection.bean.CollectionInfoBean;

import java.text.DecimalFormat;

public class MyCollectionForumAdapter<T extends CollectionInfoBean> extends BaseRecyclerAdapter<T> {


    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // A null parent discards the size set on the layout's root, so width and height are set
        // explicitly here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myfcrecords, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_orderno)
        TextView tv_orderno;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_time)
        TextView tv_time;
        /**
         * Keeps at least one integer digit and exactly two decimals; for example, 3.5 formats as
         * "3.50".
         */
        DecimalFormat df = new DecimalFormat("#0.00");

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // ButterKnife finds MyCollectionForumAdapter$ViewHolder_ViewBinding and fills the four
            // @BindView fields from view.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initFoot(BaseFootBean foot) {

        }

        @Override
        protected void initHead(BaseHeadBean head) {

        }

        @Override
        protected void prepareData() {

        }
    }
}

/*
 * Shows department names in a list where one row, chosen through setPosition, is highlighted with
 * a left marker, blue text and a white background, while the other rows get grey. setPosition
 * stores the index and redraws all rows. Each holder's prepareData compares that index with the
 * position it sees to pick the style, then sets the department name from its bean.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.beans.MenzTreeBean;

public class MenzTreeAdapter<T extends MenzTreeBean> extends BaseRecyclerAdapter<T> {

    /**
     * Index of the highlighted row; it stays 0 until setPosition is called.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
        // notifyDataSetChanged rebinds every row, and both the previous and the new highlighted
        // rows need rebinding.
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_departname_name)
        TextView tv_departname_name;
        @BindView(R.id.iv_left)
        ImageView iv_left;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initHead(BaseHeadBean head) {

        }

        @Override
        protected void initFoot(BaseFootBean foot) {

        }

        @Override
        protected void prepareData() {
            // Each branch sets the marker, the text colour and the background, so a reused holder
            // loses an earlier highlight.
            if (MenzTreeAdapter.this.position == position) {
                iv_left.setVisibility(View.VISIBLE);
                tv_departname_name.setTextColor(Color.parseColor("#33a9fa"));
                tv_departname_name.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                iv_left.setVisibility(View.GONE);
                tv_departname_name.setTextColor(Color.parseColor("#666666"));
                tv_departname_name.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
            tv_departname_name.setText(bean.getDepartname());
        }

        @Override
        protected void reflectionView(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    protected BaseViewHolder loadView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fdepartname_name, null);
        // The row is inflated without a parent, so its layout params are set here to fill the
        // list's width and wrap its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }
}

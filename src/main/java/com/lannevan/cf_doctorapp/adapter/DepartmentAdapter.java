/*
 * Shows the department list with one row marked as selected. setPosition stores the chosen index
 * and redraws every row. Each holder compares that index with its own position to choose the
 * highlighted or the plain style.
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
import com.lannevan.cf_doctorapp.beans.HospitalDepartmentBean2;

public class DepartmentAdapter<T extends HospitalDepartmentBean2> extends BaseRecyclerAdapter<T> {

    /**
     * Index of the selected row. It starts at 0, so the first row is highlighted before any call
     * to setPosition.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
        // Refreshes every row, because both the previously selected row and the new one change
        // their look.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the root's layout params, so full-width, wrap-content
        // params are set next.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fdepartname_name, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new DepartmentAdapter.ViewHolder(view);

    }


    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.iv_left)
        ImageView iv_left;
        @BindView(R.id.tv_departname_name)
        TextView tv_departname_name;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {
        }

        @Override
        protected void initFoot(BaseFootBean footBean) {


        }


        @Override
        protected void prepareData() {


            // The adapter field must be qualified because the holder's own position (its row
            // index) hides it. Both branches set marker visibility, text colour and background, so
            // a recycled row never keeps the selected style.
            if (DepartmentAdapter.this.position == position) {
                iv_left.setVisibility(View.VISIBLE);
                tv_departname_name.setTextColor(Color.parseColor("#33a9fa"));
                tv_departname_name.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                iv_left.setVisibility(View.GONE);
                tv_departname_name.setTextColor(Color.parseColor("#666666"));
                tv_departname_name.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
            tv_departname_name.setText(bean.name);


        }


    }
}

/*
 * Shows department names as a list in which one row, chosen by index, is marked selected with a
 * left marker, blue text and a white background, while the others get grey text on a light
 * background. setPosition stores the selected index and rebinds every row, so the previous choice
 * loses its marking.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;

public class IdentifyDepartmentAdapter<T extends HospitalIdentifyDepartmentBean> extends BaseRecyclerAdapter<T> {
    /**
     * Selected row index; as an int field it starts at 0, so the first row is marked until
     * setPosition is called.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public IdentifyDepartmentAdapter() {
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // A parentless inflate drops the layout's root size attributes, so width and height are
        // set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fdepartname_name,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T>{

        @BindView(R.id.iv_left)
        ImageView iv_left;
        @BindView(R.id.tv_departname_name)
        TextView tv_departname_name;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

        @Override
        protected void reflectionView(View itemview) {
            ButterKnife.bind(this, itemview);
        }

        @Override
        protected void prepareData() {
            // The unqualified position is the one the bound holder sees, and the qualifier reaches
            // the adapter's selected index. With a selection of 2, only the row at position 2 is
            // marked.
            if (position==IdentifyDepartmentAdapter.this.position){
                iv_left.setVisibility(View.VISIBLE);
                tv_departname_name.setTextColor(Color.parseColor("#33a9fa"));
                tv_departname_name.setBackgroundColor(Color.parseColor("#ffffff"));
            }else {
                iv_left.setVisibility(View.GONE);
                tv_departname_name.setTextColor(Color.parseColor("#666666"));
                tv_departname_name.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
            tv_departname_name.setText(bean.name);
        }
    }


}

/*
 * Lists the child departments of a department. Each row shows the child's name and a checkbox that
 * mirrors the bean's checked flag.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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

public class DepartmentChildAdapter<T extends HospitalDepartmentBean2.ChildlistBean> extends BaseRecyclerAdapter<T> {

    private int position;

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent drops the root's layout params, so full-width, wrap-content
        // params are set explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_depart, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new DepartmentChildAdapter.ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_docname)
        TextView tv_docname;
        @BindView(R.id.choose_doctitle)
        CheckBox choose_doctitle;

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

            tv_docname.setText(bean.name);

            // The checkbox is set in both cases because a recycled row may still show the previous
            // bean's state. It only displays isChecked(), and nothing in this holder writes a
            // change back to the bean.
            if(bean.isChecked()){
                choose_doctitle.setChecked(true);
            }else{
                choose_doctitle.setChecked(false);
            }

        }


    }
}

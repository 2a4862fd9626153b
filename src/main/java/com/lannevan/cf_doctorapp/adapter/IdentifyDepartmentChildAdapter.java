/*
 * Shows sub-department entries as rows holding a name and a checkbox whose state mirrors each
 * bean's checked flag. loadView inflates a row, the holder's reflectionView binds its two views
 * and prepareData fills them. setPosition stores an index and rebinds every row.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;

public class IdentifyDepartmentChildAdapter<T extends HospitalIdentifyDepartmentBean.ChildlistBean> extends BaseRecyclerAdapter<T> {
    private int position;

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public IdentifyDepartmentChildAdapter() {
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Without a parent the layout loses its root size attributes, so full width and wrapped
        // height are set here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_depart,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T>{


        @BindView(R.id.tv_docname)
       TextView tv_docname;
        @BindView(R.id.choose_doctitle)
        CheckBox choose_doctitle;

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
            tv_docname.setText(bean.name);
            // The box is set in both branches because rows are reused, and a box left checked from
            // another bean would otherwise stay checked. No listener is set on it in this adapter,
            // so tapping it does not change the bean.
            if (bean.isChecked()) {
                choose_doctitle.setChecked(true);
            } else {
                choose_doctitle.setChecked(false);
            }
        }
    }


}

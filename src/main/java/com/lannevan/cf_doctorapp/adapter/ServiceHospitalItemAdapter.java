/*
 * Provides the rows for a BaseRecyclerAdapter list of HospitalServiceBean items, each row a
 * hospital name beside a checkbox. loadView inflates a row and wraps it in ViewHolder. In
 * ViewHolder, reflectionView is the hook that binds the two view fields, and prepareData writes
 * the bean's hospital name. Head and foot beans get no handling here.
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
import com.lannevan.cf_doctorapp.beans.HospitalServiceBean;

public class ServiceHospitalItemAdapter<T extends HospitalServiceBean> extends BaseRecyclerAdapter<T> {



    @Override
    protected BaseViewHolder loadView(Context context, int position) {
        // Inflating with a null parent discards the layout params of the XML root, so the next
        // line sets full width and wrap-content height explicitly.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_doctitlelist,null);
        convertView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }

    protected class ViewHolder extends BaseViewHolder<T> {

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
        protected void prepareData() {
            // bean is the item held by BaseViewHolder. Only the hospital name is written; this
            // method never sets the checkbox.
            tv_docname.setText(bean.getHospitalName());
        }

        @Override
        protected void reflectionView(View view) {
            // Fills tv_docname and choose_doctitle through the matching binding class. They stay
            // null until this runs.
            ButterKnife.bind(this, view);
        }
    }

}

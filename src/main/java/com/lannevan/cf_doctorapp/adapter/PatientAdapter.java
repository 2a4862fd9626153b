/*
 * Shows the patient list, one row per Patientbean with an avatar, the name, and the age with the
 * sex. loadView inflates item_patient and wraps it in a ViewHolder, and that holder's prepareData
 * fills the row from the bound bean.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.beans.Patientbean;

/**
 * 患者列表
 */

public class PatientAdapter<T extends Patientbean> extends BaseRecyclerAdapter<T> {


    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        // Inflated without a parent, so full width and wrap-content height are applied through
        // explicit params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_patient, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T> {


        @BindView(R.id.iv_headimg)
        SimpleDraweeView iv_headimg;
        @BindView(R.id.tv_nikename)
        TextView tv_nikename;
        @BindView(R.id.tv_age)
        TextView tv_age;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void prepareData() {

            try{
                // Sex "1" shows 男 and any other value, null included, shows 女. Example: age 30
                // with sex "1" reads 30岁   男.
                if ("1".equals(bean.getSex())) {
                    tv_age.setText(bean.getAge() + "岁   男");
                } else {
                    tv_age.setText(bean.getAge() + "岁   女");
                }
                tv_nikename.setText(bean.getPatientName());
                // Loads the avatar from the bean's image URI string through SimpleDraweeView.
                iv_headimg.setImageURI(bean.getUserImg());
            }catch (Exception ex){
            }
        }


        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Fills this holder's three @BindView fields.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

    }
}

/*
 * Shows hospitals as choosable rows in a RecyclerView built on the project's BaseRecyclerAdapter.
 * loadView inflates the same row layout for every view type. The inner ViewHolder binds its views
 * through ButterKnife in reflectionView. Its prepareData then fills the name, address, phone, logo
 * and check state from the item at its position. Head and foot beans get no display in this
 * adapter.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.beans.AllHospitalBean;

public class ChooseHospitalAdapter<T extends AllHospitalBean> extends BaseRecyclerAdapter<T> {
    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // A null parent leaves the inflated row without layout params, so full-width,
        // content-height RecyclerView params are set explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_hospital, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * reflectionView hands the row to ButterKnife.bind, which fills these annotated fields through
     * ChooseHospitalAdapter$ViewHolder_ViewBinding; they stay null until that call.
     */
    protected class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.iv_imgurl)
        SimpleDraweeView iv_imgurl;
        @BindView(R.id.txt_choose_hospitalname)
        TextView txt_choose_hospitalname;
        @BindView(R.id.choose_checkbox)
        CheckBox checkbox;
        @BindView(R.id.txt_choose_call)
        TextView txt_choose_call;
        @BindView(R.id.txt_choose_address)
        TextView txt_choose_address;

        public ViewHolder(View itemView) {
            super(itemView);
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
            txt_choose_hospitalname.setText(list.get(position).getHospitalname());
            String provincename = list.get(position).getProvincename();
            String cityname = list.get(position).getCityname();
            // A province equal to the city is printed once. For example, province "Shanghai", city
            // "Shanghai", area "Xuhui" and address "No.1 Road" give "ShanghaiXuhuiNo.1 Road".
            // Otherwise all four parts are joined with no separator.
            if (provincename.equals(cityname)) {
                txt_choose_address.setText(cityname + list.get(position).getAreaname() + list.get(position).getAddress());
            } else {
                txt_choose_address.setText(list.get(position).getProvincename() +
                        list.get(position).getCityname() + list.get(position).getAreaname() + list.get(position).getAddress());
            }
            txt_choose_call.setText(list.get(position).getSupportel());
            // The logo is read from bean rather than from list.get(position), and appending ""
            // turns the value into the string form that setImageURI takes here.
            iv_imgurl.setImageURI(bean.getImgurl() + "");
            // Both branches set the checkbox, so a reused holder always shows this item's check
            // state rather than a previous one.
            if (list.get(position).isChecked()) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }
        }
    }
}

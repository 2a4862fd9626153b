/*
 * Lists the failure reasons for a prescription, one row per MyCfReasonBean, showing its date and
 * reason text. loadView inflates item_my_prescript_reason_list for each row, and prepareData
 * copies the two values from the bound bean into the row's text views.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MyCfReasonBean;

/**
 * 处方失败原因列表
 */

public class MyYfReasonAdapter<T extends MyCfReasonBean>  extends BaseRecyclerAdapter<T> {


    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        // The parent is null at inflation, so the next line sets the width and height itself and
        // makes the row span the full width.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_prescript_reason_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T>{


        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.ReasonTv)
        TextView ReasonTv;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void prepareData() {

            // An exception here is caught and ignored, and the two texts keep whatever they showed
            // before.
            try{
                dateTv.setText(bean.getDate());
                ReasonTv.setText(bean.getReason());

            }catch (Exception ex){
            }
        }


        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Assigns dateTv and ReasonTv through MyYfReasonAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

    }
}

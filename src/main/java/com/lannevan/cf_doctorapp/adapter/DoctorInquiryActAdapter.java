/*
 * Shows BeanCf records as RecyclerView rows and reports row taps to a listener the caller sets.
 * loadView inflates the same row layout for every view type. ViewHolder fills the row's texts,
 * avatar and status label from the record held in bean. The listener field is read at tap time, so
 * setting or replacing it after rows are bound still takes effect. With no listener set, taps do
 * nothing.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.utils.Logger;

public class DoctorInquiryActAdapter<T extends BeanCf> extends BaseRecyclerAdapter<T> {

    private   callBack callBacks;

    public void setCallBack(callBack callBack) {
        callBacks = callBack;
    }

    public interface callBack{
        void itemClick(BeanCf bean);
    }


    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
            // Inflating with a null parent drops the layout's own root layout params, so
            // full-width, wrap-height RecyclerView params are set here. viewType is ignored, so
            // every row uses item_my_cf.
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_cf, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }


    protected class ViewHolder extends BaseViewHolder<T>{
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.lin_bg)
        LinearLayout linBg;
        @BindView(R.id.tv_right_time)
        TextView rightTime;
        @BindView(R.id.tv_docName)
        TextView tv_docName;
        @BindView(R.id.tv_time)
        TextView tv_time;



        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // Fills the @BindView fields below through the matching ViewHolder_ViewBinding class,
            // which throws if the layout lacks any of the ids.
            ButterKnife.bind(this,view);
        }

        @Override
        protected void prepareData() {

            // If any step throws, the exception is only logged and the steps after it are skipped.
            // The row then keeps whatever those views showed before.
            try {
                linBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBacks!=null){
                            // bean is read when the tap happens, so the callback gets the record
                            // this holder shows at that moment. That may differ from the record
                            // bound when the listener was attached.
                            callBacks.itemClick(bean);
                        }
                    }
                });
                tvName.setText(bean.patientName);
                // Any sex value other than "1", including an empty or null one, is shown as female.
                if ("1".equals(bean.patientSex)) {
                    tvSex.setText("/男/" + bean.patientAge + "岁");
                } else {
                    tvSex.setText("/女/" + bean.patientAge + "岁");
                }

                tvDesc.setText(bean.diagnosis);
                tv_time.setText(bean.createRecipeTime);
                // Prefixing an empty string turns a null userImg into the text "null" instead of
                // passing null to Uri.parse.
                sdvImg.setImageURI(Uri.parse("" + bean.userImg));
                tv_docName.setText(bean.doctorName+"/"+bean.hospitalName);
                // The status is turned into a string so it can be matched against string case
                // labels. For example, status 3 becomes "3" and picks the second case. Values
                // outside 2 to 6 match no case and leave rightTime unchanged, so a recycled row
                // can keep the previous record's label.
                switch (String.valueOf(bean.getRecipeStatus())){
                    case "2"://待审核
                            rightTime.setText("待审核");
                        break;
                    case "3"://审核通过
                            rightTime.setText("审核通过");
                        break;
                    case "4"://审核未通过
                            rightTime.setText("审核未通过");
                        break;
                    case "5"://超时未审核
                        rightTime.setText("超时未审核");
                        break;
                    case "6"://已作废
                        rightTime.setText("已作废");
                        break;
                }
            }catch (Exception e){
                Logger.e("----"+e.getMessage());
            }
        }




        /**
         * Left empty, so this holder draws nothing for head or foot items.
         */
        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void initFoot(BaseFootBean footBean) {

        }

    }
}

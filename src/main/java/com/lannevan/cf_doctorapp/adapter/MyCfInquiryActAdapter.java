/*
 * Lists BeanCf records. Each row shows the patient's photo, name, sex and age, the diagnosis, the
 * creation time, the doctor and hospital, and a status label. loadView inflates one row layout,
 * Butter Knife binds its views in reflectionView, and prepareData fills them from the current
 * bean. A click on a row's background goes to the callback set through setCallBack, if one is set.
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

/**
 * @des 我的处方单列表
 */
public class MyCfInquiryActAdapter<T extends BeanCf> extends BaseRecyclerAdapter<T> {


    /**
     * Replaces any earlier callback. Passing null turns row clicks off, because the click handler
     * checks for null.
     */
    public void setCallBack(callBack callBacks) {
        this.callBacks = callBacks;
    }

    private callBack callBacks;


    /**
     * Receives the bean of the row whose background was clicked.
     */
    public  interface callBack{
        void itemClick(BeanCf bean);

    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        //加载你的 viewholder
        View view =   LayoutInflater.from(context).inflate(R.layout.item_my_cf, null);
        // The row is inflated without a parent, so its width is set to fill the list and its
        // height to wrap its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T> {


        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tv_sex)
        TextView tvSex;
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
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initHead(BaseHeadBean bean) {

        }

        @Override
        protected void initFoot(BaseFootBean bean) {

        }

        /**
         * The whole bind is wrapped in one catch, so any unexpected exception is logged and every
         * later setter is skipped. The row then keeps the texts it showed for the bean it displayed
         * before.
         */
        @Override
        protected void prepareData() {

            try {
                //这里进行初始化设置
                linBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // callBacks and bean are read when the click happens, not when the
                        // listener is attached. The click therefore reports the bean the holder
                        // shows at that moment, and a callback set after binding still takes
                        // effect.
                        if (callBacks != null) {
                            callBacks.itemClick(bean);
                        }
                    }
                });

                tvName.setText(bean.patientName);
                // Only "1" shows male; any other value, including an empty or null one, shows
                // female.
                if ("1".equals(bean.patientSex)) {
                    // Age is appended as it is, so a null age prints as the text null. For
                    // example, sex "1" and age 30 give /男/30岁.
                    tvSex.setText("/男/" + bean.patientAge + "岁");
                } else {
                    tvSex.setText("/女/" + bean.patientAge + "岁");
                }
                tvDesc.setText(bean.diagnosis);
                tv_time.setText(bean.createRecipeTime);
                // Prefixing an empty string turns a null userImg into the text null before
                // parsing, so Uri.parse always gets a non-null string.
                sdvImg.setImageURI(Uri.parse("" + bean.userImg));
                tv_docName.setText(bean.doctorName + "/" + bean.hospitalName);

                // Statuses outside 2 to 6, including null, leave the old text in place, so a
                // recycled row can show the status of its previous bean.
                switch (String.valueOf(bean.getRecipeStatus())) {
                    // String.valueOf turns the status into text for these string cases. For
                    // example, a status of 3 becomes "3" and shows 审核通过.
                    case "2":
                        rightTime.setText("审核中");
                        break;
                    case "3":
                        rightTime.setText("审核通过");
                        break;
                    case "4":
                        rightTime.setText("审核未通过");
                        break;
                    case "5":
                        rightTime.setText("超时未审核");
                        break;
                    case "6":
                        rightTime.setText("已作废");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Only the message is logged, so the exception's type and stack trace are not
                // recorded.
                Logger.e("----" + e.getMessage());
            }

        }
    }

}

/*
 * Lists saved prescriptions on top of BaseRecyclerAdapter, which holds the list behind getList().
 * loadView inflates one row layout for every view type, and the ViewHolder binds its fields with
 * ButterKnife in reflectionView, then fills them from its bean field in prepareData. Taps and long
 * presses on a row go to the PrescriptionSaveCallBack given to setCallBack. deleteItem removes a
 * bean and redraws the whole list.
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
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.utils.Logger;

/**
 * 处方保存列表适配器
 *
 * @param <T>
 */
public class PrescriptionSaveListAdapter<T extends BeanCf> extends BaseRecyclerAdapter<T> {
    /**
     * Null until setCallBack is called; both row listeners check it, so touches do nothing while
     * it is unset.
     */
    private PrescriptionSaveCallBack callBacks;

    public void setCallBack(PrescriptionSaveCallBack callBacks) {
        this.callBacks = callBacks;
    }

    public interface PrescriptionSaveCallBack {
        void itemClick(BeanCf bean);

        void itemLongClick(BeanCf bean);
    }

    //删除处方信息
    public void deleteItem(BeanCf beanCf) {
        // remove uses equals, so the first entry equal to beanCf goes; if none matches, nothing is
        // removed but the list is still redrawn. A null list returns before any redraw, and any
        // exception is dropped.
        try {
            if (getList() == null) {
                return;
            }
            getList().remove(beanCf);
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_cf, null);
        // Set by hand because inflating with a null parent drops the XML root's layout params;
        // rows fill the width and wrap their height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new PrescriptionSaveListAdapter.ViewHolder(view);
    }

    protected class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;//用户头像
        @BindView(R.id.tvName)
        TextView tvName;//用户名
        @BindView(R.id.tv_sex)
        TextView tvSex;//性别年龄
        @BindView(R.id.tvDesc)
        TextView tvDesc;//疾病描述
        @BindView(R.id.lin_bg)
        LinearLayout linBg;//整体布局
        @BindView(R.id.tv_right_time)
        TextView rightTime;//审核状态
        @BindView(R.id.tv_docName)
        TextView tv_docName;//医生及医院
        @BindView(R.id.tv_time)
        TextView tv_time;//开方时间

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // The @BindView fields stay null until this call assigns them through the generated
            // binding.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void prepareData() {
            // Every field is read straight off bean; an unexpected error leaves the rest of the
            // row unfilled, though the error is logged.
            try {
                //点击
                linBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBacks != null)
                            callBacks.itemClick(bean);
                    }
                });
                //长按
                linBg.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (callBacks != null)
                            callBacks.itemLongClick(bean);
                        // Returning true consumes the long press, so no click follows it on
                        // release.
                        return true;
                    }
                });
                tvName.setText(bean.patientName);
                // Only sex "1" shows "男"; any other value, null included, shows "女". Example: sex
                // "1" and age 30 give "/男/30岁".
                if ("1".equals(bean.patientSex)) {
                    tvSex.setText("/男/" + bean.patientAge + "岁");
                } else {
                    tvSex.setText("/女/" + bean.patientAge + "岁");
                }
                tvDesc.setText(bean.diagnosis);
                tv_time.setText(bean.createRecipeTime);
                // A null userImg is passed on as a null Uri instead of being parsed.
                sdvImg.setImageURI(bean.userImg == null ? null : Uri.parse(bean.userImg));
                tv_docName.setText(bean.doctorName + "/" + bean.hospitalName);
                // The status text depends only on whether prescribeId is set: null or empty clears
                // it, and any other value shows "审核未通过".
                if (StringUtils.isNullOrEmpty(bean.prescribeId)) {//审核状态
                    rightTime.setText("");
                } else {
                    rightTime.setText("审核未通过");
                }
            } catch (Exception e) {
                Logger.e("----" + e.getMessage());
            }
        }

        /**
         * This holder draws no head or foot beans; both hooks do nothing.
         */
        @Override
        protected void initHead(BaseHeadBean bean) {

        }

        @Override
        protected void initFoot(BaseFootBean bean) {

        }
    }

}

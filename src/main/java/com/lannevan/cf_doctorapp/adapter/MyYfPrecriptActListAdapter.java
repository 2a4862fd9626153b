/*
 * Shows a patient's prescription history as a list of cards, and each card holds a nested list of
 * that record's prescriptions and their drugs. loadView inflates a card and wraps it in a
 * ViewHolder. prepareData fills the patient, diagnosis, doctor and hospital lines from the bound
 * MyPesHisBean. It then flattens the record's prescriptions into one DrugListBean list and gives
 * it to a PrescriptActAdapter in the inner RecyclerView. Taps in the inner list go to the
 * callBackItem registered with setActCallback, which is read at tap time.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;
import com.lannevan.cf_doctorapp.inquiry.bean.DrugListBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MyPesHisBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MyPesHisDoctorRecipeBean;

import java.util.ArrayList;

/**
 * 患者详情 -- 我的处方list
 */

public class MyYfPrecriptActListAdapter<T extends MyPesHisBean> extends BaseRecyclerAdapter<T> {

    /**
     * One field is shared by all holders of this adapter, and each prepareData call replaces it
     * with the inner adapter for the row just bound.
     */
    PrescriptActAdapter actAdapter;
    /**
     * Receives taps from the inner lists; while it is null, taps are ignored.
     */
    private callBackItem backItem;
    private boolean isVisibility = true;        //是否显示 失败原因

    public void setReasonVisi(boolean isVisibility) {
        this.isVisibility = isVisibility;
    }

    public void setActCallback(callBackItem ss) {
        backItem = ss;
    }

    /**
     * Implemented by the owner of this list to receive taps forwarded from the nested prescription
     * rows.
     */
    public interface callBackItem {
        /**
         * Receives the tapped row's prescription id together with the status of the whole history
         * record.
         */
        void baseBackResult(String recipeId, String recipeStatus);

        //返回 失败医生的原因状态
        void callBackResult(String reason);
    }

    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        // Inflating with a null parent drops the layout's root params, so the next line sets full
        // width and wrap-content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_prescript_act_cf, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Binds one history record, and its view fields are filled when reflectionView calls
     * ButterKnife.bind.
     */
    protected class ViewHolder extends BaseViewHolder<T> {


        @BindView(R.id.baseLayout)
        LinearLayout baseLayout;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.stateTv)
        TextView stateTv;
        @BindView(R.id.IllnessTv)//诊断
                TextView IllnessTv;
        @BindView(R.id.docNameTv)
        TextView docNameTv;
        @BindView(R.id.hospitalTv)
        TextView hospitalTv;
        @BindView(R.id.lin_bg)
        RelativeLayout linBg;
        @BindView(R.id.backLayout)
        RelativeLayout backLayout;
        @BindView(R.id.actRv)
        RecyclerView actRv;
        @BindView(R.id.reasonTv)
        TextView reasonTv;


        public ViewHolder(View itemView) {
            super(itemView);

        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void prepareData() {
            // A sex value of "1" shows 男. Any other value, including null, shows 女.
            String sex = "";
            if ("1".equals(bean.getPatientSex())) {
                sex = "男";
            } else {
                sex = "女";
            }
            // Example: name X, sex "1" and age 30 show X/男/30, and a null name or age prints as
            // null.
            nameTv.setText(bean.getPatientName() + "/" + sex + "/" + bean.getPatientAge());
            IllnessTv.setText("诊断：" + bean.getDiagnosis());
            docNameTv.setText("医生：" + bean.getDoctorName());
            hospitalTv.setText("医院名称：" + bean.getHospitalName());

            try {
                // Example: prescriptions R1 with 2 drugs and R2 with 1 drug give 5 rows: R1 title,
                // 2 drugs, R2 title, 1 drug.
                ArrayList<DrugListBean> list = new ArrayList<>(); //处方列表
                // 每张处方先放一行标题，再放该处方的药品
                for (int i = 0; i < bean.getDoctorRecipeItemResDtos().size(); i++) {
                    // The title row carries the prescription's id, delivery type, creation time,
                    // failure reason and status, plus the record-level channel and status text.
                    DrugListBean ss = new DrugListBean();
                    ss.setTitle(true);
                    ss.setRecipeId(bean.getDoctorRecipeItemResDtos().get(i).getRecipeId());//处方单号
                    ss.setDeliveryType(bean.getDoctorRecipeItemResDtos().get(i).getDeliveryType());
                    ss.setHisCreateRecipeTime(bean.getDoctorRecipeItemResDtos().get(i).getHisCreateRecipeTime());
                    ss.setTochannel(bean.getTochannel());
                    ss.setRecipeStatusStr(bean.getRecipeStatusStr());
                    ss.setReason(bean.getDoctorRecipeItemResDtos().get(i).getReason());//失败原因
                    ss.setRecipeStatus(bean.getDoctorRecipeItemResDtos().get(i).getRecipeStatus());//判断状态
                    list.add(ss);
                    for (int j = 0; j < bean.getDoctorRecipeItemResDtos().get(i).getDrugList().size(); j++) {
                        // Each drug gets its prescription's id and the record's channel written
                        // into the bean's own drug objects, so a drug row carries the same
                        // recipeId as its title row.
                        bean.getDoctorRecipeItemResDtos().get(i).getDrugList().get(j).setRecipeId(bean.getDoctorRecipeItemResDtos().get(i).getRecipeId());
                        bean.getDoctorRecipeItemResDtos().get(i).getDrugList().get(j).setTochannel(bean.getTochannel());
                    }
                    list.addAll(bean.getDoctorRecipeItemResDtos().get(i).getDrugList());//药品
                }
                // A new inner adapter is built on every bind, including when a recycled holder
                // shows a different record.
                actAdapter = new PrescriptActAdapter(getActivity(), list);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                actRv.setLayoutManager(linearLayoutManager);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.coloref5));
                // A recycled holder keeps its decorations, so the divider is added only when none
                // exists, which keeps dividers from stacking.
                if (actRv.getItemDecorationCount() == 0) {
                    actRv.addItemDecoration(dividerItemDecoration);
                }
                actRv.setAdapter(actAdapter);
                actRv.setFocusable(false);//使子控件默认不获得焦点
            } catch (Exception ex) {
                // Any failure while building the list, such as a null prescription or drug list,
                // is logged here, and actRv is left as it was.
                Log.e("exce", "ex" + ex.getMessage());
            }
            // 点击回调
            if (actAdapter == null) {
                // Reached only while no inner adapter has been created yet, so there is nothing to
                // attach a listener to.
                return;
            }

            actAdapter.setOnClickListener(new PrescriptActAdapter.OnItemClickListener() {

                @Override
                public void onClickListener(DrugListBean bean) {
                    if (backItem != null) {
                        // The recipeId comes from the tapped row and the status from the outer
                        // record. ViewHolder.this is needed because the parameter bean hides the
                        // holder's field.
                        backItem.baseBackResult(bean.getRecipeId(),
                                ViewHolder.this.bean.getRecipeStatus());
                    }
                }

                @Override
                public void backReason(String reason) {
                    //显示失败原因   医生给的
                    if (backItem != null) {
                        backItem.callBackResult(reason);
                    }
                }
            });
        }


        @Override
        protected void initHead(BaseHeadBean headBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Fills this holder's @BindView fields from the row view.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

    }
}

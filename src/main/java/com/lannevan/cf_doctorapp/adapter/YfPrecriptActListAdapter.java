/*
 * Shows prescription cards, one per BeanCf. Each card holds a patient, diagnosis, doctor and
 * hospital line, a nested list of recipes and their drugs, and pass and no-pass buttons.
 * reflectionView binds the holder's views with Butter Knife, and prepareData fills them from the
 * holder's bean. It flattens every recipe into a title row followed by that recipe's drugs for a
 * PrescriptActAdapter. Button taps, drug-row taps and reason requests all go to one callItemBack
 * set through setCallBack, and none of them fire while it is null.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanRecipeItem;
import com.lannevan.cf_doctorapp.inquiry.bean.DrugListBean;

import java.util.ArrayList;

public class YfPrecriptActListAdapter<T extends BeanCf> extends BaseRecyclerAdapter<T> {

    /**
     * Replaced on every bind, so it holds the nested adapter of whichever card was bound last, not
     * one per card.
     */
    PrescriptActAdapter actAdapter;
    private callItemBack callBacks;

    /**
     * Defaults to true and is read during binding, so a change applies to cards bound after it.
     */
    private boolean btnVisibility=true;

    public void setCallBack(callItemBack callBacks) {
        this.callBacks = callBacks;
    }

    public void setBtnVisibility(boolean btnVisibility) {
        this.btnVisibility = btnVisibility;
    }

    @Override
    protected BaseViewHolder loadView(Context mContext, int viewType) {
        // Inflating without a parent loses the layout params of the XML root, so width and height
        // are set explicitly next: full width, with height sized to the content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_prescript_act_cf, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Fields are package-private so that YfPrecriptActListAdapter$ViewHolder_ViewBinding can
     * assign them directly.
     */
    protected class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.stateTv)
        TextView stateTv;
        @BindView(R.id.IllnessTv)
        TextView IllnessTv;
        @BindView(R.id.docNameTv)
        TextView docNameTv;
        @BindView(R.id.hospitalTv)
        TextView hospitalTv;
        @BindView(R.id.lin_bg)
        RelativeLayout linBg;
        @BindView(R.id.actRv)
        RecyclerView actRv;
        @BindView(R.id.passTv)
        Button passTv;
        @BindView(R.id.nopassTv)
        Button nopassTv;
        @BindView(R.id.btnLayout)
        RelativeLayout btnLayout;
        @BindView(R.id.baseLayout)
        LinearLayout baseLayout;
        @BindView(R.id.backLayout)
        RelativeLayout backLayout;
        @BindView(R.id.reasonTv)
        TextView reasonTv;

        public ViewHolder(View view) {
            super(view);

        }

        @Override
        protected void initHead(BaseHeadBean head) {

        }

        @Override
        protected void initFoot(BaseFootBean foot) {

        }

        @Override
        protected void prepareData() {
            // Any exception, such as a null diagnosis list or drug list, is swallowed and
            // stops the rest of binding, so later views and listeners keep whatever the recycled
            // holder last showed.
            try {
                String sex = "";
                // Only the string "1" gives 男; any other value, including empty or null, gives 女.
                if ("1".equals(bean.getPatientSex())) {
                    sex = "男";
                } else {
                    sex = "女";
                }


                // For example, a sex of "1", age 30 and name Li give "Li/男/30".
                nameTv.setText(bean.getPatientName() + "/" + sex + "/" + bean.getPatientAge());

                IllnessTv.setText("诊断：" + bean.getDiagnosis());

                docNameTv.setText("医生：" + bean.getDoctorName());
                hospitalTv.setText("医院名称：" + bean.getHospitalName());
                //转化数据
                ArrayList<DrugListBean> drugListBeans = new ArrayList<>();
                // Each recipe becomes a title row followed by all its drugs. For example, recipes
                // with 3 and 2 drugs give 7 rows: title, 3 drugs, title, 2 drugs. Title rows copy
                // recipe-level fields, plus tochannel and the status string of the whole card.
                for (int i = 0; i <bean.getDoctorRecipeItemResDtos().size() ; i++) {
                    DrugListBean bean1 = new DrugListBean();
                    bean1.setTitle(true);
                    bean1.setDeliveryType(bean.getDoctorRecipeItemResDtos().get(i).getDeliveryType());
                    bean1.setRecipeId(bean.getDoctorRecipeItemResDtos().get(i).getRecipeId());
                    bean1.setHisCreateRecipeTime(bean.getDoctorRecipeItemResDtos().get(i).getHisCreateRecipeTime());
                    bean1.setTochannel(bean.getTochannel());
                    bean1.setRecipeStatusStr(bean.getRecipeStatusStr());
                    bean1.setRecipeStatus(bean.getDoctorRecipeItemResDtos().get(i).getRecipeStatus());
                    bean1.setReason(bean.getDoctorRecipeItemResDtos().get(i).getReason());


                    drugListBeans.add(bean1);
                    // Writes into the bean's own drug objects, so the data itself changes. Each
                    // drug gets its recipe's id and visit id and the card's tochannel, so a tap on
                    // a drug row can report them. Later binds assign the same values again.
                    for (int j = 0; j <bean.getDoctorRecipeItemResDtos().get(i).getDrugList().size() ; j++) {
                        bean.getDoctorRecipeItemResDtos().get(i).getDrugList().get(j).setRecipeId(bean.getDoctorRecipeItemResDtos().get(i).getRecipeId());
                        bean.getDoctorRecipeItemResDtos().get(i).getDrugList().get(j).setVisitId(bean.getDoctorRecipeItemResDtos().get(i).getVisitId());
                        bean.getDoctorRecipeItemResDtos().get(i).getDrugList().get(j).setTochannel(bean.getTochannel());
                    }
                    drugListBeans.addAll(bean.getDoctorRecipeItemResDtos().get(i).getDrugList());
                }

                // A fresh nested adapter and layout manager are made on each bind, so a recycled
                // holder shows only the current card's rows.
                actAdapter = new PrescriptActAdapter(getActivity(), drugListBeans);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                actRv.setLayoutManager(manager);
                DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.coloref5));
                // RecyclerView keeps every decoration added, so the divider is added only once
                // per holder.
                if (actRv.getItemDecorationCount() == 0) {
                    actRv.addItemDecoration(itemDecoration);
                }
                actRv.setAdapter(actAdapter);
                actRv.setFocusable(false);

                // Both branches set visibility so that a recycled holder does not keep the state
                // of the card it showed before.
                if (btnVisibility) {
                    btnLayout.setVisibility(View.VISIBLE);
                }else {
                    btnLayout.setVisibility(View.GONE);
                }

                passTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBacks != null) {
                            // Sends the card's visit id with true for pass; the no-pass button
                            // below sends false.
                            callBacks.itemClick(bean.getVisitId(), true);
                        }
                    }
                });

                nopassTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBacks != null) {
                            callBacks.itemClick(bean.getVisitId(), false);
                        }
                    }
                });

                actAdapter.setOnClickListener(new PrescriptActAdapter.OnItemClickListener() {
                    @Override
                    public void onClickListener(DrugListBean itemBean) {
                        if (callBacks != null) {
                            // A drug row reports the visit and recipe ids stamped above. Title
                            // rows had no visit id set here, so they report whatever the new
                            // DrugListBean holds by default.
                            callBacks.recycleItemClick(itemBean.getVisitId(),itemBean.getRecipeId(),bean.getTochannel());
                        }
                    }

                    @Override
                    public void backReason(String reason) {
                        if (callBacks != null) {
                            // Prefixes the reason text before handing it on.
                            callBacks.reasonBack("不通过原因:"+reason);
                        }
                    }
                });

                backLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBacks != null) {
                            // Sends a fixed text, not any reason read from the bean.
                            callBacks.reasonBack("不通过原因。。。。。");
                        }
                    }
                });

            } catch (Exception e) {
            }

        }

        @Override
        protected void reflectionView(View itemView) {
            // Fills the @BindView fields through YfPrecriptActListAdapter$ViewHolder_ViewBinding.
            // prepareData uses those fields, so it relies on this binding having been done.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * itemClick carries a visit id and the pass choice. recycleItemClick carries a drug row's
     * visit id, its recipe id and the card's tochannel. reasonBack carries display text.
     */
    public interface callItemBack {
        void itemClick(String recipeno, boolean pass);

        void recycleItemClick(String visitId, String recipeNo, String tochannel);

        void reasonBack(String backReason);
    }
}

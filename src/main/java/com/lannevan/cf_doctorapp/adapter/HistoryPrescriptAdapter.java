/*
 * Lists past prescriptions, one row per record, with the patient name, creation time, a fixed
 * opened-status label, a selection icon and a one-line summary of the drugs. The list is kept by
 * reference, so callers that change it must notify the adapter themselves.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.PrescriptBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;

import java.util.List;

public class HistoryPrescriptAdapter extends RecyclerView.Adapter<HistoryPrescriptAdapter.MyHolder> {

    private Context context;
    /**
     * Records are shown in list order; getItemCount reads its size, so it must not be null.
     */
    private List<PrescriptBean.DataBean.RecordsBean> list;


    public HistoryPrescriptAdapter(Context context, List<PrescriptBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching it keeps the layout's own size attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_prescript,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        PrescriptBean.DataBean.RecordsBean recordsBean = list.get(position);
        holder.tvPrescribeName.setText(recordsBean.getPatientName());
        holder.tvPrescribeTime.setText(recordsBean.getCreateTime());
        holder.tvOpenStatus.setText("已开处方");

        // Both branches set an icon, so a recycled row never shows the previous record's
        // selection.
        if (recordsBean.isSelect()){
            holder.ivSelectStatus.setImageResource(R.mipmap.select);
        }else{
            holder.ivSelectStatus.setImageResource(R.mipmap.unselect);
        }

        // Builds an HTML string: an orange bracketed dosage form if one is present, then each drug
        // as name, count and unit, separated by 、 with none after the last. For dosage form X and
        // drugs A 10 g and B 5 g the text is <font color='#F47528'> [X]</font> A10g、B5g.
        String drugName = "";
        if(TextUtils.isEmpty(recordsBean.getDosageFormName())){
            drugName = "";
        }else{
            drugName = "<font color='#F47528'> [" + recordsBean.getDosageFormName() + "]</font> ";
        }
        for(int i = 0;i<recordsBean.getDrugList().size();i++){
            ImOpenDrugsDetailBean detail = recordsBean.getDrugList().get(i);
            if (i == recordsBean.getDrugList().size() - 1) {
                drugName += detail.getDrugname()+detail.getCount()  + detail.getUnit();
            } else {
                drugName += detail.getDrugname()+detail.getCount() + detail.getUnit()+ "、";
            }
        }

        // Html.fromHtml turns the font tag into coloured text.
        holder.tvPrescribeContent.setText(Html.fromHtml(drugName));

        // Only the last row hides its divider line.
        if (position == list.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_select_status)
        ImageView ivSelectStatus;
        @BindView(R.id.tv_prescribe_name)
        TextView tvPrescribeName;
        @BindView(R.id.tv_open_status)
        TextView tvOpenStatus;
        @BindView(R.id.tv_prescribe_time)
        TextView tvPrescribeTime;
        @BindView(R.id.tv_prescribe_content)
        TextView tvPrescribeContent;
        @BindView(R.id.view_line)
        View viewLine;



        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

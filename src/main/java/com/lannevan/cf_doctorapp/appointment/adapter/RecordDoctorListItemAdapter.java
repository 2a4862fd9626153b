/*
 * Rows of the appointment order list, built on BaseRecyclerAdapter. loadView inflates a row and
 * wraps it in ViewHolder. ViewHolder finds the row's views in reflectionView, then fills them from
 * the bound bean in prepareData and sets the tap handler there. statusText maps the status code to
 * its label. Head and foot hooks do nothing.
 */
package com.lannevan.cf_doctorapp.appointment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorDetailBean;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseViewHolder;
import com.lannevan.cf_doctorapp.base.bean.BaseFootBean;
import com.lannevan.cf_doctorapp.base.bean.BaseHeadBean;

/**
 * Rows of the appointment list: patient, status, doctor and department, appointment time. A tap
 * hands the order to the OnDocListItemOnClickListener.
 */
public class RecordDoctorListItemAdapter extends BaseRecyclerAdapter<OrderDoctorDetailBean> {

    /**
     * Optional. Taps are ignored while it is unset.
     */
    private OnDocListItemOnClickListener onClickListener;

    public interface OnDocListItemOnClickListener {
        void docOnClick(OrderDoctorDetailBean bean);
    }

    public void setOnClickListener(OnDocListItemOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating without a parent drops the root's layout params, so the next line sets full
        // width and content height explicitly.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_record_doctor_list, null);
        convertView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(convertView);
    }

    /**
     * Status text as on the appointment detail screen; unknown codes show nothing.
     */
    private static String statusText(String status) {
        // A null status shows an empty label rather than throwing in the switch.
        if (status == null) {
            return "";
        }
        switch (status) {
            case "1":
                return "待付款";
            case "2":
                return "已取消";
            case "3":
                return "待审核";
            // Codes 4 and 5 share one label.
            case "4":
            case "5":
                return "进行中";
            case "6":
                return "已完成";
            // Codes outside 1 to 6 fall through to an empty label.
            default:
                return "";
        }
    }

    protected class ViewHolder extends BaseViewHolder<OrderDoctorDetailBean> {
        TextView tvPatientName;
        TextView tvStatus;
        TextView tvDoctorDept;
        TextView tvAppointTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // The row layout must hold these four ids, or prepareData throws on a null view.
            tvPatientName = view.findViewById(R.id.tv_patient_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvDoctorDept = view.findViewById(R.id.tv_doctor_dept);
            tvAppointTime = view.findViewById(R.id.tv_appoint_time);
        }

        @Override
        protected void prepareData() {
            // bean is the holder's current item. Copying it into a final local keeps the click
            // tied to the order this row was filled with.
            final OrderDoctorDetailBean item = bean;
            tvPatientName.setText(item.getRealName());
            tvStatus.setText(statusText(item.getStatus()));
            // With doctor "A" and department "B" the text is "A  B", with two spaces. A null
            // doctor and department "B" give "  B". An empty department shows the doctor alone.
            String doctor = item.getDoctorName() == null ? "" : item.getDoctorName();
            if (!TextUtils.isEmpty(item.getDeptName())) {
                doctor = doctor + "  " + item.getDeptName();
            }
            tvDoctorDept.setText(doctor);
            // A null time leaves the line blank. Otherwise the time is prefixed with the label,
            // for example "预约时间：10:00".
            tvAppointTime.setText(item.getAppointTime() == null ? "" : "预约时间：" + item.getAppointTime());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.docOnClick(item);
                    }
                }
            });
        }

        @Override
        protected void initHead(BaseHeadBean headBean) {
        }

        @Override
        protected void initFoot(BaseFootBean footBean) {
        }
    }
}

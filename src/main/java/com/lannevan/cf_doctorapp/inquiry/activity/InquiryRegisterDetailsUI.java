/*
 * Shows the details of one registration order and lets the user copy the order code or open a
 * service screen. onCreate inflates and binds the layout, then, if the launching intent carries an
 * "id" extra, creates an AppointmentDetailsP and asks it for that order's details. The presenter
 * reports back through the Face callback setResult. setResult keeps the bean for the copy action,
 * turns its status code into a label and a layout variant through setType, and fills the text
 * views. getPayTypeBYCode and getCancelType turn numeric string codes into display labels.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.kuaishang.kssdk.util.KSIntentBuilder;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.AppointmentDetailsBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.p.workbench.AppointmentDetailsP;
import com.lannevan.cf_doctorapp.utils.Logger;

/**
 * Acts as the AppointmentDetailsP.Face callback target, so the presenter created in onCreate
 * delivers its result to setResult.
 */
public class InquiryRegisterDetailsUI extends BaseActivity implements AppointmentDetailsP.Face {
    @BindView(R.id.hospitalNameTv)
    TextView hospitalNameTv;
    @BindView(R.id.inquryTv)
    TextView inquryTv;
    @BindView(R.id.departmentTv)
    TextView departmentTv;
    @BindView(R.id.docNamTv)
    TextView docNamTv;
    @BindView(R.id.inquryTimeTv)
    TextView inquryTimeTv;
    @BindView(R.id.priceNumTv)
    TextView priceNumTv;
    @BindView(R.id.orderNumberTv)
    TextView orderNumberTv;
    @BindView(R.id.payTypeTv)
    TextView payTypeTv;
    @BindView(R.id.priceTypeTv)
    TextView priceTypeTv;
    @BindView(R.id.orderTypeBTv)
    TextView orderTypeBTv;
    @BindView(R.id.cancelTimeBTv)
    TextView cancelTimeBTv;
    @BindView(R.id.cancelReasonTypeTv)
    TextView cancelReasonTypeTv;
    @BindView(R.id.copyBtn)
    TextView copyBtn;
    @BindView(R.id.serviceTv)
    TextView serviceTv;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.rlPatient)
    RelativeLayout rlPatient;
    @BindView(R.id.payTypeAgainTv)
    TextView payTypeAgainTv;
    @BindView(R.id.priceNoteTypeTv)
    TextView priceNoteTypeTv;
    @BindView(R.id.orderTimeLayout)
    LinearLayout orderTimeLayout;
    @BindView(R.id.orderNumberLayout)
    LinearLayout orderNumberLayout;
    @BindView(R.id.payTypeLayout)
    LinearLayout payTypeLayout;
    @BindView(R.id.priceNoteTypeLayout)
    LinearLayout priceNoteTypeLayout;
    @BindView(R.id.cancelReasonLayout)
    LinearLayout cancelReasonLayout;
    @BindView(R.id.cancelTimeLayout)
    LinearLayout cancelTimeLayout;
    /**
     * Created only when an "id" extra is present; it stays null otherwise, and then no request is
     * made.
     */
    private AppointmentDetailsP appointmentDetailsP;

    /**
     * Screen variants passed to setType. setResult maps status codes to them: "1" to
     * ORDER_WAIT_PAY, "2" to ORDER_CANCEL, "3"/"4"/"5" to ORDER_INQURY, and "6" to ORDER_COMPLETE.
     */
    public static int ORDER_CANCEL = 14;
    public static int ORDER_WAIT_PAY = 11;
    public static int ORDER_INQURY = 12;
    public static int ORDER_COMPLETE = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_details);
        // Binding must come after setContentView so that the @BindView ids can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("挂号详情");
        // Without an "id" string extra, no request is sent and the views keep their layout
        // defaults.
        if (getIntent() != null && getIntent().getStringExtra("id") != null) {
            appointmentDetailsP = new AppointmentDetailsP(this, this);
            appointmentDetailsP.getmypatientdetail(this, getIntent().getStringExtra("id"));
        }

        // A long press copies the current order code. It relies on detailBean, which stays null
        // until setResult has run.
        copyBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    // Before any result has arrived, nothing is copied, but the toast below is
                    // still shown.
                    if (detailBean != null) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("订单编号", detailBean.getCode());
                        cm.setPrimaryClip(mClipData);
                    }
                    ToastUtils.show("订单编号已复制到剪切板");
                } catch (Exception e) {

                }
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }


    /**
     * Latest bean from the presenter. It is written by setResult and read by the long-click copy
     * handler.
     */
    AppointmentDetailsBean detailBean;

    @Override
    public void setResult(AppointmentDetailsBean bean) {
        try {
            detailBean = bean;
            // A status code outside "1" to "6" sets no label and skips setType, so the layouts
            // keep their current visibility while the text fields are still filled.
            if (bean != null) {
                if (bean.getStatus().equals("1")) {
                    tvStatus.setText("待付款");
                    setType(ORDER_WAIT_PAY);
                } else if (bean.getStatus().equals("2")) {
                    tvStatus.setText("已取消");
                    setType(ORDER_CANCEL);
                } else if (bean.getStatus().equals("3")) {
                    tvStatus.setText("待审核");
                    setType(ORDER_INQURY);
                } else if (bean.getStatus().equals("5")) {
                    tvStatus.setText("进行中");
                    setType(ORDER_INQURY);
                } else if (bean.getStatus().equals("4")) {
                    tvStatus.setText("进行中");
                    setType(ORDER_INQURY);
                } else if (bean.getStatus().equals("6")) {
                    tvStatus.setText("已完成");
                    setType(ORDER_COMPLETE);
                }
                tvName.setText(bean.getRealName());
                // Builds one spaced line from sex, age and phone. For example, sex "1", age 30 and
                // phone P give "   男    30 岁       P". Any sex other than "1" shows 女.
                tvAge.setText("   " + (bean.getSex().equals("1") ? "男" : "女") + "    " + bean.getAge() + " 岁       " + bean.getPatientPhone());
                tvIdCard.setText(bean.getAddress());
                hospitalNameTv.setText(bean.getHospitalName());
                inquryTv.setText(bean.getCode());
                departmentTv.setText(bean.getDeptName());
                docNamTv.setText(bean.getDoctorName());
                inquryTimeTv.setText(bean.getAppointTime());
                priceNumTv.setText(bean.getTotalAmount());
                orderNumberTv.setText(bean.getCode());
                payTimeTv.setText(bean.getCreatetime());
                payTypeAgainTv.setText(getPayTypeBYCode(bean.getPaymentType()));
                orderTypeBTv.setText(bean.getTransactionNo());
                // An isInsurance of "1" shows 医保, and any other value shows 自费.
                priceNoteTypeTv.setText(bean.getIsInsurance().equals("1") ? "医保" : "自费");
                cancelTimeBTv.setText(bean.getCancelTime());
                cancelReasonTypeTv.setText(bean.getCancelReason());
            }
        }catch (Exception e){
            Logger.e("Exception="+e.getMessage());
        }
    }

    @Override
    protected void back() {

    }


    /**
     * Shows or hides the detail rows for one variant. orderTimeLayout is changed only by the
     * ORDER_CANCEL branch (hidden) and the final branch (shown). After a cancel, the order time
     * row stays hidden through wait-pay, inquiry or complete calls. setResult only passes the four
     * constants, so the final branch runs only for other callers. Exceptions are swallowed.
     */
    public void setType(int type) {
        try {
            if (type == ORDER_WAIT_PAY) {
                payTypeLayout.setVisibility(View.GONE);
                orderNumberLayout.setVisibility(View.GONE);
                priceNoteTypeLayout.setVisibility(View.GONE);
                cancelReasonLayout.setVisibility(View.GONE);
                cancelTimeLayout.setVisibility(View.GONE);
            } else if (type == ORDER_INQURY) {
                payTypeLayout.setVisibility(View.VISIBLE);
                orderNumberLayout.setVisibility(View.VISIBLE);
                priceNoteTypeLayout.setVisibility(View.VISIBLE);
                cancelReasonLayout.setVisibility(View.GONE);
                cancelTimeLayout.setVisibility(View.GONE);
            } else if (type == ORDER_COMPLETE) {
                payTypeLayout.setVisibility(View.VISIBLE);
                orderNumberLayout.setVisibility(View.VISIBLE);
                priceNoteTypeLayout.setVisibility(View.VISIBLE);
                cancelReasonLayout.setVisibility(View.GONE);
                cancelTimeLayout.setVisibility(View.GONE);
            } else if (type == ORDER_CANCEL) {
                payTypeLayout.setVisibility(View.GONE);
                orderNumberLayout.setVisibility(View.GONE);
                priceNoteTypeLayout.setVisibility(View.GONE);
                orderTimeLayout.setVisibility(View.GONE);
                cancelReasonLayout.setVisibility(View.VISIBLE);
                cancelTimeLayout.setVisibility(View.VISIBLE);
            } else {
                payTypeLayout.setVisibility(View.VISIBLE);
                orderNumberLayout.setVisibility(View.VISIBLE);
                priceNoteTypeLayout.setVisibility(View.VISIBLE);
                orderTimeLayout.setVisibility(View.VISIBLE);
                cancelReasonLayout.setVisibility(View.GONE);
                cancelTimeLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    /**
     * Maps a cancel code from "1" to "4" to a label; the first three labels end in a space. Any
     * other code returns "未知". A null code throws NullPointerException because equals is called on
     * it.
     */
    public String getCancelType(String type) {
        if (type.equals("1")) {
            return "召回 ";
        } else if (type.equals("2")) {
            return "拒收 ";
        } else if (type.equals("3")) {
            return "其他 ";
        } else if (type.equals("4")) {
            return "自动取消";
        }
        return "未知";
    }


    /**
     * Maps payment codes "1" to "4" to labels, and anything else to "未知". A null code throws
     * NullPointerException, which setResult's catch handles.
     */
    public String getPayTypeBYCode(String code) {
        if (code.equals("1")) {
            return "微信";
        } else if (code.equals("2")) {
            return "支付宝";
        } else if (code.equals("3")) {
            return "公众号";
        } else if (code.equals("4")) {
            return "线下";
        }
        return "未知";
    }


    @OnClick({R.id.rlback, R.id.serviceTv})
    public void onback(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.serviceTv:
                try {
                    // The intent comes from KSIntentBuilder for this activity. Any exception while
                    // building or starting it is ignored, so the tap then has no effect.
                    Intent intent = new KSIntentBuilder(InquiryRegisterDetailsUI.this).build();
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
        }
    }
}

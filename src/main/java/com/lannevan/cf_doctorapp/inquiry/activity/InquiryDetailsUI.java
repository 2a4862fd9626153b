/*
 * Shows the consultation summary for one inquiry. onCreate binds the layout's views, reads the
 * "consultaid" extra and asks SummaryDetailP to load the summary, passing this activity as its
 * Face callback. The loaded InquiryDetailsBean comes back through setResult, which fills the text
 * views. Tapping rlback closes the screen.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.InquiryDetailsBean;
import com.lannevan.cf_doctorapp.p.workbench.SummaryDetailP;

/**
 * 问诊小结
 */

public class InquiryDetailsUI extends BaseActivity implements SummaryDetailP.Face{
    private String consultaid="";
    @BindView(R.id.iv_doctor) SimpleDraweeView iv_doctor;
    @BindView(R.id.iv_hospital) SimpleDraweeView iv_hospital;
    @BindView(R.id.tv_adeptdesc) TextView tv_adeptdesc;
    @BindView(R.id.tv_cbzd) TextView tv_cbzd;
    @BindView(R.id.tv_departname) TextView tv_departname;
    @BindView(R.id.tv_doctorname) TextView tv_doctorname;
    @BindView(R.id.tv_flokname) TextView tv_flokname;
    @BindView(R.id.tv_floktype) TextView tv_floktype;
    @BindView(R.id.tv_hospitalname) TextView tv_hospitalname;
    @BindView(R.id.tv_idcard) TextView tv_idcard;
    @BindView(R.id.tv_info) TextView tv_info;
    @BindView(R.id.tv_kb) TextView tv_kb;
    @BindView(R.id.tv_suggest) TextView tv_suggest;
    @BindView(R.id.tv_time) TextView tv_time;
    private SummaryDetailP summaryDetailP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_inquiring_details);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated content.
        ButterKnife.bind(this);
        setTitle("问诊小结");
        // getStringExtra returns null when the extra is missing, so the "" default is replaced
        // even then.
        consultaid=getIntent().getStringExtra("consultaid");
        summaryDetailP=new SummaryDetailP(this,this);
        summaryDetailP.getsummarydetail(this,consultaid);
    }

    @OnClick({R.id.rlback})
    public void onback(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
        }
    }

    /**
     * Left empty; rlback's click handler closes the screen instead.
     */
    @Override
    protected void back() {

    }

    @Override
    public void setResult(InquiryDetailsBean detailsBean) {
        if(detailsBean!=null){
            // An exception on any line, such as a null sex or insurance flag, stops the remaining
            // setText calls. Views already set keep their new text.
            try{
                tv_idcard.setText(detailsBean.getIdCard());
                // For example, age 30, sex "1" and insurance "0" give "30岁 男  自费". Any sex other
                // than "1" shows 女.
                tv_info.setText(detailsBean.getAge()+"岁 "+(detailsBean.getSex().equals("1")?"男":"女")+(detailsBean.getIsInsurance().equals("1")?"   医保"+detailsBean.getMedicalCardNumber():"  自费"));
                tv_suggest.setText(detailsBean.getSuggest());
                tv_cbzd.setText("初步诊断："+detailsBean.getProblem());
                tv_kb.setText("科别："+detailsBean.getDepartName());
                tv_flokname.setText(detailsBean.getRealName());
            }catch (Exception e){

            }

        }
    }
}

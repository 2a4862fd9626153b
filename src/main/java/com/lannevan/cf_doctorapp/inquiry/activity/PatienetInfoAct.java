package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.PatientDetailsBean;
import com.lannevan.cf_doctorapp.p.workbench.PatientDetailsP;
import com.lannevan.cf_doctorapp.utils.Logger;

/**
 * Shows one patient's details. Results arrive through the presenter callback in setResult.
 */
public class PatienetInfoAct extends BaseActivity implements PatientDetailsP.Face {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvReleationship)
    TextView tvReleationship;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.tvDisHistory)
    TextView tvDisHistory;
    @BindView(R.id.tvAllergyHistory)
    TextView tvAllergyHistory;
    @BindView(R.id.tvSurgery)
    TextView tvSurgery;
    @BindView(R.id.tvCardType)
    TextView tvCardType;

    private PatientDetailsP patientDetailsP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_patient_info);
        ButterKnife.bind(this);
        setTitle("患者详情");
        Logger.e(getIntent().getStringExtra("id"));
        if(getIntent()!=null) {
            // The request is made only when an "id" extra is present. Without it, the views keep
            // their layout text.
            if(getIntent().getStringExtra("id")!=null) {
              patientDetailsP =new PatientDetailsP(this,this);
              patientDetailsP.getmypatientdetail(getIntent().getStringExtra("id"),this);
            }
        }

    }

    @Override
    public void setResult(PatientDetailsBean patientDetailsBean) {
            // A null bean leaves every view unchanged.
            if(patientDetailsBean!=null){
                try {
                    tvName.setText(patientDetailsBean.getPatientName());
                    // Sex code 1 shows 男. Any other value, including 0, shows 女.
                    tvSex.setText(patientDetailsBean.getSex()==1?"男":"女");
                    tvBirthday.setText(patientDetailsBean.getBirthday());
                    // Province, city and area are joined with no separator, e.g. "广东省" + "深圳市" +
                    // "南山区".
                    tvCity.setText(patientDetailsBean.getProvinceName()+patientDetailsBean.getCityName()+patientDetailsBean.getAreaName());
                    tvTel.setText(patientDetailsBean.getMobile());
                    tvIdCard.setText(patientDetailsBean.getIdCard());
                    tvCard.setText(patientDetailsBean.getMedicalCardNumber());
                    tvCardType.setText(patientDetailsBean.getFundTypeName());
                }catch (Exception e){

                }
            }
    }

    /**
     * The rlback row closes the screen.
     */
    @OnClick(R.id.rlback)
    public void onback() {
        finish();
    }

    @Override
    protected void back() {

    }
}

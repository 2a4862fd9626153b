package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.RefuseAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanRefuseInfo;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.my.activity.mvp.HosContract;
import com.lannevan.cf_doctorapp.my.activity.mvp.HosPresenter;

import java.util.ArrayList;

/**
 * 拒绝接诊
 * Refuses a consultation with a reason: one of the stock reasons (HosPresenter.getRefuseLy) or a
 * typed one, which wins. Extras "orderId" (the arrangement id) and, from the chat, "detailInfo"
 * (the consultation, for the patient line). A refusal finishes with result code 2, the code the
 * chat reloads its detail on.
 */
public class RefuseActivity extends BaseActivity<HosContract.IHosView, HosPresenter<HosContract.IHosView>> implements HosContract.IHosView {

    private ListView lv_refuse;
    private EditText et_reason;
    private RefuseAdapter adapter;
    private final ArrayList<BeanRefuseInfo> reasons = new ArrayList<>();
    private String orderId;

    @Override
    protected HosPresenter<HosContract.IHosView> createPresenter() {
        return new HosPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_refuse;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("拒绝接诊");
        TextView tvPatient = findViewById(R.id.tv_patient);
        BeanPhoneDetail detailInfo = (BeanPhoneDetail) getIntent().getSerializableExtra("detailInfo");
        if (detailInfo != null && detailInfo.getBizArrangeInfo() != null) {
            tvPatient.setText("患者：" + detailInfo.getBizArrangeInfo().getPatientName());
        } else {
            tvPatient.setVisibility(View.GONE);
        }
        lv_refuse = findViewById(R.id.lv_refuse);
        et_reason = findViewById(R.id.et_reason);
        adapter = new RefuseAdapter(reasons, this);
        lv_refuse.setAdapter(adapter);
        lv_refuse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One reason at a time.
                for (int i = 0; i < reasons.size(); i++) {
                    // Checks the clicked reason and clears every other, so at most one is ever
                    // checked.
                    reasons.get(i).check = i == position;
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        showDialog();
        // "1": the reasons for refusing a consultation.
        presenter.getRefuseLy(this, "1");
    }

    private void submit() {
        String reason = et_reason.getText().toString().trim();
        // A typed reason wins. It is trimmed, so spaces alone count as none and the checked stock
        // reason is used.
        if (TextUtils.isEmpty(reason)) {
            for (BeanRefuseInfo info : reasons) {
                if (info.check) {
                    reason = info.content;
                }
            }
        }
        // Neither typed nor picked: nothing is sent.
        if (TextUtils.isEmpty(reason)) {
            toast("请选择或填写拒绝原因");
            return;
        }
        // The presenter answers through setData index 1 on success or showErrorMess on failure.
        showDialog();
        presenter.toRefuse(this, orderId, reason);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(Object content, int index) {
        // Index 0 brings the stock reasons; the cast assumes the presenter hands an
        // ArrayList<BeanRefuseInfo>. Index 1 means the refusal went through.
        if (index == 0) {
            reasons.clear();
            reasons.addAll((ArrayList<BeanRefuseInfo>) content);
            adapter.notifyDataSetChanged();
        } else if (index == 1) {
            ToastUtils.show("拒绝接诊成功");
            // Result code 2, not RESULT_OK (-1). The chat reloads its detail on 2, so it must not
            // change.
            setResult(2);
            finish();
        }
    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String message) {
        toast(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}

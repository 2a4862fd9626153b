package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.cfzAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCfDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

import java.util.ArrayList;

/**
 * 预览处方 (修改): read-only preview of an existing prescription (extra "cfDetail") with the
 * diagnoses given in extra "ill": hospital, patient, drugs and drug fee. It needs no request; all
 * it shows comes with the prescription.
 */
public class ylCfzUpdateActivity extends BaseActivity<Object, BasePresenter<Object>> {

    private BeanCfDetail beanCfDetail;
    private ArrayList<BeanDrugs> list = new ArrayList<>();

    @Override
    public int setViewid() {
        return R.layout.act_yl_cfz;
    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        // No presenter; everything shown comes from the extras.
        return null;
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("预览");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra "cfDetail" is required; its fields are read without a null check.
        beanCfDetail = (BeanCfDetail) getIntent().getSerializableExtra("cfDetail");
        String ill = getIntent().getStringExtra("ill");

        TextView tvHospital = findViewById(R.id.tv_hospital);
        // An empty hospital name leaves the text the layout already has.
        if (!TextUtils.isEmpty(beanCfDetail.hospitalName)) {
            tvHospital.setText(beanCfDetail.hospitalName);
        }
        TextView tvPerson = findViewById(R.id.tv_person);
        // Only "1" is male, as on the other prescription screens.
        tvPerson.setText("姓名：" + beanCfDetail.folkName + "/" + ("1".equals(beanCfDetail.sex) ? "男" : "女")
                + "/" + beanCfDetail.age + "岁");
        TextView tvJb = findViewById(R.id.tv_jb);
        tvJb.setText("诊断：" + (ill == null ? "" : ill));

        // A null drug list shows no rows and makes the fallback fee "0.00".
        if (beanCfDetail.drugDtoList != null) {
            list.addAll(beanCfDetail.drugDtoList);
        }
        cfzAdapter adapter = new cfzAdapter(list, this);
        // 3: read-only rows with price and count
        adapter.setType(3);
        NoScrollListView nlvDrugs = findViewById(R.id.nlv_drugs);
        nlvDrugs.setAdapter(adapter);

        // The fee the prescription carries, else the sum over its drugs.
        TextView tvPrice = findViewById(R.id.tv_price);
        // drugPrice is shown as given and is not rescaled. For example, "30" shows as "30", while
        // a fee summed from the drugs shows as "28.00".
        String price = !TextUtils.isEmpty(beanCfDetail.drugPrice) ? beanCfDetail.drugPrice : ylCfzActivity.totalPrice(list);
        tvPrice.setText("合计：￥ " + price);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}

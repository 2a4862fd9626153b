/*
 * Edit screen for one service passed as a ProductServiceBean: the checkbox starts from isUse, the
 * price box from newPrice, and old price is shown for reference. Saving sends the price with
 * open=true when the box is checked, or only open=false otherwise, and the screen closes on the
 * presenter's success callback. Nothing is saved when you leave through back.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.HospitalServiceBean;
import com.lannevan.cf_doctorapp.beans.ProductServiceBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.p.workbench.ServiceOptionSettingCountP;

import java.util.List;

/**
 * One service of the service settings (the ProductServiceBean in "bean"): open or close it and set
 * its price. An open service is saved with its price, a closed one without.
 */
public class ServiceOptionSettingActivity extends BaseActivity implements ServiceOptionSettingCountP.Face {
    private CheckBox cbOpen;
    private EditText etPrice;
    private ProductServiceBean bean;
    private ServiceOptionSettingCountP serviceOptionSettingCountP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_option_setting);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        cbOpen = findViewById(R.id.cb_open);
        etPrice = findViewById(R.id.et_price);
        serviceOptionSettingCountP = new ServiceOptionSettingCountP(this, this);

        // The "bean" extra is required; the lines below call it without a null check.
        bean = (ProductServiceBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getProductName());
        ((TextView) findViewById(R.id.tv_service_name)).setText(bean.getProductName());
        // isUse "0" = the service is open
        cbOpen.setChecked("0".equals(bean.getIsUse()));
        // With an empty old price, the layout's own text stays in place.
        if (!TextUtils.isEmpty(bean.getOldPrice())) {
            ((TextView) findViewById(R.id.tv_old_price)).setText("原价：" + bean.getOldPrice() + " 元");
        }
        // An empty new price leaves the box blank for the doctor to fill in.
        if (!TextUtils.isEmpty(bean.getNewPrice())) {
            etPrice.setText(bean.getNewPrice());
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Chooses the request from the checkbox at the moment of saving, not from the service's
     * original isUse.
     */
    private void save() {
        if (cbOpen.isChecked()) {
            String price = etPrice.getText().toString().trim();
            // An open service needs a price; an empty box shows a toast and sends nothing.
            if (TextUtils.isEmpty(price)) {
                ToastUtils.show("请输入服务价格");
                return;
            }
            // The price text goes as typed after trimming; for example " 30 " is sent as "30".
            serviceOptionSettingCountP.setPrice(this, bean.getProductServiceId(), bean.getProductId(), true, price);
        } else {
            // Closing ignores the price box, so a typed price is not sent.
            serviceOptionSettingCountP.setOpen(this, bean.getProductServiceId(), bean.getProductId(), false);
        }
    }

    /**
     * Closes on success; ServiceSettingAct reloads its list in onResume, so the change shows
     * there.
     */
    @Override
    public void setServicePriceSuccess() {
        ToastUtils.show("设置成功");
        finish();
    }

    /**
     * Hospital callbacks from Face that this screen does not use.
     */
    @Override
    public void getServiceHospitalSuccess(List<HospitalServiceBean> hospitalServiceBeanList) {
    }

    @Override
    public void getServiceHospitalNoData() {
    }

    @Override
    protected void back() {
        // Leaves without saving.
        finish();
    }
}

/*
 * Lists the doctor's services. The presenter is created in onCreate and queried on every onResume,
 * including the first, so the rows refresh after returning from an edit screen. Both presenter
 * callbacks end the list with the same extra row flagged moreFlag. A tap on a row opens the
 * hospital list for the flagged row and the option screen for any other.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.ProductServiceBean;
import com.lannevan.cf_doctorapp.my.activity.adapter.ServiceSetAdapter;
import com.lannevan.cf_doctorapp.p.workbench.AppointCountP;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务设置: the services the doctor can open (opened or not, from AppointCountP), each leading to
 * its option screen, and a last "go to settings" row for the practice hospitals (HosListActivity).
 * The list reloads each time the screen shows again, so changes made there appear.
 */
public class ServiceSettingAct extends BaseActivity implements AppointCountP.Face {
    private ServiceSetAdapter serviceSetAdapter;
    private AppointCountP appointCountP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_setting);
        ((TextView) findViewById(R.id.tv_title)).setText("服务设置");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        RecyclerView rvService = findViewById(R.id.rv_service);
        rvService.setLayoutManager(new LinearLayoutManager(this));
        serviceSetAdapter = new ServiceSetAdapter(this);
        rvService.setAdapter(serviceSetAdapter);
        // isMoreFlag tells the appended hospitals row apart from real services.
        serviceSetAdapter.setCallBack(new ServiceSetAdapter.callBack() {
            @Override
            public void onItemClick(ProductServiceBean bean) {
                if (bean.isMoreFlag()) {
                    IntentTools.startServiceHospitallist(ServiceSettingAct.this);
                } else {
                    IntentTools.startServiceOptionSetting(ServiceSettingAct.this, bean);
                }
            }
        });
        // Must exist before onResume, which uses it right after onCreate.
        appointCountP = new AppointCountP(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so edits made on the option or hospital screens
        // appear.
        appointCountP.getOpenServiceList(this);
    }

    @Override
    public void setResultProductService(List<ProductServiceBean> list) {
        // Copied so that appending the extra row does not change the list the presenter passed in.
        List<ProductServiceBean> rows = new ArrayList<>(list);
        // Always the last row; with 3 services there are 4 rows, and the hospitals row is at index
        // 3.
        rows.add(new ProductServiceBean("多点职业机构", true));
        serviceSetAdapter.setData(rows);
        // Redraws every row after the data is replaced.
        serviceSetAdapter.notifyDataSetChanged();
    }

    @Override
    public void setResultProductNoService() {
        // With no services the hospitals row is the only row, so that entry is still reachable.
        List<ProductServiceBean> rows = new ArrayList<>();
        rows.add(new ProductServiceBean("多点职业机构", true));
        serviceSetAdapter.setData(rows);
        serviceSetAdapter.notifyDataSetChanged();
    }

    @Override
    protected void back() {
        finish();
    }
}

/*
 * Hospital picker: on opening it asks the presenter for every hospital, using an empty name, and
 * each search-key press asks again with the trimmed text. The presenter answers through
 * getServiceHospitalSuccess, which fills the list, or getServiceHospitalNoData, which empties it
 * and shows the no-data text. A tap returns the chosen row to the caller and closes the screen.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.ServiceHospitalItemAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.HospitalServiceBean;
import com.lannevan.cf_doctorapp.p.workbench.ServiceOptionSettingCountP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;

import java.util.List;

/**
 * 公共选择医院页面: searches hospitals by name; a tapped hospital goes back to the caller with
 * result code 2, its name in "hoapital" and its id in "hoapitalId" (AddHosActivity reads them).
 */
public class HospitalChooseActivity extends BaseActivity implements ServiceOptionSettingCountP.Face {
    private EditText etSearch;
    private TextView tvNoData;
    private RecyclerView rvHospital;
    /**
     * Holds the rows of the last answer; item taps index into its list.
     */
    private ServiceHospitalItemAdapter<HospitalServiceBean> adapter;
    private ServiceOptionSettingCountP serviceOptionSettingCountP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hospital_choose);
        ((TextView) findViewById(R.id.tv_title)).setText("选择医院");
        etSearch = findViewById(R.id.et_search);
        tvNoData = findViewById(R.id.tv_no_data);
        rvHospital = findViewById(R.id.rv_hospital);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        rvHospital.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceHospitalItemAdapter<>();
        // The adapter is handed this activity before it is attached.
        adapter.setActivity(this);
        rvHospital.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes the adapter's current list, so it must be the same
                // list that is on screen.
                HospitalServiceBean bean = adapter.getList().get(position);
                Intent intent = new Intent();
                // Keys are spelled "hoapital" and "hoapitalId"; the reading screen must use the
                // same spelling.
                intent.putExtra("hoapital", bean.getHospitalName());
                intent.putExtra("hoapitalId", bean.getId());
                // Code 2 rather than RESULT_OK, so the caller has to test for 2.
                setResult(2, intent);
                finish();
            }
        });

        // This activity serves both as context and as the Face that receives the answers.
        serviceOptionSettingCountP = new ServiceOptionSettingCountP(this, this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(etSearch);
                    // The text is trimmed, so a search made of blanks becomes "" and lists every
                    // hospital, the same as on opening.
                    serviceOptionSettingCountP.getHospitalList(HospitalChooseActivity.this, etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // 首次进入列出全部医院
        serviceOptionSettingCountP.getHospitalList(this, "");
    }

    @Override
    public void getServiceHospitalSuccess(List<HospitalServiceBean> hospitalServiceBeanList) {
        // A result replaces the whole list and swaps the no-data text back for the list.
        tvNoData.setVisibility(View.GONE);
        rvHospital.setVisibility(View.VISIBLE);
        adapter.setList(hospitalServiceBeanList);
    }

    @Override
    public void getServiceHospitalNoData() {
        // The old rows are cleared so a failed search cannot leave earlier results clickable while
        // hidden.
        adapter.clearList();
        rvHospital.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Part of Face but not used by this screen.
     */
    @Override
    public void setServicePriceSuccess() {
    }

    @Override
    protected void back() {
        // Closing this way sets no result, so the caller gets RESULT_CANCELED and no hospital.
        finish();
    }
}

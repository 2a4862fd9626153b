/*
 * initData sets up the title, back button, current-city line and list, then asks the presenter for
 * provinces. The answer comes back through setData tagged PROVINCE_LIST, which refills the two
 * parallel lists and refreshes the adapter. A tap finds the province by its list position, saves
 * it and finishes with RESULT_OK.
 */
package com.lannevan.cf_doctorapp.location.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.bean.ProvinceBean;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the provinces of the bundled address list. The pick is saved as the browsing place
 * ("province", "city" and its code "city_code", which the Discover lists send as provinceId) and
 * returned as "cityName" and "cityCode".
 */
public class LocationActivity extends BaseActivity<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    private ListView provinceListView;
    /**
     * Kept in step with provinceNames index for index: the adapter shows the names, and the click
     * handler maps a position back to the bean.
     */
    private List<ProvinceBean.DataDTO.DataDTO1> provinceList = new ArrayList<>();
    /**
     * The adapter wraps this same list, so it has to be changed in place with clear and add, never
     * replaced.
     */
    private List<String> provinceNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int setViewid() {
        return R.layout.activity_location;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        TextView title = findViewById(R.id.title);
        title.setText("选择城市");
        findViewById(R.id.rlback).setOnClickListener(v -> finish());
        TextView currentCity = findViewById(R.id.location_current_city);
        // Reads the value that choose stores under "city"; an empty value means nothing has been
        // picked yet and shows 未选择.
        String city = (String) SaveUtils.get(this, "city", "");
        currentCity.setText("当前城市：" + (TextUtils.isEmpty(city) ? "未选择" : city));

        provinceListView = findViewById(R.id.location_province_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, provinceNames);
        provinceListView.setAdapter(adapter);
        provinceListView.setOnItemClickListener((parent, view, position, id) -> choose(provinceList.get(position)));
        // The result arrives later through setData; until then the list is empty.
        presenter.getProvinceList();
    }

    private void choose(ProvinceBean.DataDTO.DataDTO1 province) {
        SaveUtils.put(this, "province", province.getName());
        // Both "province" and "city" get the province name because only provinces are offered;
        // "city_code" holds the province's code.
        SaveUtils.put(this, "city", province.getName());
        SaveUtils.put(this, "city_code", province.getCode());
        Intent intent = new Intent();
        intent.putExtra("cityName", province.getName());
        intent.putExtra("cityCode", province.getCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setData(Object data, int interfaceType) {
        // Results of any other request type are ignored here.
        if (interfaceType == LiveStreamInterfaceType.PROVINCE_LIST.ordinal()) {
            ProvinceBean bean = (ProvinceBean) data;
            provinceList.clear();
            // The provinces sit two levels deep in the reply, under data and then data again.
            provinceList.addAll(bean.getData().getData());
            provinceNames.clear();
            for (ProvinceBean.DataDTO.DataDTO1 province : provinceList) {
                provinceNames.add(province.getName());
            }
            // The names were rebuilt in place, so notifying the adapter is enough to redraw the
            // list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(this);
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
    public void showErrorMess(String mess) {
        toast(mess);
    }

    /**
     * Nothing to request here; loading starts in initData.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}

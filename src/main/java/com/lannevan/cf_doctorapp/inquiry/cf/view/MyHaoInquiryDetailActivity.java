/*
 * Shows a read-only prescription. initData reads the extras, shows the hospital name at once and
 * sets up the drug adapter, then asks the presenter for the detail by conId, which it reads back
 * through getConId. detailData fills patient, diagnosis, drugs, fee and image from the answer. It
 * fills the hospital from the answer only when the extra was empty. The review and switch methods
 * of the shared contract are implemented only as empty or null answers.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.cfzAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCfDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.YfshContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.YfshPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

import java.util.ArrayList;

/**
 * 预览问诊处方: read-only detail of a prescription (extra "conId" = its id) with the hospital (extra
 * "type"), patient, diagnosis, drugs, fee and image. "tochannel" is the prescription's channel and
 * picks how the drug rows are named.
 */
public class MyHaoInquiryDetailActivity extends BaseActivity<YfshContract.IYfshView, YfshPresenter<YfshContract.IYfshView>> implements YfshContract.IYfshView {

    private TextView tvHospital, tvStatus, tvPerson, tvJb, tvPrice;
    private ImageView ivCfImage;
    private cfzAdapter adapter;
    private ArrayList<BeanDrugs> list = new ArrayList<>();
    /**
     * hospitalName comes from the "type" extra, and tochannel stays as text until it is checked
     * for digits.
     */
    private String conId, hospitalName, tochannel;
    private String imgurl;

    @Override
    public int setViewid() {
        return R.layout.act_my_hao_inquiry_detail;
    }

    @Override
    protected YfshPresenter<YfshContract.IYfshView> createPresenter() {
        return new YfshPresenter<>();
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("处方详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHospital = findViewById(R.id.tv_hospital);
        tvStatus = findViewById(R.id.tv_status);
        tvPerson = findViewById(R.id.tv_person);
        tvJb = findViewById(R.id.tv_jb);
        tvPrice = findViewById(R.id.tv_price);
        ivCfImage = findViewById(R.id.iv_cf_image);
        NoScrollListView nlvDrugs = findViewById(R.id.nlv_drugs);

        conId = getIntent().getStringExtra("conId");
        hospitalName = getIntent().getStringExtra("type");
        tochannel = getIntent().getStringExtra("tochannel");
        // Shown before the request. detailData overwrites it only if this is empty or null.
        tvHospital.setText(hospitalName);

        adapter = new cfzAdapter(list, this);
        // 3: read-only rows with price and count
        adapter.setType(3);
        // isDigitsOnly counts "" as digits, so the emptiness check must come first. For example,
        // "2" sets channel 2, while null, "" or "a1" leaves the adapter's default channel.
        if (!TextUtils.isEmpty(tochannel) && TextUtils.isDigitsOnly(tochannel)) {
            adapter.setChannel(Integer.parseInt(tochannel));
        }
        nlvDrugs.setAdapter(adapter);
        ivCfImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startImage2(MyHaoInquiryDetailActivity.this, 0, imgurl);
            }
        });
        requestData();
    }

    @Override
    public void requestData() {
        // The presenter gets the id from getConId, not from a parameter here.
        presenter.getHisOrHaoDetail(conId);
    }

    @Override
    public void detailData(BeanCfDetail bean) {
        if (TextUtils.isEmpty(hospitalName)) {
            tvHospital.setText(bean.hospitalName);
        }
        // Shares MyCfDetailImageActivity's mapping, so both screens show the same text for the
        // same code.
        tvStatus.setText(MyCfDetailImageActivity.statusText(bean.recipeStatus, bean.noGoCause));
        // Only "1" is male, as on the other prescription screens.
        tvPerson.setText("姓名：" + bean.folkName + "/" + ("1".equals(bean.sex) ? "男" : "女") + "/" + bean.age + "岁");
        // A null diagnosis shows the label with nothing after it.
        tvJb.setText("诊断：" + (bean.illness == null ? "" : bean.illness));
        // The drug rows are replaced, not appended, so a second answer does not duplicate them.
        list.clear();
        if (bean.drugDtoList != null) {
            list.addAll(bean.drugDtoList);
        }
        adapter.notifyDataSetChanged();
        // drugPrice wins when it is non-empty. For example, drugPrice "" and price "12.5" give
        // "药费：￥ 12.5", and with both empty the fee line is blank.
        String price = !TextUtils.isEmpty(bean.drugPrice) ? bean.drugPrice : bean.price;
        tvPrice.setText(TextUtils.isEmpty(price) ? "" : "药费：￥ " + price);
        imgurl = bean.recipeUrl;
        // The image view is only ever made visible here. Without an address it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(imgurl)) {
            ivCfImage.setVisibility(View.VISIBLE);
            // Not cached, so a prescription re-issued under the same address shows the new image.
            Glide.with(this).load(imgurl)
                    .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(ivCfImage);
        }
    }

    @Override
    public String getConId() {
        // The contract's presenter reads the prescription id through this method.
        return conId;
    }

    // This screen only views: it sends no review (shYf) and no service switch (isOpen/getState),
    // so the review inputs are empty and their answers never come.
    @Override
    public String getState() {
        return null;
    }

    @Override
    public String getCause() {
        return null;
    }

    @Override
    public void shCom(boolean b) {

    }

    @Override
    public void setKf(boolean isOpen) {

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
    public void showErrorMess(String msg) {
        toast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void destroyResouce() {

    }
}

/*
 * Shows a consultation's detail taken from a BeanPhoneDetail passed as the serializable
 * "detailInfo" extra: the description, the patient's name and id card, an age, sex and payment
 * line, and a horizontal strip of images. onCreate configures the picture list's layout before
 * initData attaches an adapter and fills the text. Tapping the info row opens the patient's detail
 * page, and the title bar's left button closes the screen.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.PicAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.photoView.OnDoubleClickListener;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.widget.TitleBackBarView;

import java.util.Arrays;

/**
 * 功能：病情描述图片音频 详情界面
 */
public class ConditionDetailAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tbv)
    TitleBackBarView tbv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hos)
    TextView tvHos;
    @BindView(R.id.tv_qd)
    TextView tvQd;
    @BindView(R.id.tv_blh)
    TextView tvBlh;
    @BindView(R.id.lin_again)
    LinearLayout linAgain;
    @BindView(R.id.tvConditionType)
    TextView tvConditionType;
    @BindView(R.id.tvQues)
    TextView tvQues;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tvVoice)
    TextView tvVoice;

    /**
     * Stays null when the extra is absent; onClick checks it before use.
     */
    BeanPhoneDetail detailInfo;
    private PicAdapter picAdapter;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_condition_detail);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getSerializableExtra("detailInfo") != null) {
            detailInfo = (BeanPhoneDetail) getIntent().getSerializableExtra("detailInfo");
        }
        picRecycler();
        initData();
    }

    private void initData() {
        try {
            // Arrays.asList wraps the image array for PicAdapter; without images the list keeps no
            // adapter.
            if (detailInfo != null && detailInfo.getImglist() != null) {
                picAdapter = new PicAdapter(this,
                        Arrays.asList(detailInfo.getImglist()));
                picRecyclerView.setAdapter(picAdapter);
            }
            tvDesc.setText(detailInfo.getBizArrangeInfo().getDescribe());
            // The name, three spaces and the id card label, followed by the card number or nothing
            // when it is empty.
            tvName.setText(detailInfo.getBizArrangeInfo().getPatientName() + "   身份证" + (StringUtil.isEmpty(detailInfo.getIdcard()) ? "" : detailInfo.getIdcard()));
            tbv.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Payment defaults to self-paid and becomes medical insurance plus the card number
            // when one is present.
            String kind = " 自费 ";
            if (!StringUtil.isEmpty(detailInfo.getMedicalCardNumber())) {
                kind = " 医保 " + detailInfo.getMedicalCardNumber();
            }
            // Sex "1" shows male and any other value female; for example age 30, sex "1" and card
            // "A1" give "30岁   男 医保 A1".
            tvAge.setText(detailInfo.getAge() + "岁 " + (detailInfo.getSex().equals("1") ? "  男" : "  女") + kind);
            // The double-click listener receives the description text as it stands now, after the
            // setText above.
            tvDesc.setOnTouchListener(new OnDoubleClickListener(this, tvDesc.getText().toString()));
            // This click handler is registered only if every earlier step in the try succeeded.
            rlInfo.setOnClickListener(this);
        } catch (Exception e) {

        }
    }


    /**
     * The picture list scrolls horizontally, and nested scrolling is turned off so the list does
     * not take part in the parent's scrolling.
     */
    private void picRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        picRecyclerView.setHasFixedSize(true);
        picRecyclerView.setNestedScrollingEnabled(false);
        picRecyclerView.setLayoutManager(manager);
        picRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onClick(View v) {
        // Only rlInfo is routed to this listener.
        switch (v.getId()) {
            case R.id.rlInfo:
                if (detailInfo != null) {
                    IntentTools.startInquiryPatientDetail(this, detailInfo.getBizArrangeInfo().getPatientId());
                }
                break;
        }
    }
}

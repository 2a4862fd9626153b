/*
 * Shows one prescription image with its review state. initData reads the id and calls the
 * presenter, and setHisData then fills the image and the status line. The image address is kept so
 * that a tap opens it full screen, but only once data has arrived. statusText is a static mapping
 * from status code to text, and the detail screen in this package reuses it.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanHisData;
import com.lannevan.cf_doctorapp.inquiry.presenter.CfPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.CfContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;

/**
 * 预览处方图片: loads the prescription (extra "prescribeId") and shows its image with its review
 * state; tapping the image opens it full screen.
 */
public class MyCfDetailImageActivity extends BaseActivity<CfContract.ICfView, CfPresenter<CfContract.ICfView>> implements CfContract.ICfView {

    private TextView tvStatus;
    private ImageView ivCfImage;
    private String prescribeId;
    /**
     * Null until setHisData gets data, and the image tap checks for that.
     */
    private String imgurl;

    @Override
    public int setViewid() {
        return R.layout.act_my_cf_detail_image;
    }

    @Override
    protected CfPresenter<CfContract.ICfView> createPresenter() {
        return new CfPresenter<>();
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("处方笺");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvStatus = findViewById(R.id.tv_status);
        ivCfImage = findViewById(R.id.iv_cf_image);
        ivCfImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgurl != null) {
                    IntentTools.startImage2(MyCfDetailImageActivity.this, 0, imgurl);
                }
            }
        });
        prescribeId = getIntent().getStringExtra("prescribeId");
        requestData();
    }

    @Override
    public void requestData() {
        // The id is passed as read from the extra, so it is null if the caller did not send one.
        presenter.getHis(prescribeId);
    }

    @Override
    public void setHisData(BeanHisData data) {
        // A null answer means no prescription exists yet. The image and status are left as the
        // layout has them.
        if (data == null) {
            toast("暂未开方，请耐心等待");
            return;
        }
        // Stored before loading, so a tap works even while the image is still downloading.
        imgurl = data.recipeUrl;
        // Not cached: a prescription issued again under the same address must not show stale.
        Glide.with(this).load(data.recipeUrl)
                .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(ivCfImage);
        // Falls back to "" for any code not listed, and the cause is only used for status "4".
        tvStatus.setText(statusText(data.recipeStatus, data.noGoCause));
    }

    /**
     * Text of a prescription's review state: 1 generated, 2 under review, 3 passed, 4 rejected
     * (with the reason), 5 not reviewed in time, 6 void; "" for any other.
     */
    static String statusText(String recipeStatus, String noGoCause) {
        // Comparing from the constant makes a null status fall through to "" without an exception.
        if ("1".equals(recipeStatus)) {
            return "药方已生成，待提交药师审核";
        } else if ("2".equals(recipeStatus)) {
            return "药方审核中，请耐心等待";
        } else if ("3".equals(recipeStatus)) {
            return "审核通过";
        } else if ("4".equals(recipeStatus)) {
            // For example, status "4" with cause "x" gives "审核不通过  原因：x", and a null cause leaves
            // nothing after the colon.
            return "审核不通过" + "  " + "原因：" + (noGoCause == null ? "" : noGoCause);
        } else if ("5".equals(recipeStatus)) {
            return "超时未审核";
        } else if ("6".equals(recipeStatus)) {
            return "已作废";
        }
        // An unknown code, including null, leaves the status line blank.
        return "";
    }

    @Override
    public void setData(Object object, int i) {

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

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void destroyResouce() {

    }
}

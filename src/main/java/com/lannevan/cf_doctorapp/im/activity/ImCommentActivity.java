/*
 * Shows the details of one comment. initData binds the views, reads the comment id from the
 * launching intent and asks the presenter to load it. The presenter answers through setData with
 * code 12 and a CommentBean, which fills the header texts, three star bars, comment text, amount
 * and consultation type. The presenter's dialog and error callbacks map onto the base activity's
 * progress dialog and toast, and the back area finishes the activity.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.CommentBean;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribeContract;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribePresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.widget.RatingBar;

public class ImCommentActivity extends BaseActivity<ImPrescribeContract.ImPrescribeView, ImPrescribePresenter<ImPrescribeContract.ImPrescribeView>> implements ImPrescribeContract.ImPrescribeView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.comImg)
    SimpleDraweeView comImg;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.comDescTv)
    TextView comDescTv;
    @BindView(R.id.comHosTv)
    TextView comHosTv;
    @BindView(R.id.comDocHosTv)
    TextView comDocHosTv;
    @BindView(R.id.inquiryTypeTv)
    TextView inquiryTypeTv;
    @BindView(R.id.inquiryNumTv)
    TextView inquiryNumTv;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.serviceTv)
    TextView serviceTv;
    @BindView(R.id.serviceBar)
    RatingBar serviceBar;
    @BindView(R.id.treatTv)
    TextView treatTv;
    @BindView(R.id.treatBar)
    RatingBar treatBar;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceBar)
    RatingBar priceBar;
    @BindView(R.id.commentTw)
    TextView commentTw;

    /**
     * Taken from the "commentId" intent extra; it is null when the extra is absent and is passed
     * to the presenter as it is.
     */
    String commentId;
    /**
     * The last loaded detail; it stays null until setData receives code 12.
     */
    CommentBean commentBean;

    @Override
    protected ImPrescribePresenter<ImPrescribeContract.ImPrescribeView> createPresenter() {
        return new ImPrescribePresenter<>();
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
    public void showErrorMess(String s) {
        toast(s);
    }

    @Override
    public void setData(Object t, int code) {
        // Only code 12 is handled; any other code leaves the screen unchanged.
        switch (code) {
            case 12:
                // Any failure, such as a bean of the wrong type, a null bean, or a star or ask
                // value that is not numeric, is logged and stops the rest of the fill. Views set
                // before the failure keep their new values.
                try {
                    commentBean = (CommentBean) t;
                    comImg.setImageURI(commentBean.getUserImg());
                    nameTv.setText(commentBean.getDoctorName());
                    comDescTv.setText(commentBean.getDeptName()+" "+commentBean.getTitle());
                    comHosTv.setText(commentBean.getHospitalName());
                    comDocHosTv.setText(commentBean.getIntroduction());
                    // Star values arrive as strings: Float.valueOf("4.5") gives 4.5, while a
                    // non-numeric string throws and jumps to the catch.
                    serviceBar.setStar(Float.valueOf(commentBean.getStarService()));
                    treatBar.setStar(Float.valueOf(commentBean.getStarDepict()));
                    priceBar.setStar(Float.valueOf(commentBean.getStarPerformance()));
                    commentTw.setText(commentBean.getContent());

                    // The amount is shown before the ask code is parsed, so a bad code still
                    // leaves it visible; for example, an amount of "120" shows as ¥120.
                    inquiryNumTv.setText("¥" + commentBean.getTotalAmount());
                    // The parsed ask code picks the type label. Codes 1, 2 and 6 each have their
                    // own label, 3 and 4 share one, and 5 or any other number leaves the previous
                    // text in place.
                    int start = Integer.parseInt(commentBean.getAsk());
                    if (start == 1) {
                        inquiryTypeTv.setText("图文问诊");
                    } else if (start == 2) {
                        inquiryTypeTv.setText("电话问诊");
                    } else if (start == 3) {
                        inquiryTypeTv.setText("视频问诊");
                    } else if (start == 4) {
                        inquiryTypeTv.setText("视频问诊");
                    } else if (start == 6) {
                        inquiryTypeTv.setText("实时问诊");
                    }
                } catch (Exception e) {
                    Logger.e("数据异常" + e.getMessage());
                }
                break;
        }

    }

    @OnClick({R.id.rlback})
    public void onclick(View v) {
        // Only the back area is routed here; any other id does nothing.
        switch (v.getId()) {
            case R.id.rlback:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Binding must come first, because title.setText below and setData both write to the bound
        // fields.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            commentId = getIntent().getStringExtra("commentId");
            presenter.getCommentDetail(this, commentId);
        }
        title.setText("评价详情");
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public int setViewid() {
        // The layout id handed to the base activity; that layout must contain every id bound by
        // this class, or binding throws.
        return R.layout.achat_im_comment;
    }
}

/*
 * Shows the prescription image and review status for the record whose id comes in the intent, and
 * offers approve and reject buttons when the "doctor" extra equals "yao" and the status is "2".
 * initData reads the extras, asks the presenter for the record and registers with EventBus. The
 * presenter later calls setHisData, which loads the image and sets the status text and button
 * visibility. Approving goes through a confirmation popup to presenter.sendPreExamBack, rejecting
 * opens YfPrescriptFeedBackUI and closes this screen when it returns, and an EventBus
 * "BACK_TO_GZT" message also closes it until destroyResouce unregisters.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanHisData;
import com.lannevan.cf_doctorapp.inquiry.presenter.CfPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.CfContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.widget.PopSendPrescriptTeam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 图文问诊查看处方详情
* */
public class GetImChatCfDetailActivity extends BaseActivity<CfContract.ICfView, CfPresenter<CfContract.ICfView>> implements  CfContract.ICfView {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.v_head_line)
    View vHeadLine;
    @BindView(R.id.rl_head_back)
    RelativeLayout rlHeadBack;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.web)
    ImageView web;
    @BindView(R.id.btnLayout)
    RelativeLayout btnLayout;
    @BindView(R.id.passTv)
    Button passTv;
    @BindView(R.id.nopassTv)
    Button nopassTv;


    /**
     * Value of the "detailInfoId" extra; it is used for the history request, passed to the reject
     * screen and used for the approve call.
     */
    String detailInfoId;
    /**
     * Value of the "doctor" extra; only the exact value "yao" can make the button row visible.
     */
    String doctor;

    /**
     * URL of the last loaded prescription image, kept so the image click can pass it to
     * IntentTools.startImage2; it stays null until setHisData receives data.
     */
    private String imgurl;

    PopSendPrescriptTeam prescriptTeam;
    /**
     * Request code for the reject screen; onActivityResult matches only this value.
     */
    final int ResultCode = 0x000c;

    @Override
    public void requestData() {

    }

    @Override
    public void setData(Object data, int type) {
    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    /**
     * An error from the presenter is shown as a toast and the screen closes, leaving nothing
     * half-filled on screen.
     */
    @Override
    public void showErrorMess(String str) {
        toast(str);
        finish();
    }

    @Override
    public void setHisData(BeanHisData data){
        try {
            if(data != null){
                imgurl = data.recipeUrl;
                // Both the memory cache and the disk cache are skipped, so each load fetches the
                // image again from the URL.
                Glide.with(this).load(data.recipeUrl).apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(web);

                // 2  -- 审核中       3   --- 审核通过     4 --- 审核不通过       5 -- 超时未审核    6  -- 已作废
                if(data.recipeStatus.equals("2")){
                    tvCause.setText("药方审核中，请耐心等待");
                }else if(data.recipeStatus.equals("3")){
                    tvCause.setText("电子处方已发送，查看电子处方");
                } else if(data.recipeStatus.equals("4")){
                    tvCause.setText("审核不通过"+"  "+"原因："+data.noGoCause);
                }else if(data.recipeStatus.equals("5")){
                    tvCause.setText("超时未审核");
                }else if(data.recipeStatus.equals("6")){
                    tvCause.setText("已作废");
                }else if(data.recipeStatus.equals("1")){
                    // Status "1" is checked last; a status outside "1" to "6" leaves tvCause with
                    // whatever text it already had.
                    tvCause.setText("药方已生成，待提交药师审核");
                }
                //yao  ---   处方详情中有操作按钮（审核通过，审核不通过按钮）
                if(!StringUtils.isNullOrEmpty(doctor)&&doctor.equals("yao")){
                    if(data.recipeStatus.equals("2")){
                        btnLayout.setVisibility(View.VISIBLE);
                    }else {
                        btnLayout.setVisibility(View.GONE);
                    }
                }else {
                    btnLayout.setVisibility(View.GONE);
                }
            }else {
                // A null record means nothing has been prescribed yet; the toast shows, but unlike
                // showErrorMess the screen stays open.
                toast("暂未开方，请耐心等待");
            }
        }catch (Exception e){

        }
    }

    @Override
    protected CfPresenter<CfContract.ICfView> createPresenter() {
        return new CfPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_im_chat_cfcom;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("处方笺");
        // Without an intent both extras stay null, no request is sent and the button row can never
        // show.
        if(getIntent()!=null){
            detailInfoId = getIntent().getStringExtra("detailInfoId");
            presenter.getHis(detailInfoId);
            doctor = getIntent().getStringExtra("doctor");
        }
        // This registration is paired with the unregister in destroyResouce.
        EventBus.getDefault().register(this);
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentTools.startImage2(GetImChatCfDetailActivity.this,0,imgurl);
            }
        });
    }

    /**
     * 事件监听
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType event) {
        // The constant comes first, so a null message simply fails the match.
        if ("BACK_TO_GZT".equals(event.getMess())) {
            finish();
        }
    }

    @Override
    public void destroyResouce() {
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back, R.id.nopassTv, R.id.passTv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.nopassTv:
                // The record id goes to the feedback screen under the "data" key; the return is
                // handled in onActivityResult through ResultCode.
                startActivityForResult(new Intent(this, YfPrescriptFeedBackUI.class).putExtra("data",detailInfoId), ResultCode);
                break;
            case R.id.passTv:
                showPassSend(detailInfoId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are not checked, so returning from the feedback screen in any
        // way also closes this one.
        if (requestCode == ResultCode) {
            finish();
        }
    }

    /**
     * The popup opens under btnLayout; only its sureSend callback reaches the presenter, which
     * gets the id with true and an empty string.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPassSend(final String visitId){
        prescriptTeam = new PopSendPrescriptTeam(GetImChatCfDetailActivity.this,"您已确定处方无误，并将处方发送给患者?");
        prescriptTeam.showAsDropDown(btnLayout,0,0, Gravity.CENTER);
        prescriptTeam.setCallBack(new PopSendPrescriptTeam.callBack() {
            @Override
            public void sureSend() {
                presenter.sendPreExamBack(visitId,true,"");
            }
        });
    }
    @Override
    public Context getContext() {
        return this;
    }
}

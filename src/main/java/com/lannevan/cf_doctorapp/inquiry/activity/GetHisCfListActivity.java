/*
 * Shows the temporarily saved prescriptions for one consultation and lets the doctor reopen or
 * delete them. onResume asks the presenter for the list using the arrange id in detailInfo, and
 * the presenter answers through setData with a type code: 1 carries the list, 2 carries one
 * prescription's detail, and 0 reports a delete. A tap stores the item in beanCf and requests its
 * detail, and the type 2 branch then opens an editor chosen by tochannel with beanCf's patient
 * fields. A long press opens a confirm dialog that sends the delete and removes the row at once.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.PrescriptionSaveListAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanHisData;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.SavePrescribeDetailBean;
import com.lannevan.cf_doctorapp.inquiry.presenter.CfPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.CfContract;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import java.util.List;

public class GetHisCfListActivity extends BaseActivity<CfContract.ICfView, CfPresenter<CfContract.ICfView>> implements CfContract.ICfView {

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
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rv_msglist)
    RecyclerView rvMsglist;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.baseLinear)
    LinearLayout baseLinear;
    PrescriptionSaveListAdapter hisAdapter;
    /**
     * Consultation detail passed in the "detailInfo" extra; passed on to the editor screens.
     */
    private BeanPhoneDetail detailInfo;
    /**
     * Last tapped item; the type 2 branch reads its patient name, sex, age and user id.
     */
    public BeanCf beanCf;
    /**
     * At most one delete dialog is kept open at a time.
     */
    Dialog alertDialog;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // showProgressDialog and dismissProgressDialog come from BaseActivity.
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
    public void requestData() {
    }

    @Override
    public int setViewid() {
        return R.layout.act_hiscf_list_detail;
    }

    @Override
    public void setData(Object data, int type) {
        // Any exception in these branches, such as a ClassCastException from unexpected data, is
        // caught and dropped, leaving the screen as it was.
        try {
            if (type == 1) {
                List<BeanCf> listData = (List<BeanCf>) data;
                hideLoading();
                // A null or empty list shows the no-data text instead of the list.
                if (listData!=null&&listData.size() != 0) {
                    rvMsglist.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    hisAdapter.setList(listData);
                    hisAdapter.notifyDataSetChanged();
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    rvMsglist.setVisibility(View.GONE);
                }

            } else if (type == 2) {
                SavePrescribeDetailBean bean = (SavePrescribeDetailBean) data;
               // A tochannel of "3" opens the online prescription screen with the patient user id;
               // "4" opens the drug update screen without it; any other value does nothing.
               if(bean.tochannel.equals("3")){
                   if (beanCf != null && bean!=null) {
                       IntentTools.startOnlinePrescriptionActivity(this, bean.getArrangeId(), beanCf.patientName, beanCf.patientSex, beanCf.patientAge, beanCf.patientUserId, bean, detailInfo);
                   }
               }else if(bean.tochannel.equals("4")){
                   if (beanCf != null && bean!=null) {
                       IntentTools.startOpenDrugUpdate(this, bean.getArrangeId(), beanCf.patientName, beanCf.patientSex, beanCf.patientAge, bean,detailInfo);
                   }
               }

            }else if(type==0){//删除处方成功
                // Type 0 only shows a toast, because the row was already removed when the delete
                // was confirmed.
                ToastUtils.show("处方删除成功");
            }


        } catch (Exception e) {
        }

    }

    @Override
    public void setHisData(BeanHisData data) {

    }

    @Override
    protected CfPresenter<CfContract.ICfView> createPresenter() {
        return new CfPresenter<>();
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        title.setText("暂存处方");
        // Optional; without it onResume never queries, so the list stays empty.
        if (getIntent().getSerializableExtra("detailInfo")!=null){
            detailInfo= (BeanPhoneDetail) getIntent().getSerializableExtra("detailInfo");
        }
        rlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // LinearLayout.VERTICAL has the same value as LinearLayoutManager.VERTICAL.
        manager.setOrientation(LinearLayout.VERTICAL);
        rvMsglist.setLayoutManager(manager);
        hisAdapter = new PrescriptionSaveListAdapter();
        hisAdapter.setActivity(this);
        rvMsglist.setAdapter(hisAdapter);
        hisAdapter.setCallBack(new PrescriptionSaveListAdapter.PrescriptionSaveCallBack() {
            @Override
            public void itemClick(BeanCf Beandata) {
                if (Beandata != null) {
                    // Stored before the request so the type 2 reply can read the patient fields.
                    beanCf = Beandata;
                    presenter.getPrescribeDetailById(Beandata.bakId, Beandata.prescribeId);
                }
            }

            @Override
            public void itemLongClick(BeanCf Beandata) {

                if (Beandata!=null){
                    showAlertDialog(Beandata);
                }
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        // A colour resource is used as the divider drawable.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.color.coloref5));
        rvMsglist.addItemDecoration(dividerItemDecoration);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (detailInfo!=null){
            // The query runs in onResume, so the list reloads each time the screen returns, such
            // as after coming back from an editor.
            presenter.queryPrescribeList(detailInfo.getBizArrangeInfo().getId(),"");
        }
    }

    //删除处方确认弹窗
    public void showAlertDialog(BeanCf Beandata) {
        // Closes a dialog that is still open before a new one is built.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = new AlertDialog.Builder(this)
                .setMessage("删除处方将不能恢复，确认是否删除？")//设置显示的内容
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//点击确定按钮的事件
                        // The delete request is sent and the row is removed locally at once,
                        // without waiting for the type 0 reply.
                        presenter.deletePrescribeById(Beandata.bakId,Beandata.prescribeId);
                        dialog.dismiss();
                        if (hisAdapter != null) {
                            hisAdapter.deleteItem(Beandata);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }

                }).create();// create()表示创建出一个AlertDialog ，show（）表示显示出来。这两个一定都要写，否则无效果！
        alertDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the activity window.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

    }
    @Override
    public void destroyResouce() {

    }
}

/*
 * Shows a prescription's patient and lets a doctor edit its list of diagnoses. initData binds the
 * views, reads the conId, idEdit and cfDetail extras, fills in the patient name, sex and age, and
 * calls requestData. In edit mode, requestData splits the stored comma-joined illness names and
 * ids into BeanJb entries and shows them in the horizontal list. A diagnosis picker result
 * (request and result code 0) replaces that list. In both cases, tapping an entry removes it and
 * rebuilds the joined name and id strings from the entries that remain.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.ImOpenDrugstoreBean;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribeOpenContract;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribeOpenPresenter;
import com.lannevan.cf_doctorapp.inquiry.adapter.JbAdapter;
import com.lannevan.cf_doctorapp.inquiry.adapter.cfzAdapter2;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCfDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanJb;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.widget.HorizontalListView;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * As the presenter's view, it maps showDialog and hideDialog to the progress dialog; the other
 * callbacks do nothing here.
 */
public class ImPrescribeInOpenUpdateActivity extends BaseActivity<ImPrescribeOpenContract.ImPrescribeOpenView, ImPrescribeOpenPresenter<ImPrescribeOpenContract.ImPrescribeOpenView>> implements ImPrescribeOpenContract.ImPrescribeOpenView {

    @BindView(R.id.hlv)
    HorizontalListView hlv;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.title)
    TextView title;

    private cfzAdapter2 adapter;
    /**
     * Diagnosis entries shown in hlv in edit mode; the edit-mode tap handler removes entries from
     * it in place.
     */
    ArrayList<BeanJb> jbs=new ArrayList<>();
    /**
     * The field shares its name with its class. In JbAdapter.notifyDataSetChanged() the name means
     * this field, while in new JbAdapter(...) it means the type.
     */
    private JbAdapter JbAdapter;


    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.detailTv)
    TextView detailTv;
    @BindView(R.id.diagnoseTv)
    TextView diagnoseTv;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.discDetailTv)
    TextView discDetailTv;
    @BindView(R.id.discTv)
    TextView discTv;
    @BindView(R.id.openTv)
    TextView openTv;
    @BindView(R.id.medPic)
    ImageView medPic;
    @BindView(R.id.rTv)
    TextView rTv;
    @BindView(R.id.patientTv)
    TextView patientTv;
    @BindView(R.id.patientNameTv)
    TextView patientNameTv;
    @BindView(R.id.patientSexTv)
    TextView patientSexTv;
    @BindView(R.id.noticeTv)
    TextView noticeTv;
    @BindView(R.id.AllTv)
    TextView AllTv;
    @BindView(R.id.noticeAllTv)
    TextView noticeAllTv;
    @BindView(R.id.EditOpen)
    TextView EditOpen;
    @BindView(R.id.inquiryBtn)
    Button inquiryBtn;
    @BindView(R.id.sendLayout)
    RelativeLayout sendLayout;
    @BindView(R.id.patientInfoLayout)
    RelativeLayout patientInfoLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.AllSumTv)
    TextView AllSumTv;
    @BindView(R.id.AllSumFlagTv)
    TextView AllSumFlagTv;
    @BindView(R.id.medPriceTv)
    TextView medPriceTv;
    @BindView(R.id.medSumTv)
    TextView medSumTv;
    @BindView(R.id.medSumFlagTv)
    TextView medSumFlagTv;
    @BindView(R.id.medListView)
    NoScrollListView medListView;

    /**
     * Comma-joined diagnosis ids, kept in the same order as the names in jb_str and disStr.
     */
    private String diagnoseId;
    private String conId;
    private String dose;
    private String dosage;
    private String drugId;
    private String unit;
    private String frequency;
    private String usage;
    private String remark;
    private String days;
    private int num;
    private String jb_str;
    private String disStr;
    private boolean isEdit;
    BeanCfDetail beanCfDetail;
    private String recipeId;
    /**
     * Emptied on every onResume.
     */
    private ArrayList<BeanDrugs> list=new ArrayList<>();

    @Override
    protected ImPrescribeOpenPresenter<ImPrescribeOpenContract.ImPrescribeOpenView> createPresenter() {
        return new ImPrescribeOpenPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_prescribe_open;
    }

    @Override
    public void initData() {
        // Must run before title.setText, or the bound fields are still null.
        ButterKnife.bind(this);
        title.setText("在线开方");
        // Any exception is swallowed, for example a missing cfDetail extra or a null sex. The
        // screen then stays without patient data and requestData never runs.
        try {
            conId=getIntent().getStringExtra("conId");
            isEdit = getIntent().getBooleanExtra("idEdit", false);
            beanCfDetail = (BeanCfDetail) getIntent().getSerializableExtra("cfDetail");
            diagnoseId=beanCfDetail.illnessId;
            jb_str=beanCfDetail.illness;
            recipeId=beanCfDetail.prescribeId;
            patientNameTv.setText(beanCfDetail.folkName);
            // Sex "1" shows 男 and any other value shows 女; for example, sex "2" and age "30" give
            // "女 30岁".
            patientSexTv.setText((beanCfDetail.sex.equals("1")?"男":"女")+" "+beanCfDetail.age+"岁");
            requestData();
        } catch (Exception e) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.discDetailTv, R.id.EditOpen, R.id.inquiryBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.EditOpen:
                // Returns early when no prescription detail was read from the intent.
                if(beanCfDetail==null){
                    return;
                }
                IntentTools.startChooseDrugCfActivity(this, beanCfDetail);
                break;
            case R.id.discDetailTv:
                IntentTools.startZD(this);
                break;

        }
    }


    @ OnClick({R.id.rlback})
    public void onback() {
        finish();
    }


    //数据监听
    @Override
    public void setData(Object o, int position) {

    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its Context.
        return this;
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
    public void openCom(int code, String msg) {

    }

    @Override
    public void showErrorMess(String mess) {

    }

    @Override
    public void showPharmacyData(List<ImOpenDrugstoreBean> data) {

    }

    @Override
    public void showSymptomPop(List<MedicineBeanJb> data) {

    }

    @Override
    protected void onResume() {
        // Cleared before super.onResume, so the list is already empty when the base class's resume
        // logic runs.
        list.clear();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 0. Result code 0 equals Activity.RESULT_CANCELED, so the picker has
        // to finish with that code for its result to be used.
        if (requestCode == 0 && resultCode == 0) {
            if(data!=null) {
                hlv.setVisibility(View.VISIBLE);
                discDetailTv.setVisibility(View.GONE);
                // Expects the jbl extra as an ArrayList<BeanJb>; if it is null, addAll throws.
                ArrayList<BeanJb>jb = (ArrayList<BeanJb>) data.getSerializableExtra("jbl");
                jbs.clear();
                jbs.addAll(jb);
                // Rebuilt with a trailing comma: names A and B with ids 3 and 7 give "A,B," and
                // "3,7,".
                disStr="";
                diagnoseId="";
                for (int i=0;i<jb.size();i++){
                    disStr+=jb.get(i).name+",";
                    diagnoseId+=jb.get(i).id+",";
                }
                // The adapter wraps jb rather than jbs, so the tap handler removes entries from jb
                // while the jbs copy keeps every entry.
                JbAdapter = new JbAdapter(jb,this);
                hlv.setAdapter(JbAdapter);
                // Clears both strings, removes the tapped position from jb and rebuilds the
                // strings from what is left. When nothing remains, it swaps the list back for
                // discDetailTv.
                hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        diagnoseId="";
                        disStr="";
                        JbAdapter.notifyDataSetChanged();
                        jb.remove(i);
                        for (int i2=0;i2<jb.size();i2++){
                            disStr+=jb.get(i2).name+",";
                            diagnoseId+=jb.get(i2).id+",";
                        }
                        if(jb!=null&&jb.size()==0){
                            hlv.setVisibility(View.GONE);
                            discDetailTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void requestData() {
        // Only edit mode rebuilds the list from the prescription detail; otherwise nothing is
        // shown here.
        if(isEdit){
            jbs.clear();
            // Names and ids are paired by index, so idStr needs at least as many entries as
            // nameStr or idStr[i] throws. split drops trailing empty parts, so "a,b" with "1,2,"
            // still gives two entries.
            String []nameStr=jb_str.split(",");
            String[]idStr=diagnoseId.split(",");
            for (int i = 0;i<nameStr.length;i++){
                BeanJb beanJb=new BeanJb();
                beanJb.name=nameStr[i];
                beanJb.id=idStr[i];
                jbs.add(beanJb);
            }

            JbAdapter = new JbAdapter(jbs,this);
            hlv.setAdapter(JbAdapter);
            // After a tap the list is rebuilt with different separators. Removing "a" from a, b, c
            // leaves jb_str and disStr as "b , c , ", while diagnoseId uses a plain comma.
            hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    jb_str="";
                    diagnoseId="";
                    JbAdapter.notifyDataSetChanged();
                    jbs.remove(i);
                    disStr="";
                    // the drug list adapter is never set up on this screen
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // diagnoseId keeps its original comma format: ids 1, 2, 3 with the first
                    // removed give "2,3,".
                    for (int i2=0;i2<jbs.size();i2++){
                        jb_str+=jbs.get(i2).name+" , ";
                        disStr+=jbs.get(i2).name+" , ";
                        diagnoseId+=jbs.get(i2).id+",";
                    }
                }
            });
        }

    }

    @Override
    public void destroyResouce() {

    }

}

/*
 * Lets a doctor write a prescription for one consultation: it reads patient, consultation and
 * optional draft data from the launching Intent, shows it, and keeps a pharmacy choice and a drug
 * list that it totals on screen. initData fills the fields first, then initView and initDate draw
 * them, build the drug adapter and ask the presenter for pharmacies, whose answer arrives through
 * showPharmacyData. Drugs are added or edited in other activities and come back through
 * onActivityResult, after which getALlPrice recomputes the totals. Saving a draft goes through
 * saveDate and presenter.save; submitting goes through a confirmation dialog to presenter.open or
 * openAgain, and openCom reacts to the outcome.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.content.Context;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.ImOpenDrugstoreBean;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribeOpenContract;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribeOpenPresenter;
import com.lannevan.cf_doctorapp.inquiry.adapter.ImOpenDrugsAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.inquiry.bean.SavePrescribeDetailBean;
import com.lannevan.cf_doctorapp.inquiry.cf.view.DrugsDetailActivity;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.widget.CreatPrescriptDialog;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;
import com.lannevan.cf_doctorapp.widget.SelectHospitalBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ImPrescribeInOpenActivity extends BaseActivity<ImPrescribeOpenContract.ImPrescribeOpenView, ImPrescribeOpenPresenter<ImPrescribeOpenContract.ImPrescribeOpenView>>
        implements ImPrescribeOpenContract.ImPrescribeOpenView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.patientNameTv)
    TextView patientNameTv;
    @BindView(R.id.patientSexTv)
    TextView patientSexTv;

    @BindView(R.id.storeDescTv)
    TextView storeDescTv;
    @BindView(R.id.chooseIv)
    TextView chooseIv;
    @BindView(R.id.noticeTv)
    TextView noticeTv;
    @BindView(R.id.EditOpen)
    TextView EditOpen;
    @BindView(R.id.AllTv)
    TextView AllTv;
    @BindView(R.id.patientTv)
    TextView patientTv;
    @BindView(R.id.rTv)
    TextView rTv;
    @BindView(R.id.inquiryBtn)
    Button inquiryBtn;
    @BindView(R.id.AllSumFlagTv)
    TextView AllSumFlagTv;
    @BindView(R.id.AllSumTv)
    TextView AllSumTv;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.patientInfoLayout)
    RelativeLayout patientInfoLayout;
    @BindView(R.id.discTv)
    TextView discTv;
    @BindView(R.id.discDetailTv)
    TextView discDetailTv;
    @BindView(R.id.openTv)
    TextView openTv;
    @BindView(R.id.detailTv)
    TextView detailTv;
    @BindView(R.id.storeTv)
    TextView storeTv;
    @BindView(R.id.medSumTv)
    TextView medSumTv;
    @BindView(R.id.medSumFlagTv)
    TextView medSumFlagTv;
    @BindView(R.id.medPriceTv)
    TextView medPriceTv;
    @BindView(R.id.medPic)
    ImageView medPic;
    @BindView(R.id.medListView)
    NoScrollListView medListView;
    @BindView(R.id.noticeAllTv)
    TextView noticeAllTv;
    @BindView(R.id.childCheck)
    CheckBox childCheck;
    @BindView(R.id.sendLayout)
    RelativeLayout sendLayout;
    @BindView(R.id.diagnoseTv)
    TextView diagnoseTv;
    /**
     * Pharmacies last delivered by the presenter; stays null until a non-empty list arrives, and
     * the pharmacy picker only opens when it holds more than one entry.
     */
    List<ImOpenDrugstoreBean> drugstoreBeanList;


    SelectHospitalBottomDialog selectHospitalDialog;
    private ImOpenDrugsAdapter adapter;
    private String arrangeInfoId;//问诊编号
    private String patientName;//患者名称
    private String patientSex;//患者性别
    private String patientAge;//患者年龄
    private CreatPrescriptDialog prescriptDialog;
    /**
     * Draft passed in as "prescribeDetailBean"; when present it supplies the pharmacy, drugs,
     * total, child flag and ids, and it stops showPharmacyData from choosing a default pharmacy.
     */
    SavePrescribeDetailBean cachePrescribe;
    private String drugStoreTenantId;//药房 ID
    private String drugStoreTenantCode;//药房编号
    private String drugStorePharmacyName;//药房名称
    private String prescribeId;//处方id
    /**
     * Row being edited in DrugsDetailActivity, so the result for request 13 replaces that same
     * row.
     */
    private int currentPos = 0;
    /**
     * Draft id sent with each save and with a first-time open; openCom replaces it with the id
     * returned after a successful save.
     */
    private String bakId;//暂存处方id


    @Override
    protected ImPrescribeOpenPresenter<ImPrescribeOpenContract.ImPrescribeOpenView> createPresenter() {
        return new ImPrescribeOpenPresenter<>();
    }

    @Override
    public void setData(Object data, int Flag) {

    }

    @Override
    public void showSymptomPop(List<MedicineBeanJb> selectDiagnosisList) {

    }

    /**
     * Drug rows handed to the adapter and changed in place by onActivityResult; a draft with drugs
     * swaps in its own list before the adapter is built.
     */
    private ArrayList<ImOpenDrugsDetailBean> list = new ArrayList<>();

    @Override
    public void showErrorMess(String message) {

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
    public void destroyResouce() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestData() {

    }

    @Override
    public int setViewid() {
        return R.layout.act_prescribe_open_update;
    }

    @Override
    public void openCom(int flag,String bakId) {
        try {
            if (flag == 0) {
                ToastUtils.show("处方提交成功");
                finish();
            } else if(flag == 1){
                this.bakId=bakId;
                ToastUtils.show("处方暂存成功");
            }else{
                ToastUtils.show("处方提交成功");
                finish();
            }
        } catch (Exception ex) {
            finish();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showPharmacyData(List<ImOpenDrugstoreBean> drugstoreBeanList) {
        try {
            // A null or empty list changes nothing, so with no draft the pharmacy ids stay empty
            // and saving or submitting asks the user to pick one.
            if (drugstoreBeanList != null && drugstoreBeanList.size()>0) {
                this.drugstoreBeanList = drugstoreBeanList;
                // 没有暂存处方时默认选中第一家药房
                if(cachePrescribe==null) {

                    ImOpenDrugstoreBean bean = this.drugstoreBeanList.get(0);
                    storeTv.setText(bean.pharmacyName);
                    drugStorePharmacyName=bean.pharmacyName;
                    drugStoreTenantId = bean.tenantId;
                    drugStoreTenantCode = bean.tenantCode;

                    // With three pharmacies, for example, the hint reads "另有2家药房可选", counting all
                    // but the one picked by default.
                    if (this.drugstoreBeanList.size() > 1) {
                        chooseIv.setVisibility(View.VISIBLE);
                        storeDescTv.setVisibility(View.VISIBLE);
                        storeDescTv.setText("另有" + (this.drugstoreBeanList.size() - 1) + "家药房可选");
                    } else {
                        chooseIv.setVisibility(View.GONE);
                        storeDescTv.setVisibility(View.GONE);
                    }
                    this.drugstoreBeanList.get(0).setSelect(true);
                }else{

                    // The draft's pharmacy, set in initDate, stays on screen; no entry is marked
                    // selected, and the hint counts the whole list.
                    if (this.drugstoreBeanList.size() > 1) {
                        chooseIv.setVisibility(View.VISIBLE);
                        storeDescTv.setVisibility(View.VISIBLE);
                        storeDescTv.setText("另有" + (this.drugstoreBeanList.size()) + "家药房可选");
                    } else {
                        chooseIv.setVisibility(View.GONE);
                        storeDescTv.setVisibility(View.GONE);
                    }
                }


            }
        } catch (Exception ex) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Order matters: the extras must be read into the fields before initView and initDate use
     * them.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        ButterKnife.bind(this);
        title.setText("在线开方");

        if(getIntent()!=null){
            // Patient fields are read only when "arrangeInfoId" is present, so without it the
            // name, sex and age stay null.
            if(getIntent().getStringExtra("arrangeInfoId")!=null){
                arrangeInfoId=getIntent().getStringExtra("arrangeInfoId");
                patientName=getIntent().getStringExtra("patientName");
                patientSex=getIntent().getStringExtra("patientSex");
                patientAge=getIntent().getStringExtra("patientAge");
            }
        }

        if(getIntent()!=null){
            if(getIntent().getSerializableExtra("prescribeDetailBean")!=null){
                cachePrescribe=(SavePrescribeDetailBean)getIntent().getSerializableExtra("prescribeDetailBean");
                // Taking the ids here lets a draft be saved again under its own bakId and lets a
                // draft with a prescribeId be resubmitted through openAgain.
                bakId=cachePrescribe.bakId;
                prescribeId = cachePrescribe.prescribeId;
            }
        }

        if(getIntent()!=null){
            if(getIntent().getSerializableExtra("BeanPhoneDetail")!=null){
                phoneDetail =(BeanPhoneDetail)getIntent().getSerializableExtra("BeanPhoneDetail");
                // Diagnosis names are joined with a trailing ';', for example "Cough;Fever;", and
                // shown only when the list is non-empty.
                if(phoneDetail.getProblemMsg()!=null &&phoneDetail.getProblemMsg().size() >0){

                    StringBuilder msg = new StringBuilder();
                    for(MedicineBeanJb MedicineBeanJb:phoneDetail.getProblemMsg()){
                        msg.append(MedicineBeanJb.getName()+";");
                    }
                    discDetailTv.setText(msg);
                }
            }
        }

        initView();
        initDate();


        // The "暂存" action on the right of the title bar saves a draft through saveDate.
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("暂存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDate();
            }
        });
    }


    public void initDate() {
        try {
            if (cachePrescribe != null) {

                prescribeId = cachePrescribe.getPrescribeId();
                storeTv.setText(cachePrescribe.pharmacyName);
                drugStorePharmacyName=cachePrescribe.pharmacyName;
                drugStoreTenantId = cachePrescribe.tenantId;
                drugStoreTenantCode = cachePrescribe.tenantCode;
                // A childrenDrug value other than "1", including a missing one, leaves the box
                // unchecked.
                childCheck.setChecked("1".equals(cachePrescribe.childrenDrug) ? true : false);
                // An empty draft drug list keeps the fresh empty list, so the adapter always gets
                // a non-null list.
                if (cachePrescribe.drugList != null && cachePrescribe.drugList.size() > 0) {
                    list = cachePrescribe.getDrugList();
                }

                // The draft total is shown as stored; it is recomputed only when the list later
                // changes.
                if (!StringUtils.isNullOrEmpty(cachePrescribe.drugPrice)) {
                    medSumTv.setText(cachePrescribe.drugPrice);
                    AllSumTv.setText(cachePrescribe.drugPrice);
                }
            }

            adapter = new ImOpenDrugsAdapter(list, this);
            adapter.setType(0);
            medListView.setAdapter(adapter);
            // updateDrugList runs when the adapter reports a change, so the totals track it;
            // editDrugList opens the drug editor for one row.
            adapter.setUpdateCallBack(new ImOpenDrugsAdapter.drugUpdateCallBack() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void updateDrugList() {
                    getALlPrice();
                }

                @Override
                public void editDrugList(ImOpenDrugsDetailBean bean, int pos) {
                    if (bean != null) {
                        currentPos = pos;


                             // The pharmacy's tenant code goes as "drugCode", so the editor works
                             // against the pharmacy currently chosen; the reply comes back as
                             // request 13.
                             Intent intent = new Intent(ImPrescribeInOpenActivity.this, DrugsDetailActivity.class);
                             intent.putExtra("conId", arrangeInfoId);
                             intent.putExtra("drugCode", drugStoreTenantCode);
                             intent.putExtra("drug", bean);
                             startActivityForResult(intent, 13);
                    }
                }
            });

            // Reached only if nothing above threw, since an exception skips straight to the empty
            // catch and no pharmacy request is made.
            presenter.getPharmacyData();
        } catch (Exception ex) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.chooseIv, R.id.EditOpen, R.id.inquiryBtn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.chooseIv:
                // The picker opens only when there is a choice to make; with one pharmacy chooseIv
                // is hidden anyway.
                if (drugstoreBeanList != null && drugstoreBeanList.size() > 1) {
                    showSelectHospitalDialog(drugstoreBeanList);
                }
                break;
            case R.id.EditOpen:
                // Without a consultation id the tap does nothing and shows no message.
                if (StringUtils.isNullOrEmpty(arrangeInfoId)) {
                    return;
                }
                if (StringUtils.isNullOrEmpty(drugStoreTenantId) || StringUtils.isNullOrEmpty(drugStoreTenantCode)) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                Logger.e("list数量"+list.size());
                // The current list is passed along so the drug chooser can see what is already
                // prescribed.
                IntentTools.startChooseDrugActivity(this, arrangeInfoId,  drugStoreTenantId, drugStoreTenantCode,list);


                break;
            case R.id.inquiryBtn:
                // Submit needs, in order, consultation data, a pharmacy and at least one drug; the
                // first one missing shows a toast and stops.
                if (phoneDetail == null) {
                    ToastUtils.show("问诊信息异常");
                    return;
                }
                if (StringUtils.isNullOrEmpty(drugStoreTenantId) || StringUtils.isNullOrEmpty(drugStoreTenantCode)) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (adapter == null || adapter.getListDate() == null || adapter.getListDate().size() == 0) {
                    ToastUtils.show("请开药");
                    return;
                }
                CommitPrescriptData();
                break;
        }
    }

    @OnClick({R.id.rlback})
    public void onback() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("-----" + requestCode + resultCode + data);
        // A cancelled child activity returning no Intent skips the totals update as well.
        if (data == null) {
            return;
        }
        // A result with request code 1 and result code 4 appends the returned drug as a new row.
        if (requestCode == 1 && resultCode == 4) {
            ImOpenDrugsDetailBean bean = (ImOpenDrugsDetailBean) data.getSerializableExtra("drugs");
            list.add(bean);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 13 && resultCode == 4) {
            Logger.e("---list--" + data.getSerializableExtra("drugs"));
            ImOpenDrugsDetailBean bean = (ImOpenDrugsDetailBean) data.getSerializableExtra("drugs");
            Logger.e("---list--" + bean);
            Logger.e("---list--" + list.toString());
            // Removing then inserting at currentPos replaces the edited row in place; for example,
            // editing row 2 of 4 keeps 4 rows with the new drug at index 2.
            if (list != null) {
                list.remove(currentPos);
            }
            list.add(currentPos, bean);
            Logger.e("---list--" + list.size());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Reached for any non-null result, even one whose codes match neither branch.
        getALlPrice();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        try {
            if (!StringUtils.isNullOrEmpty(patientName)) {
                patientNameTv.setText(patientName);
            }
            // Sex "1" shows "男" and any other value "女"; with age "30" the line reads "男 30岁". A
            // null sex throws and the catch leaves the line unset.
            String sex = patientSex.equals("1") ? "男" : "女";
            patientSexTv.setText(sex + " " + patientAge + "岁");
        } catch (Exception ex) {

        }
    }

    /**
     * A new dialog is built for each call; picking a pharmacy updates the stored ids and name,
     * moves the selected flag to that entry alone, and empties the drug list.
     */
    public void showSelectHospitalDialog(List<ImOpenDrugstoreBean> drugstoreBeanList) {
        selectHospitalDialog = new SelectHospitalBottomDialog(this, drugstoreBeanList);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        selectHospitalDialog.show(ft, "SharePopUpDialog");
        selectHospitalDialog.setSelectLayoutListener(new SelectHospitalBottomDialog.OnSelectHospitalListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void setSelect(ImOpenDrugstoreBean bean) {
                if (bean != null) {
                    try {
                        storeTv.setText(bean.pharmacyName);
                        drugStoreTenantId = bean.tenantId;
                        drugStoreTenantCode = bean.tenantCode;
                        drugStorePharmacyName = bean.pharmacyName;
                        // Only the picked entry ends up flagged, so the dialog can show it as
                        // chosen the next time it opens.
                        for (ImOpenDrugstoreBean dr : drugstoreBeanList) {
                            dr.setSelect(false);
                        }
                        bean.setSelect(true);
                        // 切换药房后清空已开药品
                        if (adapter != null) {
                            if (adapter.getListDate() != null) {
                                adapter.clearDate();
                            }
                        }
                        // Recomputes the totals from whatever the adapter now holds, so an emptied
                        // list shows "0.00".
                        getALlPrice();
                    } catch (Exception ex) {

                    }
                }
            }
        });
    }

    //暂存
    public void saveDate() {
        // The checks match submit's, except that a missing pharmacy or drug list stops the save
        // before anything is sent.
        try {
            if (phoneDetail == null) {
                ToastUtils.show("问诊信息异常");
                return;
            }
            if (StringUtils.isNullOrEmpty(drugStoreTenantId) || StringUtils.isNullOrEmpty(drugStoreTenantCode)) {
                ToastUtils.show("请选择药房");
                return;
            }
            if (adapter == null || adapter.getListDate() == null || adapter.getListDate().size() == 0) {
                ToastUtils.show("请开药");
                return;
            }
            // The price sent is the displayed total text, and the child flag is sent as "1" or
            // "0", matching how initDate reads childrenDrug back from a draft.
            presenter.save(drugStorePharmacyName,prescribeId,bakId,AllSumTv.getText().toString(),arrangeInfoId, drugStoreTenantId, drugStoreTenantCode, phoneDetail.getProblemMsg(), adapter.getListDate(), childCheck.isChecked() ? "1" : "0");
        } catch (Exception ex) {
            Logger.e("ex=" + ex.getMessage());
        }
    }

    /**
     * The dialog is created once and reused; its callback is set again on every submit, so it
     * always reads the current pharmacy, drugs and checkbox when the doctor confirms.
     */
    public void CommitPrescriptData() {
        if (prescriptDialog == null) {
            prescriptDialog = new CreatPrescriptDialog(this, R.style.ActionSheetDialogStyle);
        }
        prescriptDialog.setTransData(new CreatPrescriptDialog.TransData() {
            @Override
            public void passData() {
                // With no prescribeId this is a first submission, which also sends bakId so a
                // saved draft can be carried over; with a prescribeId from a draft it resubmits
                // through openAgain.
                if (StringUtils.isNullOrEmpty(prescribeId)) {
                    presenter.open(drugStorePharmacyName,bakId,arrangeInfoId,  drugStoreTenantId, drugStoreTenantCode, phoneDetail.getProblemMsg(), adapter.getListDate(), childCheck.isChecked() ? "1" : "0");
                } else {
                    presenter.openAgain(drugStorePharmacyName,prescribeId,arrangeInfoId, drugStoreTenantId, drugStoreTenantCode, phoneDetail.getProblemMsg(), adapter.getListDate(), childCheck.isChecked() ? "1" : "0");
                }

            }
        });
        prescriptDialog.show();

        // Patient name and diagnosis text are filled in after the dialog is shown.
        prescriptDialog.setData(patientName, getAllDig());
    }

    /**
     * Consultation details from the "BeanPhoneDetail" extra; save and submit both refuse to run
     * while it is null, and its problem list is sent as the diagnoses.
     */
    BeanPhoneDetail phoneDetail;

    /**
     * Joins diagnosis names with spaces, leaving one trailing space, e.g. "Cough Fever "; no
     * details or an empty list gives "", and a null problem list throws and is caught, also
     * returning "".
     */
    public String getAllDig() {
        try {
            StringBuilder sb = new StringBuilder();
            if (phoneDetail != null && phoneDetail.getProblemMsg().size() > 0) {
                for (MedicineBeanJb bean : phoneDetail.getProblemMsg()) {
                    sb.append(bean.name);
                    sb.append(" ");
                }
            }
            return sb.toString();
        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * Requires API 24 because it uses android.icu DecimalFormat.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void getALlPrice() {
        double allNum = 0;
        try {
            if (adapter != null && adapter.getListDate() != null) {
                for (ImOpenDrugsDetailBean bean : adapter.getListDate()) {
                    // Each row adds price times count; rows "12.5" × "2" and "3" × "1" give 28.0,
                    // shown as "28.00".
                    allNum += Double.parseDouble(bean.price) * Integer.parseInt(bean.count);
                }
            }
            DecimalFormat df = new DecimalFormat("0.00");
            medSumTv.setText(df.format(allNum));
            AllSumTv.setText(df.format(allNum));
        } catch (Exception ex) {
            // A null or unparsable price or count in any row resets both totals to "0.00" rather
            // than showing a partial sum.
            medSumTv.setText("0.00");
            AllSumTv.setText("0.00");
        }
    }

    /**
     * Only the base cleanup runs; dialogs and the adapter are not released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}

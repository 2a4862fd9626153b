/*
 * Shows the prescription for one consultation: the patient line, the selected drugs and the chosen
 * diagnoses, and sends or edits the prescription through the presenter. initData reads the
 * detailInfo, type, diagnoseId, ill and id extras, and conId comes from the arrange info. Each
 * onResume clears the drug list and asks the presenter for the selected drugs, which come back in
 * getDrugsData2. Adapter callbacks copy one drug's fields into activity fields, then call the
 * presenter, which reads them back through the getters. Diagnoses come from the extras in edit
 * mode or from zdResult via onActivityResult, and are kept as the strings jb_str, disStr and
 * diagnoseId.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.orhanobut.logger.Logger;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.JbAdapter;
import com.lannevan.cf_doctorapp.inquiry.adapter.cfzAdapter2;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugPreview;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanJb;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.CfzContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.CfzPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.widget.HorizontalListView;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class cfzActivity extends BaseActivity<CfzContract.ICfzDrugsView, CfzPresenter<CfzContract.ICfzDrugsView>> implements CfzContract.ICfzDrugsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_kf)
    Button btnKf;
    @BindView(R.id.tv_jb)
    TextView tvJb;
    @BindView(R.id.nlv_ckz)
    NoScrollListView nlvCkz;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    private cfzAdapter2 adapter;
    private String recipeId, jb_str;
    private ArrayList<BeanDrugs> list = new ArrayList<>();
    /**
     * Each of these drug fields holds one drug at a time, filled by an adapter callback right
     * before the presenter call that reads it.
     */
    private String unit, remark, drugId;
    /**
     * Sent as text through getNum: add turns count "2" into "3", del turns "2" into "1", and
     * delItem sets 0.
     */
    private int num;
    private String conId;
    /**
     * Starts empty; edit mode replaces it with the diagnoseId extra.
     */
    private String diagnoseId = "";
    private String days, usage, frequency, dose, dosage;
    private String disStr;
    @BindView(R.id.hlv_jb)
    HorizontalListView hlvJb;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    BeanPhoneDetail beanDetail;
    private boolean isEdit;
    ArrayList<BeanJb> jbs = new ArrayList<>();
    private JbAdapter JbAdapter;


    /**
     * 显示进度条
     */
    @Override
    public void showDialog() {
        showProgressDialog();
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String mess) {

    }

    /**
     * Appends to list, so it relies on onResume and delCom clearing list before each fetch. The
     * first call builds the adapter with type 2 and its callbacks; later calls only refresh it.
     */
    @Override
    public void getDrugsData2(BeanDrugPreview drugPreview) {


        list.addAll(drugPreview.getPrescribeDrugs());
        if (null == adapter) {
            adapter = new cfzAdapter2(list, this);
            adapter.setType(2);
            nlvCkz.setAdapter(adapter);
            adapter.setCallBack(new cfzAdapter2.callBack() {
                @Override
                public void add(BeanDrugs drugs) {
                    // Any exception, such as NumberFormatException from a non-numeric count, ends
                    // the callback without calling the presenter.
                    try {
                        unit = drugs.unit;
                        remark = drugs.remark;
                        drugId = drugs.drugid;
                        num = Integer.parseInt(drugs.count);
                        num++;
                        days = drugs.days;
                        usage = drugs.usage;
                        frequency = drugs.frequency;
                        dose = drugs.dose;
                        dosage = drugs.dosage;
                        // Add and del both go through addDrug; the only difference is the count in
                        // num.
                        presenter.addDrug();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void del(BeanDrugs drugs) {
                    try {
                        unit = drugs.unit;
                        remark = drugs.remark;
                        drugId = drugs.drugid;
                        num = Integer.parseInt(drugs.count);
                        num--;
                        days = drugs.days;
                        usage = drugs.usage;
                        frequency = drugs.frequency;
                        dose = drugs.dose;
                        dosage = drugs.dosage;
                        presenter.addDrug();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void edit(BeanDrugs drugs) {
                    Logger.e(drugs.toString());
                    // Opens the detail screen in edit mode; the list refreshes when onResume runs
                    // on return.
                    Intent intent = new Intent(cfzActivity.this, DrugsDetailActivity.class);
                    intent.putExtra("conId", conId);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("drug", drugs);
                    startActivity(intent);
                }

                @Override
                public void delItem(BeanDrugs drugs) {
                    // Only remark, drugId and num are refreshed here, and delDrug gets the row's
                    // id rather than drugid; the other drug fields keep their earlier values.
                    remark = drugs.remark;
                    drugId = drugs.drugid;
                    num = 0;
                    presenter.delDrug(drugs.id);
                }
            });

        } else {

            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public String getConId() {
        return conId;
    }

    @Override
    public String getDrugId() {
        return drugId;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public String getUnit() {
        return unit;
    }


    @Override
    public String getDays() {
        return days;
    }

    @Override
    public String getUsage() {
        return usage;
    }

    @Override
    public String getFrequency() {
        return frequency;
    }

    @Override

    public String getDose() {
        return dose;
    }

    @Override

    public String getDosage() {
        return dosage;
    }

    @Override

    public String getNum() {
        return num + "";
    }

    /**
     * Clearing before the fetch keeps getDrugsData2 from appending a second copy of the list.
     */
    @Override
    public void delCom(boolean value) {
        toast("操作成功");
        list.clear();
        presenter.getSelectDrugs();
    }

    @Override
    public String getDiagnoseId() {
        return diagnoseId;
    }

    @Override
    public String getFid() {
        return jb_str;
    }

    /**
     * The id argument is unused; the pharmacist screen gets the arrange id as visitID, and this
     * screen closes.
     */
    @Override
    public void openCom(String id) {
        Intent intent = new Intent(cfzActivity.this, SelectPharmacistActivity.class);
        intent.putExtra("visitID", beanDetail.getBizArrangeInfo().getId());
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("处方笺");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("预览");
        if (null != getIntent()) {
            beanDetail = (BeanPhoneDetail) getIntent().getSerializableExtra("detailInfo");
        }
        // Requires the detailInfo extra; without it beanDetail is null and this line throws.
        conId = beanDetail.getBizArrangeInfo().getId();
        isEdit = getIntent().getBooleanExtra("type", false);
        if (isEdit) {
            diagnoseId = getIntent().getStringExtra("diagnoseId");

        }
        jb_str = getIntent().getStringExtra("ill");
        // disStr is set only for a non-empty ill extra and stays null otherwise until diagnoses
        // are picked.
        if (!StringUtil.isEmpty(jb_str)) {

            disStr = jb_str;
        }
        recipeId = getIntent().getStringExtra("id");
        requestData();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType anyEvent) {
        if ("BACK_TO_GZT".equals(anyEvent.getMess())) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Runs before super on first show and on every return, so the drug list is rebuilt from
        // the presenter each time.
        list.clear();

        presenter.getSelectDrugs();
        super.onResume();
    }

    @Override
    public void requestData() {
        // Edit mode pairs names and ids by index, e.g. ill "A,B" with diagnoseId "1,2" gives (A,1)
        // and (B,2); diagnoseId needs at least as many parts as ill, or strings1[i] throws.
        if (isEdit) {
            jbs.clear();
            btnKf.setText("修改药方");
            tvJb.setText(jb_str);
            String[] strings = jb_str.split(",");
            String[] strings1 = diagnoseId.split(",");
            for (int i = 0; i < strings.length; i++) {
                BeanJb beanJb = new BeanJb();
                beanJb.name = strings[i];
                beanJb.id = strings1[i];
                jbs.add(beanJb);
            }
            JbAdapter = new JbAdapter(jbs, this);
            hlvJb.setAdapter(JbAdapter);
            hlvJb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Removes the tapped diagnosis and rebuilds the three strings from what
                    // remains, e.g. A/1 and B/2 give jb_str "A , B , " and diagnoseId "1,2,".
                    jb_str = "";
                    diagnoseId = "";
                    JbAdapter.notifyDataSetChanged();
                    jbs.remove(position);
                    disStr = "";
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                    for (int i = 0; i < jbs.size(); i++) {
                        jb_str += jbs.get(i).name + " , ";
                        disStr += jbs.get(i).name + " , ";
                        diagnoseId += jbs.get(i).id + ",";
                    }
                }
            });
        }
        // Sex "1" gives the male label; every other value gives the female label.
        if (beanDetail.getSex().equals("1")) {
            tvPerson.setText("姓名：" + beanDetail.getBizArrangeInfo().getPatientName() + "/男/" + beanDetail.getAge() + "岁");

        } else {
            tvPerson.setText("姓名：" + beanDetail.getBizArrangeInfo().getPatientName() + "/女/" + beanDetail.getAge() + "岁");

        }


    }

    @OnClick({R.id.back, R.id.btn_kf, R.id.lin_result, R.id.tv_add, R.id.tv_title_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_kf:
                // Edit mode sends editYf with the existing recipe id; otherwise open creates a new
                // one; both take disStr.
                if (isEdit) {
                    presenter.editYf(recipeId,disStr);
                } else {
                    presenter.open(disStr);
                }

                break;
            case R.id.tv_add:
                if (null == beanDetail) {
                    return;
                }
                break;
            case R.id.lin_result:
                // Request code 0 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, zdResult.class), 0);
                break;
            case R.id.tv_title_right:
                if (null == beanDetail) {
                    return;
                }
                IntentTools.startPreviewInquiryDate(this, beanDetail, jb_str);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs request code 0 and result code 0, which equals Activity.RESULT_CANCELED, plus
        // non-null data carrying the jbl list.
        if (requestCode == 0 && resultCode == 0 & null != data) {
            ArrayList<BeanJb> jb = (ArrayList) data.getSerializableExtra("jbl");
            jbs.clear();
            // jbs gets a copy of the entries, but the new adapter and tap handler work on jb
            // itself, so later taps shrink jb while jbs keeps the full result.
            jbs.addAll(jb);
            jb_str = "";
            disStr = "";
            diagnoseId = "";
            for (int i = 0; i < jb.size(); i++) {
                jb_str += jb.get(i).name + " , ";
                // The separators differ: names A and B with ids 1 and 2 give jb_str "A , B , ",
                // disStr "A, B, " and diagnoseId "1,2,", each with a trailing separator.
                disStr += jb.get(i).name + ", ";
                diagnoseId += jb.get(i).id + ",";
            }
            JbAdapter = new JbAdapter(jb, this);
            hlvJb.setAdapter(JbAdapter);
            hlvJb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    jb_str = "";
                    diagnoseId = "";
                    disStr = "";
                    JbAdapter.notifyDataSetChanged();
                    jb.remove(position);
                    for (int i = 0; i < jb.size(); i++) {
                        jb_str += jb.get(i).name + " , ";
                        disStr += jb.get(i).name + " , ";
                        diagnoseId += jb.get(i).id + ",";
                    }
                }
            });
        }
    }

    @Override
    protected CfzPresenter<CfzContract.ICfzDrugsView> createPresenter() {
        return new CfzPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int setViewid() {
        return R.layout.act_cfz;
    }

    @Override
    public void destroyResouce() {
        EventBus.getDefault().unregister(this);
    }
}

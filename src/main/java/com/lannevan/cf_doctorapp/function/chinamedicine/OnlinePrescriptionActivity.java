/*
 * Builds, prices and sends a prescription for one patient. initData reads patient data and an
 * optional cached prescription from the Intent, then requestData asks the presenter for five
 * dictionaries that come back through showYaoTaiData, while getStoreData asks for pharmacies that
 * come back through showPharmacyData with the same type code. ltYaoFang drives the drug views, the
 * price and both request bodies, and selectedDrugCache shares its bean objects with the editor and
 * history screens, whose results arrive in onActivityResult. Store-dialog choices sit in the menu
 * fields until a pharmacy is picked, then become the committed values used everywhere else.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.PrescriptDetialAdapter;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.beans.PrescriptBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.NoAuthSignRequestBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangNewBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.onlineMvp.OnLineContract;
import com.lannevan.cf_doctorapp.function.chinamedicine.onlineMvp.OnLinePresenter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.inquiry.bean.SavePrescribeDetailBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.DensityUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.MathUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.widget.CreatPrescriptDialog;
import com.lannevan.cf_doctorapp.widget.LineWrapRadioGroup;
import com.lannevan.cf_doctorapp.widget.PrescriptClearDialog;
import com.lannevan.cf_doctorapp.widget.PrescriptDetialDialog;
import com.lannevan.cf_doctorapp.widget.SelectStoreDialog;
import com.lannevan.cf_doctorapp.widget.WarpLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 在线开方
 */
public class OnlinePrescriptionActivity extends BaseActivity<OnLineContract.IOnLineView, OnLinePresenter<OnLineContract.IOnLineView>> implements OnLineContract.IOnLineView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dayEt)
    EditText dayEt;
    private String substituteTisaneType;
    @BindView(R.id.iv_homehead)
    ImageView ivHomehead;
    @BindView(R.id.childCheck)
    CheckBox childCheck;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_selx)
    TextView tvPatientSelx;//性别
    @BindView(R.id.tv_patient_year)
    TextView tvPatientYear;//年龄
    /**
     * Shown only while the committed YaoTaiCode is 60102; the places that change YaoTaiCode (store
     * pick, cached restore, history and edit results) each apply that rule again.
     */
    @BindView(R.id.ll_daijian)
    LinearLayout llDaiJian;//代煎
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    /**
     * Whichever of llNormal and llSpecial is visible decides whose first count field supplies the
     * dose count used when the total is recalculated.
     */
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    /**
     * Total number of doses in the regular writing; its watcher reprices using this count as the
     * multiplier, and submission needs it to be at least the value in etNormalTwo.
     */
    @BindView(R.id.et_normal_one)
    EditText etNormalOne;
    @BindView(R.id.et_normal_two)
    EditText etNormalTwo;
    @BindView(R.id.et_normal_three)
    EditText etNormalThree;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    /**
     * Special-writing dose count; it has the same pricing role as etNormalOne while llSpecial is
     * visible, and etSpcialTwo then supplies the day count.
     */
    @BindView(R.id.et_spcial_one)
    EditText etSpcialOne;
    @BindView(R.id.et_spcial_two)
    EditText etSpcialTwo;
    @BindView(R.id.et_spcial_three)
    EditText etSpcialThree;
    /**
     * Usage instructions, capped at 40 characters by its watcher; submission and saving require it
     * only while useStyle is 2.
     */
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_doctor_tip)
    EditText etDoctorTip;
    @BindView(R.id.tv_hz)
    TextView tvHz;
    @BindView(R.id.tv_use_history)
    TextView tvUseHistory;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Holds one plain TextView per ltYaoFang entry showing name, count and unit; each path that
     * changes ltYaoFang removes all views and adds them again from the list.
     */
    @BindView(R.id.ll_medicine)
    WarpLinearLayout llMedicine;
    /**
     * tvMoney and tvAllMoney are written with the same price string; savePrescribe reads
     * tvAllMoney as the drug price it stores.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    /**
     * Its text also works as the mode marker: the clear handler compares it with the two fixed
     * labels to decide which count field to read.
     */
    @BindView(R.id.tv_open_special)
    TextView tvOpenSpecial;
    @BindView(R.id.rl_out_info)
    RelativeLayout rlOutInfo;
    @BindView(R.id.rg_creat_style)
    RadioGroup rgCreatStyle;
    @BindView(R.id.rg_use_style)
    LineWrapRadioGroup rgUseStyle;
    /**
     * Filled with generated radio buttons in showYaoTaiData type 1, whose ids are their list
     * positions 0, 1, 2 and so on; shown only while rb_store_creat is checked.
     */
    @BindView(R.id.rg_water_num)
    LineWrapRadioGroup rgWaterNum;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_other)
    TextView tvStoreOther;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.et_symptom)
    TextView etSymptom;
    @BindView(R.id.main_layout)
    NestedScrollView mainLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_money_prescript)
    TextView tvMoneyPrescript;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    /**
     * Set in this class only to 0.00, when a different pharmacy or form name is picked in the
     * store dialog.
     */
    @BindView(R.id.tv_process_fee)
    TextView processFee;//加工单价费用
    @BindView(R.id.tv_sm)
    TextView tvSm;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * The prescription's drugs; pricing, the drug TextViews and both request bodies read from this
     * list. Its entries are often the same objects held in selectedDrugCache, so a flag set
     * through one list is seen through the other.
     */
    private final List<ImOpenDrugsDetailBean> ltYaoFang = new ArrayList<>();//中药方剂
    /**
     * Last pharmacy list received by showPharmacyData; replaced by every response.
     */
    private final List<YaoFangBean> ltStore = new ArrayList<>();//可选择药房
    /**
     * Request codes for the history and editor screens; onActivityResult handles each only
     * together with result code 10002.
     */
    private int HISTORYCODE = 1001;
    private int EDITMEDICINE = 1002;
    /**
     * Dictionary entries from requestData type 2, passed to the store dialog each time it opens.
     */
    private List<HospitalIdentifyDepartmentBean> ltDj = new ArrayList<>();//代煎类型
    private List<HospitalIdentifyDepartmentBean> yongfaList = new ArrayList<>();//用药方式
    /**
     * True while llNormal is shown; selects which input fields and which dosageType value go into
     * the request.
     */
    private boolean isRegularType = true;//判断是否是正常用药方式
    /**
     * Committed status used for pharmacy queries and button state; "2" disables rb_store_creat,
     * and a store pick with "2" or "3" also forces rb_self_creat.
     */
    private String daiJianStatus = "1";//代煎状态
    /**
     * Status picked inside the store dialog; copied into daiJianStatus when a pharmacy is picked,
     * and copied back from it when the dialog closes without a pick.
     */
    private String menuDaijianStatus = "1";//弹窗代煎
    /**
     * Committed and in-dialog YaoTaiCode values, following the same commit-or-roll-back rule as
     * the two status fields; 60102 is the value compared against throughout the class.
     */
    private String YaoTaiCode = "60102", menuYaoTaiCode = "60102";
    private String YaoTaiName = "饮片";
    /**
     * Stays 0 until a usage is chosen, and submission and saving stop while it is 0. A cached
     * prescription's usages value is parsed into it before the usage buttons exist and is applied
     * once they are built.
     */
    private int useStyle = 0;//1代表内服 2代表外用
    private String yongfaName, yongfaCode;
    /**
     * Code and name of the checked rgWaterNum option; both must be non-empty to submit or save
     * when isDaijian is true and YaoTaiCode is 60102.
     */
    private String unitGuiGeCode = "";//代煎规格
    /**
     * Id, which equals list position, of the last checked rgWaterNum button, or -1; used to check
     * that button again after the buttons are built.
     */
    private int positionGuiGe = -1;
    private String unitGuiGe = "";
    /**
     * True while rb_store_creat is checked and false for rb_self_creat; decides which spec values
     * the request carries.
     */
    private boolean isDaijian = true;
    private String arrangeInfoId;
    private String patientName, patientSex, patientAge, patientId;
    /**
     * Last two-decimal total from calculatePrice; calls with flag 1 return early and leave it
     * unchanged.
     */
    private String drugFee;

    /**
     * Sent with both submission and later saves; filled from the cached prescription in the Intent
     * or from conformSavePrescription.
     */
    private String bakId;//暂存返回id
    /**
     * Non-empty when an existing prescription is being changed; on confirm it decides between
     * pushPrescription and pushPrescriptionAgain.
     */
    private String prescribeId;//修改处方 prescribeId
    private String pharmacyName;//药房名
    private SelectStoreDialog selectStoreDialog;
    private PrescriptDetialDialog detialDialog;
    private CreatPrescriptDialog prescriptDialog;
    /**
     * Cached prescription from the Intent; when present, showLocalData copies its values into the
     * fields and inputs.
     */
    SavePrescribeDetailBean cachePrescribe;
    /**
     * Set to 1 only between a pharmacy pick and the dismiss that follows; the dismiss listener
     * reads it to keep or roll back the menu fields, then resets it to 0.
     */
    private int dismissType = 0;//0代表点击空白处或者返回关闭弹窗，1代表选择
    private String tenantId, tenantCode;
    /**
     * One request bean reused by every submit and save; values set by an earlier attempt stay in
     * it unless a later attempt overwrites them.
     */
    private NoAuthSignRequestBean noAuthSignRequestBean = new NoAuthSignRequestBean();
    /**
     * Holds the full list returned by the editor, including zero-count entries that are filtered
     * out of selectedDrugCache.
     */
    private ArrayList<ImOpenDrugsDetailBean> ll = null;//编辑处方返回的药品列表

    @Override
    protected OnLinePresenter<OnLineContract.IOnLineView> createPresenter() {
        return new OnLinePresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_online_prescription;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initData() {
        // Views must be bound before anything below touches them, including showLocalData.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        title.setText("在线开方");
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        // Installs keyboard-hiding touch listeners on the whole content tree except EditTexts.
        setupUI(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        hideSoftKeyboard(this);
        Glide.with(this).load(R.mipmap.zhongyao_icon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHomehead);

        if (getIntent() != null) {
            arrangeInfoId = getIntent().getStringExtra("arrangeInfoId");
            patientName = getIntent().getStringExtra("patientName");
            patientSex = getIntent().getStringExtra("patientSex");
            patientAge = getIntent().getStringExtra("patientAge");
            patientId = getIntent().getStringExtra("patientId");
            // The cached prescription is applied here, before the text watchers, initEdit and
            // initGroup attach their listeners, so the setText and check calls in showLocalData
            // neither reprice nor change isDaijian through a listener.
            if (getIntent().getSerializableExtra("prescribeDetailBean") != null) {
                cachePrescribe = (SavePrescribeDetailBean) getIntent().getSerializableExtra("prescribeDetailBean");
                if (cachePrescribe != null) {
                    bakId = cachePrescribe.getBakId();
                    prescribeId = cachePrescribe.getPrescribeId();
                    showLocalData();
                }
            }
        }
        // The consultation details give the symptom line, each name followed by ";" so A and B
        // show as "A;B;". Submission and saving both stop with an error toast when this extra is
        // absent.
        if (getIntent() != null && getIntent().getSerializableExtra("BeanPhoneDetail") != null) {
            phoneDetail = (BeanPhoneDetail) getIntent().getSerializableExtra("BeanPhoneDetail");
            if (phoneDetail.getProblemMsg() != null && phoneDetail.getProblemMsg().size() > 0) {
                StringBuilder sbStr = new StringBuilder();
                for (MedicineBeanJb bb : phoneDetail.getProblemMsg()) {
                    sbStr.append(bb.getName() + ";");
                }
                etSymptom.setText(sbStr);
            }
        }

        tvPatientName.setText(patientName);
        // patientSex must be present in the Intent; "1" shows 男 and any other value shows 女.
        tvPatientSelx.setText(patientSex.equals("1") ? "男" : "女");
        tvPatientYear.setText(patientAge + "岁");
        etDoctorTip.addTextChangedListener(new TextWatcher() {
            private CharSequence mDoctortip;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mDoctortip = charSequence;
            }

            // Caps the doctor's note at 40 characters. When the limit is exceeded, the character
            // before the cursor is removed and the text is reset with the cursor where that
            // character was. This assumes one character was typed at a time, with the cursor
            // after it.
            @Override
            public void afterTextChanged(Editable editable) {
                //记录光标的位置
                selectionStart = etDoctorTip.getSelectionStart();
                selectionEnd = etDoctorTip.getSelectionEnd();
                if (mDoctortip.length() > 40) {
                    toast("超出限制40字符");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    etDoctorTip.setText(editable);
                    etDoctorTip.setSelection(tempSelection);
                }
            }
        });
        // Same 40-character cap and cursor handling as the doctor's note watcher above.
        etInfo.addTextChangedListener(new TextWatcher() {
            private CharSequence mDoctortip;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mDoctortip = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //记录光标的位置
                selectionStart = etInfo.getSelectionStart();
                selectionEnd = etInfo.getSelectionEnd();
                if (mDoctortip.length() > 40) {
                    toast("超出限制40字符");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    etInfo.setText(editable);
                    etInfo.setSelection(tempSelection);
                }
            }
        });
        //选择门店弹窗
        if (selectStoreDialog == null) {
            // The store dialog is created once and its listeners are set once here; later opens
            // reuse the same instance.
            selectStoreDialog = new SelectStoreDialog(this, R.style.ActionSheetDialogStyle);
        }
        selectStoreDialog.setStoreSelectListener(new SelectStoreDialog.StoreSelectListener() {
            @Override
            public void onStoreDaiJian(String checkCode) {
                // Only the codes "1", "2" and "3" change menuDaijianStatus, and the list is then
                // fetched again with type 1. For a form other than 60102 the query sends "3"
                // whatever was picked.
                if (TextUtils.equals(checkCode, "1")) {
                    menuDaijianStatus = "1";
                } else if (TextUtils.equals(checkCode, "2")) {
                    menuDaijianStatus = "2";
                } else if (TextUtils.equals(checkCode, "3")) {
                    menuDaijianStatus = "3";
                }
                if (TextUtils.equals("60102", menuYaoTaiCode)) {
                    getStoreData(menuYaoTaiCode, menuDaijianStatus, 1);
                } else {
                    getStoreData(menuYaoTaiCode, "3", 1);
                }
            }

            // Commits a pharmacy pick: it clears the drug state when the form name or tenant
            // changes, copies the menu fields into the committed ones and updates the dependent
            // buttons. An exception is printed and the rest of the commit is skipped.
            @SuppressLint("SetTextI18n")
            @Override
            public void onStoreSelected(String tenantId, String yaoTaiName, YaoFangBean data, int storeCount) {
                try {
                    // On the very first pick this.tenantId is null, so equals returns false and
                    // the still-empty drug state is cleared.
                    if (!yaoTaiName.equals(YaoTaiName) || !data.getTenantId().equals(OnlinePrescriptionActivity.this.tenantId)) {
                        //换了药态或药房，清空已选药品
                        selectedDrugCache.clear();
                        llMedicine.removeAllViews();
                        ltYaoFang.clear();
                        tvMoneyPrescript.setVisibility(View.GONE);
                        tvDetail.setVisibility(View.GONE);
                        String tempTotal = "0.00";
                        tvMoney.setText(tempTotal);
                        tvAllMoney.setText(tempTotal);
                        processFee.setText(tempTotal);
                    }
                    OnlinePrescriptionActivity.this.tenantId = data.getTenantId();
                    OnlinePrescriptionActivity.this.tenantCode = data.getTenantCode();
                    OnlinePrescriptionActivity.this.pharmacyName = data.getPharmacyName();
                    OnlinePrescriptionActivity.this.YaoTaiName = yaoTaiName;
                    YaoTaiCode = menuYaoTaiCode;
                    daiJianStatus = menuDaijianStatus;
                    tvStoreName.setText(YaoTaiName + "·" + data.getPharmacyName());
                    substituteTisaneType = data.getSubstituteTisane() + "";
                    OnlinePrescriptionActivity.this.storeCount = storeCount;
                    // Example: storeCount 4 gives 另有3家; with 1 or fewer the line is hidden.
                    tvStoreOther.setText("另有" + (storeCount - 1) + "家药房可选");
                    if (storeCount <= 1) {
                        tvStoreOther.setVisibility(View.GONE);
                    } else {
                        tvStoreOther.setVisibility(View.VISIBLE);
                    }
                    setRadioButtonEnableByYaoTai();
                    //根据代煎的状态 的变化而变化
                    if (daiJianStatus.equals("2") || daiJianStatus.equals("3")) {
                        // The visibility set in this branch is replaced just below by the
                        // YaoTaiCode check, so only the rb_store_creat state and the forced
                        // rb_self_creat check remain from it.
                        llDaiJian.setVisibility(View.GONE);
                        rgCreatStyle.findViewById(R.id.rb_store_creat).setEnabled(false);
                        rgCreatStyle.check(R.id.rb_self_creat);
                    } else {
                        llDaiJian.setVisibility(View.VISIBLE);
                        rgCreatStyle.findViewById(R.id.rb_store_creat).setEnabled(true);
                    }
                    setRadioButtonDaijian(daiJianStatus);
                    if (TextUtils.equals("60102", YaoTaiCode)) {
                        llDaiJian.setVisibility(View.VISIBLE);
                    } else {
                        llDaiJian.setVisibility(View.GONE);
                    }
                    // Marks the pick so the dismiss that follows keeps the committed values
                    // instead of rolling them back.
                    dismissType = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Changing the form in the dialog queries pharmacies again with type 1; forms other
            // than 60102 query with status "3".
            @Override
            public void onYaoTaiSelect(HospitalIdentifyDepartmentBean data) {
                menuYaoTaiCode = data.code;
                if (TextUtils.equals("60102", menuYaoTaiCode)) {
                    getStoreData(menuYaoTaiCode, menuDaijianStatus, 1);
                } else {
                    getStoreData(menuYaoTaiCode, "3", 1);
                }
            }
        });
        selectStoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closed without a pick: the dialog's pending choices are discarded by copying the
                // committed values back.
                if (dismissType == 0) {
                    menuYaoTaiCode = YaoTaiCode;
                    menuDaijianStatus = daiJianStatus;
                } else {
                    dismissType = 0;//还原
                }
            }
        });
        // initEdit and initGroup run after showLocalData, so restored values do not fire their
        // listeners; requestData then fills the dynamic radio groups, which read unitGuiGe and
        // useStyle.
        initEdit();
        initGroup();
        requestData();
        ll_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("暂存");
        tv_right.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePrescribe();
                    }
                }
        );
    }

    /**
     * Sets rb_store_creat for a status: "1" enables it, "2" disables it, greys its text and checks
     * rb_self_creat, and any other value such as "3" leaves the button as it was.
     */
    private void setRadioButtonDaijian(String daiJianStatus) {
        RadioButton button = rgCreatStyle.findViewById(R.id.rb_store_creat);
        if (daiJianStatus.equals("1")) {
            button.setEnabled(true);
            button.setTextColor(this.getResources().getColorStateList(R.color.blue_black_text_color_selector));
        } else if (daiJianStatus.equals("2")) {
            //不可代煎，只能自煎
            button.setEnabled(false);
            rgCreatStyle.check(R.id.rb_self_creat);
            button.setTextColor(Color.parseColor("#B3B2B2"));
        }
    }

    /**
     * Restore-time variant: for "2" the button stays enabled while its text is greyed and
     * rb_self_creat is checked, so a draft saved with rb_self_creat can still be switched.
     */
    private void setRadioButtonDaijianCache(String daiJianStatus) {
        RadioButton button = rgCreatStyle.findViewById(R.id.rb_store_creat);
        if (daiJianStatus.equals("1")) {
            button.setEnabled(true);
            button.setTextColor(this.getResources().getColorStateList(R.color.blue_black_text_color_selector));
        } else if (daiJianStatus.equals("2")) {
            button.setEnabled(true);
            rgCreatStyle.check(R.id.rb_self_creat);
            button.setTextColor(Color.parseColor("#B3B2B2"));
        }
    }

    @Override
    public void onResume() {
        // Lets the scroll view take focus in touch mode each time the screen resumes.
        super.onResume();
        mainLayout.setFocusableInTouchMode(true);
        mainLayout.setFocusable(true);
    }

    /**
     * 显示暂存数据
     */
    public void showLocalData() {
        // cachePrescribe is dereferenced here before any null check, so it must be set first;
        // initData calls this only after a non-null cast.
        if (cachePrescribe.illnessList != null && cachePrescribe.illnessList.size() > 0) {
            mainLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        //中药方的配送信息
        if (cachePrescribe != null) {
            // Restores both the committed and the in-dialog form codes, so the store dialog opens
            // on the saved form.
            YaoTaiCode = cachePrescribe.dosageForm;
            menuYaoTaiCode = YaoTaiCode;
            YaoTaiName = cachePrescribe.dosageFormName;
            Log.i("sun", "保存的药态code==" + YaoTaiCode);
            if (TextUtils.equals("60102", YaoTaiCode)) {
                llDaiJian.setVisibility(View.VISIBLE);
            } else {
                llDaiJian.setVisibility(View.GONE);
            }
            // boilMedicineType must be non-null. "2" restores rb_self_creat with status "2"; any
            // other value sets isDaijian and status "3".
            if (cachePrescribe.boilMedicineType.equals("2")) {//不代煎
                isDaijian = false;
                daiJianStatus = cachePrescribe.boilMedicineType;
                menuDaijianStatus = daiJianStatus;
            } else {
                isDaijian = true;
                daiJianStatus = "3";
                menuDaijianStatus = daiJianStatus;
            }
            setRadioButtonDaijianCache(daiJianStatus);
            if (!(cachePrescribe.getPharmacyName() == null)) {
                tvStoreName.setText(YaoTaiName + "·" + cachePrescribe.getPharmacyName());
            }
            //药房的信息
            tenantId = cachePrescribe.getTenantId();
            tenantCode = cachePrescribe.getTenantCode();
            pharmacyName = cachePrescribe.getPharmacyName();
            mainLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        //药品列表
        if (cachePrescribe.drugList != null) {
            // Both lists receive the same bean objects from drugList.
            ltYaoFang.clear();
            ltYaoFang.addAll(cachePrescribe.drugList);
            selectedDrugCache.addAll(cachePrescribe.drugList);
            if (ltYaoFang != null && ltYaoFang.size() > 0) {
                llMedicine.setVisibility(View.VISIBLE);
            } else {
                llMedicine.setVisibility(View.GONE);
            }
            llMedicine.removeAllViews();
            for (int i = 0; i < ltYaoFang.size(); i++) {
                ImOpenDrugsDetailBean bean = ltYaoFang.get(i);
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.color6));
                textView.setTextSize(14);
                textView.setText(bean.getProductName() + bean.getCount() + bean.getDoseUnitName());
                llMedicine.addView(textView);
            }
            if (ltYaoFang.size() > 0) {
                tvMoneyPrescript.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
            } else {
                tvMoneyPrescript.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
            }
            //重新计算处方金额
            String oneMoney = calculatePrice(1, 1);
            // The per-dose total is taken before rounding and formatted for tvMoneyPrescript.
            tvMoneyPrescript.setText("每剂" + PrescriptDetialAdapter.formatNumber(oneMoney) + "元");
            // This total uses whichever writing layout is visible before dosageType is applied
            // below, and the price fields are set again just after from the saved drug price.
            if (llNormal.getVisibility() == View.VISIBLE) {
                //正常写法时计算金额
                if (TextUtils.isEmpty(etNormalOne.getText())) {
                    String price = calculatePrice(1, 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                } else {
                    String price = calculatePrice(Integer.parseInt(etNormalOne.getText().toString()), 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                }
            } else if (llSpecial.getVisibility() == View.VISIBLE) {
                //特殊写法计算金额
                if (TextUtils.isEmpty(etSpcialOne.getText())) {
                    String price = calculatePrice(1, 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                } else {
                    String price = calculatePrice(Integer.parseInt(etSpcialOne.getText().toString()), 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                }
            }
            mainLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if (!(cachePrescribe == null)) {
            //总价格
            tvAllMoney.setText(cachePrescribe.getDrugPrice());
            tvMoney.setText(cachePrescribe.getDrugPrice());
            //代煎规格
            unitGuiGe = cachePrescribe.getBoilMedicineTypeName();
            // unitGuiGe is kept so showYaoTaiData can check the matching spec button once that
            // dictionary arrives.
            unitGuiGeCode = cachePrescribe.boilMedicineType;
            if (!cachePrescribe.boilMedicineType.equals("2")) {//2是自煎
                // The group listener is not attached yet, so isDaijian keeps the value set above
                // instead of following this check.
                rgCreatStyle.check(R.id.rb_store_creat);
                //不是自煎，就是代煎，就展示代煎规格
                rgWaterNum.setVisibility(View.VISIBLE);
            } else {
                //自煎
                rgCreatStyle.check(R.id.rb_self_creat);
                rgWaterNum.setVisibility(View.GONE);
            }
            //医生嘱托
            etDoctorTip.setText(cachePrescribe.getRemind());
            //用药方式
            if (!StringUtils.isNullOrEmpty(cachePrescribe.getUsages())) {
                // The parsed value is applied when showYaoTaiData type 4 builds the usage buttons;
                // text that is not a number throws here.
                useStyle = Integer.parseInt(cachePrescribe.getUsages());
            }
            // dosageType must be non-null; values other than "1" and "2" leave both layouts and
            // their fields as they were.
            String dosageType = cachePrescribe.getDosageType();
            //普通方式
            if (dosageType.equals("1")) {
                isRegularType = true;
                llNormal.setVisibility(View.VISIBLE);
                llSpecial.setVisibility(View.GONE);
                tvOpenSpecial.setText("用特殊写法开方");
                etNormalOne.setText(cachePrescribe.getDrugNumber());
                etNormalTwo.setText(cachePrescribe.dosageSecondNumber);
                etNormalThree.setText(cachePrescribe.dosageThirdNumber);
                // Only the regular writing restores a day count; in the special writing the day
                // count is the value in etSpcialTwo.
                dayEt.setText(cachePrescribe.getDays());
            }//特殊写法
            else if (dosageType.equals("2")) {
                isRegularType = false;
                llNormal.setVisibility(View.GONE);
                llSpecial.setVisibility(View.VISIBLE);
                tvOpenSpecial.setText("切换回正常写法");
                etSpcialOne.setText(cachePrescribe.getDrugNumber());
                etSpcialTwo.setText(cachePrescribe.dosageSecondNumber);
                etSpcialThree.setText(cachePrescribe.dosageThirdNumber);
            }
            //用药说明
            etInfo.setText(cachePrescribe.getDrugInstruction());
            tvAllMoney.setText(cachePrescribe.getDrugPrice());
            //儿童用药
            childCheck.setChecked("1".equals(cachePrescribe.childrenDrug));
        }

        // With a saved pharmacy, only the count of other pharmacies is refreshed (type 3); both
        // branches query with status "1".
        if (cachePrescribe != null && cachePrescribe.getPharmacyName() != null) {
            if (YaoTaiCode != null && daiJianStatus != null) {
                if (YaoTaiCode.equals("60102")) {
                    getStoreData(YaoTaiCode, "1", 3);
                } else {
                    getStoreData(YaoTaiCode, "1", 3);
                }
            }
        }

        mainLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * @param ltStore 药房列表
     * @param type    1 弹窗中切换药态或代煎, 0 打开弹窗, 3 仅显示可选药房数量
     */
    @Override
    public void showPharmacyData(List<YaoFangBean> ltStore, int type) {
        // The incoming list replaces ltStore; addAll keeps the same bean objects, so marking an
        // element through either list marks both.
        this.ltStore.clear();
        this.ltStore.addAll(ltStore);
        // Type 1 marks a pharmacy only when its tenant matches and the dialog's form equals the
        // committed one, so after a form change in the dialog none is preselected. Marking happens
        // only once a tenant and form exist.
        if (type == 1) {
            if (tenantId != null && menuYaoTaiCode != null) {
                for (int i = 0; i < this.ltStore.size(); i++) {
                    if (ltStore.get(i).getTenantId().equals(tenantId) && menuYaoTaiCode.equals(YaoTaiCode)) {//是否同一个药房和同一个药台
                        //同一个药房默认选择
                        this.ltStore.get(i).setSelect(true);
                    } else {
                        this.ltStore.get(i).setSelect(false);
                    }
                }
            }
            selectStoreDialog.setStoreData(menuYaoTaiCode, this.ltStore);
            selectStoreDialog.setDaijianCheck(menuDaijianStatus, menuYaoTaiCode);
        } else if (type == 0) {
            //根据所选药台，筛选是否有所选药房，如果有默认为所选药房
            if (tenantId != null) {
                // Type 0 marks the first pharmacy whose tenant matches, then gives the dialog the
                // committed form and status rather than the menu ones.
                for (int i = 0; i < this.ltStore.size(); i++) {
                    if (ltStore.get(i).getTenantId().equals(tenantId)) {
                        ltStore.get(i).setSelect(true);
                        break;
                    }
                }
            }
            selectStoreDialog.setStoreData(YaoTaiCode, this.ltStore);
            selectStoreDialog.setDaijianCheck(daiJianStatus, YaoTaiCode);
        } else if (type == 3) {
            //显示其余可选药房数量
            if (ltStore.size() > 1) {
                // Example: 3 pharmacies gives 另有2家; one or none hides the line.
                tvStoreOther.setText("另有" + (ltStore.size() - 1) + "家药房可选");
                tvStoreOther.setVisibility(View.VISIBLE);
            } else {
                tvStoreOther.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showYaoTaiData(List<HospitalIdentifyDepartmentBean> tvList, int type) {
        // The type is the one passed to getAllYaoTai in requestData; type 3 has no branch, so that
        // result only makes the main layout visible.
        if (type == 0) {
            //药态
            selectStoreDialog.setTypeData(tvList);
            // The arrival of the form list starts the first pharmacy query for the dialog, with
            // the committed status.
            getStoreData(menuYaoTaiCode, daiJianStatus, 1);
        } else if (type == 1) {
            //代煎规格
            for (HospitalIdentifyDepartmentBean d : tvList) {
                // Only the entry named 代煎 supplies the options; each child becomes a radio button
                // whose id is its index k.
                if (TextUtils.equals("代煎", d.name)) {
                    for (int k = 0; k < d.getChildlist().size(); k++) {
                        HospitalIdentifyDepartmentBean.ChildlistBean guige = (HospitalIdentifyDepartmentBean.ChildlistBean) d.getChildlist().get(k);
                        RadioButton rb = new RadioButton(this);
                        rb.setId(k);
                        rb.setTextSize(14);
                        rb.setTextColor(getResources().getColor(R.color.color33));
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dip2px(getContext(), 100), RadioGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = DensityUtil.dip2px(this, 5);
                        rb.setLayoutParams(params);
                        rb.setButtonDrawable(R.drawable.rb_yaoliang_selector);
                        rb.setText("\t" + guige.name);
                        // Checked before the listener is attached and before the button joins the
                        // group, so a restored unitGuiGe does not pass through the listener and
                        // positionGuiGe keeps its value.
                        if (!StringUtils.isNullOrEmpty(unitGuiGe)) {
                            if (guige.name.equals(unitGuiGe)) {
                                rb.setChecked(true);
                            }
                        }
                        // The tag holds the option code; on checking, the listener stores name,
                        // code and id in the fields read on submit.
                        rb.setTag(guige.code);
                        rb.setBackgroundColor(Color.parseColor("#00000000"));
                        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    unitGuiGe = guige.name;
                                    unitGuiGeCode = guige.code;
                                    positionGuiGe = rb.getId();
                                }
                            }
                        });
                        rgWaterNum.addView(rb);
                    }
                    // Checks again the option last chosen, found by its index id, when the buttons
                    // are rebuilt.
                    if (positionGuiGe != -1) {
                        rgWaterNum.check(positionGuiGe);
                    }

                }
            }
        } else if (type == 2) {
            //代煎
            this.ltDj.clear();
            // Kept for the store dialog, which receives it on each open.
            this.ltDj.addAll(tvList);
        } else if (type == 4) {
            //用药方式
            yongfaList.clear();
            // The buttons are rebuilt from scratch; the entry named 内服 gets rb_type_in and each
            // other entry gets rb_type_out, which is how setRadioButtonEnableByYaoTai finds them.
            yongfaList.addAll(tvList);
            rgUseStyle.removeAllViews();
            for (HospitalIdentifyDepartmentBean bean : yongfaList) {
                RadioButton rb = (RadioButton) View.inflate(this, R.layout.radio_button, null);
                if (bean.name.equals("内服")) {
                    rb.setId(R.id.rb_type_in);
                } else {
                    rb.setId(R.id.rb_type_out);
                }
                rb.setText(bean.name);
                rb.setTag(bean.code);
                rb.setGravity(Gravity.CENTER);
                rb.setTextSize(14);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dip2px(this, 78), DensityUtil.dip2px(this, 36));
                params.setMargins(0, 0, DensityUtil.dip2px(this, 10), 0);
                rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Picking 内服 sets useStyle 1 and hides rlOutInfo; any other entry sets 2
                        // and shows it.
                        if (isChecked) {
                            yongfaName = bean.name;
                            yongfaCode = bean.code;
                            if (yongfaName.equals("内服")) {
                                //内服方式
                                useStyle = 1;
                                rlOutInfo.setVisibility(View.GONE);
                            } else {
                                //外用方式
                                useStyle = 2;
                                rlOutInfo.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                rgUseStyle.addView(rb, params);
            }
            // Restores a cached usage once the buttons exist; useStyle 0 leaves neither checked.
            if (useStyle == 1) {
                //内服方式 不显示药方说明
                rgUseStyle.check(R.id.rb_type_in);
            } else if (useStyle == 2) {
                rgUseStyle.check(R.id.rb_type_out);
            }
            // Runs after the buttons exist because it looks them up by id; for 60102 it replaces
            // the restored choice with rb_type_in.
            setRadioButtonEnableByYaoTai();
        }
        mainLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    private void setRadioButtonEnableByYaoTai() {
        //药态60102：只能内服；其他药态：内服、外用均可
        RadioButton inBu = rgUseStyle.findViewById(R.id.rb_type_in);
        // Both buttons must already be in rgUseStyle, so this needs the usage dictionary to have
        // arrived. For 60102 the out button is disabled and rb_type_in checked, whose listener
        // also sets useStyle and hides rlOutInfo; other forms enable both and keep the current
        // choice.
        RadioButton outBu = rgUseStyle.findViewById(R.id.rb_type_out);
        if (YaoTaiCode.equals("60102")) {
            inBu.setEnabled(true);
            outBu.setEnabled(false);
            inBu.setTextColor(this.getResources().getColorStateList(R.color.blue_black_text_color_selector));
            outBu.setTextColor(Color.parseColor("#B3B2B2"));
            rgUseStyle.check(R.id.rb_type_in);
            useStyle = 1;
        } else {
            inBu.setEnabled(true);
            outBu.setEnabled(true);
            inBu.setTextColor(this.getResources().getColorStateList(R.color.blue_black_text_color_selector));
            outBu.setTextColor(this.getResources().getColorStateList(R.color.blue_black_text_color_selector));
        }
    }

    /**
     * @param measForm 药态
     * @param sta      代煎
     * @param type     回调类型，见 showPharmacyData
     */
    private void getStoreData(String measForm, String sta, int type) {
        // The location fields are fixed strings; drugState carries the form code, substituteTisane
        // the status and pharmacyTypeList the values "1" and "3". The hospital id comes from
        // SaveUtils with an empty default. An exception is swallowed, and then no request is sent
        // and no callback follows.
        try {
            JsonObject jo = new JsonObject();
            jo.addProperty("longitude", "112.44136322949217");
            jo.addProperty("latitude", "33.74940355286645");
            jo.addProperty("provinceCode", "110000");
            jo.addProperty("cityCode", "110100");
            jo.addProperty("areaCode", "110102");
            jo.addProperty("drugState", measForm);
            jo.addProperty("substituteTisane", sta);
            JsonArray bb = new JsonArray();
            bb.add("1");
            bb.add("3");
            jo.add("pharmacyTypeList", bb);
            jo.addProperty("doctorHospitalId", (String) SaveUtils.get(this, "hospital_Id", ""));
            // The type passes through the presenter so the reply reaches showPharmacyData with the
            // same value.
            presenter.getPharmacyData(jo, type);
        } catch (Exception e) {
        }

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 煎药方式的单选按钮
     */
    private void initGroup() {
        // Keeps isDaijian and rgWaterNum visibility in step with the checked button; checks made
        // in showLocalData happen before this listener exists.
        rgCreatStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_self_creat:
                        //自煎
                        isDaijian = false;
                        rgWaterNum.setVisibility(View.GONE);
                        break;
                    case R.id.rb_store_creat:
                        //代煎
                        isDaijian = true;
                        rgWaterNum.setVisibility(View.VISIBLE);
                        break;
                    default:

                        break;
                }
            }
        });

    }

    private void initEdit() {
        // etNormalOne drives the total: empty text prices as one dose, and a lone "0" is rewritten
        // to "1" with the cursor after it. Example: typing 7 with a per-dose cost of 8.6 shows
        // 60.20.
        etNormalOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    String price = calculatePrice(1, 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                } else {
                    String num = editable.toString();
                    if (editable.toString().equals("0")) {
                        // setText runs this watcher again with "1", which prices once; the outer
                        // call then prices again with num set to "1".
                        etNormalOne.setText("1");
                        etNormalOne.setSelection(1);
                        num = "1";
                    }
                    String price = calculatePrice(Integer.parseInt(num), 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                }
            }
        });
        etNormalTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The other count fields only rewrite a lone "0" to "1" and do not change the
                // price.
                if (editable.toString().equals("0")) {
                    etNormalTwo.setText("1");
                    etNormalTwo.setSelection(1);
                }
            }
        });
        etNormalThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("0")) {
                    etNormalThree.setText("1");
                    etNormalThree.setSelection(1);
                }
            }
        });
        dayEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("0")) {
                    dayEt.setText("1");
                    dayEt.setSelection(1);
                }
            }
        });
        // Mirrors the etNormalOne watcher for the special writing.
        etSpcialOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    String price = calculatePrice(1, 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);

                } else {
                    String num = editable.toString();
                    if (editable.toString().equals("0")) {
                        etSpcialOne.setText("1");
                        etSpcialOne.setSelection(1);
                        num = "1";
                    }
                    String price = calculatePrice(Integer.parseInt(num), 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                }
            }
        });
        etSpcialTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("0")) {
                    etSpcialTwo.setText("1");
                    etSpcialTwo.setSelection(1);
                }
            }
        });
        etSpcialThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("0")) {
                    etSpcialThree.setText("1");
                    etSpcialThree.setSelection(1);
                }
            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {
        //药态 CF_YBS_CHINESE_MEDICINE_STATUS
        presenter.getAllYaoTai("CF_YBS_CHINESE_MEDICINE_STATUS", 0);
        //煎药类型 CF_YBS_BOIL_MEDICINE_TYPE
        presenter.getAllYaoTai("CF_YBS_BOIL_MEDICINE_TYPE", 1);
        //代煎类型 CF_YBS_DECOCTION_TISANE_TYPE
        presenter.getAllYaoTai("CF_YBS_DECOCTION_TISANE_TYPE", 2);
        //药房类型 CF_YBS_PHARMACY_TYPE
        presenter.getAllYaoTai("CF_YBS_PHARMACY_TYPE", 3);
        //中药用法 CF_YBS_CHINESE_MEDICINE_USAGE
        presenter.getAllYaoTai("CF_YBS_CHINESE_MEDICINE_USAGE", 4);

    }

    /**
     * Set in initData from the BeanPhoneDetail extra; null when that extra is absent, which stops
     * both submit and save.
     */
    BeanPhoneDetail phoneDetail;

    @Override
    public void showSymptomPop(List<MedicineBeanJb> problemMsg) {
    }

    /**
     * Each handled button except back and store selection first requires tenantId, tenantCode and
     * pharmacyName, otherwise it shows 请选择药房 and stops.
     */
    @OnClick({R.id.rlback, R.id.tv_use_history, R.id.tv_open_prescript, R.id.tv_open_special, R.id.tv_clear, R.id.tv_edit, R.id.tv_detail, R.id.tv_select_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;

            case R.id.tv_use_history://用药历史
                if (!(tenantId == null || tenantCode == null)) {
                    if (pharmacyName == null) {
                        ToastUtils.show("请选择药房");
                        return;
                    }
                    // The history screen gets the committed form, status and patient id; its
                    // result comes back under HISTORYCODE.
                    Intent intents = new Intent(OnlinePrescriptionActivity.this, HistoryPrescriptActivity.class);
                    intents.putExtra("yaotai", YaoTaiCode);
                    intents.putExtra("yaoTaiName", YaoTaiName);
                    intents.putExtra("hzcode", patientId);
                    intents.putExtra("daijian", daiJianStatus);
                    startActivityForResult(intents, HISTORYCODE);
                } else {
                    ToastUtils.show("请选择药房");
                }
                break;
            case R.id.tv_open_prescript:
                if (!(tenantId == null || tenantCode == null)) {
                    if (pharmacyName == null) {
                        ToastUtils.show("请选择药房");
                        return;
                    }
                } else {
                    ToastUtils.show("请选择药房");
                    return;
                }
                // Steps run in this order and stop at the first failure: illness list, drugs,
                // usage, spec, dosage fields, instructions. Values set before a failing step stay
                // in the shared bean.
                noAuthSignRequestBean.setArrangeId(arrangeInfoId);
                noAuthSignRequestBean.setTenantCode(tenantCode);
                noAuthSignRequestBean.setTenantId(tenantId);
                ArrayList<NoAuthSignRequestBean.IllnessListDTO> illnessList;
                // The illness list is built again from phoneDetail each time, so repeated clicks
                // do not add duplicate entries.
                if (phoneDetail != null && phoneDetail.getProblemMsg() != null) {
                    illnessList = new ArrayList<>();
                    noAuthSignRequestBean.setIllnessList(illnessList);
                    for (MedicineBeanJb jb : phoneDetail.getProblemMsg()) {
                        NoAuthSignRequestBean.IllnessListDTO dto = new NoAuthSignRequestBean.IllnessListDTO();
                        dto.setCode(jb.code);
                        dto.setName(jb.name);
                        dto.setType(jb.type);
                        noAuthSignRequestBean.getIllnessList().add(dto);
                    }
                } else {
                    toast("问诊信息异常");
                    return;
                }
                //1.判断是否有药
                if (ltYaoFang.size() == 0) {
                    toast("请开方");
                    return;
                }
                // If a count does not parse, the empty catch ends the loop and the bean keeps only
                // the drugs before it.
                try {
                    ArrayList<NoAuthSignRequestBean.DrugListDTO> drugList = new ArrayList<>();
                    noAuthSignRequestBean.setDrugList(drugList);
                    for (int i = 0; i < ltYaoFang.size(); i++) {
                        NoAuthSignRequestBean.DrugListDTO dto = new NoAuthSignRequestBean.DrugListDTO();
                        dto.setDrugId(ltYaoFang.get(i).getDrugId());
                        dto.setCount(Integer.parseInt(ltYaoFang.get(i).getCount()));//买卖数量
                        dto.setDoseUnit(ltYaoFang.get(i).getDoseUnit());//剂量单位
                        dto.setDoseUnitName(ltYaoFang.get(i).getDoseUnitName());
                        dto.setProductName(ltYaoFang.get(i).getProductName());
                        dto.setManufacturerName(ltYaoFang.get(i).getManufacturerName());
                        dto.setDecoctionCode(ltYaoFang.get(i).getDecoctionCode());
                        dto.setDecoctionName(ltYaoFang.get(i).getDecoctionName());
                        noAuthSignRequestBean.getDrugList().add(dto);
                    }
                } catch (Exception e) {
                }

                //2.是否选择用法
                if (useStyle == 0) {
                    toast("请选择用药方法");
                    return;
                }
                noAuthSignRequestBean.setUsages(yongfaCode);
                noAuthSignRequestBean.setUsagesName(yongfaName);
                //3.判断代煎
                if (isDaijian) {
                    // With isDaijian and 60102 the chosen spec is required; with rb_self_creat and
                    // 60102 the fixed code "2" is sent; any other form sends empty strings in both
                    // cases.
                    if (TextUtils.equals("60102", YaoTaiCode)) {
                        if (!TextUtils.isEmpty(unitGuiGe) && !TextUtils.isEmpty(unitGuiGeCode)) {
                            noAuthSignRequestBean.setBoilMedicineType(unitGuiGeCode);
                            noAuthSignRequestBean.setBoilMedicineTypeName(unitGuiGe);
                        } else {
                            toast("请选择代煎规格");
                            return;
                        }

                    } else {
                        //否则置空
                        noAuthSignRequestBean.setBoilMedicineType("");
                        noAuthSignRequestBean.setBoilMedicineTypeName("");
                    }
                } else {
                    if (TextUtils.equals("60102", YaoTaiCode)) {
                        //传自煎
                        noAuthSignRequestBean.setBoilMedicineType("2");
                        noAuthSignRequestBean.setBoilMedicineTypeName("自煎");
                    } else {
                        //否则置空
                        noAuthSignRequestBean.setBoilMedicineType("");
                        noAuthSignRequestBean.setBoilMedicineTypeName("");
                    }
                }
                noAuthSignRequestBean.setTochannel(3);
                //药态
                noAuthSignRequestBean.setDosageForm(YaoTaiCode);
                noAuthSignRequestBean.setDosageFormName(YaoTaiName);
                //4用药方式
                if (isRegularType) {
                    // Example: 共 5 剂, 每日 2 剂 passes; 共 1 剂, 每日 2 剂 is rejected. The setters run
                    // before this comparison, so a rejected attempt leaves these values in the
                    // bean.
                    noAuthSignRequestBean.setDosageType("1");
                    if (TextUtils.isEmpty(etNormalOne.getText().toString()) || TextUtils.isEmpty(etNormalTwo.getText().toString()) ||
                            TextUtils.isEmpty(etNormalThree.getText().toString()) || TextUtils.isEmpty(dayEt.getText().toString())) {
                        toast("请添加用药方法");
                        return;
                    } else {
                        noAuthSignRequestBean.setDosage("共 " + etNormalOne.getText().toString() + " 剂，每日 " + etNormalTwo.getText().toString() + " 剂，1剂分 " + etNormalThree.getText().toString() + " 次服用");
                        noAuthSignRequestBean.setDrugNumber(etNormalOne.getText().toString());
                        noAuthSignRequestBean.setDosageSecondNumber(etNormalTwo.getText().toString());
                        noAuthSignRequestBean.setDosageThirdNumber(etNormalThree.getText().toString());
                        noAuthSignRequestBean.setDays(Integer.parseInt(dayEt.getText().toString()));
                        if (Integer.parseInt(etNormalOne.getText().toString()) < Integer.parseInt(etNormalTwo.getText().toString())) {
                            toast("每日用药剂数不得大于开方剂数");
                            return;
                        }
                    }
                } else {
                    // In the special writing the day count comes from etSpcialTwo, and no separate
                    // day field is checked.
                    noAuthSignRequestBean.setDosageType("2");
                    if (TextUtils.isEmpty(etSpcialOne.getText().toString()) || TextUtils.isEmpty(etSpcialTwo.getText().toString())
                            || TextUtils.isEmpty(etSpcialThree.getText().toString())) {
                        toast("请添加用药方法");
                        return;
                    } else {
                        noAuthSignRequestBean.setDosage("共 " + etSpcialOne.getText().toString() + " 剂，共服 " + etSpcialTwo.getText().toString() + " 日，每日分 " + etSpcialThree.getText().toString() + " 次服用");
                        noAuthSignRequestBean.setDrugNumber(etSpcialOne.getText().toString());
                        noAuthSignRequestBean.setDays(Integer.parseInt(etSpcialTwo.getText().toString()));
                        noAuthSignRequestBean.setDosageSecondNumber(etSpcialTwo.getText().toString());
                        noAuthSignRequestBean.setDosageThirdNumber(etSpcialThree.getText().toString());
                    }
                }
                //5 用药说明（外用方式必填）
                if (useStyle == 2) {
                    if (TextUtils.isEmpty(etInfo.getText().toString())) {
                        toast("请填写用药说明");
                        return;
                    } else {
                        noAuthSignRequestBean.setDrugInstruction(etInfo.getText().toString());
                    }
                } else {
                    noAuthSignRequestBean.setDrugInstruction(etInfo.getText().toString());
                }
                //6 医生嘱托
                noAuthSignRequestBean.setRemind(etDoctorTip.getText().toString());
                noAuthSignRequestBean.setPharmacyName(pharmacyName);
                noAuthSignRequestBean.setBakId(bakId);
                //7 儿童用药
                noAuthSignRequestBean.setChildrenDrug(childCheck.isChecked() ? 1 : 0);
                // The dialog is created once; its confirm callback is set again on each click so
                // it uses the current prescribeId.
                if (prescriptDialog == null) {
                    prescriptDialog = new CreatPrescriptDialog(this, R.style.ActionSheetDialogStyle);
                }
                prescriptDialog.setTransData(
                        new CreatPrescriptDialog.TransData() {
                            @Override
                            public void passData() {
                                // With no prescribeId the bean goes out as new; otherwise
                                // prescribeId is put on the bean and the resubmission call is
                                // used.
                                if (StringUtils.isNullOrEmpty(prescribeId)) {
                                    //新增
                                    String json = JSONObject.toJSONString(noAuthSignRequestBean);
                                    Log.e("aaaa", "提交药方" + json);
                                    presenter.pushPrescription(json);
                                } else {
                                    //编辑已有处方
                                    noAuthSignRequestBean.setPrescribeId(prescribeId);
                                    String json = JSONObject.toJSONString(noAuthSignRequestBean);
                                    Log.e("aaaa", "提交药方" + json);
                                    presenter.pushPrescriptionAgain(json);
                                }
                            }

                        }
                );
                prescriptDialog.show();
                // Symptom names are joined with 、 for the dialog, so A and B give A、B; phoneDetail
                // is non-null here because the illness step returns otherwise.
                String symptom = "";
                for (int i = 0; i < phoneDetail.getProblemMsg().size(); i++) {
                    MedicineBeanJb jb = phoneDetail.getProblemMsg().get(i);
                    if (TextUtils.isEmpty(symptom)) {
                        symptom = jb.name;
                    } else {
                        symptom = symptom + "、" + jb.name;
                    }
                }
                prescriptDialog.setData(patientName, symptom);

                break;
            case R.id.tv_open_special:
                //切换正常写法与特殊写法
                //药房和药台为必选条件
                if (!(tenantId == null || tenantCode == null)) {
                    if (pharmacyName == null) {
                        ToastUtils.show("请选择药房");
                        return;
                    }
                } else {
                    ToastUtils.show("请选择药房");
                    return;
                }
                // Toggling swaps the visible layout and reprices with the newly visible first
                // count field, or with one dose when it is empty.
                if (llNormal.getVisibility() == View.VISIBLE) {
                    isRegularType = false;
                    llNormal.setVisibility(View.GONE);
                    llSpecial.setVisibility(View.VISIBLE);
                    tvOpenSpecial.setText("切换回正常写法");
                    if (TextUtils.isEmpty(etSpcialOne.getText())) {
                        String price = calculatePrice(1, 0);
                        tvAllMoney.setText(price);
                        tvMoney.setText(price);
                    } else {
                        String price = calculatePrice(Integer.parseInt(etSpcialOne.getText().toString()), 0);
                        tvAllMoney.setText(price);
                        tvMoney.setText(price);
                    }
                } else {
                    isRegularType = true;
                    llNormal.setVisibility(View.VISIBLE);
                    llSpecial.setVisibility(View.GONE);
                    tvOpenSpecial.setText("用特殊写法开方");
                    if (TextUtils.isEmpty(etNormalOne.getText())) {
                        String price = calculatePrice(1, 0);
                        tvAllMoney.setText(price);
                        tvMoney.setText(price);
                    } else {
                        String price = calculatePrice(Integer.parseInt(etNormalOne.getText().toString()), 0);
                        tvAllMoney.setText(price);
                        tvMoney.setText(price);
                    }
                }
                break;
            case R.id.tv_clear://清空
                if (!(tenantId == null || tenantCode == null)) {
                    if (pharmacyName == null) {
                        ToastUtils.show("请选择药房");
                        return;
                    }
                } else {
                    ToastUtils.show("请选择药房");
                    return;
                }
                // A new dialog each time; its callback empties both drug lists and the drug views.
                PrescriptClearDialog clearDialog = new PrescriptClearDialog(this, R.style.ActionSheetDialogStyle);
                clearDialog.setClearDataListener(
                        new PrescriptClearDialog.ClearDataListener() {
                            @Override
                            public void dataClear() {
                                clearDialog.show();
                                ltYaoFang.clear();
                                selectedDrugCache.clear();
                                llMedicine.removeAllViews();
                                llMedicine.setVisibility(View.GONE);
                                int totalAmo;
                                // With the list now empty, calculatePrice returns 0.00 whatever
                                // totalAmo is, so both totals show 0.00.
                                if (tvOpenSpecial.getText().equals("用特殊写法开方") && !etNormalOne.getText().toString().equals("")) {
                                    totalAmo = Integer.parseInt(etNormalOne.getText().toString());
                                } else if (tvOpenSpecial.getText().equals("切换回正常写法") && !etSpcialOne.getText().toString().equals("")) {
                                    totalAmo = Integer.parseInt(etSpcialOne.getText().toString());
                                } else {
                                    totalAmo = 1;
                                }
                                String price = calculatePrice(totalAmo, 0);
                                tvAllMoney.setText(price);
                                tvMoney.setText(price);
                                //重置处方单价价格
                                tvMoneyPrescript.setVisibility(View.GONE);
                                tvDetail.setVisibility(View.GONE);
                            }
                        }
                );
                clearDialog.show();
                break;
            case R.id.tv_edit:
                if (!(tenantId == null || tenantCode == null)) {
                    if (pharmacyName == null) {
                        ToastUtils.show("请选择药房");
                        return;
                    }
                } else {
                    ToastUtils.show("请选择药房");
                    return;
                }
                // Counts are normalised through parseInt, so "05" becomes "5"; a count that is not
                // a number throws here.
                for (int i = 0; i < selectedDrugCache.size(); i++) {
                    String count = String.valueOf(Integer.parseInt(selectedDrugCache.get(i).getCount()));
                    selectedDrugCache.get(i).setCount(count);
                }
                // Pharmacy details go to the editor as a YaoFangBean; substituteTisane falls back
                // to 1 when no pharmacy value was recorded.
                YaoFangBean dd = new YaoFangBean();
                dd.setTenantCode(tenantCode);
                dd.setTenantId(tenantId);
                dd.setPharmacyName(pharmacyName);
                dd.setYtCode(YaoTaiCode);
                dd.setYtName(YaoTaiName);
                if (StringUtils.isNullOrEmpty(substituteTisaneType)) {//可能为空，默认为1
                    dd.setSubstituteTisane(1);
                } else {
                    dd.setSubstituteTisane(Integer.parseInt(substituteTisaneType));
                }
                Intent intent = new Intent(this, EditPrescriptActivity.class);
                intent.putExtra("yaotai", YaoTaiCode);
                intent.putExtra("daijian", daiJianStatus);
                intent.putExtra("yaotainame", YaoTaiName);
                intent.putExtra("store", dd);
                // The editor receives selectedDrugCache, and its result comes back under
                // EDITMEDICINE with the list in the ltData extra.
                intent.putExtra("yaofangList", selectedDrugCache);
                intent.putExtra("hzcode", patientId);
                intent.putExtra("arrangeInfoId", arrangeInfoId);
                intent.putExtra("isIntentFromIM", false);
                intent.putExtra("patientName", patientName);
                intent.putExtra("patientSex", patientSex);
                intent.putExtra("patientAge", patientAge);
                intent.putExtra("patientId", patientId);
                startActivityForResult(intent, EDITMEDICINE);
                break;
            case R.id.tv_detail:
                if (!(tenantId == null || tenantCode == null)) {
                    if (pharmacyName == null) {
                        ToastUtils.show("请选择药房");
                        return;
                    }
                } else {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (detialDialog == null) {
                    detialDialog = new PrescriptDetialDialog(this, R.style.ActionSheetDialogStyle);
                }
                // The dialog lists ltYaoFang with the unrounded per-dose total.
                detialDialog.show();
                String price = calculatePrice(1, 1);
                detialDialog.setData(price, ltYaoFang);
                break;
            case R.id.tv_select_store:
                //加载门店数据前的准备
                if (selectStoreDialog != null && !selectStoreDialog.isShowing()) {
                    // Ignored while the dialog is showing. Opening hands it ltDj and the committed
                    // tenant and form, then queries with type 0 so the current pharmacy is
                    // preselected; forms other than 60102 query with status "3".
                    selectStoreDialog.show();
                    selectStoreDialog.setDaiJian(ltDj);
                    selectStoreDialog.setData("北京市", tenantId, YaoTaiCode);//城市 药房编号 药态编号
                    if (TextUtils.equals("60102", YaoTaiCode)) {
                        getStoreData(YaoTaiCode, daiJianStatus, 0);
                    } else {
                        getStoreData(YaoTaiCode, "3", 0);
                    }

                }
                break;
        }
    }

    //可选药房数量
    private int storeCount = 0;
    /**
     * Drug beans handed to the editor, mostly the same objects as in ltYaoFang; after an edit
     * result it keeps only entries whose count is non-empty and not "0".
     */
    ArrayList<ImOpenDrugsDetailBean> selectedDrugCache = new ArrayList<>();

    /**
     * 暂存处方成功回调
     *
     * @param bakId 暂存返回id
     */
    @Override
    public void conformSavePrescription(String bakId) {
        // The returned bakId replaces the current one, so the next submit or save sends it.
        try {
            Logger.e("object=" + bakId);
            ToastUtils.show("缓存处方成功");
            this.bakId = bakId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void conformPrescription(String json) {
        // Only a message of "ok" closes the screen; another message leaves it open with no toast,
        // and a missing message raises an exception that shows 提交处方失败.
        JSONObject object = JSON.parseObject(json);
        try {
            if (object.getString("message").equals("ok")) {
                toast("提交处方成功");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("提交处方失败");
        }


    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // History result: store supplies the pharmacy name and substituteTisane, and the first
        // chosen record supplies tenant and form. replace 0, the default, drops the current drugs;
        // any other value merges into them.
        if (requestCode == HISTORYCODE && resultCode == 10002) {
            YaoFangNewBean store = (YaoFangNewBean) data.getSerializableExtra("store");
            int replace = data.getIntExtra("replace", 0);
            if (replace == 0) {
                ltYaoFang.clear();
            }
            selectedDrugCache.clear();
            llMedicine.removeAllViews();
            ArrayList<PrescriptBean.DataBean.RecordsBean> ltChoose = (ArrayList<PrescriptBean.DataBean.RecordsBean>) data.getSerializableExtra("select");
            PrescriptBean.DataBean.RecordsBean dd = ltChoose.get(0);
            tenantId = dd.getTenantId();
            tenantCode = dd.getTenantCode();
            YaoTaiCode = dd.getDosageForm();

            if (TextUtils.equals("60102", YaoTaiCode)) {
                llDaiJian.setVisibility(View.VISIBLE);
            } else {
                llDaiJian.setVisibility(View.GONE);
            }
            // A history result does not change daiJianStatus, so the menu status is simply brought
            // back in line with it.
            menuDaijianStatus = daiJianStatus;
            menuYaoTaiCode = YaoTaiCode;
            YaoTaiName = dd.getDosageFormName();
            pharmacyName = store.getPharmacyName();
            //根据代煎的状态 的变化而变化
            tvStoreName.setText(YaoTaiName + "·" + store.getPharmacyName());
            substituteTisaneType = store.getSubstituteTisane() + "";
            setRadioButtonDaijian(store.getSubstituteTisane() + "");
            if (YaoTaiCode.equals("60102")) {
                getStoreData(YaoTaiCode, daiJianStatus, 3);
            } else {
                getStoreData(YaoTaiCode, "3", 3);
            }
            // Same button rules as setRadioButtonEnableByYaoTai, applied inline.
            RadioButton inBu = rgUseStyle.findViewById(R.id.rb_type_in);
            RadioButton outBu = rgUseStyle.findViewById(R.id.rb_type_out);
            if (YaoTaiCode.equals("60102")) {
                inBu.setEnabled(true);
                outBu.setEnabled(false);
                inBu.setTextColor(this.getResources().getColorStateList(R.color.blue_black_text_color_selector));
                outBu.setTextColor(Color.parseColor("#B3B2B2"));
                rgUseStyle.check(R.id.rb_type_in);
            } else {
                inBu.setEnabled(true);
                outBu.setEnabled(true);
                inBu.setTextColor(this.getResources().getColorStateList(R.color.blue_black_text_color_selector));
                outBu.setTextColor(this.getResources().getColorStateList(R.color.blue_black_text_color_selector));
            }
            if (ltChoose.size() > 0) {
                llMedicine.setVisibility(View.VISIBLE);
                // Merge by drugId: a matching entry is replaced, otherwise the drug is appended.
                // Example: current A, B and history B2, C give A, B2, C when replace is set, or
                // B2, C when replace is 0. Repeated ids inside the history records collapse the
                // same way.
                for (PrescriptBean.DataBean.RecordsBean b : ltChoose) {
                    for (int j = 0; j < b.getDrugList().size(); j++) {
                        ImOpenDrugsDetailBean bean = b.getDrugList().get(j);
                        ImOpenDrugsDetailBean jcOderBean = new ImOpenDrugsDetailBean();
                        jcOderBean.setProductName(bean.getDrugname());
                        jcOderBean.setDoseUnitName(bean.getDoseUnitName());
                        jcOderBean.setDrugId(bean.getDrugId());
                        // An empty price is stored as "0".
                        String money = TextUtils.isEmpty(bean.getPrice()) ? "0" : bean.getPrice();
                        jcOderBean.setPrice(money);
                        jcOderBean.setStyle(0);
                        jcOderBean.setCanEdit(false);
                        jcOderBean.setCount(bean.getCount() + "");
                        jcOderBean.setDecoctionName(bean.getDecoctionName());
                        jcOderBean.setDecoctionCode(bean.getDecoction());
                        jcOderBean.setDoseUnit(bean.getUnit());
                        boolean canExit = false;
                        for (int i = 0; i < ltYaoFang.size(); i++) {
                            if (ltYaoFang.get(i).getDrugId().equals(jcOderBean.getDrugId())) {
                                ltYaoFang.set(i, jcOderBean);//满足条件就覆盖
                                canExit = true;
                                break;
                            }
                        }
                        if (!canExit) { //不存在就添加
                            ltYaoFang.add(jcOderBean);
                        }
                    }
                }
                for (int k = 0; k < ltYaoFang.size(); k++) {
                    ImOpenDrugsDetailBean bean = ltYaoFang.get(k);
                    TextView textView = new TextView(this);
                    textView.setTextColor(getResources().getColor(R.color.color6));
                    textView.setTextSize(14);
                    textView.setText(bean.getProductName() + bean.getCount() + bean.getDoseUnitName());
                    llMedicine.addView(textView);
                }
                // The cache gets the same objects, so changes through one list are seen through
                // the other.
                selectedDrugCache.addAll(ltYaoFang);
            }
            if (ltYaoFang.size() > 0) {
                tvMoneyPrescript.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
            } else {
                tvMoneyPrescript.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
            }
            //重新计算处方金额
            String oneMoney = calculatePrice(1, 1);
            tvMoneyPrescript.setText("每剂" + PrescriptDetialAdapter.formatNumber(oneMoney) + "元");
            //重新计算金额
            if (llNormal.getVisibility() == View.VISIBLE) {
                //正常写法时计算金额
                if (TextUtils.isEmpty(etNormalOne.getText())) {
                    String price = calculatePrice(1, 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                } else {
                    String price = calculatePrice(Integer.parseInt(etNormalOne.getText().toString()), 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                }
            } else if (llSpecial.getVisibility() == View.VISIBLE) {
                //特殊写法计算金额
                if (TextUtils.isEmpty(etSpcialOne.getText())) {
                    String price = calculatePrice(1, 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                } else {
                    String price = calculatePrice(Integer.parseInt(etSpcialOne.getText().toString()), 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                }
            }

        } else if (requestCode == EDITMEDICINE && resultCode == 10002) {
            // Edit result: the editor returns form code and name, the pharmacy bean under yaodian
            // and the drug list under ltData.
            YaoTaiCode = data.getStringExtra("yaotaicode");
            YaoTaiName = data.getStringExtra("yaotainame");
            YaoFangBean store = (YaoFangBean) data.getSerializableExtra("yaodian");
            tenantId = store.getTenantId();
            tenantCode = store.getTenantCode();
            pharmacyName = store.getPharmacyName();
            tvStoreName.setText(YaoTaiName + "·" + store.getPharmacyName());
            substituteTisaneType = store.getSubstituteTisane() + "";
            setRadioButtonDaijian(store.getSubstituteTisane() + "");

            if (TextUtils.equals("60102", YaoTaiCode)) {
                llDaiJian.setVisibility(View.VISIBLE);
            } else {
                llDaiJian.setVisibility(View.GONE);
            }

            if (YaoTaiCode.equals("60102")) {
                getStoreData(YaoTaiCode, daiJianStatus, 3);
            } else {
                getStoreData(YaoTaiCode, "3", 3);
            }

            // ll is kept in a field because calculatePrice runs the stock check only once it is
            // set.
            ll = (ArrayList<ImOpenDrugsDetailBean>) data.getSerializableExtra("ltData");    //编辑处方返回的药品列表
            Logger.e("lll===" + ll.size());
            setRadioButtonEnableByYaoTai();
            // Entries with an empty or "0" count are left out of the cache; the rest go on to
            // ltYaoFang if their count parses above zero.
            if (ll != null && ll.size() > 0) {
                selectedDrugCache.clear();
                for (int j = 0; j < ll.size(); j++) {
                    Logger.e("getCount===" + ll.get(j).getCount());
                    if (!StringUtils.isNullOrEmpty(ll.get(j).getCount()) && !ll.get(j).getCount().equals("0")) {
                        selectedDrugCache.add(ll.get(j));
                    }
                }
                Logger.e("selectedDrugCache===" + selectedDrugCache.size());

                ltYaoFang.clear();

                // This loop runs over selectedDrugCache and uses the same filtered entry for the
                // existence check.
                for (int i = 0; i < selectedDrugCache.size(); i++) {
                    // ltYaoFang was just cleared, so isDrugExist matches only a drugId seen
                    // earlier in this same pass; that earlier entry is updated and the current one
                    // is not added again.
                    if (!isDrugExist(selectedDrugCache.get(i))) {
                        try {
                            // A count such as "00" parses to 0 and is skipped; a count that is not
                            // a number throws and is only logged.
                            if (Integer.parseInt(selectedDrugCache.get(i).getCount()) > 0) {
                                Logger.e("bean===" + selectedDrugCache.get(i).toString());
                                ltYaoFang.add(selectedDrugCache.get(i));
                            }
                        } catch (Exception e) {
                            Logger.e("e=" + e.getMessage());
                        }
                    }
                    // Applied to every cached entry, whether or not it was added to ltYaoFang.
                    selectedDrugCache.get(i).setCancelButtonShow(false);
                }
                if (ltYaoFang.size() > 0) {
                    llMedicine.setVisibility(View.VISIBLE);
                } else {
                    llMedicine.setVisibility(View.GONE);
                }
                Logger.e("llMedicine===" + ltYaoFang.size());
                llMedicine.removeAllViews();
                for (int i = 0; i < ltYaoFang.size(); i++) {
                    ImOpenDrugsDetailBean bean = ltYaoFang.get(i);
                    TextView textView = new TextView(this);
                    textView.setTextColor(getResources().getColor(R.color.color6));
                    textView.setTextSize(14);
                    textView.setText(bean.getProductName() + bean.getCount() + bean.getDoseUnitName());
                    llMedicine.addView(textView);
                }
            } else {
                // An empty list from the editor clears all drug state and hides the drug views.
                selectedDrugCache.clear();
                ltYaoFang.clear();
                llMedicine.removeAllViews();
                llMedicine.setVisibility(View.GONE);
            }
            if (ltYaoFang.size() > 0) {
                tvMoneyPrescript.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
            } else {
                tvMoneyPrescript.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
            }
            //重新计算处方金额
            String oneMoney = calculatePrice(1, 1);
            tvMoneyPrescript.setText("每剂" + PrescriptDetialAdapter.formatNumber(oneMoney) + "元");

            if (llNormal.getVisibility() == View.VISIBLE) {
                //正常写法时计算金额
                if (TextUtils.isEmpty(etNormalOne.getText())) {
                    String price = calculatePrice(1, 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                } else {
                    String price = calculatePrice(Integer.parseInt(etNormalOne.getText().toString()), 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                }
            } else if (llSpecial.getVisibility() == View.VISIBLE) {
                //特殊写法计算金额
                if (TextUtils.isEmpty(etSpcialOne.getText())) {
                    String price = calculatePrice(1, 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                } else {
                    String price = calculatePrice(Integer.parseInt(etSpcialOne.getText().toString()), 0);
                    tvAllMoney.setText(price);
                    tvMoney.setText(price);
                }
            }
        }
    }

    //判断药品是否已在列表中，存在则更新
    private boolean isDrugExist(ImOpenDrugsDetailBean bean) {
        // Linear search by drugId; on a match the entry is updated in place from bean and true is
        // returned. Fields outside the copied set, such as stock, doseUnit and manufacturer name,
        // keep the existing entry's values.
        for (int i = 0; i < ltYaoFang.size(); i++) {
            if (bean.getDrugId().equals(ltYaoFang.get(i).getDrugId())) {
                ltYaoFang.get(i).setProductName(bean.getProductName());
                ltYaoFang.get(i).setCount(bean.getCount());
                ltYaoFang.get(i).setDoseCode(bean.getDoseCode());
                ltYaoFang.get(i).setPrice(bean.getPrice());
                ltYaoFang.get(i).setDecoctionName(bean.getDecoctionName());
                ltYaoFang.get(i).setDecoctionCode(bean.getDecoctionCode());
                ltYaoFang.get(i).setDrugId(bean.getDrugId());
                ltYaoFang.get(i).setDoseUnitName(bean.getDoseUnitName());
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once, without saving a draft.
        finish();
    }

    /**
     * Walks the view tree depth-first; each view that is not an EditText gets a listener that
     * hides the keyboard on touch and returns false so normal touch handling goes on. A touch
     * listener already set on such a view is replaced.
     */
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(OnlinePrescriptionActivity.this);
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Does nothing when no view in the activity holds focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * 计算价格
     *
     * @param sum  剂数
     * @param flag 1 返回未取整的金额，否则返回保留两位小数的金额
     */
    private String calculatePrice(int sum, int flag) {
        // Example: drugs at 0.5 × 10 and 1.2 × 3 give 5 + 3.6 = 8.6 per dose; with sum 7 this is
        // 60.2, returned as is for flag 1 or as 60.20 otherwise. ROUND_UP rounds away from zero,
        // so 60.201 becomes 60.21.
        BigDecimal totalFee = new BigDecimal("0");
        if (ltYaoFang.size() > 0) {
            StringBuilder errorMsg = new StringBuilder();
            for (int i = 0; i < ltYaoFang.size(); i++) {
                //计算中药总价
                ImOpenDrugsDetailBean bean = ltYaoFang.get(i);
                BigDecimal b2 = MathUtils.mul(bean.getPrice(), bean.getCount() + "");
                String price = b2.toPlainString();
                try {
                    // The stock check only runs after an edit result has filled ll and only for
                    // drugs with a non-zero stock. It reads the count from the drug itself. Any
                    // exception here is swallowed, so pricing still completes.
                    if (ll == null || bean.getStock() == 0) {
                    } else {
                        // Example: count 10 and sum 7 need 70; a stock of 60 flags the drug and
                        // adds its name to the warning, while a stock of 80 clears the flag.
                        int medicineCount = Integer.valueOf(bean.getCount());
                        int totalMedCount = medicineCount * sum;
                        if (totalMedCount > bean.getStock()) {
                            errorMsg.append(bean.getProductName());
                            errorMsg.append(",");
                            // Flags the drug entry itself, which is the same object held in
                            // selectedDrugCache.
                            bean.setIsStock(true);
                        } else {
                            bean.setIsStock(false);
                        }
                    }
                } catch (Exception e) {
                }
                totalFee = MathUtils.add(totalFee.toPlainString(), price);
            }
            // The shortage toast appears on each call that finds a shortage, flag-1 calls
            // included, so one refresh can show it more than once.
            if (errorMsg.length() != 0) {
                toast(errorMsg + "库存不足,请您更换药材后再进行");
            }
            BigDecimal fee = MathUtils.mul(totalFee.toPlainString(), sum + "");
            // Flag 1 returns before drugFee is assigned, so the field keeps the last rounded
            // total.
            if (flag == 1) {
                return fee.toPlainString();
            }
            drugFee = fee.setScale(2, BigDecimal.ROUND_UP).toPlainString();
        } else {
            // With no drugs the result is 0.00 for either flag.
            drugFee = "0.00";
        }
        return drugFee;
    }

    @Override
    public void onPause() {
        super.onPause();
        clearEditTextFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 清除输入框焦点
     */
    private void clearEditTextFocus() {
        etNormalOne.clearFocus();
        etNormalTwo.clearFocus();
        etNormalThree.clearFocus();
        etSpcialOne.clearFocus();
        etSpcialTwo.clearFocus();
        etSpcialThree.clearFocus();
        etInfo.clearFocus();
        etDoctorTip.clearFocus();
        dayEt.clearFocus();

    }

    /**
     * Builds the shared request bean like the submit button, adds each drug's price and priceUnit
     * and the total read from tvAllMoney, and sends it straight to savePrescription without a
     * confirmation dialog. The new draft id returns through conformSavePrescription. An exception
     * anywhere is swallowed.
     */
    public void savePrescribe() {
        try {
            // These ids are set before the pharmacy check, so they stay in the bean even when
            // saving stops early.
            noAuthSignRequestBean.setArrangeId(arrangeInfoId);
            noAuthSignRequestBean.setBakId(bakId);
            noAuthSignRequestBean.setPrescribeId(prescribeId);
            if (!(tenantId == null || tenantCode == null)) {
                if (pharmacyName == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
            } else {
                ToastUtils.show("请选择药房");
                return;
            }
            // Pharmacy fields are copied onto the bean here; the check above already ensures they
            // are non-null.
            if (!(tenantId == null || pharmacyName == null)) {
                //药房信息
                noAuthSignRequestBean.setTenantCode(tenantCode);
                noAuthSignRequestBean.setTenantId(tenantId);
                noAuthSignRequestBean.setPharmacyName(pharmacyName);
            }
            if (phoneDetail == null || phoneDetail.getProblemMsg() == null) {
                toast("问诊信息异常");
                return;
            } else {
                ArrayList<NoAuthSignRequestBean.IllnessListDTO> illnessList = new ArrayList<>();
                noAuthSignRequestBean.setIllnessList(illnessList);
                for (MedicineBeanJb jb : phoneDetail.getProblemMsg()) {
                    NoAuthSignRequestBean.IllnessListDTO dto = new NoAuthSignRequestBean.IllnessListDTO();
                    dto.setCode(jb.code);
                    dto.setName(jb.name);
                    dto.setType(jb.type);
                    noAuthSignRequestBean.getIllnessList().add(dto);
                }
            }
            //1.判断是否有药
            if (ltYaoFang.size() == 0) {
                toast("请开方");
                return;
            }
            try {
                ArrayList<NoAuthSignRequestBean.DrugListDTO> drugList = new ArrayList<>();
                noAuthSignRequestBean.setDrugList(drugList);
                for (int i = 0; i < ltYaoFang.size(); i++) {
                    NoAuthSignRequestBean.DrugListDTO dto = new NoAuthSignRequestBean.DrugListDTO();
                    dto.setDrugId(ltYaoFang.get(i).getDrugId());
                    dto.setCount(Integer.parseInt(ltYaoFang.get(i).getCount()));//买卖数量
                    dto.setDoseUnit(ltYaoFang.get(i).getDoseUnit());//剂量单位
                    dto.setDoseUnitName(ltYaoFang.get(i).getDoseUnitName());
                    dto.setProductName(ltYaoFang.get(i).getProductName());
                    dto.setManufacturerName(ltYaoFang.get(i).getManufacturerName());
                    dto.setDecoctionCode(ltYaoFang.get(i).getDecoctionCode());
                    dto.setDecoctionName(ltYaoFang.get(i).getDecoctionName());
                    dto.setPrice(ltYaoFang.get(i).getPrice());
                    dto.setPriceUnit(ltYaoFang.get(i).getPriceUnit());
                    noAuthSignRequestBean.getDrugList().add(dto);
                }
            } catch (Exception e) {
            }

            //2.是否选择用法
            if (useStyle == 0) {
                toast("请选择用药方法");
                return;
            }
            noAuthSignRequestBean.setUsages(yongfaCode);
            noAuthSignRequestBean.setUsagesName(yongfaName);
            //3.判断代煎
            if (isDaijian) {
                if (TextUtils.equals("60102", YaoTaiCode)) {
                    if (!TextUtils.isEmpty(unitGuiGe) && !TextUtils.isEmpty(unitGuiGeCode)) {
                        noAuthSignRequestBean.setBoilMedicineType(unitGuiGeCode);
                        noAuthSignRequestBean.setBoilMedicineTypeName(unitGuiGe);
                    } else {
                        toast("请选择代煎规格");
                        return;
                    }
                } else {
                    //否则置空
                    noAuthSignRequestBean.setBoilMedicineType("");
                    noAuthSignRequestBean.setBoilMedicineTypeName("");
                }
            } else {
                if (TextUtils.equals("60102", YaoTaiCode)) {
                    //传自煎
                    noAuthSignRequestBean.setBoilMedicineType("2");
                    noAuthSignRequestBean.setBoilMedicineTypeName("自煎");
                } else {
                    //否则置空
                    noAuthSignRequestBean.setBoilMedicineType("");
                    noAuthSignRequestBean.setBoilMedicineTypeName("");
                }
            }
            noAuthSignRequestBean.setTochannel(3);
            //药态
            noAuthSignRequestBean.setDosageForm(YaoTaiCode);
            noAuthSignRequestBean.setDosageFormName(YaoTaiName);
            //4用药方式
            if (isRegularType) {
                if (TextUtils.isEmpty(etNormalOne.getText().toString()) || TextUtils.isEmpty(etNormalTwo.getText().toString()) ||
                        TextUtils.isEmpty(etNormalThree.getText().toString()) || TextUtils.isEmpty(dayEt.getText().toString())) {
                    toast("请添加用药方法");
                    return;
                } else {
                    // Here dosageType is set only after the fields pass the emptiness check, while
                    // submission sets it before.
                    noAuthSignRequestBean.setDosageType("1");
                    noAuthSignRequestBean.setDosage("共 " + etNormalOne.getText().toString() + " 剂，每日 " + etNormalTwo.getText().toString() + " 剂，1剂分 " + etNormalThree.getText().toString() + " 次服用");
                    noAuthSignRequestBean.setDrugNumber(etNormalOne.getText().toString());
                    noAuthSignRequestBean.setDosageSecondNumber(etNormalTwo.getText().toString());
                    noAuthSignRequestBean.setDosageThirdNumber(etNormalThree.getText().toString());
                    noAuthSignRequestBean.setDays(Integer.parseInt(dayEt.getText().toString()));
                    // Same rule as submission: the per-day count may not exceed the total, and the
                    // values above are already in the bean when this returns.
                    if (Integer.parseInt(etNormalOne.getText().toString()) < Integer.parseInt(etNormalTwo.getText().toString())) {
                        toast("每日用药剂数不得大于开方剂数");
                        return;
                    }
                }
            } else {
                if (TextUtils.isEmpty(etSpcialOne.getText().toString()) || TextUtils.isEmpty(etSpcialTwo.getText().toString())
                        || TextUtils.isEmpty(etSpcialThree.getText().toString())) {
                    toast("请添加用药方法");
                    return;
                } else {
                    noAuthSignRequestBean.setDosageType("2");
                    noAuthSignRequestBean.setDosage("共 " + etSpcialOne.getText().toString() + " 剂，共服 " + etSpcialTwo.getText().toString() + " 日，每日分 " + etSpcialThree.getText().toString() + " 次服用");
                    noAuthSignRequestBean.setDrugNumber(etSpcialOne.getText().toString());
                    noAuthSignRequestBean.setDays(Integer.parseInt(etSpcialTwo.getText().toString()));
                    noAuthSignRequestBean.setDosageSecondNumber(etSpcialTwo.getText().toString());
                    noAuthSignRequestBean.setDosageThirdNumber(etSpcialThree.getText().toString());
                }
            }
            //5.用药说明
            if (useStyle == 2) {
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    toast("请填写用药说明");
                    return;
                } else {
                    noAuthSignRequestBean.setDrugInstruction(etInfo.getText().toString());
                }
            } else {
                noAuthSignRequestBean.setDrugInstruction(etInfo.getText().toString());
            }
            //6 医生嘱托
            noAuthSignRequestBean.setRemind(etDoctorTip.getText().toString());
            // 7总价格
            noAuthSignRequestBean.setDrugPrice(tvAllMoney.getText().toString());
            noAuthSignRequestBean.setChildrenDrug(childCheck.isChecked() ? 1 : 0);
            String json = JSONObject.toJSONString(noAuthSignRequestBean);
            Log.e("aaaa", "提交药方" + json);
            presenter.savePrescription(json);
        } catch (Exception e) {
        }
    }
}

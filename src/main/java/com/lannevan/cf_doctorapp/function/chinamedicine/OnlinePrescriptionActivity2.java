/*
 * Builds and submits an herbal prescription for one patient: the doctor picks a pharmacy and a
 * YaoTaiCode in SelectStoreDialog, fills the drug list through the history or edit screens, and
 * sets dosage, usage and decoction. The screen prices the list and sends it through
 * OnLinePresenter. initData reads intent extras, restores an optional draft, then requests five
 * dictionaries whose replies reach showYaoTaiData by flag; pharmacy queries from getStoreData
 * return to showPharmacyData. Drugs live in ltYaoFang (shown, priced, sent) and selectedDrugCache
 * (given to the editor). Dialog browsing writes the menu fields, which are committed only when a
 * pharmacy is picked.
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
 * As the IOnLineView, this activity receives the presenter's replies through showYaoTaiData,
 * showPharmacyData, conformSavePrescription and conformPrescription. The presenter field, toast
 * and the progress dialog helpers are not declared here, so they are inherited from BaseActivity.
 */
public class OnlinePrescriptionActivity2 extends BaseActivity<OnLineContract.IOnLineView, OnLinePresenter<OnLineContract.IOnLineView>> implements OnLineContract.IOnLineView {

    @BindView(R.id.iv_homehead)
    ImageView ivHomehead;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    @BindView(R.id.tv_store_other)
    TextView tvStoreOther;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_selx)
    TextView tvPatientSelx;
    @BindView(R.id.tv_patient_year)
    TextView tvPatientYear;
    /**
     * Read-only display of the consultation's problem names, each followed by a semicolon; two
     * problems A and B show as A;B;.
     */
    @BindView(R.id.et_symptom)
    TextView etSymptom;
    @BindView(R.id.ll_medicine)
    WarpLinearLayout llMedicine;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_use_history)
    TextView tvUseHistory;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    /**
     * Regular-mode dosage inputs: total doses, doses per day and takes per dose, in the order they
     * appear in the submitted dosage sentence. Only etNormalOne feeds the price.
     */
    @BindView(R.id.et_normal_one)
    EditText etNormalOne;
    @BindView(R.id.et_normal_two)
    EditText etNormalTwo;
    @BindView(R.id.et_normal_three)
    EditText etNormalThree;
    /**
     * Special-mode inputs: total doses, days and takes per day. etSpcialTwo also becomes the
     * submitted day count, and only etSpcialOne feeds the price.
     */
    @BindView(R.id.et_spcial_one)
    EditText etSpcialOne;
    @BindView(R.id.et_spcial_two)
    EditText etSpcialTwo;
    @BindView(R.id.et_spcial_three)
    EditText etSpcialThree;
    /**
     * Filled in code when the usage dictionary (flag 4) arrives, after removing earlier children;
     * its buttons get the ids rb_type_in or rb_type_out, which the enable rules look up.
     */
    @BindView(R.id.rg_use_style)
    LineWrapRadioGroup rgUseStyle;
    /**
     * Holds one radio per decoction spec from the flag 1 reply, each with a view id equal to its
     * index (0, 1, 2 ...); rgWaterNum.check relies on those ids. Hidden while self decoction is
     * chosen.
     */
    @BindView(R.id.rg_water_num)
    LineWrapRadioGroup rgWaterNum;
    /**
     * Two choices, rb_store_creat and rb_self_creat; initGroup's listener mirrors the checked one
     * into isDaijian and the visibility of rgWaterNum.
     */
    @BindView(R.id.rg_creat_style)
    RadioGroup rgCreatStyle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_doctor_tip)
    EditText etDoctorTip;
    /**
     * tvMoney and tvAllMoney receive the same total on every price update; savePrescribe sends the
     * text of tvAllMoney as drugPrice, and showLocalData puts that value back when a draft is
     * reopened.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    /**
     * Its text doubles as the mode marker: the clear dialog compares it with the two labels set by
     * the mode toggle to know which first-dose field to price.
     */
    @BindView(R.id.tv_open_special)
    TextView tvOpenSpecial;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.ll_daijian)
    LinearLayout llDaiJian;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    /**
     * Shows the per-dose price from calculatePrice(1, 1); hidden whenever ltYaoFang is empty.
     */
    @BindView(R.id.tv_money_prescript)
    TextView tvMoneyPrescript;
    @BindView(R.id.childCheck)
    CheckBox childCheck;

    /**
     * Day count for regular mode only; in special mode the days sent come from etSpcialTwo.
     */
    @BindView(R.id.dayEt)
    EditText dayEt;
    @BindView(R.id.tv_process_fee)
    TextView processFee;

    /**
     * The working drug list: shown in llMedicine, priced by calculatePrice and copied into the
     * request on submit and save. After each rebuild its entries are the same objects held in
     * selectedDrugCache, so changing a bean through one list changes it in the other.
     */
    private List<ImOpenDrugsDetailBean> ltYaoFang = new ArrayList<>();
    /**
     * Last pharmacy list received by showPharmacyData, replaced in full on each reply and passed
     * to the dialog.
     */
    private List<YaoFangBean> ltStore = new ArrayList<>();
    private String arrangeInfoId;
    private String patientName, patientSex, patientAge;
    private String patientId;
    /**
     * Request codes for the history and edit screens; onActivityResult acts only when the result
     * code is also 10002.
     */
    private int HISTORYCODE = 1001;
    private int EDITMEDICINE = 1002;
    /**
     * Decoction dictionary from the flag 2 reply, handed to the dialog each time it opens.
     */
    private List<HospitalIdentifyDepartmentBean> ltDj = new ArrayList<>();
    private List<HospitalIdentifyDepartmentBean> yongfaList = new ArrayList<>();
    /**
     * True in regular dosage mode; decides which set of fields submit and save validate and send.
     */
    private boolean isRegularType = true;
    /**
     * Committed decoction status, passed as substituteTisane to getStoreData; when a pharmacy is
     * picked, 2 or 3 disables store decoction. Only onStoreSelected and showLocalData change it.
     */
    private String daiJianStatus = "1";
    /**
     * Decoction status chosen inside the open dialog; copied to daiJianStatus on a pick and reset
     * from it when the dialog closes without one.
     */
    private String menuDaijianStatus = "1";
    /**
     * Committed YaoTaiCode; the value 60102 shows the decoction section, requires a spec for store
     * decoction and leaves only rb_type_in enabled. menuYaoTaiCode is its in-dialog counterpart,
     * committed and rolled back like menuDaijianStatus.
     */
    private String YaoTaiCode = "60102";
    private String menuYaoTaiCode = "60102";
    /**
     * Display name paired with YaoTaiCode; onStoreSelected keeps the drug list only when both this
     * name and tenantId match the new pick.
     */
    private String YaoTaiName = "饮片";
    /**
     * Set by the usage radio listener, forced to 1 by setRadioButtonEnableByYaoTai under 60102,
     * and parsed from a saved draft; submit and save refuse while it is 0.
     */
    private int useStyle = 0;  // 0:未选择用药方案，1:内服，2:外用
    /**
     * Chosen decoction spec code, radio position and name; under 60102 with store decoction,
     * unitGuiGe and unitGuiGeCode must both be non-empty to submit or save.
     */
    private String unitGuiGeCode = "";
    private int positionGuiGe = -1;
    private String unitGuiGe = "";
    /**
     * True while store decoction is checked; starts true before any radio event.
     */
    private boolean isDaijian = true;
    /**
     * onStoreSelected sets it to 1 just before the dialog closes, so the dismiss listener keeps
     * the pick and then resets it to 0 for the next opening.
     */
    private int dismissType = 0;  // 0:取消,1:选择
    /**
     * One request object reused by every submit and save; each path overwrites the fields it
     * sends, and a field set by only one path stays on the object for later calls.
     */
    private NoAuthSignRequestBean noAuthSignRequestBean = new NoAuthSignRequestBean();
    /**
     * Both dialogs are created lazily on first use and then reused.
     */
    private PrescriptDetialDialog detialDialog;
    private CreatPrescriptDialog prescriptDialog;
    private String yongfaName, yongfaCode;
    /**
     * Last rounded total written by calculatePrice when its flag is not 1.
     */
    private String drugFee;
    private String tenantId;
    /**
     * Comes from a draft; empty or null makes the next confirmed submit use pushPrescription,
     * otherwise it is attached and pushPrescriptionAgain is used.
     */
    private String prescribeId;
    /**
     * Drug list sent to the edit screen and refilled from its result; after an edit round trip
     * only entries whose count is neither empty nor 0 remain.
     */
    ArrayList<ImOpenDrugsDetailBean> selectedDrugCache = new ArrayList<>();
    // 药房代煎规则 1 可代煎  2 不可代煎
    private String substituteTisaneType;
    // 药房名称
    private String pharmacyName;
    /**
     * Created once in initData; its listener and dismiss listener hold the commit and rollback
     * logic for pharmacy choices.
     */
    private SelectStoreDialog selectStoreDialog;
    @BindView(R.id.main_layout)
    NestedScrollView mainLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Consultation details from the intent; its problem list fills the symptom text and the
     * illness list of each request, and both submit and save refuse without it.
     */
    BeanPhoneDetail phoneDetail;
    @BindView(R.id.tv_hz)
    TextView tvHz;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_sm)
    TextView tvSm;
    @BindView(R.id.rl_out_info)
    RelativeLayout rlOutInfo;
    /**
     * Draft passed in as prescribeDetailBean; when present, showLocalData restores the form from
     * it.
     */
    SavePrescribeDetailBean cachePrescribe;
    private int storeCount = 0;
    private String tenantCode;
    /**
     * Draft id: read from the draft, replaced by each conformSavePrescription, and sent with both
     * save and submit.
     */
    private String bakId;
    /**
     * Null until the edit screen returns; once set, calculatePrice also checks each drug against
     * its stock.
     */
    private ArrayList<ImOpenDrugsDetailBean> drugListData = null;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    @Override
    protected OnLinePresenter<OnLineContract.IOnLineView> createPresenter() {
        return new OnLinePresenter<>();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initData() {
        // Binding must come first, since every later step touches bound views.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        title.setText("在线开方");
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        // Every non-EditText view under the inflated root gets a touch listener that hides the
        // keyboard.
        View contentview = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        setupUI(contentview);
        hideSoftKeyboard(this);

        Glide.with(this).load(R.mipmap.zhongyao_icon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHomehead);

        // Patient fields and ids come from the intent. A draft is applied here, before initEdit
        // and initGroup register their listeners, so restoring field text and radio checks fires
        // neither the price watchers nor the decoction listener.
        if (getIntent() != null) {
            arrangeInfoId = getIntent().getStringExtra("arrangeInfoId");
            patientName = getIntent().getStringExtra("patientName");
            patientSex = getIntent().getStringExtra("patientSex");
            patientAge = getIntent().getStringExtra("patientAge");
            patientId = getIntent().getStringExtra("patientId");
            if (getIntent().getSerializableExtra("prescribeDetailBean") != null) {
                cachePrescribe = (SavePrescribeDetailBean) getIntent().getSerializableExtra("prescribeDetailBean");
                if (cachePrescribe != null) {
                    bakId = cachePrescribe.getBakId();
                    prescribeId = cachePrescribe.getPrescribeId();
                    // Runs before requestData so the restored unitGuiGe and useStyle are in place
                    // when the dictionary replies build and preselect their radio buttons.
                    showLocalData();
                }
            }
        }

        if (getIntent() != null && getIntent().getSerializableExtra("BeanPhoneDetail") != null) {
            phoneDetail = (BeanPhoneDetail) getIntent().getSerializableExtra("BeanPhoneDetail");
            // An empty or missing problem list leaves the symptom field as it was.
            if (phoneDetail.getProblemMsg() != null && phoneDetail.getProblemMsg().size() > 0) {
                StringBuilder s = new StringBuilder();
                for (MedicineBeanJb item : phoneDetail.getProblemMsg()) {
                    s.append(item.getName()).append(";");
                }
                etSymptom.setText(s);
            }
        }
        tvPatientName.setText(patientName);
        // Sex code 1 shows the first label; any other value shows the second.
        tvPatientSelx.setText(patientSex.equals("1") ? "男" : "女");
        tvPatientYear.setText(patientAge + "岁");

        /********************** 初始化药房 弹窗 ********************************/
        if (selectStoreDialog == null) {
            selectStoreDialog = new SelectStoreDialog(this, R.style.ActionSheetDialogStyle);
        }
        // Decoction and YaoTaiCode changes inside the dialog re-query pharmacies with flag 1, and
        // a pharmacy pick commits the browsed values.
        selectStoreDialog.setStoreSelectListener(new SelectStoreDialog.StoreSelectListener() {
            @Override
            public void onStoreDaiJian(String flag) {
                // Only 1, 2 or 3 change menuDaijianStatus; any other flag keeps the previous value
                // but still re-queries. Under 60102 the query filters by that status; otherwise it
                // always asks with 3, which showPharmacyData's comment calls all.
                if (TextUtils.equals(flag, "1")) {
                    menuDaijianStatus = "1";
                } else if (TextUtils.equals(flag, "2")) {
                    menuDaijianStatus = "2";
                } else if (TextUtils.equals(flag, "3")) {
                    menuDaijianStatus = "3";
                }
                if (TextUtils.equals("60102", menuYaoTaiCode)) { // 代煎
                    getStoreData(menuYaoTaiCode, menuDaijianStatus, 1);
                } else {
                    getStoreData(menuYaoTaiCode, "3", 1);
                }
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onStoreSelected(String yaoTaiCode, String yaoTaiName, YaoFangBean bean, int storeSize) {
                try {
                    // Picking the same YaoTaiName and tenantId keeps the current drugs. Any other
                    // pick, including one made while tenantId is still null, empties both drug
                    // lists and the list view and resets the three price fields to 0.00.
                    if (yaoTaiName.equals(YaoTaiName) && bean.getTenantId().equals(tenantId)) { // 还是选择的原来的药房,则保留药方

                    } else {
                        selectedDrugCache.clear();
                        llMedicine.removeAllViews();
                        ltYaoFang.clear();
                        tvMoneyPrescript.setVisibility(View.GONE);
                        tvDetail.setVisibility(View.GONE);
                        tvMoney.setText("0.00");
                        tvAllMoney.setText("0.00");
                        processFee.setText("0.00");
                    }
                    tenantId = bean.getTenantId(); // 选中的药房tenantId
                    tenantCode = bean.getTenantCode(); // 选中的药房Code
                    pharmacyName = bean.getPharmacyName();
                    YaoTaiName = yaoTaiName;
                    // YaoTaiCode is taken from menuYaoTaiCode rather than the yaoTaiCode argument,
                    // so the committed code is the one last browsed in the dialog.
                    YaoTaiCode = menuYaoTaiCode;
                    daiJianStatus = menuDaijianStatus;
                    tvStoreName.setText(YaoTaiName + "·" + bean.getPharmacyName());
                    substituteTisaneType = bean.getSubstituteTisane() + "";
                    storeCount = storeSize;
                    // storeSize counts the picked pharmacy too: 4 gives a label for 3 others, and
                    // 1 or fewer hides the label.
                    tvStoreOther.setText("另有" + (storeSize - 1) + "家药房可选");
                    if (storeSize <= 1) { // 隐藏
                        tvStoreOther.setVisibility(View.GONE);
                    } else {
                        tvStoreOther.setVisibility(View.VISIBLE);
                    }
                    // Must follow the YaoTaiCode assignment above, since it enables or forces the
                    // usage radios by that code.
                    setRadioButtonEnableByYaoTai();
                    // Status 2 or 3 disables store decoction and checks self decoction, which
                    // fires initGroup's listener and sets isDaijian false. Status 1 re-enables
                    // store decoction without changing the current check.
                    if (daiJianStatus.equals("2") || daiJianStatus.equals("3")) {
                        llDaiJian.setVisibility(View.GONE);
                        rgCreatStyle.findViewById(R.id.rb_store_creat).setEnabled(false);
                        rgCreatStyle.check(R.id.rb_self_creat);
                    } else {
                        llDaiJian.setVisibility(View.VISIBLE);
                        rgCreatStyle.findViewById(R.id.rb_store_creat).setEnabled(true);
                    }
                    // Handles only 1 and 2, so with 3 the state from the lines above stays. The
                    // next block then overwrites llDaiJian's visibility, so in the end it depends
                    // on YaoTaiCode alone.
                    setRadioButtonDaijian(daiJianStatus);
                    if (TextUtils.equals("60102", YaoTaiCode)) { // 代煎
                        llDaiJian.setVisibility(View.VISIBLE);
                    } else {
                        llDaiJian.setVisibility(View.GONE);
                    }
                    dismissType = 1;  // 选择
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onYaoTaiSelect(HospitalIdentifyDepartmentBean bean) {
                // Browsing a dosage form only changes menuYaoTaiCode and re-queries; nothing is
                // committed until a pharmacy is picked.
                menuYaoTaiCode = bean.code;
                if (TextUtils.equals("60102", menuYaoTaiCode)) { // 代煎
                    getStoreData(menuYaoTaiCode, menuDaijianStatus, 1);
                } else { // 颗粒
                    getStoreData(menuYaoTaiCode, "3", 1);
                }
            }
        });
        // A dismiss without a pick (dismissType 0) rolls the browsed values back to the committed
        // ones, so the next opening starts from the current pharmacy state.
        selectStoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dismissType == 0) {
                    menuYaoTaiCode = YaoTaiCode;
                    menuDaijianStatus = daiJianStatus;
                } else {
                    dismissType = 0;  // 重置为取消
                }
            }
        });

        // Listeners are registered only now, after any draft has already been applied.
        initEdit();
        initGroup();

        requestData();

        // The top-right action stores the current form as a draft through savePrescribe.
        ll_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("暂存");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePrescribe();
            }
        });
    }

    /**
     * Status 1 enables store decoction. Status 2 disables it and checks self decoction, which,
     * once initGroup has run, sets isDaijian false through its listener. Any other value changes
     * nothing. Called with daiJianStatus or with a pharmacy's substitute-tisane value.
     */
    private void setRadioButtonDaijian(String daiJianStatus) {
        RadioButton rbStoreCreat = rgCreatStyle.findViewById(R.id.rb_store_creat);
        if (daiJianStatus.equals("1")) { // 可以代煎
            rbStoreCreat.setEnabled(true);
            rbStoreCreat.setTextColor(getResources().getColorStateList(R.color.blue_black_text_color_selector));
        } else if (daiJianStatus.equals("2")) { // 不可以代煎
            rbStoreCreat.setEnabled(false);
            rgCreatStyle.check(R.id.rb_self_creat);
            rbStoreCreat.setTextColor(Color.parseColor("#B3B2B2"));
        }
    }

    /**
     * Same as setRadioButtonDaijian except that status 2 leaves store decoction enabled while
     * still checking self decoction and greying its text; only showLocalData calls it.
     */
    private void setRadioButtonDaijianCache(String daiJianStatus) {
        RadioButton rbStoreCreat = rgCreatStyle.findViewById(R.id.rb_store_creat);
        if (daiJianStatus.equals("1")) { // 可以代煎
            rbStoreCreat.setEnabled(true);
            rbStoreCreat.setTextColor(getResources().getColorStateList(R.color.blue_black_text_color_selector));
        } else if (daiJianStatus.equals("2")) { // 不可以代煎
            rbStoreCreat.setEnabled(true);
            rgCreatStyle.check(R.id.rb_self_creat);
            rbStoreCreat.setTextColor(Color.parseColor("#B3B2B2"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the scroll container focusable, including in touch mode, so it can hold focus in
        // place of the input fields whose focus onPause clears.
        mainLayout.setFocusableInTouchMode(true);
        mainLayout.setFocusable(true);
    }

    @Override
    public void requestData() {
        // Five dictionary requests, each tagged with a flag that showYaoTaiData switches on: 0
        // feeds the dialog's type list and starts the first pharmacy query, 1 builds the decoction
        // spec radios, 2 fills ltDj and 4 builds the usage radios.
        presenter.getAllYaoTai("CF_YBS_CHINESE_MEDICINE_STATUS", 0); // 全部药态
        presenter.getAllYaoTai("CF_YBS_BOIL_MEDICINE_TYPE", 1); // 代煎规格单独拉取
        presenter.getAllYaoTai("CF_YBS_DECOCTION_TISANE_TYPE", 2);
        presenter.getAllYaoTai("CF_YBS_PHARMACY_TYPE", 3);
        presenter.getAllYaoTai("CF_YBS_CHINESE_MEDICINE_USAGE", 4);
    }

    // 临时数据覆盖
    public void showLocalData() {
        // Restores the form from cachePrescribe in a fixed order: dosage form and decoction
        // status, pharmacy, drug list and prices, spec, tip, usage, dosage fields, instruction and
        // child flag. It ends with a flag 3 pharmacy query that only refreshes the count label.
        // Radios built from dictionaries are preselected later from the fields restored here.
        if (cachePrescribe.illnessList != null && cachePrescribe.illnessList.size() > 0) {
            mainLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

        /*********** 饮片状态 *****************/
        if (cachePrescribe != null) {
            // Both the committed and the browsing code are set, so the first dialog query uses the
            // draft's dosage form.
            YaoTaiCode = cachePrescribe.dosageForm;
            menuYaoTaiCode = YaoTaiCode;
            YaoTaiName = cachePrescribe.dosageFormName;
            Log.i("sun", "保存的药态code==" + YaoTaiCode);
            if (TextUtils.equals("60102", YaoTaiCode)) { // 代煎
                llDaiJian.setVisibility(View.VISIBLE);
            } else {
                llDaiJian.setVisibility(View.GONE);
            }
            // A saved boilMedicineType of 2 means self decoction and becomes status 2; any other
            // value, such as a spec code, sets isDaijian true and status 3.
            if (cachePrescribe.boilMedicineType.equals("2")) {
                isDaijian = false;
                daiJianStatus = cachePrescribe.boilMedicineType;
                menuDaijianStatus = daiJianStatus;
            } else {
                isDaijian = true;
                daiJianStatus = "3";
                menuDaijianStatus = daiJianStatus;
            }
            // With status 3 this call changes nothing; with 2 it checks self decoction but keeps
            // store decoction enabled.
            setRadioButtonDaijianCache(daiJianStatus);
            if (cachePrescribe.getPharmacyName() != null) {
                tvStoreName.setText(YaoTaiName + "·" + cachePrescribe.getPharmacyName());
            }
            tenantId = cachePrescribe.getTenantId();
            tenantCode = cachePrescribe.getTenantCode();
            pharmacyName = cachePrescribe.getPharmacyName();
            mainLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

        /********************** 药方信息 ********************************/
        if (cachePrescribe.drugList != null) {
            // Both lists receive the same bean objects from the draft, so later changes to a bean
            // show through either list.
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
                // Each label runs name, count and unit together with no separator, e.g. a name, 10
                // and a unit read as name10unit.
                textView.setText(bean.getProductName() + bean.getCount() + bean.getDoseUnitName());
                llMedicine.addView(textView);
            }
            if (ltYaoFang.size() <= 0) {
                tvMoneyPrescript.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
            } else {
                tvMoneyPrescript.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
            }
            // The per-dose price uses flag 1, the unrounded price for one dose, and formatNumber
            // then formats it for display.
            String oneDay = PrescriptDetialAdapter.formatNumber(calculatePrice(1, 1));
            tvMoneyPrescript.setText("每剂" + oneDay + "元");
            // The dosage mode has not been restored yet, so this branch follows whichever of
            // llNormal and llSpecial is visible before the restore below; the saved drugPrice
            // overwrites these totals a few steps later.
            if (llNormal.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etNormalOne.getText())) {
                    String totalPrice = calculatePrice(1, 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                } else {
                    String totalPrice = calculatePrice(Integer.parseInt(etNormalOne.getText().toString()), 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                }
            } else if (llSpecial.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etSpcialOne.getText())) {
                    String totalPrice = calculatePrice(1, 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                } else {
                    String totalPrice = calculatePrice(Integer.parseInt(etSpcialOne.getText().toString()), 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                }
            }
            mainLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        /********************** 价格信息 ********************************/
        if (cachePrescribe != null) {
            // The draft's stored price replaces the computed totals, so the screen shows what was
            // saved rather than a fresh calculation.
            tvAllMoney.setText(cachePrescribe.getDrugPrice());
            tvMoney.setText(cachePrescribe.getDrugPrice());
        }
        /********************** 规格信息 ********************************/
        if (cachePrescribe != null) {
            // unitGuiGe is restored by name so that the flag 1 reply can check the matching spec
            // radio when it arrives.
            unitGuiGe = cachePrescribe.getBoilMedicineTypeName();
            unitGuiGeCode = cachePrescribe.boilMedicineType;
            // This check happens before initGroup's listener exists, which is why isDaijian was
            // set directly above.
            if (cachePrescribe.boilMedicineType.equals("2")) {  // 自煎
                rgCreatStyle.check(R.id.rb_self_creat);
                rgWaterNum.setVisibility(View.GONE);
            } else {
                rgCreatStyle.check(R.id.rb_store_creat);
                rgWaterNum.setVisibility(View.VISIBLE);
            }
        }
        /********************** Doctor Tips ********************************/
        if (cachePrescribe != null) {
            etDoctorTip.setText(cachePrescribe.getRemind());
        }
        /********************** 用药方法 ********************************/
        if (cachePrescribe != null) {
            // The restored useStyle picks the usage radio once the flag 4 reply builds it, though
            // under 60102 that reply then forces it to 1.
            if (!StringUtils.isNullOrEmpty(cachePrescribe.getUsages())) {
                useStyle = Integer.parseInt(cachePrescribe.getUsages());
            }
        }
        /********************** 服药用量 ********************************/
        if (cachePrescribe != null) {
            // Dosage type 1 restores regular mode with its day count and 2 restores special mode;
            // any other value leaves both layouts as they were. No watchers are attached yet, so
            // these texts do not trigger repricing.
            String type = cachePrescribe.getDosageType();
            if (type.equals("1")) {
                isRegularType = true;
                llNormal.setVisibility(View.VISIBLE);
                llSpecial.setVisibility(View.GONE);
                tvOpenSpecial.setText("用特殊写法开方");
                etNormalOne.setText(cachePrescribe.getDrugNumber());
                etNormalTwo.setText(cachePrescribe.dosageSecondNumber);
                etNormalThree.setText(cachePrescribe.dosageThirdNumber);
                dayEt.setText(cachePrescribe.getDays());
            } else if (type.equals("2")) {
                isRegularType = false;
                llNormal.setVisibility(View.GONE);
                llSpecial.setVisibility(View.VISIBLE);
                tvOpenSpecial.setText("切换回正常写法");
                etSpcialOne.setText(cachePrescribe.getDrugNumber());
                etSpcialTwo.setText(cachePrescribe.dosageSecondNumber);
                etSpcialThree.setText(cachePrescribe.dosageThirdNumber);
            }
        }
        /********************** 用药说明 ********************************/
        if (cachePrescribe != null) {
            etInfo.setText(cachePrescribe.getDrugInstruction());
        }
        /********************** 开方金额 ********************************/
        if (cachePrescribe != null) {
            tvAllMoney.setText(cachePrescribe.getDrugPrice());
        }
        /********************** 是否儿童用药 ********************************/
        if (cachePrescribe != null) {
            // Only the string 1 checks the child box; null or any other value leaves it unchecked.
            childCheck.setChecked("1".equals(cachePrescribe.childrenDrug));
        }

        // Both branches issue the same flag 3 query with status 1, which only updates the count of
        // other pharmacies.
        if (cachePrescribe != null && cachePrescribe.getPharmacyName() != null) { // 获取自选 or 代煎 药房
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

    // 药态不同,药房为不同(可代煎药房不同)
    // 3:全部 1:可代煎,2:不可代煎
    @Override
    public void showPharmacyData(List<YaoFangBean> list, int flag) {
        // Flag 1 answers a query made while browsing the dialog, 0 the query made when it opens,
        // and 3 a count refresh; ltStore is replaced in full before any of them.
        ltStore.clear();
        ltStore.addAll(list);
        if (flag == 1) { // 药态切换匹配取存储值
            // A pharmacy is marked only when its tenantId matches and the browsed code equals the
            // committed one, so browsing another dosage form shows no selection. Nothing is marked
            // while tenantId is null.
            if (tenantId != null && menuYaoTaiCode != null) {
                for (int i = 0; i < ltStore.size(); i++) {
                    if (ltStore.get(i).getTenantId().equals(tenantId) && menuYaoTaiCode.equals(YaoTaiCode)) {
                        ltStore.get(i).setSelect(true);
                    } else {
                        ltStore.get(i).setSelect(false);
                    }
                }
            }
            selectStoreDialog.setStoreData(menuYaoTaiCode, ltStore);
            selectStoreDialog.setDaijianCheck(menuDaijianStatus, menuYaoTaiCode);
        } else if (flag == 0) {
            // Marks only the first pharmacy with the committed tenantId and leaves the others'
            // selection as the reply delivered it.
            if (tenantId != null) {
                for (int i = 0; i < ltStore.size(); i++) {
                    if (ltStore.get(i).getTenantId().equals(tenantId)) {
                        ltStore.get(i).setSelect(true);
                        break;
                    }
                }
            }
            selectStoreDialog.setStoreData(YaoTaiCode, ltStore);
            selectStoreDialog.setDaijianCheck(daiJianStatus, YaoTaiCode);
        } else if (flag == 3) { // 刷新tvStoreOther
            // Example: 4 pharmacies show a label for 3 others; 1 or 0 hide it.
            if (ltStore.size() > 1) {
                tvStoreOther.setText("另有" + (ltStore.size() - 1) + "家药房可选");
                tvStoreOther.setVisibility(View.VISIBLE);
            } else {
                tvStoreOther.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showYaoTaiData(List<HospitalIdentifyDepartmentBean> list, int flag) {
        // Starts the first pharmacy query with the browsed code and the committed decoction
        // status; its reply arrives with flag 1.
        if (flag == 0) { // 全部药态
            selectStoreDialog.setTypeData(list);
            getStoreData(menuYaoTaiCode, daiJianStatus, 1);
        } else if (flag == 1) {
            // Only the entry whose name equals the fixed decoction label supplies specs. Each
            // child becomes a radio whose id is its index and whose tag is its code, checked when
            // its name equals the restored unitGuiGe. Example: children a, b, c with unitGuiGe
            // equal to b's name check the radio with id 1.
            for (HospitalIdentifyDepartmentBean bean : list) {
                if (TextUtils.equals("代煎", bean.name)) { // 获取 煎药规格
                    for (int i = 0; i < bean.getChildlist().size(); i++) {
                        HospitalIdentifyDepartmentBean.ChildlistBean childlistBean = bean.getChildlist().get(i);
                        RadioButton rb = new RadioButton(this);
                        rb.setId(i);
                        rb.setTextSize(14);
                        rb.setTextColor(getResources().getColor(R.color.color33));
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dip2px(getContext(), (100)), ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.topMargin = DensityUtil.dip2px(this, 5);
                        rb.setLayoutParams(params);
                        rb.setButtonDrawable(R.drawable.rb_yaoliang_selector);
                        rb.setText("\t" + childlistBean.name);
                        if (!StringUtils.isNullOrEmpty(unitGuiGe) && childlistBean.name.equals(unitGuiGe)) {
                            // This check happens before the listener below is attached, so it
                            // leaves positionGuiGe unchanged; unitGuiGe and unitGuiGeCode already
                            // hold the restored values.
                            rb.setChecked(true);
                        }
                        rb.setTag(childlistBean.code);
                        rb.setBackgroundColor(Color.parseColor("#00000000"));
                        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Selecting a spec records its name, code and radio id; the id is
                                // used only to re-check the group below.
                                if (isChecked) {
                                    unitGuiGe = childlistBean.name;
                                    unitGuiGeCode = childlistBean.code;
                                    positionGuiGe = rb.getId();
                                }
                            }
                        });
                        rgWaterNum.addView(rb);
                    }
                    // Re-checks a spec chosen earlier by its id; stays -1 until the doctor taps a
                    // spec.
                    if (positionGuiGe != -1) {
                        rgWaterNum.check(positionGuiGe);
                    }
                }
            }
        } else if (flag == 2) {
            ltDj.clear();
            ltDj.addAll(list);
        } else if (flag == 4) { // 用药方法
            // Rebuilds the usage radios. The entry named exactly like the fixed internal-use label
            // gets rb_type_in, and every other entry gets rb_type_out. Choosing one records
            // yongfaName and yongfaCode, sets useStyle to 1 or 2 and shows the external-use info
            // row only for 2.
            yongfaList.clear();
            yongfaList.addAll(list);
            rgUseStyle.removeAllViews();
            for (HospitalIdentifyDepartmentBean bean : yongfaList) {
                // Inflated without a parent, so the size and right margin are supplied through
                // addView below.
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
                        if (isChecked) {
                            yongfaName = bean.name;
                            yongfaCode = bean.code;
                            if (yongfaName.equals("内服")) {
                                useStyle = 1;
                                rlOutInfo.setVisibility(View.GONE);
                            } else {
                                useStyle = 2;
                                rlOutInfo.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                rgUseStyle.addView(rb, params);
            }

            // Re-checking the restored useStyle also fires the listener and fills yongfaName and
            // yongfaCode; the YaoTaiCode rule then runs last and may override the choice.
            if (useStyle == 1) {
                rgUseStyle.check(R.id.rb_type_in);
            } else if (useStyle == 2) {
                rgUseStyle.check(R.id.rb_type_out);
            }
            setRadioButtonEnableByYaoTai();
        }
        mainLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * For YaoTaiCode 60102 only rb_type_in stays enabled; it is checked and useStyle is forced to
     * 1. For any other code both stay enabled and the current choice is kept. Relies on the radios
     * built by the flag 4 reply.
     */
    private void setRadioButtonEnableByYaoTai() {
        RadioButton rbIn = rgUseStyle.findViewById(R.id.rb_type_in);
        RadioButton rbOut = rgUseStyle.findViewById(R.id.rb_type_out);
        if (YaoTaiCode.equals("60102")) { // 饮片,仅内服可选
            rbIn.setEnabled(true);
            rbOut.setEnabled(false);
            rbIn.setTextColor(getResources().getColorStateList(R.color.blue_black_text_color_selector));
            rbOut.setTextColor(Color.parseColor("#B3B2B2"));
            rgUseStyle.check(R.id.rb_type_in);
            useStyle = 1;
        } else { // 颗粒（默认可选）
            rbIn.setEnabled(true);
            rbOut.setEnabled(true);
            rbIn.setTextColor(getResources().getColorStateList(R.color.blue_black_text_color_selector));
            rbOut.setTextColor(getResources().getColorStateList(R.color.blue_black_text_color_selector));
        }
    }

    /**
     * Posts a pharmacy query with fixed location and region values, the given dosage form and
     * decoction flag, pharmacy types 1 and 3, and the hospital id saved under hospital_Id (empty
     * when absent). The flag is passed through unchanged so showPharmacyData knows which caller
     * asked.
     */
    private void getStoreData(String chineseStatus, String tisaneFlag, int flag) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("longitude", "112.44136322949217");
            jsonObject.addProperty("latitude", "33.74940355286645");
            jsonObject.addProperty("provinceCode", "110000");
            jsonObject.addProperty("cityCode", "110100");
            jsonObject.addProperty("areaCode", "110102");
            jsonObject.addProperty("drugState", chineseStatus);
            jsonObject.addProperty("substituteTisane", tisaneFlag);
            JsonArray arry = new JsonArray();
            arry.add("1");
            arry.add("3");
            jsonObject.add("pharmacyTypeList", arry);
            jsonObject.addProperty("doctorHospitalId", (String) SaveUtils.get(this, "hospital_Id", ""));

            presenter.getPharmacyData(jsonObject, flag);
        } catch (Exception e) {

        }
    }

    private void initGroup() {
        // Keeps isDaijian and rgWaterNum's visibility in step with the decoction choice; checks
        // made before registration never pass through here.
        rgCreatStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_store_creat:
                        isDaijian = true;
                        rgWaterNum.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_self_creat:
                        isDaijian = false;
                        rgWaterNum.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void initEdit() {
        // The first-dose field of each mode reprices on every change: an empty field is priced as
        // one dose and a lone 0 is rewritten to 1. The other fields, the day count included, only
        // rewrite a lone 0 to 1.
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
                    String totalPrice = calculatePrice(1, 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                } else {
                    String count;
                    // Writing 1 re-enters this watcher, which prices for 1; the outer call then
                    // prices for 1 again. Only an exact 0 is caught, so 05 parses as 5.
                    if (editable.toString().equals("0")) {
                        etNormalOne.setText("1");
                        etNormalOne.setSelection(1);
                        count = "1";
                    } else {
                        count = editable.toString();
                    }
                    String totalPrice = calculatePrice(Integer.parseInt(count), 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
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
                // Only a lone 0 is rewritten; an empty field stays empty and is caught by the
                // checks in submit and save.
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
                // Same zero guard for the day count, which only regular mode sends.
                if (editable.toString().equals("0")) {
                    dayEt.setText("1");
                    dayEt.setSelection(1);
                }
            }
        });
        etSpcialOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the etNormalOne watcher for special mode; the price follows whichever
                // field changed, whether or not its mode is visible.
                if (TextUtils.isEmpty(editable)) {
                    String totalPrice = calculatePrice(1, 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                } else {
                    String count;
                    if (editable.toString().equals("0")) {
                        etSpcialOne.setText("1");
                        etSpcialOne.setSelection(1);
                        count = "1";
                    } else {
                        count = editable.toString();
                    }
                    String totalPrice = calculatePrice(Integer.parseInt(count), 0);

                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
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

    @Override
    public void showSymptomPop(List<MedicineBeanJb> beanJbList) {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public int setViewid() {
        return R.layout.activity_online_prescription2;
    }

    @Override
    public Context getContext() {
        return OnlinePrescriptionActivity2.this;
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Maps the presenter's loading state onto the inherited progress dialog.
        if (isLoading) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Both branches need result code 10002. The history branch merges drugs from the chosen past
     * prescriptions and takes pharmacy and dosage form from the first of them; the edit branch
     * replaces the list with the editor's result. Each rebuilds llMedicine and reprices from the
     * visible dosage mode.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HISTORYCODE && resultCode == 10002) { // 从历史处方返回
            YaoFangNewBean bean = (YaoFangNewBean) data.getSerializableExtra("store"); // 获取药房数据
            // replace defaults to 0, which drops the current drugs before merging; any other value
            // keeps them and merges the history drugs in.
            int replace = data.getIntExtra("replace", 0);
            if (replace == 0) { // 替换
                ltYaoFang.clear();
            }
            // The cache is always cleared here and refilled below from the merged list, so it ends
            // up holding the same beans.
            selectedDrugCache.clear();
            llMedicine.removeAllViews();
            ArrayList<PrescriptBean.DataBean.RecordsBean> ltData = (ArrayList<PrescriptBean.DataBean.RecordsBean>) data.getSerializableExtra("select");
            // Only the first selected record sets tenant and dosage form, even when several are
            // returned.
            PrescriptBean.DataBean.RecordsBean recordsBean = ltData.get(0);

            tenantId = recordsBean.getTenantId(); // 选中历史开方返回的tenantId药房
            tenantCode = recordsBean.getTenantCode();

            YaoTaiCode = recordsBean.getDosageForm(); // 药态
            if (TextUtils.equals("60102", YaoTaiCode)) { // 代煎
                llDaiJian.setVisibility(View.VISIBLE);
            } else {
                llDaiJian.setVisibility(View.GONE);
            }

            // daiJianStatus itself is unchanged; the browsing values are aligned so the next
            // dialog opening starts from this state.
            menuDaijianStatus = daiJianStatus;
            menuYaoTaiCode = YaoTaiCode;

            YaoTaiName = recordsBean.getDosageFormName();
            pharmacyName = bean.getPharmacyName();
            tvStoreName.setText(YaoTaiName + "·" + bean.getPharmacyName()); // 显示药房
            substituteTisaneType = "" + bean.getSubstituteTisane();
            // The pharmacy's substitute-tisane value 1 or 2 enables or disables store decoction.
            setRadioButtonDaijian(substituteTisaneType);
            if (YaoTaiCode.equals("60102")) { // 饮片
                getStoreData(YaoTaiCode, daiJianStatus, 3);  // daiJianStatus 代煎状态，根据药房选择来的
            } else { // 颗粒
                getStoreData(YaoTaiCode, "3", 3);
            }


            // Same rule as setRadioButtonEnableByYaoTai; checking rb_type_in fires the usage
            // listener, which sets useStyle to 1.
            RadioButton rbIn = rgUseStyle.findViewById(R.id.rb_type_in);
            RadioButton rbOut = rgUseStyle.findViewById(R.id.rb_type_out);
            if (YaoTaiCode.equals("60102")) { // 饮片,仅内服可选
                rbIn.setEnabled(true);
                rbOut.setEnabled(false);
                rbIn.setTextColor(getResources().getColorStateList(R.color.blue_black_text_color_selector));
                rbOut.setTextColor(Color.parseColor("#B3B2B2"));
                rgUseStyle.check(R.id.rb_type_in);
            } else { // 颗粒（默认可选）
                rbIn.setEnabled(true);
                rbOut.setEnabled(true);
                rbIn.setTextColor(getResources().getColorStateList(R.color.blue_black_text_color_selector));
                rbOut.setTextColor(getResources().getColorStateList(R.color.blue_black_text_color_selector));
            }

            if (ltData.size() > 0) {
                llMedicine.setVisibility(View.VISIBLE);
                // Every drug of every record is copied into a fresh bean, an empty price becoming
                // 0 and editing disabled, then merged by drugId: a drug already listed is replaced
                // in place and others are appended. Example: X with count 5 listed and X with
                // count 8 in history give one X with count 8.
                for (PrescriptBean.DataBean.RecordsBean detailBean : ltData) {
                    for (int i = 0; i < detailBean.getDrugList().size(); i++) {
                        ImOpenDrugsDetailBean drugsDetailBean = detailBean.getDrugList().get(i); // 历史开方接口返回对象
                        ImOpenDrugsDetailBean bean1 = new ImOpenDrugsDetailBean();
                        bean1.setProductName(drugsDetailBean.getDrugname());  // 药品名称
                        bean1.setDoseUnitName(drugsDetailBean.getDoseUnitName()); // 剂量名称
                        bean1.setDrugId(drugsDetailBean.getDrugId()); // 药品id
                        bean1.setPrice(TextUtils.isEmpty(drugsDetailBean.getPrice()) ? "0" : drugsDetailBean.getPrice()); // 药方价格
                        bean1.setStyle(0);
                        bean1.setCanEdit(false); // 不可编辑
                        bean1.setCount(drugsDetailBean.getCount() + "");
                        bean1.setDecoctionName(drugsDetailBean.getDecoctionName());
                        bean1.setDecoctionCode(drugsDetailBean.getDecoction());
                        bean1.setDoseUnit(drugsDetailBean.getUnit());
                        boolean isContain = false;
                        for (int j = 0; j < ltYaoFang.size(); j++) {
                            // 该药方已存在,替换
                            if (ltYaoFang.get(j).getDrugId().equals(bean1.getDrugId())) { // 有重复直接替换
                                isContain = true;
                                ltYaoFang.set(j, bean1);
                                break;
                            }
                        }
                        if (!isContain) ltYaoFang.add(bean1);
                    }
                }

                /****************************** 显示药方列表 *******************************/
                for (int i = 0; i < ltYaoFang.size(); i++) {
                    ImOpenDrugsDetailBean bean1 = ltYaoFang.get(i);
                    TextView textView = new TextView(this);
                    textView.setTextColor(getResources().getColor(R.color.color6));
                    textView.setTextSize(14);
                    textView.setText(bean1.getProductName() + bean1.getCount() + bean1.getDoseUnitName());
                    llMedicine.addView(textView);
                }
                selectedDrugCache.addAll(ltYaoFang); // 保存原药方数据
            }
            // With no drugs the per-dose line and detail link are hidden; the pricing below still
            // runs and yields 0.00.
            if (ltYaoFang.size() <= 0) {
                tvMoneyPrescript.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
            } else {
                tvMoneyPrescript.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
            }
            String oneDay = PrescriptDetialAdapter.formatNumber(calculatePrice(1, 1)); // 每剂费用
            tvMoneyPrescript.setText("每剂" + oneDay + "元");
            String totalPrice;
            // The total follows the visible mode's first-dose field, pricing an empty field as one
            // dose.
            if (llNormal.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etNormalOne.getText())) {
                    totalPrice = calculatePrice(1, 0); // 总费用
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                } else {
                    totalPrice = calculatePrice(Integer.parseInt(etNormalOne.getText().toString()), 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                }
            } else if (llSpecial.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etSpcialOne.getText())) {
                    totalPrice = calculatePrice(1, 0); // 总费用
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                } else {
                    totalPrice = calculatePrice(Integer.parseInt(etSpcialOne.getText().toString()), 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                }
            }
        } else if (requestCode == EDITMEDICINE && resultCode == 10002) { // 编辑药方返回
            // The editor returns the dosage form, its name and the pharmacy, which replace the
            // committed tenant without touching daiJianStatus.
            YaoTaiCode = data.getStringExtra("yaotaicode");
            YaoTaiName = data.getStringExtra("yaotainame");
            YaoFangBean bean = (YaoFangBean) data.getSerializableExtra("yaodian"); // 获取药房数据
            tenantId = bean.getTenantId(); // 选中编辑药方返回的tenantId药房
            tenantCode = bean.getTenantCode();
            pharmacyName = bean.getPharmacyName();
            tvStoreName.setText(YaoTaiName + "·" + bean.getPharmacyName()); // 显示药房
            substituteTisaneType = "" + bean.getSubstituteTisane();
            setRadioButtonDaijian(substituteTisaneType);

            if (TextUtils.equals("60102", YaoTaiCode)) { // 代煎
                llDaiJian.setVisibility(View.VISIBLE);
            } else {
                llDaiJian.setVisibility(View.GONE);
            }

            if (YaoTaiCode.equals("60102")) { // 饮片
                getStoreData(YaoTaiCode, daiJianStatus, 3);
            } else { // 颗粒
                getStoreData(YaoTaiCode, "3", 3);
            }
            // Setting this turns on the stock check in every later calculatePrice call.
            drugListData = (ArrayList<ImOpenDrugsDetailBean>) data.getSerializableExtra("ltData"); // 编辑后返回的药方数据
            Logger.e("lll===" + drugListData.size());

            setRadioButtonEnableByYaoTai();

            // List 移除多余条目
            if (drugListData != null && drugListData.size() > 0) {
                // Keeps entries whose count is neither empty nor exactly 0. Example: counts 3, 0
                // and empty keep only the first. A count such as -1 passes here, is left out of
                // the display below, and stays in the cache.
                selectedDrugCache.clear();
                for (int i = 0; i < drugListData.size(); i++) {
                    Logger.e("getCount===" + drugListData.get(i).getCount());
                    if (!StringUtils.isNullOrEmpty(drugListData.get(i).getCount()) && !drugListData.get(i).getCount().equals("0")) {
                        selectedDrugCache.add(drugListData.get(i));
                    }
                }
                Logger.e("selectedDrugCache===" + selectedDrugCache.size());

                //将数量不为0的药品添加至显示集合
                ltYaoFang.clear();
                // The loop runs over selectedDrugCache and uses the same filtered entry for the
                // existence check. isDrugExist refreshes matching ltYaoFang entries in place.
                // Because ltYaoFang was just cleared, it only finds duplicates within this list;
                // each other kept entry with a count above 0 is appended.
                for (int i = 0; i < selectedDrugCache.size(); i++) { // 编辑药方返回后的药方集合
                    if (!isDrugExist(selectedDrugCache.get(i))) { // 药品在选中的集合中找不到,说明为新数据,手动添加
                        try {
                            // A count that does not parse is logged, and that drug is left out of
                            // the display list.
                            if (Integer.parseInt(selectedDrugCache.get(i).getCount()) > 0) {
                                Logger.e("bean===" + selectedDrugCache.get(i).toString());
                                ltYaoFang.add(selectedDrugCache.get(i));
                            }
                        } catch (Exception e) {
                            Logger.e("e=" + e.getMessage());
                        }
                    }
                    // Runs for every cached entry, whether or not it was added to the display
                    // list.
                    selectedDrugCache.get(i).setCancelButtonShow(false);
                }
                if (ltYaoFang.size() > 0) {
                    llMedicine.setVisibility(View.VISIBLE);
                } else {
                    llMedicine.setVisibility(View.GONE);
                }
                Logger.e("llMedicine===" + ltYaoFang.size());

                /****************************** 显示药方列表 *******************************/
                llMedicine.removeAllViews();
                for (int i = 0; i < ltYaoFang.size(); i++) {
                    ImOpenDrugsDetailBean bean1 = ltYaoFang.get(i);
                    TextView textView = new TextView(this);
                    textView.setTextColor(getResources().getColor(R.color.color6));
                    textView.setTextSize(14);
                    textView.setText(bean1.getProductName() + bean1.getCount() + bean1.getDoseUnitName());
                    llMedicine.addView(textView);
                }
            } else {
                // An empty or missing result empties both lists and hides the drug view.
                selectedDrugCache.clear();
                ltYaoFang.clear();
                llMedicine.removeAllViews();
                llMedicine.setVisibility(View.GONE);
            }
            if (ltYaoFang.size() <= 0) {
                tvMoneyPrescript.setVisibility(View.GONE);
                tvDetail.setVisibility(View.GONE);
            } else {
                tvMoneyPrescript.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
            }

            String oneDay = PrescriptDetialAdapter.formatNumber(calculatePrice(1, 1)); // 每剂费用
            tvMoneyPrescript.setText("每剂" + oneDay + "元");
            String totalPrice;
            if (llNormal.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etNormalOne.getText())) {
                    totalPrice = calculatePrice(1, 0); // 总费用
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                } else {
                    totalPrice = calculatePrice(Integer.parseInt(etNormalOne.getText().toString()), 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                }
            } else if (llSpecial.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(etSpcialOne.getText())) {
                    totalPrice = calculatePrice(1, 0); // 总费用
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                } else {
                    totalPrice = calculatePrice(Integer.parseInt(etSpcialOne.getText().toString()), 0);
                    tvAllMoney.setText(totalPrice);
                    tvMoney.setText(totalPrice);
                }
            }
        }
    }

    // 匹配 历史开方 or 编辑处方传入的 药方列表
    private boolean isDrugExist(ImOpenDrugsDetailBean bean) {
        // Finds the first ltYaoFang entry with the same drugId and copies name, count, dose code,
        // price, decoction name and code and dose unit name onto it, then returns true. Other
        // fields keep their old values. Returns false when nothing matches.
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

    @OnClick({R.id.rlback, R.id.tv_select_store, R.id.tv_clear, R.id.tv_use_history, R.id.tv_open_special, R.id.tv_edit, R.id.tv_open_prescript, R.id.tv_detail})
    public void onClick(View v) {
        // Every action except back and store selection first requires tenantId, tenantCode and
        // pharmacyName, and shows a toast otherwise.
        switch (v.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_select_store: // 选择药房
                // Opens only when not already showing, then feeds the dialog the decoction list,
                // city, tenant and dosage form and asks for pharmacies with flag 0 using the
                // committed values; the status filter applies only under 60102.
                if (selectStoreDialog != null && !selectStoreDialog.isShowing()) {
                    selectStoreDialog.show();
                    selectStoreDialog.setDaiJian(ltDj);
                    selectStoreDialog.setData("北京市", tenantId, YaoTaiCode);
                    if (TextUtils.equals("60102", YaoTaiCode)) { // 代煎
                        getStoreData(YaoTaiCode, daiJianStatus, 0);
                    } else { // 取颗粒可选药房
                        getStoreData(YaoTaiCode, "3", 0);
                    }
                }
                break;
            case R.id.tv_use_history: // 使用历史处方
                if (tenantId == null || tenantCode == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (pharmacyName == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                Intent intent1 = new Intent(this, HistoryPrescriptActivity.class);
                intent1.putExtra("yaotai", YaoTaiCode);
                intent1.putExtra("yaoTaiName", YaoTaiName);
                intent1.putExtra("hzcode", patientId);
                intent1.putExtra("daijian", daiJianStatus); // 煎法
                // The chosen prescriptions come back through onActivityResult with HISTORYCODE.
                startActivityForResult(intent1, HISTORYCODE);
                break;
            case R.id.tv_clear:
                if (tenantId == null || tenantCode == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (pharmacyName == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                PrescriptClearDialog dialog = new PrescriptClearDialog(this, R.style.ActionSheetDialogStyle);
                // On confirm the drugs are cleared and the totals repriced; with an empty list
                // calculatePrice yields 0.00 whatever dose count is read from the mode label.
                dialog.setClearDataListener(new PrescriptClearDialog.ClearDataListener() {
                    @Override
                    public void dataClear() {
                        dialog.show();
                        ltYaoFang.clear();
                        selectedDrugCache.clear();
                        llMedicine.removeAllViews();
                        llMedicine.setVisibility(View.GONE);
                        int count = 1;
                        if (tvOpenSpecial.getText().equals("用特殊写法开方") && !etNormalOne.getText().toString().equals("")) { // 体现当前价格
                            count = Integer.parseInt(etNormalOne.getText().toString());
                        } else if (tvOpenSpecial.getText().equals("切换回正常写法") && !etSpcialOne.getText().toString().equals("")) { // 体现当前价格
                            count = Integer.parseInt(etSpcialOne.getText().toString());
                        }
                        String totalPrice = calculatePrice(count, 0); // 总费用
                        tvAllMoney.setText(totalPrice);
                        tvMoney.setText(totalPrice);
                        tvMoneyPrescript.setVisibility(View.GONE);
                        tvDetail.setVisibility(View.GONE);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_open_special:
                if (tenantId == null || tenantCode == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (pharmacyName == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                // Switches mode and reprices from the newly visible first-dose field, an empty
                // field counting as one dose.
                if (llNormal.getVisibility() == View.VISIBLE) {
                    isRegularType = false;
                    llNormal.setVisibility(View.GONE);
                    llSpecial.setVisibility(View.VISIBLE);
                    tvOpenSpecial.setText("切换回正常写法");
                    if (TextUtils.isEmpty(etSpcialOne.getText())) {
                        String totalPrice = calculatePrice(1, 0); // 总费用
                        tvAllMoney.setText(totalPrice);
                        tvMoney.setText(totalPrice);
                    } else {
                        String totalPrice = calculatePrice(Integer.parseInt(etSpcialOne.getText().toString()), 0);
                        tvAllMoney.setText(totalPrice);
                        tvMoney.setText(totalPrice);
                    }
                } else {
                    isRegularType = true;
                    llNormal.setVisibility(View.VISIBLE);
                    llSpecial.setVisibility(View.GONE);
                    tvOpenSpecial.setText("用特殊写法开方");
                    if (TextUtils.isEmpty(etNormalOne.getText())) {
                        String totalPrice = calculatePrice(1, 0); // 总费用
                        tvAllMoney.setText(totalPrice);
                        tvMoney.setText(totalPrice);
                    } else {
                        String totalPrice = calculatePrice(Integer.parseInt(etNormalOne.getText().toString()), 0);
                        tvAllMoney.setText(totalPrice);
                        tvMoney.setText(totalPrice);
                    }
                }
                break;
            case R.id.tv_edit:
                if (tenantId == null || tenantCode == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (pharmacyName == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                // Passes each count through an int, so a count such as 07 is sent to the editor as
                // 7.
                for (int i = 0; i < selectedDrugCache.size(); i++) {
                    selectedDrugCache.get(i).setCount((Integer.parseInt(selectedDrugCache.get(i).getCount())) + "");
                }

                YaoFangBean useBean = new YaoFangBean(); // 仅传入药房,药态数据进行编辑
                useBean.setTenantCode(tenantCode);
                useBean.setTenantId(tenantId);
                useBean.setPharmacyName(pharmacyName);
                useBean.setYtCode(YaoTaiCode);
                useBean.setYtName(YaoTaiName);
                // An empty substitute-tisane value is sent as 1.
                if (StringUtils.isNullOrEmpty(substituteTisaneType)) { // 没有存储,默认为1
                    useBean.setSubstituteTisane(1);
                } else {
                    useBean.setSubstituteTisane(Integer.parseInt(substituteTisaneType));
                }
                // The editor's result returns with EDITMEDICINE; the cache passed here is the list
                // it starts from.
                Intent intent = new Intent(this, EditPrescriptActivity.class);
                intent.putExtra("yaotai", YaoTaiCode);
                intent.putExtra("daijian", daiJianStatus); // 煎法
                intent.putExtra("yaotainame", YaoTaiName);
                intent.putExtra("store", useBean);
                intent.putExtra("yaofangList", selectedDrugCache); // 原药方列表
                intent.putExtra("hzcode", patientId);
                intent.putExtra("arrangeInfoId", arrangeInfoId);
                intent.putExtra("isIntentFromIM", false);
                intent.putExtra("patientName", patientName);
                intent.putExtra("patientSex", patientSex);
                intent.putExtra("patientAge", patientAge);
                intent.putExtra("patientId", patientId);
                startActivityForResult(intent, EDITMEDICINE);
                break;
            case R.id.tv_open_prescript:
                if (tenantId == null || tenantCode == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (pharmacyName == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                // Submit checks run in order: pharmacy, consultation problems, a non-empty drug
                // list, usage, decoction spec, dosage fields and the dose ratio, then the
                // instruction for external use. Each failure shows a toast and returns, and fields
                // already written stay on the shared request object.
                noAuthSignRequestBean.setArrangeId(arrangeInfoId);
                noAuthSignRequestBean.setTenantCode(tenantCode);
                noAuthSignRequestBean.setTenantId(tenantId);
                // The illness and drug lists are rebuilt as new lists on each press, so repeated
                // taps do not pile up entries.
                if (phoneDetail != null && phoneDetail.getProblemMsg() != null) {
                    ArrayList<NoAuthSignRequestBean.IllnessListDTO> IllnessListDTO = new ArrayList<>();
                    noAuthSignRequestBean.setIllnessList(IllnessListDTO);
                    for (MedicineBeanJb item : phoneDetail.getProblemMsg()) {
                        NoAuthSignRequestBean.IllnessListDTO illnessBean = new NoAuthSignRequestBean.IllnessListDTO();
                        illnessBean.setCode(item.code);
                        illnessBean.setName(item.name);
                        illnessBean.setType(item.type);
                        noAuthSignRequestBean.getIllnessList().add(illnessBean);
                    }
                    if (ltYaoFang.size() == 0) {
                        toast("请开方");
                        return;
                    }
                    try {
                        ArrayList<NoAuthSignRequestBean.DrugListDTO> drugListDTO = new ArrayList<>();
                        noAuthSignRequestBean.setDrugList(drugListDTO);
                        // Each drug is sent with its count parsed to an integer, plus id, units,
                        // names, manufacturer and decoction fields.
                        for (int j = 0; j < ltYaoFang.size(); j++) {
                            NoAuthSignRequestBean.DrugListDTO drugBean = new NoAuthSignRequestBean.DrugListDTO();
                            drugBean.setDrugId(ltYaoFang.get(j).getDrugId());
                            drugBean.setCount(Integer.parseInt(ltYaoFang.get(j).getCount()));
                            drugBean.setDoseUnit(ltYaoFang.get(j).getDoseUnit());
                            drugBean.setDoseUnitName(ltYaoFang.get(j).getDoseUnitName());
                            drugBean.setProductName(ltYaoFang.get(j).getProductName());
                            drugBean.setManufacturerName(ltYaoFang.get(j).getManufacturerName());
                            drugBean.setDecoctionCode(ltYaoFang.get(j).getDecoctionCode());
                            drugBean.setDecoctionName(ltYaoFang.get(j).getDecoctionName());
                            noAuthSignRequestBean.getDrugList().add(drugBean);
                        }

                    } catch (Exception e) {

                    }
                } else {
                    toast("问诊信息异常");
                    return;
                }

                if (useStyle == 0) {
                    toast("请选择用药方法");
                    return;
                }
                noAuthSignRequestBean.setUsages(yongfaCode);
                noAuthSignRequestBean.setUsagesName(yongfaName);

                // Store decoction under 60102 requires a chosen spec and sends its code and name;
                // self decoction under 60102 sends type 2 with the self-decoction label; any other
                // dosage form sends empty type fields either way.
                if (isDaijian) { // 颗粒没有代煎选择
                    if (TextUtils.equals("60102", YaoTaiCode)) { // 饮片
                        if (TextUtils.isEmpty(unitGuiGe) || TextUtils.isEmpty(unitGuiGeCode)) {
                            toast("请选择代煎规格");
                            return;
                        }
                        noAuthSignRequestBean.setBoilMedicineType(unitGuiGeCode);  // 规格
                        noAuthSignRequestBean.setBoilMedicineTypeName(unitGuiGe);
                    } else { // 颗粒提交代煎方式为空字段
                        noAuthSignRequestBean.setBoilMedicineType("");
                        noAuthSignRequestBean.setBoilMedicineTypeName("");
                    }
                } else { // 自煎
                    if (TextUtils.equals("60102", YaoTaiCode)) { // 饮片
                        noAuthSignRequestBean.setBoilMedicineType("2");
                        noAuthSignRequestBean.setBoilMedicineTypeName("自煎");
                    } else {
                        noAuthSignRequestBean.setBoilMedicineType("");
                        noAuthSignRequestBean.setBoilMedicineTypeName("");
                    }
                }

                noAuthSignRequestBean.setTochannel(3);
                noAuthSignRequestBean.setDosageForm(YaoTaiCode);
                noAuthSignRequestBean.setDosageFormName(YaoTaiName);

                // Regular mode requires all three fields and the day count. Example: 7, 1 and 2
                // give a dosage sentence of 7 doses, 1 per day, each taken in 2 parts; a total of
                // 1 with 2 per day is refused. The days are set before this ratio check.
                if (isRegularType) {
                    noAuthSignRequestBean.setDosageType("1"); //  服药用量   剂量类型 1：正常开方
                    if (TextUtils.isEmpty(etNormalOne.getText().toString()) || TextUtils.isEmpty(etNormalTwo.getText().toString()) ||
                            TextUtils.isEmpty(etNormalThree.getText().toString()) || TextUtils.isEmpty(dayEt.getText().toString())) {
                        toast("请添加用药方法");
                        return;
                    }
                    noAuthSignRequestBean.setDosage("共 " + etNormalOne.getText().toString() + " 剂，每日 " + etNormalTwo.getText().toString() +
                            " 剂，1剂分 " + etNormalThree.getText().toString() + " 次服用");
                    noAuthSignRequestBean.setDrugNumber(etNormalOne.getText().toString()); // 服药剂数
                    noAuthSignRequestBean.setDosageSecondNumber(etNormalTwo.getText().toString()); // 每日服药剂数
                    noAuthSignRequestBean.setDosageThirdNumber(etNormalThree.getText().toString());   // 每剂分服次数

                    noAuthSignRequestBean.setDays(Integer.parseInt(dayEt.getText().toString())); // 开方天数
                    if (Integer.parseInt(etNormalOne.getText().toString()) < Integer.parseInt(etNormalTwo.getText().toString())) {  // 每日服药总剂数 不能大于开方剂数
                        toast("每日用药剂数不得大于开方剂数");
                        return;
                    }
                } else {
                    // Special mode has no separate day field; its second value serves as both days
                    // and dosageSecondNumber.
                    noAuthSignRequestBean.setDosageType("2"); //  服药用量  剂量类型 2：特殊写法开方
                    if (TextUtils.isEmpty(etSpcialOne.getText().toString()) || TextUtils.isEmpty(etSpcialTwo.getText().toString()) ||
                            TextUtils.isEmpty(etSpcialThree.getText().toString())) {
                        toast("请添加用药方法");
                        return;
                    }
                    noAuthSignRequestBean.setDosage("共 " + etSpcialOne.getText().toString() + " 剂，共服 " + etSpcialTwo.getText().toString() +
                            " 日，每日分 " + etSpcialThree.getText().toString() + " 次服用");
                    noAuthSignRequestBean.setDrugNumber(etSpcialOne.getText().toString());
                    noAuthSignRequestBean.setDays(Integer.parseInt(etSpcialTwo.getText().toString())); // 开方天数
                    noAuthSignRequestBean.setDosageSecondNumber(etSpcialTwo.getText().toString());
                    noAuthSignRequestBean.setDosageThirdNumber(etSpcialThree.getText().toString());
                }
                // External use (useStyle 2) requires an instruction; otherwise the instruction is
                // sent even when empty.
                if (useStyle == 2) { // 外用  （外用时用药说明必填）
                    if (TextUtils.isEmpty(etInfo.getText().toString())) {
                        toast("请填写用药说明");
                        return;
                    }
                    noAuthSignRequestBean.setDrugInstruction(etInfo.getText().toString());
                } else {
                    noAuthSignRequestBean.setDrugInstruction(etInfo.getText().toString());
                }

                noAuthSignRequestBean.setRemind(etDoctorTip.getText().toString()); // remind

                // 药房
                noAuthSignRequestBean.setPharmacyName(pharmacyName);

                noAuthSignRequestBean.setBakId(bakId);

                noAuthSignRequestBean.setChildrenDrug(childCheck.isChecked() ? 1 : 0); // 是否儿童药 1-是，0-否

                // The dialog is created once and its callback replaced on every press; the request
                // is serialized with fastjson only when the doctor confirms.
                if (prescriptDialog == null) {
                    prescriptDialog = new CreatPrescriptDialog(this, R.style.ActionSheetDialogStyle);
                }
                prescriptDialog.setTransData(new CreatPrescriptDialog.TransData() {
                    @Override
                    public void passData() {
                        // A stored prescribeId switches to the resubmit call and is added to the
                        // request first.
                        if (StringUtils.isNullOrEmpty(prescribeId)) { // 第一次提交
                            String data = JSONObject.toJSONString(noAuthSignRequestBean);
                            Log.e("aaaa", "提交药方" + data);
                            presenter.pushPrescription(data);
                        } else { // 非第一次提交
                            noAuthSignRequestBean.setPrescribeId(prescribeId); // 第二次提交加field
                            String data = JSONObject.toJSONString(noAuthSignRequestBean);
                            Log.e("aaaa", "提交药方" + data);
                            presenter.pushPrescriptionAgain(data);
                        }
                    }
                });
                prescriptDialog.show();
                // Problem names are joined with the enumeration mark, e.g. A and B give A、B, and
                // shown with the patient name.
                String items = "";
                for (int i = 0; i < phoneDetail.getProblemMsg().size(); i++) {
                    MedicineBeanJb item = phoneDetail.getProblemMsg().get(i);
                    if (TextUtils.isEmpty(items)) {
                        items = item.name;
                    } else {
                        items += "、" + item.name;
                    }
                }
                prescriptDialog.setData(patientName, items);
                break;
            case R.id.tv_detail: // 明细
                if (tenantId == null || tenantCode == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                if (pharmacyName == null) {
                    ToastUtils.show("请选择药房");
                    return;
                }
                // The detail dialog gets the unrounded per-dose price and the live drug list.
                if (detialDialog == null) {
                    detialDialog = new PrescriptDetialDialog(this, R.style.ActionSheetDialogStyle);
                }
                detialDialog.show();
                String oneDay = calculatePrice(1, 1);  // 每剂药费用
                detialDialog.setData(oneDay, ltYaoFang);
                break;
        }
    }

    /**
     * 计算当前开方 总价格
     *
     * @param count 剂数
     * @param flag  为 1 时返回未保留小数的价格
     * @return 价格
     */
    private String calculatePrice(int count, int flag) {
        // Sums price × count for each drug and multiplies by the dose count; returns the raw value
        // for flag 1, otherwise rounds up to two decimals. Example: 0.5 × 10 plus 1.2 × 3 is 8.6,
        // and 7 doses give 60.2, returned as 60.20. An empty list returns 0.00 whatever the flag.
        BigDecimal drugPrice = new BigDecimal(0);
        if (ltYaoFang.size() > 0) {
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < ltYaoFang.size(); i++) {
                ImOpenDrugsDetailBean bean = ltYaoFang.get(i);
                String price = MathUtils.mul(bean.getPrice(), "" + bean.getCount()).toPlainString();  // 一次剂量 * 单位药物的单价 = 单味药物价格
                try {
                    // The stock check reads the count from the displayed drug itself. Any
                    // exception from an unparsable count is swallowed, so the price is still
                    // summed. A stock of 0 skips the check entirely.
                    if (drugListData != null && bean.getStock() != 0) {
                        // Marks a drug as short when its per-dose count times the dose count
                        // exceeds stock. For example, 10 units × 7 doses = 70 against a stock of
                        // 50 is flagged. The flag is written onto the drug object, which is the
                        // same entry held in selectedDrugCache.
                        if (Integer.valueOf(bean.getCount()) * count > bean.getStock()) {
                            items.append(bean.getProductName());
                            items.append(",");
                            bean.setIsStock(true);
                        } else {
                            bean.setIsStock(false);
                        }
                    }
                } catch (Exception e) {
                }
                drugPrice = MathUtils.add(drugPrice.toPlainString(), price);  // 将最开始参数与计算出来的第一味中药数量*单位价格相加
            }
            // Short drugs are named in one toast, each followed by a comma; because the watchers
            // call this on every edit, the toast can repeat while typing.
            if (items.length() != 0) {
                toast(items + "库存不足,请您更换药材后再进行");
            }
            BigDecimal totalPrice = MathUtils.mul(drugPrice.toPlainString(), count + "");
            if (flag == 1) {
                return totalPrice.toPlainString();
            } else {
                // ROUND_UP rounds away from zero, so 1.231 becomes 1.24; the result is also kept
                // in drugFee.
                drugFee = totalPrice.setScale(2, BigDecimal.ROUND_UP).toPlainString();
            }
        } else {
            drugFee = "0.00";
        }

        return drugFee;
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * Walks the view tree recursively and gives every view that is not an EditText a touch
     * listener that hides the keyboard. Returning false lets the touch continue to the view's
     * normal handling. The new listener replaces any touch listener those views already had.
     */
    public void setupUI(View view) {

        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(OnlinePrescriptionActivity2.this);

                    return false;
                }

            });
        }

        //If a layout container, iterate over children
        //and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Hides the keyboard from the focused view's window; with nothing focused it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing focus from every input on pause pairs with making the scroll container
        // focusable in onResume.
        clearEditTextFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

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
     * Stores the form as a draft without the confirm dialog. It runs the same checks as submit,
     * with the consultation check before the drug list. It also adds each drug's price and price
     * unit plus the displayed total as drugPrice, and always sends prescribeId and bakId, even
     * when null.
     */
    public void savePrescribe() {
        try {
            noAuthSignRequestBean.setArrangeId(arrangeInfoId);
            noAuthSignRequestBean.setBakId(bakId);
            noAuthSignRequestBean.setPrescribeId(prescribeId);
            if (tenantId == null || tenantCode == null) {
                ToastUtils.show("请选择药房");
                return;
            }
            if (pharmacyName == null) {
                ToastUtils.show("请选择药房");
                return;
            }
            if (tenantId != null && pharmacyName != null) {
                noAuthSignRequestBean.setTenantCode(tenantCode);
                noAuthSignRequestBean.setTenantId(tenantId);
                noAuthSignRequestBean.setPharmacyName(pharmacyName);
            }

            if (phoneDetail == null || phoneDetail.getProblemMsg() == null) {
                toast("问诊信息异常");
                return;
            }
            ArrayList<NoAuthSignRequestBean.IllnessListDTO> IllnessListDTO = new ArrayList<>();
            noAuthSignRequestBean.setIllnessList(IllnessListDTO);
            for (MedicineBeanJb item : phoneDetail.getProblemMsg()) {
                NoAuthSignRequestBean.IllnessListDTO illnessBean = new NoAuthSignRequestBean.IllnessListDTO();
                illnessBean.setCode(item.code);
                illnessBean.setName(item.name);
                illnessBean.setType(item.type);
                noAuthSignRequestBean.getIllnessList().add(illnessBean);
            }
            if (ltYaoFang.size() == 0) {
                toast("请开方");
                return;
            }
            try {
                ArrayList<NoAuthSignRequestBean.DrugListDTO> drugListDTO = new ArrayList<>();
                noAuthSignRequestBean.setDrugList(drugListDTO);
                for (int j = 0; j < ltYaoFang.size(); j++) {
                    NoAuthSignRequestBean.DrugListDTO drugBean = new NoAuthSignRequestBean.DrugListDTO();
                    drugBean.setDrugId(ltYaoFang.get(j).getDrugId());
                    drugBean.setCount(Integer.parseInt(ltYaoFang.get(j).getCount()));
                    drugBean.setDoseUnit(ltYaoFang.get(j).getDoseUnit());
                    drugBean.setDoseUnitName(ltYaoFang.get(j).getDoseUnitName());
                    drugBean.setProductName(ltYaoFang.get(j).getProductName());
                    drugBean.setManufacturerName(ltYaoFang.get(j).getManufacturerName());
                    drugBean.setDecoctionCode(ltYaoFang.get(j).getDecoctionCode());
                    drugBean.setDecoctionName(ltYaoFang.get(j).getDecoctionName());
                    drugBean.setPrice(ltYaoFang.get(j).getPrice());
                    drugBean.setPriceUnit(ltYaoFang.get(j).getPriceUnit());
                    noAuthSignRequestBean.getDrugList().add(drugBean);
                }

            } catch (Exception e) {

            }
            if (useStyle == 0) {
                toast("请选择用药方法");
                return;
            }
            noAuthSignRequestBean.setUsages(yongfaCode);
            noAuthSignRequestBean.setUsagesName(yongfaName);

            if (isDaijian) { // 颗粒没有代煎选择
                if (TextUtils.equals("60102", YaoTaiCode)) { // 饮片
                    if (TextUtils.isEmpty(unitGuiGe) || TextUtils.isEmpty(unitGuiGeCode)) {
                        toast("请选择代煎规格");
                        return;
                    }
                    noAuthSignRequestBean.setBoilMedicineType(unitGuiGeCode);  // 规格
                    noAuthSignRequestBean.setBoilMedicineTypeName(unitGuiGe);
                } else { // 颗粒提交代煎方式为空字段
                    noAuthSignRequestBean.setBoilMedicineType("");
                    noAuthSignRequestBean.setBoilMedicineTypeName("");
                }
            } else { // 自煎
                if (TextUtils.equals("60102", YaoTaiCode)) { // 饮片
                    noAuthSignRequestBean.setBoilMedicineType("2");
                    noAuthSignRequestBean.setBoilMedicineTypeName("自煎");
                } else { // 自煎
                    noAuthSignRequestBean.setBoilMedicineType("");
                    noAuthSignRequestBean.setBoilMedicineTypeName("");
                }
            }

            noAuthSignRequestBean.setTochannel(3);
            noAuthSignRequestBean.setDosageForm(YaoTaiCode);
            noAuthSignRequestBean.setDosageFormName(YaoTaiName);

            if (isRegularType) {
                if (TextUtils.isEmpty(etNormalOne.getText().toString()) || TextUtils.isEmpty(etNormalTwo.getText().toString()) ||
                        TextUtils.isEmpty(etNormalThree.getText().toString()) || TextUtils.isEmpty(dayEt.getText().toString())) {
                    toast("请添加用药方法");
                    return;
                }
                noAuthSignRequestBean.setDosageType("1");
                noAuthSignRequestBean.setDosage("共 " + etNormalOne.getText().toString() + " 剂，每日 " + etNormalTwo.getText().toString() +
                        " 剂，1剂分 " + etNormalThree.getText().toString() + " 次服用");
                noAuthSignRequestBean.setDrugNumber(etNormalOne.getText().toString());
                noAuthSignRequestBean.setDosageSecondNumber(etNormalTwo.getText().toString());
                noAuthSignRequestBean.setDosageThirdNumber(etNormalThree.getText().toString());
                noAuthSignRequestBean.setDays(Integer.parseInt(dayEt.getText().toString()));
                if (Integer.parseInt(etNormalOne.getText().toString()) < Integer.parseInt(etNormalTwo.getText().toString())) { // 每日服药总剂数 不能大于开方剂数
                    toast("每日用药剂数不得大于开方剂数");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(etSpcialOne.getText().toString()) || TextUtils.isEmpty(etSpcialTwo.getText().toString()) ||
                        TextUtils.isEmpty(etSpcialThree.getText().toString())) {
                    toast("请添加用药方法");
                    return;
                }
                noAuthSignRequestBean.setDosageType("2");
                noAuthSignRequestBean.setDosage("共 " + etSpcialOne.getText().toString() + " 剂，共服 " + etSpcialTwo.getText().toString() +
                        " 日，每日分 " + etSpcialThree.getText().toString() + " 次服用");
                noAuthSignRequestBean.setDrugNumber(etSpcialOne.getText().toString());
                noAuthSignRequestBean.setDays(Integer.parseInt(etSpcialTwo.getText().toString()));
                noAuthSignRequestBean.setDosageSecondNumber(etSpcialTwo.getText().toString());
                noAuthSignRequestBean.setDosageThirdNumber(etSpcialThree.getText().toString());
            }
            if (useStyle == 2) { // 外用
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    toast("请填写用药说明");
                    return;
                }
                noAuthSignRequestBean.setDrugInstruction(etInfo.getText().toString());
            } else {
                noAuthSignRequestBean.setDrugInstruction(etInfo.getText().toString());
            }
            noAuthSignRequestBean.setRemind(etDoctorTip.getText().toString());

            // drugPrice is the text shown in tvAllMoney, which showLocalData restores when the
            // draft is reopened.
            noAuthSignRequestBean.setDrugPrice(tvAllMoney.getText().toString());

            noAuthSignRequestBean.setChildrenDrug(childCheck.isChecked() ? 1 : 0); // 是否儿童药 1-是，0-否

            String data = JSONObject.toJSONString(noAuthSignRequestBean);
            Log.e("aaaa", "提交药方" + data);
            presenter.savePrescription(data);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the returned bakId so that later saves and the final submit refer to the same draft.
     */
    @Override
    public void conformSavePrescription(String bakId) {
        try {
            Logger.e("object=" + bakId);
            ToastUtils.show("缓存处方成功");
            this.bakId = bakId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the screen only when the reply's message is ok; any other message does nothing, and
     * a reply lacking message throws inside the try and shows the failure toast.
     */
    @Override
    public void conformPrescription(String response) {
        JSONObject object = JSON.parseObject(response);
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
}

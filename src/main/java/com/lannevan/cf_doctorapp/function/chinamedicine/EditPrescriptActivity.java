/*
 * Runs the screen for editing a prescription's medicine rows for one chosen pharmacy store. The
 * rows sit in one list shared with a two-column grid adapter, and every path that rebuilds that
 * list appends a blank editable row at the end for typing a drug name. Typing a name asks the
 * presenter for matches, which fill a horizontal search strip; tapping a match fills the row being
 * typed and appends a new blank row. A store dialog edits pending values (menuYaoTaiCode,
 * menuDaijianStatus), which become the committed YaoTaiCode and daiJianStatus only when a store is
 * picked. A history screen can merge earlier drug lists back in. On leaving, rows without a usable
 * count are dropped and the rest are either saved through the presenter and sent to
 * OnlinePrescriptionActivity, or returned to the caller with result code 10002, depending on
 * isIntentFromIM.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.EditMedicineAdapter;
import com.lannevan.cf_doctorapp.adapter.PrescriptDetialAdapter;
import com.lannevan.cf_doctorapp.adapter.SearchMedicineAdapter;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.beans.PrescriptBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangNewBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.editPrescriptMvp.EditPrescriptContract;
import com.lannevan.cf_doctorapp.function.chinamedicine.editPrescriptMvp.EditPrescriptPresenter;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.utils.DragFloatActionButton;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.MathUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.SoftKeyBoardListener;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;
import com.lannevan.cf_doctorapp.widget.DecoctMedicineDialog;
import com.lannevan.cf_doctorapp.widget.PrescriptClearDialog;
import com.lannevan.cf_doctorapp.widget.PrescriptDetialDialog;
import com.lannevan.cf_doctorapp.widget.SelectStoreDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 开中药
 */
@SuppressLint("NonConstantResourceId")
public class EditPrescriptActivity extends BaseActivity<EditPrescriptContract.IEditPrescriptView, EditPrescriptPresenter<EditPrescriptContract.IEditPrescriptView>> implements EditPrescriptContract.IEditPrescriptView {
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.bottom_search_layout)
    LinearLayout bottomSearchLayout;
    @BindView(R.id.rv_prescript_medicine)
    RecyclerView rvPrescriptMedicine;
    @BindView(R.id.rv_search_medicine)
    RecyclerView rvSearchMedicine;
    /**
     * Only forwarded to HistoryPrescriptActivity as the "hzcode" extra.
     */
    private String hzCode;
    /**
     * Prescription rows, given to EditMedicineAdapter in initAdapter; each change here is followed
     * by a notify call on that adapter. The last entry is the blank input row (style 1, editable),
     * so loops that stop at size() - 1 skip it.
     */
    private ArrayList<ImOpenDrugsDetailBean> list = new ArrayList<>();
    /**
     * The same list object is given to SearchMedicineAdapter, so showSearchMedicine refills it in
     * place and then notifies the adapter.
     */
    private List<ImOpenDrugsDetailBean> ltSearch = new ArrayList<>();
    private List<YaoFangBean> ltStore = new ArrayList<>();
    /**
     * Filled from showYaoTaiData pageType 2 and handed to the store dialog through setDaiJian when
     * the title is tapped.
     */
    private List<HospitalIdentifyDepartmentBean> ltDj = new ArrayList<>();
    /**
     * Filled from any other showYaoTaiData pageType and passed to DecoctMedicineDialog as its
     * choices.
     */
    private List<HospitalIdentifyDepartmentBean> ltJF = new ArrayList<>();
    /**
     * initData overwrites these defaults from intent extras. The menu-prefixed values are the
     * choices pending in the store dialog; the others are the committed ones used for searches,
     * the adapter and the exit extras.
     */
    private String tenantId, tenantCode, daiJianStatus = "1", menuDaijianStatus = "1", YaoTaiCode = "304", menuYaoTaiCode = "", YaoTaiName = "外用饮片", arrangeInfoId;
    /**
     * page and pageSize never change, so each drug search asks for the first 10 hits. position is
     * the row whose name was last edited, and a tapped search result is written into that row.
     */
    private int page = 1, pageSize = 10, position;
    private YaoFangBean storeBean;
    private boolean isIntentFromIM;//是否来自聊天室
    private String patientName, patientSex, patientAge, patientId;
    private EditMedicineAdapter medicineAdapter;
    private SearchMedicineAdapter searchMedicineAdapter;
    /**
     * Recomputed by dealShowInfo and handed to the detail dialog from tv_info. It is kept as a
     * decimal string because MathUtils takes string operands.
     */
    private String allPrice = "0"; //总价
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.iv_chat)
    DragFloatActionButton ivChat;
    private PrescriptDetialDialog detialDialog;

    @Override
    protected EditPrescriptPresenter<EditPrescriptContract.IEditPrescriptView> createPresenter() {
        return new EditPrescriptPresenter<>();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showSearchMedicine(List<ImOpenDrugsDetailBean> result) {
        // Cleared before the null check, so a null result also empties the strip's backing list.
        ltSearch.clear();
        // A null result still opens the strip, showing only the no-data text.
        if (result == null) {
            bottomSearchLayout.setVisibility(View.VISIBLE);
            rvSearchMedicine.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        } else {
            ltSearch.addAll(result);
            searchMedicineAdapter.notifyDataSetChanged();
            bottomSearchLayout.setVisibility(View.VISIBLE);
            // An empty list is treated like no data.
            if (ltSearch.size() > 0) {
                rvSearchMedicine.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
            } else {
                rvSearchMedicine.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPharmacyData(List<YaoFangBean> result, int pageType) {
        ltStore.clear();
        ltStore.addAll(result);
        // pageType 0 comes from the title tap. It marks only the first store whose tenantId
        // matches the current one (the loop breaks there) and feeds the dialog the committed code
        // and status.
        if (pageType == 0) {
            if (tenantId != null)
                for (int i = 0; i < ltStore.size(); i++) {
                    if (ltStore.get(i).getTenantId() != null)
                        if (ltStore.get(i).getTenantId().equals(tenantId)) {
                            ltStore.get(i).setSelect(true);
                            break;
                        }
                }
            // selectStoreDialog is created in showYaoTaiData pageType 0, so this branch depends on
            // that response having come first.
            selectStoreDialog.setStoreData(YaoTaiCode, ltStore);
            selectStoreDialog.setDaijianCheck(daiJianStatus, YaoTaiCode);
        } else if (pageType == 1) {
            if (tenantId != null && menuYaoTaiCode != null)
                for (int i = 0; i < ltStore.size(); i++) {
                    if (ltStore.get(i).getTenantId() != null) {
                        if (ltStore.get(i).getTenantId().equals(tenantId) && menuYaoTaiCode.equals(YaoTaiCode)) {
                            ltStore.get(i).setSelect(true);
                        } else {
                            ltStore.get(i).setSelect(false);
                        }
                    }
                }
            // Here the dialog gets the pending code and status instead of the committed ones.
            selectStoreDialog.setStoreData(menuYaoTaiCode, ltStore);
            selectStoreDialog.setDaijianCheck(menuDaijianStatus, menuYaoTaiCode);
        }
    }

    private SelectStoreDialog selectStoreDialog;
    private DecoctMedicineDialog medicineDialog;
    /**
     * Read by the dismiss listener: 0 rolls the pending dialog values back to the committed ones;
     * any other value skips that rollback once and is reset to 0.
     */
    private int dismissType = 0;

    @Override
    public void showYaoTaiData(List<HospitalIdentifyDepartmentBean> result, int pageType) {
        // The dialog is built once, but its listeners are installed again on every pageType 0
        // response.
        if (pageType == 0) {//药台
            if (selectStoreDialog == null) {
                selectStoreDialog = new SelectStoreDialog(this, R.style.ActionSheetDialogStyle);
            }
            selectStoreDialog.setStoreSelectListener(new SelectStoreDialog.StoreSelectListener() {
                @Override
                public void onStoreDaiJian(String value) {//煎法选择
                    // Only "1", "2" and "3" update the pending status; any other value keeps it,
                    // and the store list is fetched again either way.
                    if (TextUtils.equals(value, "1")) {
                        menuDaijianStatus = "1";
                    } else if (TextUtils.equals(value, "2")) {
                        menuDaijianStatus = "2";
                    } else if (TextUtils.equals(value, "3")) {
                        menuDaijianStatus = "3";
                    }
                    // The pending status is sent only for code "60102"; every other code sends
                    // "3". onYaoTaiSelect and the title tap use the same rule.
                    if (TextUtils.equals("60102", menuYaoTaiCode)) {
                        getStoreData(menuYaoTaiCode, menuDaijianStatus, 1);
                    } else {
                        getStoreData(menuYaoTaiCode, "3", 1);
                    }
                }

                @Override
                public void onStoreSelected(String code, String name, YaoFangBean bean, int position) {
                    // Picking a store commits the tenant, so later drug searches use this tenantId
                    // and tenantCode.
                    tenantId = bean.getTenantId();
                    tenantCode = bean.getTenantCode();
                    // Requests the mapping again for the new tenantCode with the same arguments
                    // requestData uses.
                    presenter.getTisAne("YBS_DRUG_DECOCTION_MAPPING_WITH_PHARMACY", tenantCode, 1);
                    title.setText(bean.getPharmacyName());
                    YaoTaiName = name;
                    // Pending choices are copied into the committed fields only here.
                    YaoTaiCode = menuYaoTaiCode;
                    daiJianStatus = menuDaijianStatus;
                    // Switching store drops every drug row and leaves just a fresh blank input
                    // row.
                    list.clear();
                    ImOpenDrugsDetailBean bean1 = new ImOpenDrugsDetailBean();
                    bean1.setStyle(1);
                    bean1.setCanEdit(true);
                    storeBean = bean;
                    storeBean.setYtName(name);
                    list.add(bean1);
                    // The adapter gets the new store, code and status before it is redrawn.
                    medicineAdapter.setStoreBean(storeBean);
                    medicineAdapter.setYaotaiAndDaijian(YaoTaiCode, daiJianStatus);
                    medicineAdapter.setPositionFlag(-1);
                    medicineAdapter.notifyDataSetChanged();
                    dealShowInfo();
                }

                @Override
                public void onYaoTaiSelect(HospitalIdentifyDepartmentBean selectYaotaiBean) {
                    menuYaoTaiCode = selectYaotaiBean.code;
                    if (TextUtils.equals("60102", menuYaoTaiCode)) {
                        getStoreData(menuYaoTaiCode, menuDaijianStatus, 1);
                    } else {
                        getStoreData(menuYaoTaiCode, "3", 1);
                    }
                }
            });
            selectStoreDialog.setOnDismissListener(dialog -> {
                // Closing the dialog without picking a store discards the pending code and status.
                if (dismissType == 0) {
                    menuYaoTaiCode = YaoTaiCode;
                    menuDaijianStatus = daiJianStatus;
                } else {
                    dismissType = 0;
                }
            });
            // The dialog gets this response's list. The store list is then fetched with pageType
            // 1, using the pending code and the committed status without the "60102" rule.
            selectStoreDialog.setTypeData(result);
            getStoreData(menuYaoTaiCode, daiJianStatus, 1);
        } else if (pageType == 2) {//代煎
            ltDj.clear();
            ltDj.addAll(result);
        }
        else {//煎法
            ltJF.clear();
            ltJF.addAll(result);
        }
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        if (isShow) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_edit_prescript;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        // Binding has to happen before any bound view field is used below.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        //Android 5.0及以上
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.getWindow().setStatusBarColor(Color.parseColor("#1478FF"));
        Intent intent = getIntent();
        if (intent != null) {
            try {
                YaoTaiCode = intent.getStringExtra("yaotai");
                // Pending dialog values start equal to the committed ones.
                menuYaoTaiCode = YaoTaiCode;
                YaoTaiName = intent.getStringExtra("yaotainame");
                daiJianStatus = intent.getStringExtra("daijian");
                menuDaijianStatus = daiJianStatus;
                arrangeInfoId = intent.getStringExtra("arrangeInfoId");
                storeBean = (YaoFangBean) intent.getSerializableExtra("store");
                List<ImOpenDrugsDetailBean> ltMedcine = (List<ImOpenDrugsDetailBean>) intent.getSerializableExtra("yaofangList");
                hzCode = intent.getStringExtra("hzcode");
                // Defaults to true when the extra is absent, which sends every exit path to
                // OnlinePrescriptionActivity.
                isIntentFromIM = intent.getBooleanExtra("isIntentFromIM", true);
                patientName = intent.getStringExtra("patientName");
                patientSex = intent.getStringExtra("patientSex");
                patientAge = intent.getStringExtra("patientAge");
                patientId = intent.getStringExtra("patientId");
                // Passed rows, if any, become the drug rows before initAdapter appends the blank
                // input row.
                if (ltMedcine != null) {
                    list.addAll(ltMedcine);
                }
                Logger.e("页面传输" + ltMedcine);
                // The store extra is required. If it is missing, the exception is caught below,
                // and initAdapter, dealShowInfo and requestData are all skipped.
                tenantId = storeBean.getTenantId();
                tenantCode = storeBean.getTenantCode();
                title.setText(storeBean.getPharmacyName());
                tvInfo.setText(YaoTaiName);
                initAdapter();
                // 处理clear按钮显示
                if (list.size() <= 1) {
                    tvClear.setVisibility(View.GONE);
                } else {
                    tvClear.setVisibility(View.VISIBLE);
                }
                dealShowInfo();
                requestData();
            } catch (Exception e) {
                // Any setup failure is only logged through LogRecordManager; the screen stays
                // open.
                LogRecordManager.getInstance().crashErrorLogRecord("开药异常 e=" + e.getMessage());
            }
        }
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard also hides the search strip.
                bottomSearchLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void requestData() {
        // The trailing numbers match the pageType branches that showYaoTaiData handles: 0 builds
        // the store dialog, and 2 fills ltDj.
        presenter.getAllYaoTai("CF_YBS_CHINESE_MEDICINE_STATUS", 0);
        presenter.getTisAne("YBS_DRUG_DECOCTION_MAPPING_WITH_PHARMACY", tenantCode, 1);
        presenter.getAllYaoTai("CF_YBS_DECOCTION_TISANE_TYPE", 2);
    }

    private void getStoreData(String drugState, String substituteTisane, int pageType) {
        // Any exception while building the request is swallowed, and no request is sent.
        try {
            JsonObject json = new JsonObject();
            // The location and region fields are fixed values; only drugState, substituteTisane
            // and the hospital id vary between calls.
            json.addProperty("longitude", "112.44136322949217");
            json.addProperty("latitude", "33.74940355286645");
            json.addProperty("provinceCode", "110000");
            json.addProperty("cityCode", "110100");
            json.addProperty("areaCode", "110102");
            json.addProperty("drugState", drugState);
            json.addProperty("substituteTisane", substituteTisane);
            JsonArray pharmacyList = new JsonArray();
            // Pharmacy types "1" and "3" are always requested together.
            pharmacyList.add("1");
            pharmacyList.add("3");
            json.add("pharmacyTypeList", pharmacyList);
            // Falls back to an empty string when no hospital id has been saved.
            String doctorHospitalId = (String) SaveUtils.get(this, "hospital_Id", "");
            json.addProperty("doctorHospitalId", doctorHospitalId);
            // pageType is passed through unchanged, so showPharmacyData knows which dialog state
            // to apply.
            presenter.getPharmacyData(json, pageType);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.rlback, R.id.tv_end, R.id.tv_info, R.id.tv_clear, R.id.title_layout, R.id.iv_chat})
    public void onClick(View view) {
        boolean isOk;
        switch (view.getId()) {
            case R.id.iv_chat:
                try {
                    // 去掉新增的那一条空的药物
                    List<ImOpenDrugsDetailBean> listR = new ArrayList<>();
                    // Skips the trailing blank row and any row whose count is empty, "0", "00" or
                    // "000".
                    for (int i = 0; i < list.size() - 1; i++) {
                        if (!StringUtils.isNullOrEmpty(list.get(i).getCount()) && !list.get(i).getCount().equals("0") && !list.get(i).getCount().equals("00") && !list.get(i).getCount().equals("000")) {
                            listR.add(list.get(i));
                        }
                    }
                    // Saves only when arrangeInfoId is null or empty; when an id is present, the
                    // chat opens without saving.
                    if (StringUtils.isNullOrEmpty(arrangeInfoId)) {
                        presenter.saveStore(storeBean, YaoTaiCode, YaoTaiName, arrangeInfoId, daiJianStatus);
                        presenter.saveMedicine(listR, arrangeInfoId);
                    }
                    Intent intent = new Intent(this, HxImActivity.class);
                    intent.putExtra("consultaid", arrangeInfoId);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    // The editor stays open under the chat unless it holds no drug rows.
                    if (list.size() <= 1) {
                        finish();
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.rlback:
                // checkData returns true on every path, so the isOk branches always run after its
                // normalising.
                isOk = checkData();
                if (isIntentFromIM) {
                    if (isOk) {
                        List<ImOpenDrugsDetailBean> listR = new ArrayList<>();
                        // Empty or zero-count rows are dropped silently here, whereas tv_end stops
                        // on an empty count.
                        for (int i = 0; i < list.size() - 1; i++) {
                            if (!StringUtils.isNullOrEmpty(list.get(i).getCount()) && !list.get(i).getCount().equals("0") && !list.get(i).getCount().equals("00") && !list.get(i).getCount().equals("000")) {
                                listR.add(list.get(i));
                            }
                        }
                        // The store and the filtered rows are saved before
                        // OnlinePrescriptionActivity is opened in edit mode.
                        presenter.saveStore(storeBean, YaoTaiCode, YaoTaiName, arrangeInfoId, daiJianStatus);
                        presenter.saveMedicine(listR, arrangeInfoId);
                        Intent intent = new Intent(this, OnlinePrescriptionActivity.class);
                        intent.putExtra("patientName", patientName);
                        intent.putExtra("patientSex", patientSex);
                        intent.putExtra("patientAge", patientAge);
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("arrangeInfoId", arrangeInfoId);
                        intent.putExtra("edit", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    if (isOk) {
                        // Removes the blank row first, so this loop, unlike the others, covers
                        // every remaining row.
                        list.remove(list.size() - 1);
                        // 去掉空的
                        ArrayList<ImOpenDrugsDetailBean> listR = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (!StringUtils.isNullOrEmpty(list.get(i).getCount()) && !list.get(i).getCount().equals("0") && !list.get(i).getCount().equals("00") && !list.get(i).getCount().equals("000")) {
                                listR.add(list.get(i));
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("ltData", listR);
                        intent.putExtra("yaotaicode", YaoTaiCode);
                        intent.putExtra("yaotainame", YaoTaiName);
                        intent.putExtra("yaodian", storeBean);
                        // The caller receives the rows, code, name and store under these keys with
                        // result code 10002.
                        setResult(10002, intent);
                        finish();
                    }
                }
                break;
            case R.id.tv_clear://清空
                PrescriptClearDialog clearDialog = new PrescriptClearDialog(this, R.style.ActionSheetDialogStyle);
                clearDialog.setClearDataListener(() -> {
                    // Rows are reset only when drug rows exist, but the summary is refreshed in
                    // either case.
                    if (list.size() > 1) {
                        list.clear();
                        ImOpenDrugsDetailBean bean = new ImOpenDrugsDetailBean();
                        bean.setStyle(1);
                        bean.setCanEdit(true);
                        list.add(bean);
                        medicineAdapter.setPositionFlag(-1);
                        medicineAdapter.notifyDataSetChanged();
                    }
                    dealShowInfo();
                });
                // The keyboard is closed before the dialog appears, so it does not cover the
                // dialog.
                InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm6.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                clearDialog.show();
                break;
            case R.id.title_layout:
                // Runs only once the dialog exists, which needs the first pageType 0 code
                // response, and only when it is not already showing.
                if (selectStoreDialog != null && !selectStoreDialog.isShowing()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    selectStoreDialog.show();
                    selectStoreDialog.setDaiJian(ltDj);
                    // The dialog gets a fixed city name, the current store's tenant and the
                    // committed code. The store list is then fetched again with pageType 0.
                    selectStoreDialog.setData("北京市", storeBean.getTenantId(), YaoTaiCode);
                    if (TextUtils.equals("60102", YaoTaiCode)) {
                        getStoreData(YaoTaiCode, daiJianStatus, 0);
                    } else {
                        getStoreData(YaoTaiCode, "3", 0);
                    }
                }
                break;
            case R.id.tv_info:
                // With only the blank row present, there is nothing to show.
                if (list.size() <= 1) {
                    ToastUtils.show("暂无药物");
                    return;
                }
                // A drug row whose count is empty or exactly "0" blocks the detail dialog; "00"
                // and "000" pass this check.
                for (int i = 0; i < list.size() - 1; i++) {
                    if (StringUtils.isNullOrEmpty(list.get(i).getCount())) {
                        ToastUtils.show("暂无药物");
                        return;
                    }
                    if (list.get(i).getCount().equals("0")) {
                        ToastUtils.show("暂无药物");
                        return;
                    }
                }
                if (detialDialog == null) {
                    detialDialog = new PrescriptDetialDialog(this, R.style.ActionSheetDialogStyle);
                }
                InputMethodManager imm4 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm4.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                detialDialog.show();
                List<ImOpenDrugsDetailBean> listR = new ArrayList<>();
                // Rows with any non-empty count go to the dialog together with the last total from
                // dealShowInfo.
                for (int i = 0; i < list.size() - 1; i++) {
                    if (!StringUtils.isNullOrEmpty(list.get(i).getCount()) && !list.get(i).getCount().equals("")) {
                        listR.add(list.get(i));
                    }
                }
                detialDialog.setData(allPrice, listR);
                break;
            case R.id.tv_end:
                isOk = checkData();
                if (isIntentFromIM) {
                    if (isOk) {
                        List<ImOpenDrugsDetailBean> listRa = new ArrayList<>();
                        // An empty count aborts with a toast before anything is saved; zero counts
                        // are dropped silently.
                        for (int i = 0; i < list.size() - 1; i++) {
                            if (StringUtils.isNullOrEmpty(list.get(i).getCount())) {
                                toast("药品剂量不能为空");
                                return;
                            }
                            if (!list.get(i).getCount().equals("0") && !list.get(i).getCount().equals("00") && !list.get(i).getCount().equals("000")) {
                                listRa.add(list.get(i));
                            }
                        }
                        presenter.saveStore(storeBean, YaoTaiCode, YaoTaiName, arrangeInfoId, daiJianStatus);
                        presenter.saveMedicine(listRa, arrangeInfoId);
                        Intent intent = new Intent(this, OnlinePrescriptionActivity.class);
                        intent.putExtra("patientName", patientName);
                        intent.putExtra("patientSex", patientSex);
                        intent.putExtra("patientAge", patientAge);
                        intent.putExtra("patientId", patientId);
                        intent.putExtra("arrangeInfoId", arrangeInfoId);
                        intent.putExtra("edit", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    if (isOk) {
                        ArrayList<ImOpenDrugsDetailBean> listRa = new ArrayList<>();
                        // Here zero counts also abort. Example: counts ["6", "0"] show a toast and
                        // the screen stays open; ["6", "3"] return both rows.
                        for (int i = 0; i < list.size() - 1; i++) {
                            if (StringUtils.isNullOrEmpty(list.get(i).getCount()) || list.get(i).getCount().equals("0") || list.get(i).getCount().equals("00") || list.get(i).getCount().equals("000")) {
                                toast("药品剂量不能为空");
                                return;
                            }
                            listRa.add(list.get(i));
                        }
                        // The blank row is removed only after listRa is built, because the loop
                        // already stopped before it.
                        list.remove(list.size() - 1);
                        Intent intent = new Intent();
                        intent.putExtra("ltData", listRa);
                        intent.putExtra("yaotaicode", YaoTaiCode);
                        intent.putExtra("yaotainame", YaoTaiName);
                        intent.putExtra("yaodian", storeBean);
                        setResult(10002, intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {//点击底部返回按钮
        // super.onBackPressed is not called, so back closes the screen only through the same
        // save-or-return paths as rlback.
        boolean isOk = checkData();
        if (isIntentFromIM) {
            if (isOk) {
                List<ImOpenDrugsDetailBean> listR = new ArrayList<>();
                for (int i = 0; i < list.size() - 1; i++) {
                    if (!StringUtils.isNullOrEmpty(list.get(i).getCount()) && !list.get(i).getCount().equals("0") && !list.get(i).getCount().equals("00") && !list.get(i).getCount().equals("000")) {
                        listR.add(list.get(i));
                    }
                }
                presenter.saveStore(storeBean, YaoTaiCode, YaoTaiName, arrangeInfoId, daiJianStatus);
                presenter.saveMedicine(listR, arrangeInfoId);
                Intent intent = new Intent(this, OnlinePrescriptionActivity.class);
                intent.putExtra("patientName", patientName);
                intent.putExtra("patientSex", patientSex);
                intent.putExtra("patientAge", patientAge);
                intent.putExtra("patientId", patientId);
                intent.putExtra("arrangeInfoId", arrangeInfoId);
                intent.putExtra("edit", true);
                startActivity(intent);
                finish();
            }
        } else {
            if (isOk) {
                list.remove(list.size() - 1);
                // 去掉空的
                ArrayList<ImOpenDrugsDetailBean> listR = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (!StringUtils.isNullOrEmpty(list.get(i).getCount()) && !list.get(i).getCount().equals("0") && !list.get(i).getCount().equals("00") && !list.get(i).getCount().equals("000")) {
                        listR.add(list.get(i));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("ltData", listR);
                intent.putExtra("yaotaicode", YaoTaiCode);
                intent.putExtra("yaotainame", YaoTaiName);
                intent.putExtra("yaodian", storeBean);
                setResult(10002, intent);
                finish();
            }
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 65 is the request code used when opening HistoryPrescriptActivity; only result code
        // 10002 is handled.
        if (requestCode == 65 && resultCode == 10002) {
            YaoFangNewBean bean = (YaoFangNewBean) data.getSerializableExtra("store");
            // A replace value of 0 (also the default) discards all rows. Any other value removes
            // only the blank row, so the history drugs merge into the existing ones.
            if (data.getIntExtra("replace", 0) == 0) {
                list.clear();
            } else {
                list.remove(list.size() - 1);
            }
            ArrayList<PrescriptBean.DataBean.RecordsBean> selectList = (ArrayList<PrescriptBean.DataBean.RecordsBean>) data.getSerializableExtra("select");
            // The store and code come from the first selected record only, even when several
            // records are merged below.
            PrescriptBean.DataBean.RecordsBean detialBean = selectList.get(0);
            tenantId = detialBean.getTenantId();
            tenantCode = detialBean.getTenantCode();
            YaoTaiCode = detialBean.getDosageForm();
            YaoTaiName = detialBean.getDosageFormName();
            // The store is rebuilt from the "store" extra and that record rather than kept from
            // before.
            storeBean = new YaoFangBean();
            storeBean.setDaijian("" + bean.getSubstituteTisane());
            storeBean.setExpressDrugIntroduce(bean.getExpressDrugIntroduce());
            storeBean.setPharmacyName(bean.getPharmacyName());
            storeBean.setSubstituteTisane(bean.getSubstituteTisane());
            storeBean.setTenantCode(tenantCode);
            storeBean.setTenantId(tenantId);
            storeBean.setYtCode(YaoTaiCode);
            storeBean.setYtName(YaoTaiName);
            title.setText(bean.getPharmacyName());
            presenter.getTisAne("YBS_DRUG_DECOCTION_MAPPING_WITH_PHARMACY", tenantCode, 1);
            if (selectList.size() > 0) {
                for (PrescriptBean.DataBean.RecordsBean selectBean : selectList) {
                    for (int i = 0; i < selectBean.getDrugList().size(); i++) {
                        ImOpenDrugsDetailBean medicineBean = selectBean.getDrugList().get(i);
                        ImOpenDrugsDetailBean medicineBean1 = new ImOpenDrugsDetailBean();
                        medicineBean1.setProductName(medicineBean.getDrugname());
                        medicineBean1.setDoseUnitName(medicineBean.getDoseUnitName());
                        medicineBean1.setDrugId(medicineBean.getDrugId());
                        // A missing price becomes "0", so the totals in dealShowInfo can multiply
                        // it.
                        medicineBean1.setPrice(TextUtils.isEmpty(medicineBean.getPrice()) ? "0" : medicineBean.getPrice());
                        medicineBean1.setStyle(0);
                        // History rows are locked like rows filled from search results.
                        medicineBean1.setCanEdit(false);
                        medicineBean1.setStock(medicineBean.getStock());
                        medicineBean1.setCount("" + medicineBean.getCount());
                        medicineBean1.setDecoctionName(medicineBean.getDecoctionName());
                        medicineBean1.setDecoctionCode(medicineBean.getDecoction());
                        medicineBean1.setDoseUnit(medicineBean.getUnit());
                        medicineBean1.setIsStock(medicineBean.getIsStock());
                        try {
                            medicineBean1.setStock(medicineBean.getStock());
                        } catch (Exception e) {
                        }
                        boolean isExistHK = false;
                        // A drug already in the list (same drugId) is replaced in place, so its
                        // history count wins; any other drug is appended. Example: rows A(5), B(3)
                        // with replace set and history B(6), C(2) give A(5), B(6), C(2), followed
                        // by the blank row.
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getDrugId().equals(medicineBean1.getDrugId())) {
                                list.set(j, medicineBean1);
                                isExistHK = true;
                                break;
                            }
                        }
                        if (!isExistHK) {
                            list.add(medicineBean1);
                        }
                    }
                }
            }
            // The blank input row is appended again after merging, so it stays last.
            ImOpenDrugsDetailBean beanS = new ImOpenDrugsDetailBean();
            beanS.setStyle(1);
            beanS.setCanEdit(true);
            list.add(beanS);
            medicineAdapter.setStoreBean(storeBean);
            medicineAdapter.setYaotaiAndDaijian(YaoTaiCode, daiJianStatus);
            medicineAdapter.setPositionFlag(-1);
            medicineAdapter.notifyDataSetChanged();
            dealShowInfo();
        }
    }

    private void initAdapter() {
        // Must run after list holds the passed rows, because it appends the blank input row at the
        // end.
        ImOpenDrugsDetailBean bean1 = new ImOpenDrugsDetailBean();
        bean1.setStyle(1);
        bean1.setCanEdit(true);
        int index = list.size();
        list.add(index, bean1);
        log("initAdapter1" + list.toString());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvPrescriptMedicine.setLayoutManager(layoutManager);
        // Change animations are set to zero, so count updates redraw a row without a cross-fade.
        rvPrescriptMedicine.getItemAnimator().setChangeDuration(0);
        medicineAdapter = new EditMedicineAdapter(this, list, YaoTaiCode, daiJianStatus, storeBean);
        medicineAdapter.setChildClickLisener(new EditMedicineAdapter.OnItemChildClickLisener() {
            @Override
            public void onItemChildClicked(int viewId, int position) {
                // position comes from the adapter and indexes the shared list directly.
                ImOpenDrugsDetailBean bean = list.get(position);
                Logger.e("点击了" + bean.toString());
                switch (viewId) {
                    case R.id.tv_sub://减法
                        try {
                            Logger.e("减法" + bean.toString());
                            // An empty count is first set to "1". A count of 1 only shows a toast,
                            // so a dose never drops below 1 here.
                            if(TextUtils.isEmpty(bean.getCount())){
                                bean.setCount("1");
                            }
                            int count = Integer.parseInt(bean.getCount());
                            if(count==1){
                                ToastUtils.show("剂量设置不能小于1");
                            }
                            if (count > 1) {
                                count--;
                                // A stock of 0 leaves isStock untouched; otherwise isStock is set
                                // when the new count exceeds the stock. Example: stock 10 and
                                // count 11, minus one, gives 10, so isStock becomes false.
                                if(bean.getStock()!=0){
                                    if(count>bean.getStock()){
                                        bean.setIsStock(true);
                                    }else{
                                        bean.setIsStock(false);
                                    }
                                }
                                bean.setCount("" + count);
                                // The changed row index goes to the adapter, unlike the -1 passed
                                // after rows are added or removed.
                                medicineAdapter.setPositionFlag(position);
                                medicineAdapter.notifyDataSetChanged();
                                dealShowInfo();
                            }
                        }catch (Exception e){

                        }
                        break;
                    case R.id.tv_add://加法
                        try {
                            // An empty count starts at "0", so the first tap gives 1. The cap
                            // allows 998 to become 999, and a tap at 999 only shows a toast.
                            if(TextUtils.isEmpty(bean.getCount())){
                                bean.setCount("0");
                            }
                            log("initAdapter2" + bean.toString());
                            // A non-numeric count makes parseInt throw; the catch below leaves the
                            // row unchanged.
                            int count = Integer.parseInt(bean.getCount());
                            if (count < 999) {
                                count++;
                                if(bean.getStock()!=0){
                                    if(count>bean.getStock()){
                                        bean.setIsStock(true);
                                    }else{
                                        bean.setIsStock(false);
                                    }
                                }
                                bean.setCount("" + count);
                                medicineAdapter.setPositionFlag(position);
                                medicineAdapter.notifyDataSetChanged();
                                dealShowInfo();
                            } else {
                                toast("药材剂量不能超过三位数");
                            }
                        }catch (Exception e){

                        }
                        break;
                    case R.id.tv_creat_style://煎法
                        // The dialog is reused, but its listener is replaced on each tap so the
                        // choice is written into this row's bean, and only this row is redrawn.
                        if (medicineDialog == null) {
                            medicineDialog = new DecoctMedicineDialog(EditPrescriptActivity.this, R.style.ActionSheetDialogStyle);
                        }
                        medicineDialog.setTransData(new DecoctMedicineDialog.TransData() {
                            @Override
                            public void passData(HospitalIdentifyDepartmentBean decoctionBean) {
                                bean.setDecoctionName(decoctionBean.name);
                                bean.setDecoctionCode(decoctionBean.code);
                                medicineAdapter.notifyItemChanged(position);
                            }
                        });
                        InputMethodManager imm6 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm6.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        medicineDialog.show();
                        // Choices come from ltJF; if that response has not arrived, the list is
                        // empty.
                        medicineDialog.setData(bean.getProductName(), ltJF);
                        break;
                }
            }

            @Override
            public void onMedicineNunChanged(Editable value, int position1) {//药品数量
                try {
                    // Empty text clears the count. "0", "00" or "000" show a toast and keep the
                    // previous count. Anything else is stored as typed, and the totals are then
                    // refreshed.
                    if (TextUtils.isEmpty(value)) {
                        list.get(position1).setCount("");
                    } else {
                        if (value.toString().equals("0") || value.toString().equals("00") || value.toString().equals("000")) {
                            toast("剂量设置不能小于1g");
                        } else {
                            list.get(position1).setCount(value.toString());
                        }
                    }
                    dealShowInfo();
                } catch (Exception e) {
                }
            }

            @Override
            public void onMedicineNameChanged(Editable value, int position1) {//药品名称
                try {
                    // Remembers the row being typed into, so a later tap on a search result fills
                    // that row.
                    position = position1;
                    String key = TextUtils.isEmpty(value) ? "" : value.toString();
                    // While drug rows exist, a name may only be typed once the previous row has a
                    // count; otherwise the typed name is wiped and the grid redrawn without
                    // searching.
                    if (list.size() > 1) {
                        if (StringUtils.isNullOrEmpty(list.get(position1 - 1).getCount())) {
                            toast("药品剂量不能为空");
                            if (position1 < list.size() && list.get(position1) != null) {
                                list.get(position1).setProductName("");
                            }
                            medicineAdapter.setPositionFlag(-1);
                            medicineAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // An empty key sends no search.
                    if (!TextUtils.isEmpty(key)) {
                        presenter.getSearchMedicine(page, pageSize, key, tenantId, tenantCode, YaoTaiCode);
                    }
                } catch (Exception e) {
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCancelButtonClick(int position1) {
                position = position1;
                // Removes the row by adapter index, then refreshes the count and total.
                list.remove(position1);
                medicineAdapter.setPositionFlag(-1);
                medicineAdapter.notifyDataSetChanged();
                dealShowInfo();
            }

            @Override
            public void onClickHistoryButton() {//点击历史按钮
                Intent intent = new Intent(EditPrescriptActivity.this, HistoryPrescriptActivity.class);
                intent.putExtra("yaotai", YaoTaiCode);
                intent.putExtra("yaoTaiName", YaoTaiName);
                intent.putExtra("hzcode", hzCode);
                intent.putExtra("store", storeBean);
                intent.putExtra("daijian", daiJianStatus);
                // Request code 65 is the one onActivityResult checks for.
                startActivityForResult(intent, 65);
            }
        });
        rvPrescriptMedicine.setAdapter(medicineAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(EditPrescriptActivity.this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSearchMedicine.setLayoutManager(layoutManager1);
        searchMedicineAdapter = new SearchMedicineAdapter(EditPrescriptActivity.this, ltSearch);
        searchMedicineAdapter.setClickedListener(bean -> {
            Logger.e("点击的药材" + bean.toString());
            //查重
            for (int i = 0; i < list.size() - 1; i++) {
                if (bean.getDrugId().equals(list.get(i).getDrugId())) {
                    toast("请勿重复添加药材");
                    return;
                }
            }
            // Fills the remembered row instead of creating one. Its count starts empty, so a dose
            // must be entered before the exit paths will keep or accept the row.
            ImOpenDrugsDetailBean medicineBean1 = list.get(position);
            medicineBean1.setPrice(bean.getPrice());
            medicineBean1.setPriceUnit(bean.getPriceUnit());
            medicineBean1.setProductName(bean.getProductName());
            medicineBean1.setDoseUnitName(bean.getDoseUnitName());
            medicineBean1.setCount("");
            medicineBean1.setStyle(0);
            medicineBean1.setCanEdit(false);
            medicineBean1.setDrugId(bean.getDrugId());
            medicineBean1.setDecoctionCode(bean.getDecoctionCode());
            medicineBean1.setDecoctionName(bean.getDecoctionName());
            medicineBean1.setDoseUnit(bean.getDoseUnit());
            medicineBean1.setStock(bean.getStock());
            medicineBean1.setIsStock(bean.getIsStock());
            // A new blank row is appended so typing can continue below the filled row.
            ImOpenDrugsDetailBean beanS = new ImOpenDrugsDetailBean();
            beanS.setStyle(1);
            beanS.setCanEdit(true);
            int index1 = list.size();
            list.add(index1, beanS);
            medicineAdapter.setPositionFlag(-1);
            medicineAdapter.notifyDataSetChanged();
            // The strip is hidden once a drug is picked.
            bottomSearchLayout.setVisibility(View.GONE);
            dealShowInfo();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The window token of the decor view is used, so no focused view is needed.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        rvSearchMedicine.setAdapter(searchMedicineAdapter);
    }

    private boolean checkData() {//校验数据有效性
        // Only normalises: when YaoTaiCode is "60102", a drug row missing either its decoction
        // code or name gets both set to empty strings. The blank row is skipped, and true is
        // returned in every case.
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                ImOpenDrugsDetailBean bean = list.get(i);
                if (YaoTaiCode.equals("60102")) {//中草药缺少煎法时清空煎法
                    if (StringUtils.isNullOrEmpty(bean.getDecoctionCode()) || StringUtils.isNullOrEmpty(bean.getDecoctionName())) {
                        list.get(i).setDecoctionCode("");
                        list.get(i).setDecoctionName("");
                    }
                }
            }
        }
        return true;
    }

    private void dealShowInfo() {//处理显示数据
        // The summary always starts with YaoTaiName and a space, shown alone when there are no
        // drug rows.
        String showInfo = YaoTaiName + " ";
        if (list.size() > 1) {//显示总价和数量
            tvClear.setVisibility(View.VISIBLE);
            tvEnd.setVisibility(View.VISIBLE);
            allPrice = "0";
            int index = 0;
            // Sums count times price over the drug rows, excluding the blank row, and counts how
            // many rows contribute.
            for (int i = 0; i < list.size() - 1; i++) {
                ImOpenDrugsDetailBean bean = list.get(i);
                // A row counts when its count is non-empty and not "0", "00" or "000", and a null
                // price is treated as "0.00". Example: count "10" at price "0.5" and count "5"
                // with no price give 2 rows and a total of 5 before formatting.
                if (!bean.getCount().equals("0") && !bean.getCount().equals("00") && !bean.getCount().equals("000")) {
                    if (!StringUtils.isNullOrEmpty(bean.getCount())) {
                        index++;
                        String price = bean.getPrice() == null ? "0.00" : bean.getPrice();
                        String priceA = MathUtils.mul(bean.getCount(), price).toPlainString();
                        allPrice = MathUtils.add(allPrice, priceA).toPlainString();
                    }
                }
            }
            showInfo += "共" + index + "味 ";
            // The formatted total is kept in allPrice for the detail dialog as well as shown here.
            allPrice = PrescriptDetialAdapter.formatNumber(allPrice);
            showInfo += "\t¥" + allPrice;
        } else {
            // With no drug rows, the clear and finish buttons are hidden.
            tvClear.setVisibility(View.GONE);
            tvEnd.setVisibility(View.GONE);
        }
        tvInfo.setText(showInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Walks the view tree recursively, attaching a keyboard-hiding touch listener to every view
     * that is not an EditText.
     */
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(EditPrescriptActivity.this);
                    // Returning false lets the touch still reach the view's own handling.
                    return false;
                }

            });
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a view holds focus, because the window token is taken from
        // that view.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //hide keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void destroyResouce() {

    }

}

/*
 * Shows a paged list of the doctor's earlier prescriptions, filtered by a yaoTai code and a
 * patient, and hands the one the user picks back to the calling screen. The user id saved in
 * SaveUtils, the page number and both filter codes go to the presenter, whose callbacks refill the
 * list, the patient list and the yaoTai list. Tapping a row first asks the presenter for pharmacy
 * info; only a non-empty answer marks that row as the single selection. The confirm button then
 * fetches the full record by id, and getHistoryChuFangById returns it with the replace or
 * accumulate flag and the first pharmacy entry.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.HistoryPrescriptAdapter;
import com.lannevan.cf_doctorapp.adapter.YaoTaiAdapter;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.beans.PrescriptBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangNewBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.historyPrescriptMvp.DataConvertBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.historyPrescriptMvp.HIstoryPrescriptPresenter;
import com.lannevan.cf_doctorapp.function.chinamedicine.historyPrescriptMvp.HistoryContract;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.utils.DefineLoadingMoreView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.MaxLimitRecyclerView;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of the history contract; every list change here is followed by a notifyDataSetChanged
 * or a visibility switch, because the adapters read the same list objects these fields hold.
 */
@SuppressLint("NonConstantResourceId")
public class HistoryPrescriptActivity extends BaseActivity<HistoryContract.IHistoryView, HIstoryPrescriptPresenter<HistoryContract.IHistoryView>> implements HistoryContract.IHistoryView {

    @BindView(R.id.rb_replace)
    RadioButton rbReplace;
    @BindView(R.id.rb_accumul)
    RadioButton rbAccumul;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_define)
    TextView tvDefine;
    @BindView(R.id.rg_about_medicine)
    RadioGroup rgAboutMedicine;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_prescribe)
    SwipeRecyclerView rvPrescribe;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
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
    /**
     * Drop-down panel shared by the yaoTai and patient filters; which of the two it is showing is
     * held in location.
     */
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    /**
     * Lists ltShowCondition through YaoTaiAdapter for whichever filter is open.
     */
    @BindView(R.id.rv_condition)
    MaxLimitRecyclerView rvCondition;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_yaotai)
    TextView tvYaotai;
    @BindView(R.id.iv_arrow_yt)
    ImageView ivArrowYt;
    @BindView(R.id.tv_huanzhe)
    TextView tvHuanzhe;
    @BindView(R.id.iv_arrow_hz)
    ImageView ivArrowHz;
    @BindView(R.id.ll_yaotai)
    LinearLayout llYaotai;
    @BindView(R.id.ll_huanzhe)
    LinearLayout llHuanzhe;

    @Override
    protected HIstoryPrescriptPresenter<HistoryContract.IHistoryView> createPresenter() {
        return new HIstoryPrescriptPresenter<>();
    }

    /**
     * Backing list handed to HistoryPrescriptAdapter in initAdapter, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<PrescriptBean.DataBean.RecordsBean> list = new ArrayList<>();
    private HistoryPrescriptAdapter prescriptAdapter;
    private int flag = 0;//累计和替换,0表示替换，1表示累计
    private YaoFangNewBean newBean;//取在售的药房标识仓库标识里面的数组中所有的那个tenantld
    //选定的方子对象(不能选择两个以上处方，所以使用集合无意义)
    private ArrayList<PrescriptBean.DataBean.RecordsBean> selectLt = new ArrayList<>();
    /**
     * Used as the result code in setResult, so the caller must compare its result code against
     * 10002.
     */
    private int SELECT = 10002;
    /**
     * Rebuilt by changeData each time a filter panel opens: one "all" entry with an empty code,
     * then that filter's options.
     */
    private List<DataConvertBean> ltShowCondition = new ArrayList<>();


    @Override
    public void passPatientData(List<DataConvertBean> patientData) {
        // patientData is dereferenced without a null check, so the presenter has to pass a list.
        Log.i("sun", "患者返回===" + patientData.size());
        // An empty response keeps the previously loaded patients instead of wiping them.
        if (patientData.size() > 0) {
            llHz.clear();
            llHz.addAll(patientData);
        }
    }

    /**
     * Filled by showYaoTaiData and read by changeData when the yaoTai panel opens.
     */
    private List<HospitalIdentifyDepartmentBean> yaoTaiList = new ArrayList<>();

    @Override
    public void showYaoTaiData(List<HospitalIdentifyDepartmentBean> list) {
        // Null or empty responses leave the earlier yaoTai options in place.
        if (list != null && list.size() > 0) {
            yaoTaiList.clear();
            yaoTaiList.addAll(list);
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

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setHospitalId(List<YaoFangNewBean> storeStatus, int position) {
        if (storeStatus != null && storeStatus.size() > 0) {
            newBean = storeStatus.get(0);
            for (int j = 0; j < list.size(); j++) {
                if (j == position) {
                    list.get(j).setSelect(true);
                    selectLt.clear();
                    selectLt.add(list.get(j));
                } else {
                    list.get(j).setSelect(false);
                }
            }
            prescriptAdapter.notifyDataSetChanged();
            // If the tapped record's dosage form differs from the caller's yaoTai while accumulate
            // is checked, the radio group is forced back to replace; the check listener then sets
            // flag to 0.
            if (!TextUtils.equals(frontYT, selectedYaoTai()) && rbAccumul.isChecked()) {
                rbReplace.setChecked(true);
                ToastUtils.show("您更改了药态，只可以替换之前药方");
            }
        } else {
            toast("药房不符合要求，无法选择");
        }
        // Runs on both branches, so the button reflects selectLt even when the pharmacy was
        // rejected.
        checkButtonEnable();
    }

    @Override
    public void getHistoryChuFangById(String prescribeInfo) {
        try {
            ArrayList<PrescriptBean.DataBean.RecordsBean> lt = new ArrayList<>();
            PrescriptBean.DataBean.RecordsBean object = JSONObject.parseObject(prescribeInfo, PrescriptBean.DataBean.RecordsBean.class);
            lt.add(object);
            Intent intent = new Intent();
            intent.putExtra("replace", flag);
            intent.putExtra("select", lt);
            intent.putExtra("store", newBean);//药房标识==仓库ID    tenantld
            setResult(SELECT, intent);
            finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * Pages are 1-based; page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    private int pageSize = 10;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void passHistoryData(PrescriptBean.DataBean data) {
        try {
            if (page == 1) {
                list.clear();
            }
            if (data != null) {
                list.addAll(data.getRecords());
                // The total arrives as a string. For example, with a total of "25" and pageSize
                // 10, page 1 gives 10 rows and page 2 gives 20, so more can load; page 3 gives 25,
                // equal to the total, so load-more is marked finished.
                if (list.size() == Integer.parseInt(data.getTotal())) {
                    rvPrescribe.loadMoreFinish(true, false);
                } else {
                    rvPrescribe.loadMoreFinish(false, true);
                }
            } else {
                rvPrescribe.loadMoreFinish(true, false);
            }
            // The existing selection survives only while both filters still equal the values the
            // caller passed in. Because initData starts yaoTaiCode at "", a non-empty caller
            // yaoTai clears the selection on the first load.
            if (!(TextUtils.equals(frontYT, yaoTaiCode) && TextUtils.equals(frontHZ, hzCode))) {
                selectLt.clear();
            }
            if (list.size() == 0) {
                selectLt.clear();
                rvPrescribe.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            } else if (list.size() > 0) {
                rvPrescribe.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
                // Marks again any newly loaded row whose prescribeId matches the kept selection,
                // since the loaded beans are new objects with their select flag unset.
                if (selectLt.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getPrescribeId().equals(selectLt.get(0).getPrescribeId())) {
                            list.get(i).setSelect(true);
                        }
                    }
                }
            }
            checkButtonEnable();
            prescriptAdapter.notifyDataSetChanged();
            swRefresh.setRefreshing(false);
            // location is still 1 or 2 when this response follows a pick in the filter panel. That
            // lets the matching header label show the chosen name before location goes back to 0.
            if (location == 1) {
                tvYaotai.setText(yaoTaiName);
                tvYaotai.setTextColor(getResources().getColor(R.color.color33));
            } else if (location == 2) {
                tvHuanzhe.setTextColor(getResources().getColor(R.color.color33));
                tvHuanzhe.setText(hzName);
            }
            location = 0;
        } catch (Exception ignored) {
        }
    }

    private YaoTaiAdapter adapter;
    /**
     * Passed unchanged to getPharmacyInfoByCode on every row tap.
     */
    private String daiJianStatus;//判断点击切换药房，在售
    /**
     * frontYT and frontHZ are the yaoTai and patient codes the caller sent; accumulate is only
     * allowed while the selection's dosage form equals frontYT.
     */
    private String frontYT = "";
    private String frontHZ = "";
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        // Binding must come first, because every init step below touches bound views.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);     //取消状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        titleLine.setVisibility(View.GONE);
        title.setText("历史方");
        Intent intent = getIntent();
        frontYT = intent.getStringExtra("yaotai");
        frontHZ = intent.getStringExtra("hzcode");
        yaoTaiName = intent.getStringExtra("yaoTaiName");
        daiJianStatus = intent.getStringExtra("daijian");
        // Starts with no yaoTai filter, whatever yaoTai the caller sent.
        yaoTaiCode = "";
        initEdit();
        initRadioGroup();
        // The adapters must exist before requestData, since its callbacks call
        // notifyDataSetChanged on them.
        initAdapter();
        checkButtonEnable();
        initCondition();
        requestData();
        //数据刷新和上拉加载
        initDataListener();
    }

    private void initDataListener() {
        // Pull-to-refresh restarts at page 1 with the current filters; passHistoryData also clears
        // the list for page 1.
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                list.clear();
                presenter.getHistoryPrescript(page, pageSize, yaoTaiCode, (String) SaveUtils.get(HistoryPrescriptActivity.this, "user_Id", "0"), hzCode, frontHZ);
            }
        });
        DefineLoadingMoreView defineLoadingMoreView = new DefineLoadingMoreView(getContext());
        //设置加载更多布局
        rvPrescribe.setLoadMoreView(defineLoadingMoreView);
        rvPrescribe.addFooterView(defineLoadingMoreView);
        // Each load-more event requests the next page, and passHistoryData appends it.
        rvPrescribe.setLoadMoreListener(HistoryPrescriptActivity.this::loadMore);
    }

    /**
     * The page is advanced before the request is sent, so the response is treated as an append.
     */
    private void loadMore() {
        page = page + 1;
        presenter.getHistoryPrescript(page, pageSize, yaoTaiCode, (String) SaveUtils.get(HistoryPrescriptActivity.this, "user_Id", "0"), hzCode, frontHZ);
    }

    @Override
    public void requestData() {
        Log.i("sun", "doctorUserId==" + SaveUtils.get(HistoryPrescriptActivity.this, "user_Id", "0"));
        presenter.getAllPatient((String) SaveUtils.get(HistoryPrescriptActivity.this, "user_Id", "0"));
        presenter.getHistoryPrescript(page, pageSize, yaoTaiCode, (String) SaveUtils.get(HistoryPrescriptActivity.this, "user_Id", "0"), hzCode, frontHZ);
        presenter.getAllYaoTai("CF_YBS_CHINESE_MEDICINE_STATUS");
    }

    @SuppressLint("NotifyDataSetChanged")
    @OnClick({R.id.rlback, R.id.tv_define, R.id.ll_yaotai, R.id.ll_huanzhe, R.id.empty_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_define:
                try {
                    // The button is disabled while selectLt is empty, but an empty list would
                    // still only throw into the ignored catch. The answer arrives in
                    // getHistoryChuFangById.
                    presenter.getHistoryChuFangById(selectLt.get(0).getPrescribeId(), selectLt.get(0).getPatientUserId());
                } catch (Exception ignored) {
                }
                break;
            case R.id.ll_yaotai:
                // flag is set only to 0 or 1 in this class.
                if (flag == 2) {
                    ToastUtils.show("您已选择加入到当前药方，无法更改药态");
                    return;
                }
                // Tapping the open yaoTai header closes the panel; otherwise the panel switches to
                // yaoTai options.
                if (location == 1) {
                    llCondition.setVisibility(View.GONE);
                    ivArrowHz.setImageResource(R.mipmap.icon_xl);
                    ivArrowYt.setImageResource(R.mipmap.icon_xl);
                    location = 0;
                } else {
                    llCondition.setVisibility(View.VISIBLE);
                    ivArrowHz.setImageResource(R.mipmap.icon_xl);
                    ivArrowYt.setImageResource(R.mipmap.icon_sl);
                    // location must be set before changeData, which picks the options from it.
                    location = 1;
                    ltShowCondition.clear();
                    changeData();
                    for (int i = 0; i < ltShowCondition.size(); i++) {
                        DataConvertBean bean = ltShowCondition.get(i);
                        // Ticks the option whose code equals the current filter; an empty
                        // yaoTaiCode ticks the "all" entry, whose code is "".
                        if (TextUtils.equals(yaoTaiCode, bean.getPatientUserId())) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_huanzhe:
                // Same toggle as the yaoTai header, but for patients, matched against hzCode.
                if (location == 2) {
                    llCondition.setVisibility(View.GONE);
                    ivArrowHz.setImageResource(R.mipmap.icon_xl);
                    ivArrowYt.setImageResource(R.mipmap.icon_xl);
                    location = 0;
                } else {
                    llCondition.setVisibility(View.VISIBLE);
                    ivArrowHz.setImageResource(R.mipmap.icon_sl);
                    ivArrowYt.setImageResource(R.mipmap.icon_xl);
                    location = 2;
                    ltShowCondition.clear();
                    changeData();
                    for (int i = 0; i < ltShowCondition.size(); i++) {
                        DataConvertBean bean = ltShowCondition.get(i);
                        if (TextUtils.equals(hzCode, bean.getPatientUserId())) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            // Tapping outside the panel closes it and resets both arrows without changing a
            // filter.
            case R.id.empty_view:
                llCondition.setVisibility(View.GONE);
                ivArrowHz.setImageResource(R.mipmap.icon_xl);
                ivArrowYt.setImageResource(R.mipmap.icon_xl);
                location = 0;
                break;
            default:
                break;
        }
    }

    private void initEdit() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed and only shows a toast; no request is made.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToastUtils.show("前期搜索");//页面暂不做
                    return true;
                }
                return false;
            }
        });
    }

    private void initRadioGroup() {
        rgAboutMedicine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull RadioGroup group, @IdRes int checkedId) {
                // Switching to accumulate is checked here. Unchecking it goes through
                // rbReplace.setChecked(true), which calls this listener again and resets flag to
                // 0.
                switch (checkedId) {
                    case R.id.rb_replace:
                        flag = 0;
                        break;
                    case R.id.rb_accumul:
                        // Accumulate needs a yaoTai to compare: either a selected record or a
                        // chosen yaoTai filter.
                        if (selectLt.size() == 0 && yaoTaiCode.equals("")) {
                            rbReplace.setChecked(true);
                            ToastUtils.show("请您先选择药方，根据药方药态判断是否可以累计");
                        } else if (!TextUtils.equals(frontYT, selectedYaoTai())) {
                            rbReplace.setChecked(true);
                            ToastUtils.show("您更改了药态，只可以替换之前药方");
                        } else {
                            // Reached only when the selection's dosage form (or the filter code)
                            // equals the caller's yaoTai.
                            flag = 1;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(HistoryPrescriptActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPrescribe.setLayoutManager(manager);
        prescriptAdapter = new HistoryPrescriptAdapter(HistoryPrescriptActivity.this, list);
        rvPrescribe.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Row taps go through the presenter; the selection changes only in
                    // setHospitalId. A non-numeric tenantId throws, so nothing happens.
                    int tenantld = Integer.parseInt(list.get(position).getTenantId());
                    presenter.getPharmacyInfoByCode(tenantld, daiJianStatus, position);
                } catch (Exception ignored) {
                }
            }
        });
        rvPrescribe.setAdapter(prescriptAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void checkButtonEnable() {
        // selectLt holds at most one record, so the count shown is 1 whenever the button is
        // enabled.
        if (selectLt.size() > 0) {
            tvDefine.setEnabled(true);
            tvDefine.setText("确定（已选择" + selectLt.size() + "）");
        } else {
            tvDefine.setText("确定");
            tvDefine.setEnabled(false);
        }
    }

    @Override
    public void destroyResouce() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_history_prescript;
    }

    private void initCondition() {
        LinearLayoutManager manager = new LinearLayoutManager(HistoryPrescriptActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCondition.setLayoutManager(manager);
        adapter = new YaoTaiAdapter(ltShowCondition, HistoryPrescriptActivity.this);
        // Picking an option stores its code and name for the open filter, closes the panel and
        // reloads page 1. location is left as is so passHistoryData can label the right header.
        adapter.setOnItemClickListener(position -> {
            // The yaoTai options reuse DataConvertBean, with the code held in patientUserId and
            // the name in patientName.
            if (location == 1) {//药态选中
                yaoTaiCode = ltShowCondition.get(position).getPatientUserId();
                yaoTaiName = ltShowCondition.get(position).getPatientName();
            } else if (location == 2) {//患者选中
                hzCode = ltShowCondition.get(position).getPatientUserId();
                hzName = ltShowCondition.get(position).getPatientName();
            }
            llCondition.setVisibility(View.GONE);
            ivArrowHz.setImageResource(R.mipmap.icon_xl);
            ivArrowYt.setImageResource(R.mipmap.icon_xl);
            page = 1;
            list.clear();
            presenter.getHistoryPrescript(page, pageSize, yaoTaiCode, (String) SaveUtils.get(HistoryPrescriptActivity.this, "user_Id", "0"), hzCode, frontHZ);
        });
        rvCondition.setAdapter(adapter);
    }

    private String yaoTaiCode = "";
    private String hzCode = "";
    private String yaoTaiName = "";
    private String hzName = "";
    /**
     * 0 means no panel is open, 1 the yaoTai panel, 2 the patient panel; it also tells
     * passHistoryData which header to update.
     */
    private int location = 0;
    /**
     * Latest non-empty patient list from passPatientData, copied into ltShowCondition when the
     * patient panel opens.
     */
    private List<DataConvertBean> llHz = new ArrayList<>();

    private String selectedYaoTai() {
        // Used for the accumulate check. It returns the selected record's dosage form or, with no
        // selection, the current yaoTai filter code ("" for all).
        return selectLt.size() > 0 ? selectLt.get(0).getDosageForm() : yaoTaiCode;
    }

    /**
     * Appends without clearing, so callers clear ltShowCondition first. The leading entry has an
     * empty code, and picking it removes that filter.
     */
    private void changeData() {
        DataConvertBean bean = new DataConvertBean();
        if (location == 1) {
            bean.setPatientName("全部药态");
            bean.setPatientUserId("");
            ltShowCondition.add(bean);
            for (HospitalIdentifyDepartmentBean beans : yaoTaiList) {
                DataConvertBean daTa = new DataConvertBean();
                daTa.setPatientName(beans.name);
                daTa.setPatientUserId(beans.code);
                ltShowCondition.add(daTa);
            }
        } else {
            bean.setPatientName("全部患者");
            bean.setPatientUserId("");
            ltShowCondition.add(bean);
            ltShowCondition.addAll(llHz);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and only leaves the screen when none is showing.
        if (llCondition.getVisibility() == View.VISIBLE) {
            llCondition.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows the inquiry summary for one consultation, either read-only or as a form the doctor fills
 * in and submits. onCreate reads a BeanPhoneDetail from the intent. When its summary flag is "1",
 * the fields are filled from it and locked; otherwise they stay editable and the presenter's
 * getMedicineList is called. Typing in the diagnosis field asks the presenter for matching entries
 * of the selected type, fifty per page, which arrive through getJbList into a dropdown popup.
 * Tapped entries collect in selectLt as removable tags, at most five per type, and submitting
 * sends everything through the presenter.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.qiniu.android.utils.StringUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.MedicineSymptomPopAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.DoctorTypeCodeBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.p.InquiryMarkDownP;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.widget.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊小结
 */
public class InquiryIntroAct extends BaseActivity implements View.OnClickListener, InquiryMarkDownP.Face {


    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.inquiryTvi)
    TextView inquiryTvi;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.zhusuTv)
    TextView zhusuTv;
    @BindView(R.id.zhusuEtv)
    EditText zhusuEtv;
    @BindView(R.id.commentTrue)
    RadioButton commentTrue;
    @BindView(R.id.commentFalse)
    RadioButton commentFalse;
    @BindView(R.id.commentGroup)
    RadioGroup commentGroup;
    @BindView(R.id.commentLayout)
    LinearLayout commentLayout;
    @BindView(R.id.inquiryLine)
    View inquiryLine;
    @BindView(R.id.slowTrue)
    RadioButton slowTrue;
    @BindView(R.id.slowFalse)
    RadioButton slowFalse;
    @BindView(R.id.slowGroup)
    RadioGroup slowGroup;
    @BindView(R.id.slowLayout)
    LinearLayout slowLayout;
    @BindView(R.id.nowHisTv)
    TextView nowHisTv;
    @BindView(R.id.nowHisEtv)
    EditText nowHisEtv;
    @BindView(R.id.oldHisTv)
    TextView oldHisTv;
    @BindView(R.id.oldHisEt)
    EditText oldHisEt;
    @BindView(R.id.allergyTv)
    TextView allergyTv;
    @BindView(R.id.allergyEt)
    EditText allergyEt;

    @BindView(R.id.discDetailTv)
    EditText discDetailTv;
    @BindView(R.id.inquirySuTv)
    TextView inquirySuTv;
    @BindView(R.id.suggestionTv)
    EditText suggestionTv;
    @BindView(R.id.subTv)
    TextView subTv;
    @BindView(R.id.subLayout)
    RelativeLayout subLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.inquirySugLine)
    View inquirySugLine;

    @BindView(R.id.lld_symptom)
    WarpLinearLayout lld_symptom;

    /**
     * Consultation details taken from the "detailInfo" intent extra. It stays null when the extra
     * is absent, which selects the editable form and makes clicks on the patient header and on
     * submit show an error instead.
     */
    private BeanPhoneDetail detailInfo;
    @BindView(R.id.linLayout)
    LinearLayout linLayout;
    @BindView(R.id.MedicineLayout)
    LinearLayout MedicineLayout;
    @BindView(R.id.showMedicineTv)
    TextView showMedicineTv;
    /**
     * Presenter that performs the requests. It receives this activity as its Face, so its results
     * arrive through getJbList, getDoctorType and subMark.
     */
    private InquiryMarkDownP inquiryMarkDownP;


    /**
     * Builds the screen in one of two modes chosen by the summary flag, then wires the header, the
     * search popup and the diagnosis-type spinner, which both modes share.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_inquiry_summary);
        ButterKnife.bind(this);
        inquiryMarkDownP = new InquiryMarkDownP(this, this);
        title.setText("问诊小结");
        if (getIntent() != null)
            detailInfo = (BeanPhoneDetail) getIntent().getSerializableExtra("detailInfo");
        // Any exception thrown in this block is caught and ignored, so every statement after the
        // failing one is skipped, including initView, initPop and the spinner setup.
        try {
            // Read-only mode when the summary flag is "1": the submit bar is hidden and each field
            // shows the stored value.
            if (detailInfo != null && detailInfo.getBizArrangeInfo().getIsSummary().equals("1")) {
                subLayout.setVisibility(View.GONE);
                zhusuEtv.setText(detailInfo.getChiefComplaint());
                discDetailTv.setText(detailInfo.getProblem());
                suggestionTv.setText(detailInfo.getSuggest());
                // A stored value of 1 checks the "true" button and any other value checks the
                // "false" one; both buttons are then made unclickable so the choice cannot change.
                if (detailInfo.isCommonDisease == 1) {
                    commentTrue.setChecked(true);
                    commentFalse.setChecked(false);
                } else {
                    commentTrue.setChecked(false);
                    commentFalse.setChecked(true);
                }
                commentTrue.setClickable(false);
                commentFalse.setClickable(false);
                // Same mapping for the chronic-disease flag: 1 checks slowTrue, anything else
                // checks slowFalse.
                if (detailInfo.isChronicDisease == 1) {
                    slowTrue.setChecked(true);
                    slowFalse.setChecked(false);
                } else {
                    slowTrue.setChecked(false);
                    slowFalse.setChecked(true);
                }
                slowTrue.setClickable(false);
                slowFalse.setClickable(false);

                // When a history is null or empty, the hint is cleared as well as the text, so the
                // locked field shows blank rather than a placeholder prompt.
                if (StringUtils.isNullOrEmpty(detailInfo.getPresentIllnessHistory())) {
                    nowHisEtv.setText("");
                    nowHisEtv.setHint("");
                } else
                    nowHisEtv.setText(detailInfo.getPresentIllnessHistory());

                if (StringUtils.isNullOrEmpty(detailInfo.getPastHistory())) {
                    oldHisEt.setText("");
                    oldHisEt.setHint("");
                } else
                    oldHisEt.setText(detailInfo.getPastHistory());

                if (StringUtils.isNullOrEmpty(detailInfo.getAllergicHistory())) {
                    allergyEt.setText("");
                    allergyEt.setHint("");
                } else
                    allergyEt.setText(detailInfo.getAllergicHistory());

                zhusuEtv.setEnabled(false);
                discDetailTv.setEnabled(false);
                suggestionTv.setEnabled(false);
                nowHisEtv.setEnabled(false);
                oldHisEt.setEnabled(false);
                allergyEt.setEnabled(false);

                //显示初步诊断内容
                StringBuilder trim = new StringBuilder();
                // Joins the stored diagnosis names, each followed by a semicolon; two entries
                // named A and B give "A;B;", and no entries give an empty string.
                if (detailInfo.getProblemMsg() != null && detailInfo.getProblemMsg().size() > 0) {
                    for (MedicineBeanJb medicineBeanJb : detailInfo.getProblemMsg()) {
                        trim.append(medicineBeanJb.name + ";");
                    }
                }
                showMedicineTv.setText(trim);
                // The tag area and the search layouts are hidden in this mode, leaving only the
                // joined text.
                linLayout.setVisibility(View.GONE);
                MedicineLayout.setVisibility(View.GONE);
                showMedicineTv.setVisibility(View.VISIBLE);
            } else {
                // Editable mode: all inputs and radio buttons are enabled, the search layouts are
                // shown and the plain text view is hidden.
                subLayout.setVisibility(View.VISIBLE);
                zhusuEtv.setEnabled(true);
                discDetailTv.setEnabled(true);
                suggestionTv.setEnabled(true);
                nowHisEtv.setEnabled(true);
                oldHisEt.setEnabled(true);
                allergyEt.setEnabled(true);
                slowTrue.setClickable(true);
                slowFalse.setClickable(true);
                commentTrue.setClickable(true);
                commentFalse.setClickable(true);
                linLayout.setVisibility(View.VISIBLE);
                MedicineLayout.setVisibility(View.VISIBLE);
                showMedicineTv.setVisibility(View.GONE);
                inquiryMarkDownP.getMedicineList();
            }
            // initView attaches the watcher that starts searches, and the results use the popup
            // and adapter that initPop builds, so both must exist before a result reaches
            // getJbList.
            initView();
            initPop();
            // The spinner adapter wraps the same list that getDoctorType appends names to, so new
            // names appear after notifyDataSetChanged. If getDoctorType already ran, the list is
            // filled when the adapter is built.
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnertext.setAdapter(adapter);
            spinnertext.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position indexes doctorTypeCodeBeanList because list is built
                    // from it in the same order. The chosen code scopes later searches and the
                    // per-type limit.
                    currentCode = doctorTypeCodeBeanList.get(position).getCode();
                    currentName = doctorTypeCodeBeanList.get(position).getName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Leaves the screen without setting a result.
     */
    @Override
    protected void back() {
        finish();
    }

    /**
     * Fills the patient header from detailInfo and registers the click handlers and the search
     * watcher.
     */
    private void initView() {
        if (detailInfo != null) {
            tvName.setText(detailInfo.getBizArrangeInfo().getPatientName() + "     身份证" + "    " + detailInfo.getIdcard());
            // Sex "1" shows 男 and any other value shows 女. An empty medical card number shows 自费;
            // otherwise 医保 is shown followed by the number.
            tvAge.setText(detailInfo.getAge() + "岁           " + (detailInfo.getSex().equals("1") ? "男" : "女") + "     " + (StringUtil.isEmpty(detailInfo.getMedicalCardNumber()) ? "自费" : "医保 " + detailInfo.getMedicalCardNumber()));
            tvDepartment.setText("科别：" + detailInfo.getBizArrangeInfo().getDepartName());
        }
        commentLayout.setOnClickListener(this);
        slowLayout.setOnClickListener(this);
        rlInfo.setOnClickListener(this);
        subTv.setOnClickListener(this);
        rlback.setOnClickListener(this);

        // Drives the diagnosis search. Empty text closes the popup once it exists. Otherwise, a
        // selected type code sends a query for the first 50 matches, and with no code a toast asks
        // for a diagnosis type.
        discDetailTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each new query string starts a fresh result list, because getJbList clears
                // beanList only when page is 1.
                page = 1;
                if (TextUtils.isEmpty(s) && symptomPop != null) {
                    symptomPop.dismiss();
                } else if (!StringUtils.isNullOrEmpty(currentCode)) {
                    inquiryMarkDownP.getJbListNew(currentCode, s.toString(), String.valueOf(page), "50");
                } else {
                    ToastUtils.show("请选择诊断类型");
                }
            }
        });

    }

    /**
     * Clicks on commentLayout and slowLayout do nothing; rlInfo opens the patient's detail page,
     * and subTv validates and submits.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentLayout:
                break;
            case R.id.slowLayout:
                break;
            case R.id.rlback:
                finish();
                break;
            case R.id.rlInfo:
                if (detailInfo == null) {
                    showErr("数据异常");
                    return;
                }
                IntentTools.startPatientDetail(this, detailInfo.getBizArrangeInfo().getPatientId());
                break;
            case R.id.subTv:
                try {
                    if (detailInfo == null) {
                        showErr("数据异常");
                        return;
                    }
                    // Checks run in order and stop at the first failure: chief complaint, then at
                    // least one selected diagnosis, then suggestion. The summary is sent only when
                    // all three are filled.
                    if (TextUtils.isEmpty(zhusuEtv.getText().toString())) {
                        showErr("请输入主诉内容");
                    } else if (selectLt == null || selectLt.size() == 0) {
                        ToastUtils.show("请输入初步诊断内容");
                        return;
                    } else if (TextUtils.isEmpty(suggestionTv.getText().toString())) {
                        showErr("请输入问诊建议");
                    } else {
                        // Each radio choice is sent as 1 when its "true" button is checked and 0
                        // otherwise; the three history fields may be sent empty.
                        inquiryMarkDownP.sureSub(this, zhusuEtv.getText().toString(), detailInfo.getBizArrangeInfo().getId(), suggestionTv.getText().toString(),
                                selectLt,
                                commentTrue.isChecked() ? 1 : 0,
                                slowTrue.isChecked() ? 1 : 0,
                                oldHisEt.getText().toString(), allergyEt.getText().toString(),
                                nowHisEtv.getText().toString()
                        );
                    }
                } catch (Exception e) {
                    // A failure while reading the fields or sending is written to the interface
                    // log rather than shown.
                    LogRecordManager.getInstance().interfaceLogRecord("exception=" + e.getMessage());
                }
                break;
        }
    }


    private PopupWindow symptomPop;

    private MedicineSymptomPopAdapter adapter1;
    private SwipeRecyclerView rvSymptom;
    //用于PopupWindow,请求药品换页
    private int page = 1;
    //显示的药品列表，用于popwindow
    private ArrayList<MedicineBeanJb> beanList = new ArrayList<>();
    //选择的药品列表，显示在下方的
    private ArrayList<MedicineBeanJb> selectLt = new ArrayList<>();

    /**
     * Receives one page of search results. A non-null page is appended, after clearing the list if
     * it is the first page, and each entry takes the isCheck state of a selected item with the
     * same id, so earlier picks stay marked. A null page ends loading and, on page 1, closes the
     * popup.
     */
    @Override
    public void getJbList(List<MedicineBeanJb> beanJbs) {
        try {
            if (null != beanJbs) {
                if (page == 1) {
                    beanList.clear();
                }
                beanList.addAll(beanJbs);
                for (MedicineBeanJb medicineBean : beanList
                ) {
                    for (MedicineBeanJb selectBean : selectLt
                    ) {
                        if (TextUtils.equals(selectBean.id, medicineBean.id))
                            medicineBean.isCheck = selectBean.isCheck;
                    }
                }
                adapter1.setSearchString(discDetailTv.getText().toString());
                adapter1.notifyDataSetChanged();
                // The popup sits 20 pixels below the diagnosis field; calling this while it is
                // already showing leaves it in place.
                symptomPop.showAsDropDown(discDetailTv, 0, 20);
                // Reports that the data is not empty and more may follow, so scrolling to the end
                // fires the load-more listener again.
                rvSymptom.loadMoreFinish(false, true);
            } else {
                adapter1.notifyDataSetChanged();
                if (page == 1) {
                    symptomPop.dismiss();
                }
                rvSymptom.loadMoreFinish(true, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called by the presenter after a successful submit; the screen finishes with result code 2
     * for the activity that opened it.
     */
    @Override
    public void subMark() {
        ToastUtils.show("发布成功");
        setResult(2);
        finish();
    }

    /**
     * Diagnosis types delivered by getDoctorType, null until then. Its indexes match those of
     * list.
     */
    private List<DoctorTypeCodeBean> doctorTypeCodeBeanList;
    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String currentCode = "";//诊断类型Code
    /**
     * Name of the selected type, used in the limit toast.
     */
    private String currentName = "";
    @BindView(R.id.spinner1)
    Spinner spinnertext;

    /**
     * Stores the delivered types and appends each name to the spinner's list. It preselects the
     * first type's code and name, so searching works before the doctor touches the spinner. An
     * empty list makes get(0) throw, which the catch absorbs, leaving currentCode unchanged and
     * skipping the adapter refresh.
     */
    @Override
    public void getDoctorType(List<DoctorTypeCodeBean> doctorTypeCodeBeans) {
        try {
            if (null != doctorTypeCodeBeans) {
                this.doctorTypeCodeBeanList = doctorTypeCodeBeans;
                Logger.e("" + doctorTypeCodeBeans.size());
                for (DoctorTypeCodeBean mHosData : doctorTypeCodeBeanList) {
                    list.add(mHosData.getName());
                }
                currentCode = doctorTypeCodeBeans.get(0).getCode();
                currentName = doctorTypeCodeBeans.get(0).getName();
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the search popup once: a SwipeRecyclerView with load-more, an adapter over beanList,
     * and a popup window that does not take focus.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_symptom, null);
        rvSymptom = (SwipeRecyclerView) view.findViewById(R.id.rv_medicine_helper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSymptom.setLayoutManager(layoutManager);
        rvSymptom.useDefaultLoadMore();
        adapter1 = new MedicineSymptomPopAdapter(this, beanList);
        adapter1.setOnItemClickListener(new MedicineSymptomPopAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int index) {
                // Tapping an unchecked entry adds it while its type is under the limit, and closes
                // the popup either way. Clearing the field then fires the watcher with empty text.
                // Tapping a checked entry unchecks it and removes selected items that match by id
                // and name.
                MedicineBeanJb medicineBean = beanList.get(index);
                if (!medicineBean.isCheck) {
                    //判断是否可以继续选择
                    if (selectDoctorTypeNumberMax(currentCode)) {
                        medicineBean.isCheck = true;
                        medicineBean.setType(currentCode);
                        selectLt.add(medicineBean);
                        showSelectFlag();
                    } else {
                        ToastUtils.show(currentName + "类型最多可选5个");
                    }
                    symptomPop.dismiss();
                    discDetailTv.setText("");
                } else {
                    medicineBean.isCheck = false;
                    for (int i = 0; i < selectLt.size(); i++) {
                        if (selectLt.get(i).id.equals(medicineBean.id) && selectLt.get(i).name.equals(medicineBean.name)) {
                            selectLt.remove(i);
                        }
                    }
                    showSelectFlag();
                }
                adapter1.notifyDataSetChanged();
                // Tag area visibility follows whether any diagnosis remains selected.
                if (selectLt.size() <= 0) {
                    lld_symptom.setVisibility(View.GONE);
                } else {
                    lld_symptom.setVisibility(View.VISIBLE);
                }
            }
        });
        rvSymptom.setAdapter(adapter1);
        // beanList is empty at this point, so this passes (true, false): no data and no further
        // pages until getJbList reports a result.
        rvSymptom.loadMoreFinish(beanList.isEmpty(), beanList.size() >= 50);
        // Requests the next page of 50 for the current text; without a type code nothing is
        // requested and page stays the same.
        rvSymptom.setLoadMoreListener(() -> {
            if (!StringUtils.isNullOrEmpty(currentCode)) {
                page++;
                inquiryMarkDownP.getJbListNew(currentCode, discDetailTv.getText().toString(), String.valueOf(page), "50");
            }
        });
        rvSymptom.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.e("newState=" + newState);
                // Dragging the list hides the keyboard so it does not cover the results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftKeyboard();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // With focusable false, focus stays in the diagnosis field, so the doctor can keep typing
        // while results show; touches outside the popup dismiss it.
        symptomPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        symptomPop.setBackgroundDrawable(new BitmapDrawable());
        symptomPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        symptomPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        symptomPop.setOutsideTouchable(true);
        symptomPop.setFocusable(false);
        symptomPop.setTouchable(true);
        // Dismissing resets page so the next query starts from the first page.
        symptomPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                page = 1;
            }
        });

    }

    /**
     * Per-type selection limit; the toast text states the same number.
     */
    private int MEDICINE_MAX = 5;

    /**
     * Counts selected items whose type equals code and returns true while fewer than MEDICINE_MAX
     * are chosen. With four items of one type it returns true and a fifth can be added; with five
     * it returns false. Any exception, such as an item whose type is null, returns true.
     */
    public boolean selectDoctorTypeNumberMax(String code) {
        int result = 0;
        try {
            if (selectLt == null) return true;
            for (MedicineBeanJb bean : selectLt
            ) {
                if (bean.getType().equals(code)) {
                    result++;
                }
            }
            if (result < MEDICINE_MAX) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return true;
        }

    }


    /**
     * Rebuilds every tag from selectLt. Each tag's close icon removes that item from selectLt and
     * its own view, and hides the area when none remain.
     */
    private void showSelectFlag() {
        lld_symptom.removeAllViews();
        for (int i = 0; i < selectLt.size(); i++) {
            MedicineBeanJb medicineBean = selectLt.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_symptom_flag, null);
            TextView tv_symptom_name = itemView.findViewById(R.id.tv_symptom_name);
            tv_symptom_name.setText(medicineBean.name);
            ImageView iv_close = itemView.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectLt.remove(medicineBean);
                    lld_symptom.removeView(itemView);
                    if (selectLt.size() <= 0) {
                        lld_symptom.setVisibility(View.GONE);
                    }
                }
            });
            lld_symptom.addView(itemView);

        }
        if (selectLt.size() <= 0) {
            lld_symptom.setVisibility(View.GONE);
        } else {
            lld_symptom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftKeyboard() {
        // Using the decor view's window token closes the keyboard whichever view has focus;
        // failures are ignored.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

}

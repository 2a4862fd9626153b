/*
 * Lets the user edit how one drug is prescribed and returns the edited drug to the calling screen.
 * initData reads the drug, conId and drugCode from the launching intent, asks the presenter for
 * four value sets keyed by drugCode, and fills the form through requestData. Each value set
 * arrives later through setData and is kept in its own list. Steppers change quantity, single dose
 * and days, while bottom sheets built from those lists write route, dosing time, frequency and
 * unit straight into the drug. The confirm button checks the form, copies the typed values into
 * the same drug and returns it with result code 4.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.DialogDrugAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCheck;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.DrugsDetailContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.DrugsDetailPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.MathUtils;
import com.lannevan.cf_doctorapp.widget.PickerView;

import java.util.ArrayList;

/**
 * Describe: 药品详情
 */
public class DrugsDetailActivity extends BaseActivity<DrugsDetailContract.IDrugsDetailView, DrugsDetailPresenter<DrugsDetailContract.IDrugsDetailView>> implements DrugsDetailContract.IDrugsDetailView {

    @BindView(R.id.tv_add1)
    TextView tvAdd1;
    @BindView(R.id.tv_num1)
    EditText tvNum1;
    @BindView(R.id.tv_red1)
    TextView tvRed1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.tv_add2)
    TextView tvAdd2;
    @BindView(R.id.tv_num2)
    EditText tvNum2;
    @BindView(R.id.tv_red2)
    TextView tvRed2;
    @BindView(R.id.tv_add3)
    TextView tvAdd3;
    @BindView(R.id.tv_num3)
    EditText tvNum3;
    @BindView(R.id.tv_red3)
    TextView tvRed3;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.et_bc)
    EditText etBc;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.unitTv)
    TextView unitTv;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.iv_xl)
    ImageView IvXl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * Dosing-time sheet. It is replaced each time the sheet opens, and its close and item
     * listeners dismiss whichever dialog this field holds at that moment.
     */
    Dialog dlg2;
    /**
     * One adapter per selection sheet: adapter over list for the route sheet, adapter1 over list2
     * for dosing time, and adapter2 over list3 for the usage row.
     */
    DialogDrugAdapter adapter, adapter1, adapter2;
    /**
     * Value set delivered with flag 2, which comes from the usage key. It backs the route sheet,
     * and the flag of the picked item stays set on these shared items after the sheet closes.
     */
    ArrayList<BeanCheck> list = new ArrayList<>();
    /**
     * Value set delivered with flag 3, the dosing-time key. The dosing-time sheet shows it.
     */
    ArrayList<BeanCheck> list2 = new ArrayList<>();
    /**
     * Value set delivered with flag 1, the frequency key. The usage row's sheet shows it and
     * writes the choice into the drug's frequency fields.
     */
    ArrayList<BeanCheck> list3 = new ArrayList<>();
    /**
     * Dose units delivered with flag 4. They decide whether the unit arrow is shown, and they fill
     * the wheel in initPay.
     */
    ArrayList<BeanCheck> listDw = new ArrayList<>();
    /**
     * Route and usage sheets. Like dlg2, each is reassigned every time its sheet opens.
     */
    Dialog dlg, dlg3;
    /**
     * Last item picked in the route, usage and dosing-time sheets, kept next to the values written
     * into drugs.
     */
    private BeanCheck drugDeliveryBean, frequencyBean, dosingTime;
    /**
     * Scratch value for the single-dose stepper. It is re-read from tv_num2 on every press, so
     * text the user typed takes the place of any earlier value.
     */
    private double singleTimeCount = 0;
    /**
     * Scratch value for the day stepper, re-read from tv_num3 on every press in the same way.
     */
    private int dayCount = 0;
    String conId, drugCode;
    /**
     * The drug being edited. It comes from the "drug" extra, requestData copies it into the form,
     * each sheet selection changes it, and the confirm button sends it back.
     */
    private ImOpenDrugsDetailBean drugs;
    /**
     * Mirror of the quantity in tv_num1. The text watcher keeps it in sync, and the plus and minus
     * buttons move it.
     */
    int drugCountNumber = 0;
    /**
     * Wheel of the unit sheet, together with selectTime, the unit it currently points to.
     * selectTime is reset to the first unit whenever the sheet opens with units and then follows
     * the wheel's select callback.
     */
    private PickerView colorSelect;
    private BeanCheck selectTime;
    private String str1;
    private String str2;
    private String str3;
    private boolean flag = false;

    /**
     * Presenter callbacks map progress and error messages onto the base activity's progress dialog
     * and toast helpers.
     */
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
    public void showErrorMess(String errorMessage) {
        toast(errorMessage);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int setViewid() {
        return R.layout.act_drugsdetail;
    }

    /**
     * Receives the value sets requested in initData. Flag matches the number passed to
     * getValueSetByCode: 1 for the frequency key, 2 for usage, 3 for dosing time and 4 for units.
     * Data that is not an ArrayList throws on the cast and is only logged, so the previous list
     * stays in place.
     */
    @Override
    public void setData(Object data, int flag) {
        try {
            if (flag == 1) {
                //频率
                list3 = (ArrayList<BeanCheck>) data;
            } else if (flag == 2) {
                //用法
                list = (ArrayList<BeanCheck>) data;
            } else if (flag == 3) {
                //服药时间
                list2 = (ArrayList<BeanCheck>) data;
            } else if (flag == 4) {

                // A null result makes the size log throw before the visibility check. The
                // exception is only logged, the arrow keeps its current visibility, and listDw is
                // left null, which initPay checks for.
                listDw = (ArrayList<BeanCheck>) data;
                Logger.e("li=" + listDw.size());
                // The unit arrow is offered only when at least one unit came back.
                if (listDw != null && listDw.size() > 0) {
                    IvXl.setVisibility(View.VISIBLE);
                } else {
                    IvXl.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Logger.e("msg=" + e.getMessage());
        }

    }

    @Override
    protected DrugsDetailPresenter<DrugsDetailContract.IDrugsDetailView> createPresenter() {
        return new DrugsDetailPresenter<DrugsDetailContract.IDrugsDetailView>();
    }

    @Override
    public void initData() {
        // Binding must come first, because the watchers and requestData below use the bound views.
        ButterKnife.bind(DrugsDetailActivity.this);
        tvTitle.setText("药方");
        // Keeps drugCountNumber equal to the typed quantity. It also fires when requestData or the
        // steppers call setText, which is how the counter gets its starting value. Clearing the
        // field leaves the previous number in drugCountNumber.
        tvNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().equals("")) {
                    drugCountNumber = Integer.valueOf(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Caps the remark at 40 characters by removing the character just before the cursor once
        // the text grows past the limit.
        etBc.addTextChangedListener(new TextWatcher() {
            private CharSequence mDoctortip;
            private int selectionStart;
            private int selectionEnd;

            /**
             * @param arg0  正在输入整行内容
             * @param arg1  即将输入的字符的位置(仅仅是字符静态索引位置,和实际输入的开始值无关)
             * @param arg2  此次输入的字符的被替换的字符数量(覆盖输入的时候，在非尾部的地方输入字符)
             * @param arg3  输入的字数
             */
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                mDoctortip = arg0;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editor) {
                selectionStart = etBc.getSelectionStart();//光标的初始位置
                selectionEnd = etBc.getSelectionEnd();//光标的结束位置
                // Example: with 40 characters and the cursor at the end, typing one more gives
                // length 41 and cursor 41. The range 40 to 41, the new character, is deleted and
                // the cursor goes back to 40.
                if (mDoctortip.length() > 40) {
                    toast("超出限制40字符");
                    editor.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    // setText fires this watcher again, but by then the text is back at 40
                    // characters, so nothing more is deleted. The cursor is then put where the
                    // removed character was.
                    etBc.setText(editor);
                    etBc.setSelection(tempSelection);
                }
            }
        });
        // The presenter requests go out before the drug extra is read. Their results come back
        // through setData with flags 1 to 4, each tied to one value-set key and to drugCode.
        try {
            if (getIntent() != null) {
                conId = getIntent().getStringExtra("conId");
                drugCode = getIntent().getStringExtra("drugCode");
                presenter.getValueSetByCode(this, "YBS_DRUG_FREQUENCY_MAPPING_WITH_PHARMACY", drugCode, 1);
                presenter.getValueSetByCode(this, "YBS_DRUG_USAGE_MAPPING_WITH_PHARMACY", drugCode, 2);
                presenter.getValueSetByCode(this, "YBS_DRUG_DOSING_TIME_MAPPING_WITH_PHARMACY", drugCode, 3);
                presenter.getValueSetByCode(this, "YBS_DOSE_UNIT_MAPPING_WITH_PHARMACY", drugCode, 4);
                drugs = (ImOpenDrugsDetailBean) getIntent().getSerializableExtra("drug");
                // If the drug extra is missing, toString throws here and the empty catch swallows
                // it, leaving drugs null.
                Logger.e(drugs.toString());
            }
        } catch (Exception e) {

        }
        // requestData reads every field from drugs, so it is only called when a drug arrived.
        if (drugs != null)
            requestData();
    }


    /**
     * Copies the incoming drug into the form. Only non-empty values replace the layout's text, so
     * placeholders such as the "请选择" checked on confirm stay for fields the drug lacks. The whole
     * fill sits in one try, so a failure part way leaves the later fields untouched.
     */
    @Override
    public void requestData() {
        // note 初始数据
        try {
            unitTv.setText(drugs.packingUnitName);
            tvName.setText(drugs.productName);
            tvPrice.setText("￥ " + drugs.price);
            tvCompany.setText(drugs.manufacturerName);
            // Setting the quantity text also primes drugCountNumber through the watcher on
            // tv_num1.
            if (!StringUtils.isNullOrEmpty(drugs.count)) {
                tvNum1.setText(drugs.count);   //开药量
            }

            // A stock of 0 hides the stock label, and the quantity steppers below treat 0 as no
            // limit.
            if (StringUtils.isNullOrEmpty("" + drugs.stock) || drugs.stock == 0) {
                tvStock.setVisibility(View.GONE);
            } else {
                tvStock.setText("剩余库存" + drugs.stock);
            }
            if (!StringUtils.isNullOrEmpty(drugs.preparationUnitName)) {
                //单次用量单位
                tvDw.setText(drugs.preparationUnitName);
            }
            if (!StringUtils.isNullOrEmpty(drugs.remark)) {
                //备注
                etBc.setText(drugs.remark);
            }
            if (!StringUtils.isNullOrEmpty(drugs.days)) {
                //天数
                tvNum3.setText(drugs.days);
            }
            if (!StringUtils.isNullOrEmpty(drugs.frequencyName)) {
                //频率
                tvYf.setText(drugs.frequencyName);
            }
            if (!StringUtils.isNullOrEmpty(drugs.dosingTime)) {
                //服药时间
                tvTime.setText(drugs.dosingTime);
            }
            if (!StringUtils.isNullOrEmpty(drugs.drugDeliveryRouteName)) {
                //途径
                tvTj.setText(drugs.drugDeliveryRouteName);
            }
            // Loading the single dose here is what lets the single-dose plus and minus buttons
            // work, because both ignore an empty field.
            if (!StringUtils.isNullOrEmpty(drugs.drugUnitCount)) {
                //单次用量
                tvNum2.setText(drugs.drugUnitCount);
            }
        } catch (Exception e) {
            Logger.e("ec=" + e.getMessage());
        }
    }

    /**
     * Single click dispatcher for the back button, the three selection rows, the unit arrow, the
     * six stepper buttons and the confirm button.
     */
    @OnClick({R.id.back, R.id.lin_tj, R.id.lin_time, R.id.lin_yf, R.id.tv_add1, R.id.tv_red1, R.id.tv_red2, R.id.tv_red3,
            R.id.tv_add2, R.id.tv_add3, R.id.tv_open, R.id.iv_xl
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:// note 返回
                finish();
                break;
            case R.id.lin_tj:// note 用药途径
                initSelectTj("用药途径");
                break;
            case R.id.lin_time:// note 服药时间
                initSelectTime("服药时间");
                break;
            case R.id.lin_yf: //用法
                initSelectYf("用法");
                break;
            case R.id.tv_add1:// note 开药量加
                try {
                    // The increment is undone when it would pass a nonzero stock. For example,
                    // with stock 5 and count 5, pressing shows the toast and the count stays at 5.
                    // With stock 0 the count keeps rising.
                    drugCountNumber++;
                    //库存为0时不限制数量
                    if (drugs.getStock() == 0 || drugCountNumber <= drugs.getStock()) {
                        tvNum1.setText(drugCountNumber + "");
                    } else {
                        toast(drugs.getProductName() + "暂无库存，请您更换药材后再进行");
                        drugCountNumber--;
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.tv_red1:// note 开药量减
                try {
                    // Lowers the quantity, never below 0. If the count is still above a nonzero
                    // stock after the step, the out-of-stock toast appears, but the lowered value
                    // is shown either way.
                    if (drugCountNumber > 0) {
                        drugCountNumber--;
                        //库存为0时不限制数量
                        if (drugs.getStock() == 0 || drugCountNumber <= drugs.getStock()) {
                        } else {
                            toast(drugs.getProductName() + "暂无库存，请您更换药材后再进行");
                        }
                        tvNum1.setText(drugCountNumber + "");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            // Steps the single dose down by 0.5 only while it is above 0.5. For example, 1.0
            // becomes 0.5, 0.5 stays 0.5 and 0.8 becomes 0.3. The result is written in Double's
            // string form, such as 2.0. An empty field is left alone, and unparsable text is only
            // logged.
            case R.id.tv_red2: // 单次减
                try {
                    if (!StringUtil.isEmpty(tvNum2.getText().toString())) {
                        singleTimeCount = Double.parseDouble(tvNum2.getText().toString());
                        if (singleTimeCount > 0.5) {
                            singleTimeCount = singleTimeCount - 0.5;
                            tvNum2.setText(singleTimeCount + "");
                        }
                    }
                } catch (Exception e) {
                    Logger.e("exce=" + e.getMessage());
                }
                break;
            // Steps the single dose up by 0.5, so 1 becomes 1.5. An empty field is not started, so
            // a value must be typed or loaded first.
            case R.id.tv_add2:  // 单次加
                try {
                    if (!StringUtil.isEmpty(tvNum2.getText().toString())) {
                        singleTimeCount = Double.parseDouble(tvNum2.getText().toString());
                        singleTimeCount = singleTimeCount + 0.5;
                        tvNum2.setText(singleTimeCount + "");
                    }

                } catch (Exception e) {
                    Logger.e("exce=" + e.getMessage());
                }
                break;
            // Days cannot be stepped below 1. For example, 3 becomes 2 and 1 stays 1. Empty or
            // non-integer text leaves the field unchanged.
            case R.id.tv_red3:  // 天数减
                try {
                    if (!StringUtil.isEmpty(tvNum3.getText().toString())) {
                        dayCount = Integer.parseInt(tvNum3.getText().toString());
                        if (dayCount > 1) {
                            dayCount--;
                            tvNum3.setText(dayCount + "");
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            // Adds one day when the field holds an integer. Empty text is ignored, and non-integer
            // text throws and is swallowed.
            case R.id.tv_add3:  // 天数加
                try {
                    if (!StringUtil.isEmpty(tvNum3.getText().toString())) {
                        dayCount = Integer.parseInt(tvNum3.getText().toString());
                        dayCount++;
                        tvNum3.setText(dayCount + "");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case R.id.tv_open: // 确定
                // Checks route, dosing time, usage and unit in that order and stops at the first
                // one still empty or showing the "请选择" placeholder. Only then are the three
                // numbers checked.
                if (tvTj.getText().toString().equals("请选择") || tvTj.getText().toString().equals("")) {
                    toast("请选择给药途径");
                } else if (tvTime.getText().toString().equals("请选择") || tvTime.getText().toString().equals("")) {
                    toast("请选择服药时间");
                } else if (tvYf.getText().toString().equals("请选择") || tvYf.getText().toString().equals("")) {
                    toast("请选择药物用法");
                } else if (StringUtils.isNullOrEmpty(tvDw.getText().toString())) {
                    toast("请选择药物单次用量单位");
                } else {
                    // Any parse failure ends in the catch and shows the format-error toast without
                    // returning. This includes an empty field, and a decimal quantity such as 2.5
                    // that passes parseDouble but fails Integer.valueOf further down.
                    try {
                        if (Double.parseDouble(tvNum1.getText().toString()) == 0) {
                            toast("开药量不能为0");
                        } else if (Double.parseDouble(tvNum2.getText().toString()) == 0) {
                            toast("单次用量不能为0");
                        } else if (Double.parseDouble(tvNum3.getText().toString()) == 0) {
                            toast("用药天数不能为0");
                        } else {
                            // Route, dosing time, frequency and unit were already written into
                            // drugs by the sheets, so only the typed values are copied here. The
                            // dose text joins 每次, the formatted single amount and the unit name
                            // with spaces.
                            drugs.PrescriptId = conId;
                            drugs.count = "" + Integer.valueOf(tvNum1.getText().toString());
                            drugs.dose = "每次 " + MathUtils.doubleTransStr(Double.parseDouble(tvNum2.getText().toString())) + " " + tvDw.getText().toString();
                            drugs.days = tvNum3.getText().toString();
                            drugs.remark = etBc.getText().toString();
                            drugs.drugUnitCount = tvNum2.getText().toString();
                            // The drug goes back under the key "drugs" on the same intent that
                            // started this screen, with result code 4 for the caller to match.
                            Intent intent = getIntent();
                            intent.putExtra("drugs", drugs);

                            setResult(4, intent);
                            finish();
                        }
                    } catch (Exception e) {
                        Logger.e("e=" + e.getMessage());
                        toast("输入格式错误");
                    }
                }
                break;
            case R.id.iv_xl: //选择单位
                initPay("选择药品单位");
                break;
        }
    }

    //选择单位
    private void initPay(String title) {
        // Builds a bottom sheet with a wheel picker over listDw. The dialog is a local variable,
        // separate from the dlg field, so the route sheet's dialog is not touched.
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.color_selector, null);
        // An oversized minimum width lets the content spread across the dialog's full width, and
        // the same value appears in every sheet below.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        colorSelect = layout.findViewById(R.id.color_pick);
        TextView mTvCancle = layout.findViewById(R.id.tv_cancle);
        TextView mTvSelcte = layout.findViewById(R.id.tv_select);
        TextView mTv = layout.findViewById(R.id.tv_year);
        mTv.setText(title);

        try {
            // With no units the wheel stays empty and selectTime keeps what it held before.
            // Confirming can then reapply an earlier unit, or do nothing if none was ever chosen.
            if (listDw != null && listDw.size() > 0) {
                colorSelect.setData(listDw);
                selectTime = listDw.get(0);
            }
            // 取消
            mTvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            // 选择
            mTvSelcte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Confirm acts only on a unit with a non-empty name. It writes both the
                        // code and the name into the drug, and otherwise the dialog stays open.
                        if (selectTime != null && !StringUtils.isNullOrEmpty(selectTime.name)) {
                            tvDw.setText(selectTime.name);
                            drugs.preparationUnit = selectTime.code;
                            drugs.preparationUnitName = selectTime.name;
                            dlg.dismiss();
                        }
                    } catch (Exception e) {

                    }
                }
            });
            colorSelect.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(BeanCheck mBeanCollect) {
                    selectTime = mBeanCollect;
                }
            });
        } catch (Exception e) {

        }
        // Anchors the sheet to the bottom edge, so lp.y is read against that gravity. The same
        // placement block repeats in each sheet below.
        final Window dlgWindow = dlg.getWindow();
        final WindowManager.LayoutParams lp = dlgWindow
                .getAttributes();
        lp.x = 0;
        final int cMakeBottomMargin = -1000;
        lp.y = cMakeBottomMargin;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * Opens the route sheet over list, the usage value set. Picking an item flags only that item,
     * refreshes the grid, shows its name in tvTj and writes its code and name into the drug's
     * route fields.
     */
    private void initSelectTj(String title) {// 选择用药途径
        dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_drugdetail, null);
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        GridView gvData = layout.findViewById(R.id.gv_data);
        // A transparent selector removes the grid's default press highlight.
        gvData.setSelector(new ColorDrawable(0));

        // 关闭
        layout.findViewById(R.id.closeIvv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        adapter = new DialogDrugAdapter(list, this);
        gvData.setAdapter(adapter);
        gvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                          @Override
                                          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                              // Single selection: every other item's flag is
                                              // cleared. For example, picking position 2 of four
                                              // items leaves only item 2 flagged.
                                              for (int i = 0; i < list.size(); i++) {
                                                  if (i == position) {
                                                      list.get(i).flag = true;
                                                  } else {
                                                      list.get(i).flag = false;
                                                  }
                                              }
                                              adapter.notifyDataSetChanged();
                                              tvTj.setText(list.get(position).name);
                                              drugDeliveryBean = list.get(position);
                                              // drugs can be null when the intent carried no drug.
                                              // In that case only the label and drugDeliveryBean
                                              // change.
                                              if (drugs != null) {
                                                  drugs.drugDeliveryRouteCode = drugDeliveryBean.code;
                                                  drugs.drugDeliveryRouteName = drugDeliveryBean.name;
                                              }
                                              dlg.dismiss();
                                          }
                                      }
        );
        final Window dlgWindow = dlg.getWindow();
        final WindowManager.LayoutParams lp = dlgWindow
                .getAttributes();
        lp.x = 0;
        final int cMakeBottomMargin = -1000;
        lp.y = cMakeBottomMargin;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * Same sheet pattern over list2, the dosing-time set. Only the chosen name is stored, in
     * drugs.dosingTime, with no code.
     */
    private void initSelectTime(String title) {// 选择服药时间
        dlg2 = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_drugdetail, null);
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        GridView gvData = layout.findViewById(R.id.gv_data);

        // 关闭
        layout.findViewById(R.id.closeIvv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg2.dismiss();
            }
        });

        gvData.setSelector(new ColorDrawable(0));
        adapter1 = new DialogDrugAdapter(list2, this);
        gvData.setAdapter(adapter1);
        gvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                          @Override
                                          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                              // Same single-selection pass as the route sheet, so
                                              // at most one dosing time stays flagged in list2.
                                              for (int i = 0; i < list2.size(); i++) {
                                                  if (i == position) {
                                                      list2.get(i).flag = true;
                                                  } else {
                                                      list2.get(i).flag = false;
                                                  }
                                              }
                                              adapter1.notifyDataSetChanged();
                                              tvTime.setText(list2.get(position).name);
                                              dosingTime = list2.get(position);
                                              if (drugs != null) {
                                                  drugs.dosingTime = dosingTime.name;
                                              }
                                              dlg2.dismiss();
                                          }
                                      }
        );
        final Window dlgWindow = dlg2.getWindow();
        final WindowManager.LayoutParams lp = dlgWindow
                .getAttributes();
        lp.x = 0;
        final int cMakeBottomMargin = -1000;
        lp.y = cMakeBottomMargin;
        lp.gravity = Gravity.BOTTOM;
        dlg2.onWindowAttributesChanged(lp);
        dlg2.setCanceledOnTouchOutside(true);
        dlg2.setContentView(layout);
        dlg2.show();
    }

    /**
     * Same sheet pattern for the usage row, but over list3, the frequency value set. The choice
     * therefore goes into tvYf and into the drug's frequency code and name.
     */
    private void initSelectYf(String title) {// 选择用法
        dlg3 = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_drugdetail, null);
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        // 关闭
        layout.findViewById(R.id.closeIvv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg3.dismiss();
            }
        });
        GridView gvData = layout.findViewById(R.id.gv_data);
        gvData.setSelector(new ColorDrawable(0));
        adapter2 = new DialogDrugAdapter(list3, this);
        gvData.setAdapter(adapter2);
        gvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                          @Override
                                          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                              // Flags only the picked frequency item. Because
                                              // list3 keeps these flags, the previous choice stays
                                              // flagged when the sheet is opened again.
                                              for (int i = 0; i < list3.size(); i++) {
                                                  if (i == position) {
                                                      list3.get(i).flag = true;
                                                  } else {
                                                      list3.get(i).flag = false;
                                                  }
                                              }
                                              adapter2.notifyDataSetChanged();
                                              tvYf.setText(list3.get(position).name);
                                              frequencyBean = list3.get(position);
                                              if (drugs != null) {
                                                  drugs.frequencyCode = frequencyBean.code;
                                                  drugs.frequencyName = frequencyBean.name;
                                              }
                                              dlg3.dismiss();
                                          }
                                      }
        );
        final Window dlgWindow = dlg3.getWindow();
        final WindowManager.LayoutParams lp = dlgWindow
                .getAttributes();
        lp.x = 0;
        final int cMakeBottomMargin = -1000;
        lp.y = cMakeBottomMargin;
        lp.gravity = Gravity.BOTTOM;
        dlg3.onWindowAttributesChanged(lp);
        dlg3.setCanceledOnTouchOutside(true);
        dlg3.setContentView(layout);
        dlg3.show();
    }


    /**
     * Adds nothing beyond the base class's result handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

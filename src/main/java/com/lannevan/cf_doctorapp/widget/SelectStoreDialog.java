/*
 * Presents a bottom-pinned dialog with a pharmacy type list, a store list, and a radio row (rgJy)
 * shown only while type code "60102" is selected. Views and adapters are built in onCreate, so the
 * caller fills the dialog after show(). The order is setTypeData, then setStoreData to mark the
 * type and load stores, then setData to set the address and mark a store, then setDaiJian and
 * setDaijianCheck for the radio row. User choices leave through StoreSelectListener: a type tap, a
 * radio tap, and a store tap that also dismisses.
 */
package com.lannevan.cf_doctorapp.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.MedicineTypeAdapter;
import com.lannevan.cf_doctorapp.adapter.StoreSelectAdapter;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectStoreDialog extends Dialog {

    private TextView tvAddress, noData;
    private RecyclerView rvType, rvStore;
    private MedicineTypeAdapter typeAdapter;
    /**
     * Shared with typeAdapter, as ltStore is with selectAdapter. Both lists are refilled in place
     * and never replaced, so the adapters keep seeing them.
     */
    private List<HospitalIdentifyDepartmentBean> ltType = new ArrayList<>();
    private StoreSelectAdapter selectAdapter;
    private List<YaoFangBean> ltStore = new ArrayList<>();
    private RadioGroup rgJy;
    /**
     * Holds the selected type's name, not its code. It is what onStoreSelected reports as yaoTai,
     * and it stays null until a type is matched or tapped.
     */
    private String selectYT;
    private String selectYTCode = "";
    private String selectStoreId = "";

    public SelectStoreDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    public SelectStoreDialog(@NonNull @NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectStoreDialog(@NonNull @NotNull Context context, boolean cancelable, @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface StoreSelectListener {

        void onYaoTaiSelect(HospitalIdentifyDepartmentBean bean);

        /**
         * storeCount is the size of the store list at the moment of the tap.
         */
        void onStoreSelected(String address, String yaoTai, YaoFangBean bean, int storeCount);

        void onStoreDaiJian( String daiJianCode);
    }

    /**
     * Type and store taps check this for null, but the radio callback calls it directly, so it
     * must be set before the user can press a radio button.
     */
    private StoreSelectListener storeSelectListener;

    public void setStoreSelectListener(StoreSelectListener storeSelectListener) {
        this.storeSelectListener = storeSelectListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setStoreData(String selectYT, List<YaoFangBean> ltreshStore) {
        if (selectYT.equals("60102")){
            rgJy.setVisibility(View.VISIBLE);
        }else {
            rgJy.setVisibility(View.GONE);
        }
        for (HospitalIdentifyDepartmentBean ht : ltType) {
            if (TextUtils.equals(ht.code, selectYT)) {
                ht.flag = true;
                this.selectYT = ht.name;
            } else {
                ht.flag = false;

            }
        }
        typeAdapter.notifyDataSetChanged();
        if (ltreshStore != null) {
            ltStore.clear();
            ltStore.addAll(ltreshStore);
            if (ltStore.size() == 0) {
                rvStore.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                rvStore.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            }
            selectAdapter.notifyDataSetChanged();
        }
    }
/**
 * Only acts for code "60102" and finds the buttons by the ids setDaiJian gave to codes "1", "2"
 * and "3", so setDaiJian must run first. Any other daijianCheck value changes nothing. Because
 * setChecked is not a press, the button's listener returns early and onStoreDaiJian is not called.
 */
public void setDaijianCheck(String daijianCheck,String code){
    if (code.equals("60102")) {
        if (daijianCheck.equals("1")) {
            RadioButton rb = (RadioButton) rgJy.findViewById(R.id.rb_type_daijian);
            rb.setChecked(true);
        }else if (daijianCheck.equals("2")) {
            RadioButton rb = (RadioButton) rgJy.findViewById(R.id.rb_type_budaijian);
            rb.setChecked(true);
        }else if (daijianCheck.equals("3")) {
            RadioButton rb = (RadioButton) rgJy.findViewById(R.id.rb_type_quanbu);
            rb.setChecked(true);
        }
    }
}
    /**
     * Only refills the list without notifying the adapter; the new types appear when setStoreData
     * refreshes typeAdapter. A null argument keeps the current types.
     */
    public void setTypeData(List<HospitalIdentifyDepartmentBean> ltreshType) {
        if (ltreshType != null) {
            ltType.clear();
            ltType.addAll(ltreshType);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(String address, String storeName, String yaoTai) {
        tvAddress.setText(address);
        if (storeName != null) {
            if (!yaoTai.equals("60102")) {
                rgJy.setVisibility(View.GONE);
            } else {
                rgJy.setVisibility(View.VISIBLE);
            }
        }
        for (YaoFangBean sf : ltStore) {
            if (storeName != null) {
                if (TextUtils.equals(sf.getTenantId(), storeName)) {
                    selectStoreId = storeName;
                    selectYTCode = yaoTai;
                    sf.setSelect(true);
                } else {
                    sf.setSelect(false);
                }
            }
        }
        selectAdapter.notifyDataSetChanged();

    }

    /**
     * Makes setDaiJian build the radio buttons once per dialog instance; later calls, even with a
     * different list, do nothing.
     */
    private boolean isFirstOpen = true;

    public void setDaiJian( List<HospitalIdentifyDepartmentBean> ltdaijian) {
            // the radio buttons are built only once
            if (isFirstOpen) {
                rgJy.removeAllViews();
                for (HospitalIdentifyDepartmentBean hd : ltdaijian) {
                    RadioButton rb = new RadioButton(getContext());
                    rb.setTextSize(14);
                    rb.setTextColor(getContext().getResources().getColorStateList(R.color.blue_black_text_color_selector));
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 30));
                    params.leftMargin = DensityUtil.dip2px(getContext(), 10);
                    params.gravity = Gravity.CENTER;
                    rb.setPadding(DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(getContext(), 5));
                    rb.setLayoutParams(params);
                    // No radio circle is drawn; the selector background and text color show the
                    // checked state.
                    rb.setButtonDrawable(null);
                    rb.setText(hd.name);
                    rb.setTag(hd.code);
                    // Fixed ids let setDaijianCheck find codes "1", "2" and "3"; buttons for other
                    // codes cannot be checked from code.
                    if (hd.code.equals("1")){
                        rb.setId(R.id.rb_type_daijian);
                    }else if (hd.code.equals("2")){
                        rb.setId(R.id.rb_type_budaijian);
                    }else if (hd.code.equals("3")){
                        rb.setId(R.id.rb_type_quanbu);
                    }
                    rb.setBackgroundResource(R.drawable.blue_gray_circle_17_selector);
                    rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Skips changes not made by a press, such as setChecked from
                            // setDaijianCheck or the group unchecking the previous button.
                            if (!buttonView.isPressed()) {
                                return;
                            }
                            // Only the newly checked button reports its tag code.
                            if (isChecked) {
                                storeSelectListener.onStoreDaiJian((String) rb.getTag());
                            }

                        }
                    });
                    rgJy.addView(rb);
                }

                isFirstOpen = false;
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapters exist only after this runs, which happens on the first show().
        // Setters that touch them would hit null fields before that.
        setContentView(R.layout.dialog_pharmacy_select);
        tvAddress = findViewById(R.id.tv_address);
        noData = findViewById(R.id.no_data_text);
        ImageView ivClose = findViewById(R.id.iv_close);
        rvType = findViewById(R.id.rv_type_yao);
        rgJy = findViewById(R.id.rg_jianyao);
        rvStore = findViewById(R.id.rv_store);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initAdapter();

        // The window is pinned to the bottom edge at full width and content height.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initAdapter() {
        // Each RecyclerView gets its own layout manager, since one manager cannot serve two lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvType.setLayoutManager(linearLayoutManager);
        typeAdapter = new MedicineTypeAdapter(getContext(), ltType);
        typeAdapter.setOnItemClickListener(new MedicineTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(HospitalIdentifyDepartmentBean bean) {
                for (HospitalIdentifyDepartmentBean ht : ltType) {
                    // Matches by name, whereas setStoreData matches by code; every type sharing
                    // the tapped name is flagged.
                    if (TextUtils.equals(ht.name, bean.name)) {
                        ht.flag = true;

                    } else {
                        ht.flag = false;
                    }
                }
                if (TextUtils.equals("60102", bean.code)) {
                    rgJy.setVisibility(View.VISIBLE);
                } else {
                    rgJy.setVisibility(View.GONE);
                }
                selectYT = bean.name;
                // Only the type is reported here; this tap does not change the store list.
                if (storeSelectListener != null) {
                    storeSelectListener.onYaoTaiSelect(bean);
                }

            }
        });
        rvType.setAdapter(typeAdapter);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvStore.setLayoutManager(LinearLayoutManager);
        selectAdapter = new StoreSelectAdapter(getContext(), ltStore);
        selectAdapter.setOnItemClickListener(new StoreSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(YaoFangBean bean) {
                // Without a listener the tap is ignored and the dialog stays open.
                if (storeSelectListener != null) {
                    // The address comes from tvAddress's current text, so it reflects the last
                    // setData call.
                    storeSelectListener.onStoreSelected(tvAddress.getText().toString(), selectYT, bean, ltStore.size());
                    dismiss();
                }
            }
        });
        rvStore.setAdapter(selectAdapter);
    }
}

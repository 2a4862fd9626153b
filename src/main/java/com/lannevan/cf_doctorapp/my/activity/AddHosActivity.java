/*
 * Screen that adds a hospital affiliation, or edits one when a BeanHosInfo arrives in the "info"
 * extra. The hospital and the department come back from picker screens through onActivityResult,
 * with request code 2 for the hospital and 1 for the department. The usage state comes from a
 * bottom action sheet. Save checks, in order, that a hospital, a department and a state are set,
 * then sends them all to the presenter's addHos. The presenter reports back through setData.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.my.activity.mvp.HosContract;
import com.lannevan.cf_doctorapp.my.activity.mvp.HosPresenter;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;

public class AddHosActivity extends BaseActivity<HosContract.IHosView, HosPresenter<HosContract.IHosView>> implements HosContract.IHosView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hospitalTv_dep)
    TextView hospitalTv_dep;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.lin_dep)
    LinearLayout linDep;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.chooseHosLayout)
    LinearLayout chooseHosLayout;
    String id;
    /**
     * -1 means no state chosen yet and blocks saving; 0 is enabled and 1 is disabled, set by the
     * action sheet or copied from an edited record.
     */
    int state = -1;
    /**
     * Both start empty so the save check fails until the hospital picker or an edited record fills
     * them.
     */
    private String hospitalName = "";
    private String hoapitalId = "";
    /**
     * The sub-department pair (depIdItem, depNameItem) and the top-level pair (depId, depName)
     * come from the same department-picker result or edited record.
     */
    private String depIdItem;
    private String depNameItem;
    private String depId;
    private String depName;
    /**
     * Non-null only in edit mode; its id tells addHos which record to update, and an empty string
     * is sent for a new one.
     */
    BeanHosInfo hosInfo;

    @Override
    protected HosPresenter<HosContract.IHosView> createPresenter() {
        return new HosPresenter<>();
    }


    @OnClick({R.id.lin_dep, R.id.back, R.id.btn_save, R.id.lin_state, R.id.chooseHosLayout})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.chooseHosLayout:
                // The request codes passed here must match the checks in onActivityResult: 2 for
                // the hospital and 1 for the department.
                IntentTools.startServiceChooseHospital(this, 2);
                break;
            case R.id.lin_dep:
                IntentTools.startServiceKeShi(this, 1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.lin_state:
                initKd();
                break;
            case R.id.btn_save:
                // The checks run in order and the first one missing shows its toast and stops, so
                // only one message appears per tap.
                if (TextUtils.isEmpty(hospitalName)) {
                    toast("请输入医院名称");
                    break;
                }
                // The department check compares the label with the placeholder text, not the ids,
                // so it passes as soon as any department name has been written to tvDep.
                if (tvDep.getText().toString().equals("请选择")) {
                    toast("请选择科室");
                    break;
                }
                if (state == -1) {
                    toast("请选择使用状态");
                    break;
                }
                Log.i("tag",
                        hospitalName +
                        hoapitalId +
                        depIdItem   +
                        depNameItem+
                        depId+
                        depName
                );
                // The state is sent as text, "0" or "1". The last argument is the edited record's
                // id, or "" when adding.
                presenter.addHos(this,
                        hospitalName,
                        hoapitalId,
                        depIdItem,
                        depNameItem,
                        depId,
                        depName,
                        state + "",
                        hosInfo == null ? "" : hosInfo.id);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The department picker must answer with result code 1; any other code leaves the current
        // choice unchanged.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            depId = data.getStringExtra("departmentid");
            depName = data.getStringExtra("departmentname");
            depIdItem = data.getStringExtra("departmentItemid");
            depNameItem = data.getStringExtra("departmentItemname");
            Logger.e(depName + "-" + depNameItem);
            // The label updates only when a top-level id came back. It shows the name alone when
            // there is no sub-department, or "name-sub"; for example "A" and "B" give "A-B".
            if (!StringUtil.isEmpty(depId)) {
                if (StringUtil.isEmpty(depNameItem)) {
                    tvDep.setText(depName);
                } else {
                    tvDep.setText(depName + "-" + depNameItem);
                }
                tvDep.setTextColor(getResources().getColor(R.color.c33));
            }
        }
        // The hospital picker must return result code 2; the name and id overwrite any earlier
        // choice.
        if (requestCode == 2 && resultCode == 2 && data != null) {
            hospitalName = data.getStringExtra("hoapital");
            hoapitalId = data.getStringExtra("hoapitalId");
            hospitalTv_dep.setText(hospitalName);
            hospitalTv_dep.setTextColor(getResources().getColor(R.color.c33));
        }
    }

    private void initKd() {
        // Builds a bottom action sheet on every tap, reusing the two option rows of dia_type for
        // enabled and disabled.
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dia_type, null);
        // The very large minimum width makes the sheet stretch across the dialog window.
        layout.setMinimumWidth(10000);
        TextView tv1 = layout.findViewById(R.id.tv_sf);
        TextView tv2 = layout.findViewById(R.id.tv_ems);
        TextView tv_cancle = layout.findViewById(R.id.tv_cancle);
        tv1.setText("启用");
        tv2.setText("禁用");
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setText("启用");
                tvState.setTextColor(getResources().getColor(R.color.c33));
                // 0 matches the value initData reads as enabled from an edited record.
                state = 0;
                dlg.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvState.setText("禁用");
                tvState.setTextColor(getResources().getColor(R.color.c33));
                // 1 stands for disabled; initData treats any state other than 0 the same way.
                state = 1;
                dlg.dismiss();
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // The window is anchored to the bottom edge, and tapping outside cancels the sheet without
        // changing the state.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }


    @Override
    public void destroyResouce() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public int setViewid() {
        return R.layout.act_addhos;
    }

    @Override
    public void initData() {
        // Views must be bound before the edit-mode branch below writes to them.
        ButterKnife.bind(this);
        // Edit mode copies the record into the same fields that the pickers fill, so saving
        // without changes resends the record's current values.
        if (getIntent() != null && getIntent().getSerializableExtra("info") != null) {
            hosInfo = (BeanHosInfo) getIntent().getSerializableExtra("info");
            tvTitle.setText("修改医院");
            hospitalName = hosInfo.hospital;
            hoapitalId = hosInfo.hospitalId;
            hospitalTv_dep.setText(hospitalName);
            depIdItem = hosInfo.department;
            depNameItem = hosInfo.departmentName;
            depId = hosInfo.departmentOne;
            depName = hosInfo.departmentOneName;
            if (StringUtil.isEmpty(depNameItem)) {
                tvDep.setText(depName);
            } else {
                tvDep.setText(depName + "-" + depNameItem);
            }
            tvState.setTextColor(getResources().getColor(R.color.c33));
            // A stored state of 0 shows as enabled; any other number shows as disabled and is
            // saved as 1.
            if (hosInfo.state == 0) {
                tvState.setText("启用");
                state = 0;
            } else {
                tvState.setText("禁用");
                state = 1;
            }
        } else {
            tvTitle.setText("添加医院");
        }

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
    public void showErrorMess(String mess) {
        toast(mess);

    }

    /**
     * Tag 0 is the presenter's answer to addHos; a success toast is shown and the screen closes,
     * which brings the list screen back to its onResume reload.
     */
    @Override
    public void setData(Object data, int tag) {
        if (tag == 0) {
            if (id == null) {
                toast("添加成功");
                finish();
            } else {
                toast("编辑成功");
                finish();
            }
            finish();
        }
    }
}

/*
 * Lets the user pick one hospital from a list and bind to it. On creation it binds the views, sets
 * up the list, and asks AllHospitalListP for hospitals; the list comes back through setResult,
 * which fills the adapter. A search action on the text field repeats that request with the typed
 * name. Tapping a row makes it the only checked entry and records its id; the sure button sends
 * that id to BundhospitalP, whose bindSuccess callback opens the next screen and closes this one.
 * The system back key is swallowed, so the user leaves by iv_back or after a successful bind.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.ChooseHospitalAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.AllHospitalBean;
import com.lannevan.cf_doctorapp.login.activity.BundhospitalP;
import com.lannevan.cf_doctorapp.p.workbench.AllHospitalListP;
import com.lannevan.cf_doctorapp.utils.CommonUtils;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.List;

public class MyInfoChooseHopspitailActivity extends BaseActivity implements AllHospitalListP.Face, BundhospitalP.Face {

    @BindView(R.id.et_sreach)
    EditText et_sreach;
    @BindView(R.id.rv_hospitail)
    RecyclerView rv_hospitail;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_sure_btn)
    TextView tv_sure_btn;

    private AllHospitalListP allHospitalListP;
    private BundhospitalP bundhospitalP;

    private ChooseHospitalAdapter<AllHospitalBean> chooseHospitalAdapter;

    /**
     * Id of the checked hospital as text; it stays empty until a row is tapped, and the sure
     * button refuses to bind while it is empty.
     */
    private String hospitalid = "";
    private String hospitalname = "";

    private double latitude = 0;
    private double longitude = 0;

    private String type = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_choose_hospitail);
        // Binding has to run before any view field is touched, because iv_back and rv_hospitail
        // are null until here.
        ButterKnife.bind(this);
        iv_back.setVisibility(View.VISIBLE);
        // The adapter is built before the first request so that setResult has an adapter to fill
        // when the list arrives.
        initAdapter();
        allHospitalListP = new AllHospitalListP(this, this);
        // The first load passes an empty name and fixed number strings, where a search passes
        // SaveUtils.getLon and SaveUtils.getLat values in the same positions.
        allHospitalListP.getallhospital(this, "", "116.29999897", "39.84077979");
        bundhospitalP = new BundhospitalP(this, this);

        et_sreach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled here; returning true consumes it, and returning
                // false lets other editor actions take their default path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(et_sreach);
                    // The text is not trimmed, so input made only of spaces goes on to the search.
                    if (et_sreach.getText().toString().equals("")) {
                        showToash("请输入医院名称");
                    } else {
                        //搜索功能
                        allHospitalListP.getallhospital(MyInfoChooseHopspitailActivity.this, et_sreach.getText().toString(), SaveUtils.getLon(MyInfoChooseHopspitailActivity.this), SaveUtils.getLat(MyInfoChooseHopspitailActivity.this));
                    }

                    return true;
                }
                return false;
            }
        });
    }


    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hospitail.setLayoutManager(manager);
        chooseHospitalAdapter = new ChooseHospitalAdapter<>();
        chooseHospitalAdapter.setActivity(this);
        rv_hospitail.setAdapter(chooseHospitalAdapter);
        chooseHospitalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every entry is unchecked first, so exactly one row is checked after a tap;
                // tapping position 2 of five rows clears all five and then checks the third.
                for (AllHospitalBean allHospitalBean : chooseHospitalAdapter.getList()) {
                    allHospitalBean.setChecked(false);
                }
                chooseHospitalAdapter.getList().get(position).setChecked(true);
                // Prefixing with an empty string turns the id into text, whatever its type.
                hospitalid = "" + chooseHospitalAdapter.getList().get(position).getHospitalid();
                hospitalname = chooseHospitalAdapter.getList().get(position).getHospitalname();
                chooseHospitalAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setResult(List<AllHospitalBean> t) {
        // A null result keeps the rows already shown, but the list is still redrawn; hospitalid is
        // not reset here, so a selection made before a search still counts for the sure button.
        if (t != null) {
            chooseHospitalAdapter.setList(t);
        }

        chooseHospitalAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.iv_back, R.id.tv_sure_btn})
    public void onback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure_btn:
                if (TextUtils.isEmpty(hospitalid)) {
                    showToash("请选择医院");
                    return;
                }
                // The result of the bind arrives later through bindSuccess.
                bundhospitalP.bundhospital(this, hospitalid);
                break;
        }
    }


    @Override
    public void bindSuccess() {
        // Opens the next screen through IntentTools.startAuth, then finishes so this picker is not
        // left on the back stack.
        IntentTools.startAuth(this, 1);
        finish();
    }

    @Override
    protected void back() {

    }

    /**
     * Left empty without calling super, so the system back key does not close the picker.
     */
    @Override
    public void onBackPressed() {

    }
}

/*
 * Runs a paged drug picker over a pull-to-refresh list. Refresh, search and load-more each set the
 * search name and page number, then call the presenter with the pharmacy headers, which reads name
 * and page back through getName and getPage. Each answer comes back in getDrugsData: page 1
 * replaces the rows, later pages append, and load-more is switched on only while a full page is
 * returned. A tap first checks the caller's drug list for the same drugId, then opens the detail
 * screen. That screen's result is forwarded unchanged to this screen's own caller.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.ImOpenDrugsAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.ChooseDrugsContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.ChooseDrugsPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 选择药品: lists and searches the Western drugs of the chosen pharmacy (extras
 * "drugStoreTenantId"/"drugStoreTenantCode"). A tapped drug goes to DrugsDetailActivity for dose,
 * frequency and usage; the drug it returns (result code 4, extra "drugs") is handed back to the
 * caller the same way. Drugs already in the caller's "drugList" cannot be picked again.
 */
public class ChooseDrugsActivity extends BaseActivity<ChooseDrugsContract.IChooseDrugsView, ChooseDrugsPresenter<ChooseDrugsContract.IChooseDrugsView>> implements ChooseDrugsContract.IChooseDrugsView {

    /**
     * Only answers that carry this request code are forwarded in onActivityResult.
     */
    private static final int REQUEST_DRUG_DETAIL = 1;
    /**
     * Rows per page, as the model asks for.
     */
    private static final int PAGE_SIZE = 20;

    private EditText etSearch;
    private XListView lvDrugs;
    private TextView tvNoData;
    private ImOpenDrugsAdapter adapter;
    /**
     * Backs the adapter and is changed in place, so notifyDataSetChanged must follow every change.
     */
    private ArrayList<ImOpenDrugsDetailBean> list = new ArrayList<>();
    /**
     * Null when the caller sends no "drugList"; chooseDrug then skips the duplicate check.
     */
    private ArrayList<ImOpenDrugsDetailBean> drugList;
    private String conId, drugStoreTenantId, drugStoreTenantCode;
    /**
     * The name searched for; kept so that load-more pages go on with the same search.
     */
    private String name = "";
    /**
     * 1-based and reset to 1 by refresh, search and requestData. Load-more raises it before the
     * request, so the presenter always sees the page being asked for.
     */
    private int page = 1;

    @Override
    public int setViewid() {
        return R.layout.act_choose_drugs;
    }

    @Override
    protected ChooseDrugsPresenter<ChooseDrugsContract.IChooseDrugsView> createPresenter() {
        return new ChooseDrugsPresenter<>();
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("选择药品");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = findViewById(R.id.et_search);
        tvNoData = findViewById(R.id.tv_no_data);
        lvDrugs = findViewById(R.id.lv_drugs);

        conId = getIntent().getStringExtra("conId");
        drugStoreTenantId = getIntent().getStringExtra("drugStoreTenantId");
        drugStoreTenantCode = getIntent().getStringExtra("drugStoreTenantCode");
        // Unchecked cast from the extra; it yields null if the extra is absent.
        drugList = (ArrayList<ImOpenDrugsDetailBean>) getIntent().getSerializableExtra("drugList");

        adapter = new ImOpenDrugsAdapter(list, this);
        // 1: name, price, stock and maker only, without count or edit buttons
        adapter.setType(1);
        lvDrugs.setAdapter(adapter);
        lvDrugs.setPullRefreshEnable(true);
        // Kept off until a first full page arrives, so a short first page never offers load-more.
        lvDrugs.setPullLoadEnable(false);
        lvDrugs.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadDrugs();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadDrugs();
            }
        });
        lvDrugs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition accounts for the list's header row; header and footer give null.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof ImOpenDrugsDetailBean) {
                    chooseDrug((ImOpenDrugsDetailBean) item);
                }
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // The first load is the unfiltered list, page 1.
        requestData();
    }

    /**
     * First page of all the pharmacy's drugs.
     */
    @Override
    public void requestData() {
        // Clearing the name makes a reload list everything again, even after a search.
        name = "";
        page = 1;
        loadDrugs();
    }

    private void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before the request so the results are not covered.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        // Trimmed, so a blank entry searches with "" just as the unfiltered list does.
        name = etSearch.getText().toString().trim();
        page = 1;
        loadDrugs();
    }

    /**
     * Only the pharmacy is passed here. The search name and page reach the presenter through
     * getName and getPage, so both must be set before this call.
     */
    private void loadDrugs() {
        // The pharmacy goes in request headers, which must not be null.
        presenter.getDrugsList(drugStoreTenantId == null ? "" : drugStoreTenantId,
                drugStoreTenantCode == null ? "" : drugStoreTenantCode);
    }

    private void chooseDrug(ImOpenDrugsDetailBean bean) {
        if (drugList != null) {
            for (ImOpenDrugsDetailBean drug : drugList) {
                // Matches by drugId only, skipping list entries whose id is null. For example,
                // with ids "A1" and "B2" already chosen, tapping "B2" shows the toast and stops,
                // while "C3" goes on to the detail screen.
                if (drug.getDrugId() != null && drug.getDrugId().equals(bean.getDrugId())) {
                    toast("请勿重复添加药品");
                    return;
                }
            }
        }
        Intent intent = new Intent(this, DrugsDetailActivity.class);
        intent.putExtra("conId", conId);
        // The detail screen gets the pharmacy code under "drugCode", a different key from the one
        // this screen received.
        intent.putExtra("drugCode", drugStoreTenantCode);
        intent.putExtra("drug", bean);
        startActivityForResult(intent, REQUEST_DRUG_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DrugsDetailActivity answers 4 with the completed drug under "drugs"; the caller reads
        // the same code and extra.
        if (requestCode == REQUEST_DRUG_DETAIL && resultCode == 4 && data != null) {
            // The detail screen's Intent is passed back as it is, so the caller reads "drugs" from
            // the very same extras.
            setResult(4, data);
            finish();
        }
    }

    @Override
    public void getDrugsData(ArrayList<ImOpenDrugsDetailBean> data, String count) {
        // Stops whichever indicator is spinning before the rows change.
        onLoad();
        // Page 1 starts a fresh list, whether it comes from a refresh, a search or the first load,
        // so rows from an earlier search do not remain.
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // A page shorter than the page size is the last one.
        lvDrugs.setPullLoadEnable(data != null && data.size() >= PAGE_SIZE);
        // The empty text reflects all rows loaded so far, not just the last page.
        tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onLoad() {
        lvDrugs.stopRefresh();
        lvDrugs.stopLoadMore();
        // Records the time of this load (for example "03-14 09:05:30") as the list's last refresh
        // time.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        lvDrugs.setRefreshTime(format.format(new Date(System.currentTimeMillis())));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPage() {
        // Sent as text, for example page 3 becomes "3".
        return page + "";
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
    public void showErrorMess(String msg) {
        // Stops the refresh and load-more indicators on failure too, so the list is not left
        // spinning.
        onLoad();
        toast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void destroyResouce() {

    }
}

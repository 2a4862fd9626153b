/*
 * Lets the doctor look up a disease by typed name and pick one to return to the calling screen.
 * requestData starts a search by storing the name and resetting page and list. The presenter then
 * reads getName and getPage from this view, and getJbData appends each page it returns and decides
 * whether load-more stays on. Load-more raises page and asks again with the stored name, so name,
 * page and list are the state shared by the buttons, the list callbacks and the presenter.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.JbAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanJb;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.ZdResultContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.ZdResultPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 搜索疾病: searches diseases by name, page by page; tapping one hands it back to zdResult under
 * "jb" with result code 0.
 */
public class SearchJbActivity extends BaseActivity<ZdResultContract.IZdResultView, ZdResultPresenter<ZdResultContract.IZdResultView>> implements ZdResultContract.IZdResultView {

    private EditText etSearch;
    private XListView lvJb;
    private TextView tvNoData;
    private JbAdapter adapter;
    private ArrayList<BeanJb> list = new ArrayList<>();
    /**
     * The name searched for; kept so that load-more pages go on with the same search.
     */
    private String name = "";
    /**
     * Page of the current search, starting at 1; getPage hands it to the presenter as a string.
     */
    private int page = 1;

    @Override
    public int setViewid() {
        return R.layout.act_search_jb;
    }

    @Override
    protected ZdResultPresenter<ZdResultContract.IZdResultView> createPresenter() {
        return new ZdResultPresenter<ZdResultContract.IZdResultView>();
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("搜索疾病");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = findViewById(R.id.et_search);
        tvNoData = findViewById(R.id.tv_no_data);
        lvJb = findViewById(R.id.lv_search_jb);

        adapter = new JbAdapter(list, this);
        lvJb.setAdapter(adapter);
        // Both pulls start off; load-more is turned on only by getJbData once a full page has come
        // back.
        lvJb.setPullRefreshEnable(false);
        lvJb.setPullLoadEnable(false);
        lvJb.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh stays disabled, so this only stops any running indicator.
                onLoad();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request because the presenter reads it through
                // getPage; after a full page 1, this asks for "2".
                page++;
                presenter.getJbList();
            }
        });
        lvJb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition accounts for the list's header row; the header gives null.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof BeanJb) {
                    Intent intent = new Intent();
                    intent.putExtra("jb", (BeanJb) item);
                    setResult(0, intent);
                    finish();
                }
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false lets other
                // actions go on as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Starts a new search with the typed name from page 1.
     */
    @Override
    public void requestData() {
        String text = etSearch.getText().toString().trim();
        // Blank or all-space input only shows a prompt, and the previous results and page stay as
        // they were.
        if (TextUtils.isEmpty(text)) {
            toast("请输入疾病名称");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        // Name and page are set before the request, since the presenter reads them back through
        // getName and getPage.
        name = text;
        page = 1;
        // Clearing first keeps rows of the last search from mixing with the new one's, and hides
        // them while the request runs.
        list.clear();
        adapter.notifyDataSetChanged();
        presenter.getJbList();
    }

    @Override
    public void getJbData(ArrayList<BeanJb> getlist) {
        onLoad();
        // A null page adds nothing but still turns load-more off and can show the empty view.
        // Example: 50 rows on page 1 leave load-more on; 20 more on page 2 make 70 rows and turn
        // it off.
        if (getlist != null) {
            list.addAll(getlist);
        }
        adapter.notifyDataSetChanged();
        // The server sends 50 rows a page; a shorter page is the last one.
        lvJb.setPullLoadEnable(getlist != null && getlist.size() >= 50);
        tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onLoad() {
        lvJb.stopRefresh();
        lvJb.stopLoadMore();
        // Stamps the list header with the current time as month-day hour:minute:second.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        lvJb.setRefreshTime(format.format(new Date(System.currentTimeMillis())));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPage() {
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
        // Stops the list's spinners so a failed load-more does not stay stuck loading.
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

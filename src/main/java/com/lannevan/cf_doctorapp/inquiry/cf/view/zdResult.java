/*
 * Lets the user pick up to three BeanJb entries from a paged, pull-to-refresh list and hands the
 * picks back to the caller as a result. Pages arrive through getJbData and pile up in list, which
 * adapter1 shows in lvJb. The picks live in checkData, which adapter shows in the horizontal strip
 * hlvJb. Each row's isCheck flag must match whether its id is in checkData, so every path that
 * adds or removes a pick also updates the flag and refreshes both adapters. Picks can also come
 * back from the search screen through onActivityResult.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.JbAdapter;
import com.lannevan.cf_doctorapp.inquiry.adapter.JbAdapter1;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanJb;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.ZdResultContract;
import com.lannevan.cf_doctorapp.inquiry.cf.presenter.ZdResultPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.widget.HorizontalListView;
import com.lannevan.cf_doctorapp.widget.SideBar;
import com.lannevan.cf_doctorapp.widget.TouchableRecyclerView;
import com.lannevan.cf_doctorapp.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class zdResult extends BaseActivity<ZdResultContract.IZdResultView, ZdResultPresenter<ZdResultContract.IZdResultView>> implements ZdResultContract.IZdResultView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.hlv_jb)
    HorizontalListView hlvJb;
    @BindView(R.id.contact_dialog)
    TextView contactDialog;
    @BindView(R.id.contact_member)
    TouchableRecyclerView mRecyclerView;
    @BindView(R.id.contact_sidebar)
    SideBar mSideBar;
    @BindView(R.id.lv_jb)
    XListView lvJb;

    /**
     * Adapter for the strip; it is built on the checkData object itself, so adds and removes there
     * show after notifyDataSetChanged.
     */
    private JbAdapter adapter;
    /**
     * Adapter for the paged rows; it stays null until the first page arrives in getJbData.
     */
    JbAdapter1 adapter1;
    /**
     * A page number, not a size: it is 1 on start and on refresh, and is raised by one on each
     * load-more.
     */
    private int pageSize = 1;
    private ArrayList<BeanJb> list = new ArrayList<>();
    /**
     * Current picks, held to at most three by both the tap path and the search path; they are sent
     * back as the "jbl" extra.
     */
    private ArrayList<BeanJb> checkData = new ArrayList<>();


    @Override
    public void showErrorMess(String message) {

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
    public String getName() {
        return "";
    }

    @Override
    public String getPage() {
        // Hands the page number over as text, so after two load-more pulls it returns "3".
        return pageSize + "";
    }

    /**
     * Appends each page to list. The list adapter is created on the first result; the pick-strip
     * handler checks it for null.
     */
    @Override
    public void getJbData(ArrayList<BeanJb> getlist) {
        // Ends the refresh or load-more animation before the rows change.
        onLoad();
        // Restores each row's checked flag from the current picks.
        for (BeanJb bean : getlist) {
            bean.isCheck = checkData(bean.id);
        }
        list.addAll(getlist);
        if (adapter1 == null) {
            adapter1 = new JbAdapter1(list, this);
            lvJb.setAdapter(adapter1);
        } else {
            adapter1.notifyDataSetChanged();
        }
    }

    private void onLoad() {
        lvJb.stopRefresh();
        lvJb.stopLoadMore();
        // Stamps the list with the finish time as month, day and time of day.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        String time = format.format(new Date(System.currentTimeMillis()));
        lvJb.setRefreshTime(time);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("选择疾病");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("完成");
        // Requests the first page; its rows show up later through getJbData.
        presenter.getJbList();
        adapter = new JbAdapter(checkData, this);
        hlvJb.setAdapter(adapter);
        hlvJb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the flag on the row whose id matches the tapped pick; this runs before
                // the remove because position still indexes that pick.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).id, checkData.get(position).id)) {
                        list.get(i).isCheck = false;
                    }
                }
                // The strip can hold picks from search before any page has loaded, so adapter1 may
                // still be null here.
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
                checkData.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        lvJb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cap is checked before the toggle, so with three picks a tap on any row,
                // picked or not, only shows the toast.
                if (checkData.size() >= 3) {
                    toast("最多能添加3种疾病");
                    return;
                }
                // the list's header row shifts positions by one
                if (checkItem(position - 1)) {
                    // checkId returns an int, so this calls remove by index and drops the pick
                    // that has this row's id.
                    checkData.remove(checkId(position - 1));
                    adapter.notifyDataSetChanged();
                } else {
                    checkData.add(list.get(position - 1));
                    adapter.notifyDataSetChanged();
                }
                // Flips the row flag to match the pick just added or removed; adapter1 is set
                // here, since a row can exist only after getJbData ran.
                list.get(position - 1).isCheck = !list.get(position - 1).isCheck;
                adapter1.notifyDataSetChanged();
                // The button shows the pick count, so two picks give 确定(2).
                tvTitleRight.setText("确定(" + checkData.size() + ")");
            }
        });
        lvJb.setPullLoadEnable(true);
        lvJb.setPullRefreshEnable(true);
        lvJb.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Empties the rows and resets to page 1 so the fresh first page is not appended
                // after old rows; picks stay, and getJbData restores their flags.
                list.clear();
                pageSize = 1;
                presenter.getJbList();
            }

            @Override
            public void onLoadMore() {
                // Raises the page before the request so that getPage reports the next one.
                pageSize++;
                presenter.getJbList();
            }
        });
    }

    private boolean checkItem(int position) {
        for (int i = 0; i < checkData.size(); i++) {
            if (checkData.get(i).id.equals(list.get(position).id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the index in checkData of the pick with this row's id, or 0 when none matches; it is
     * called only after checkItem found a match.
     */
    public int checkId(int position) {
        for (int i = 0; i < checkData.size(); i++) {
            if (checkData.get(i).id.equals(list.get(position).id)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    protected ZdResultPresenter<ZdResultContract.IZdResultView> createPresenter() {
        return new ZdResultPresenter<ZdResultContract.IZdResultView>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_zdresult;
    }

    @OnClick({R.id.back, R.id.lin_search, R.id.tv_title_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_search:
                // Request code 0 ties the search result to onActivityResult.
                startActivityForResult(new Intent(this, SearchJbActivity.class), 0);
                break;
            case R.id.tv_title_right:
                // The intent only carries the picks back as result data with code 0; it does not
                // start cfzActivity.
                Intent intent = new Intent(this, cfzActivity.class);
                intent.putExtra("jbl", checkData);
                setResult(0, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 0 && data != null) {
            // Applies the same three-pick cap as row taps, so the returned entry is dropped when
            // three are already picked.
            if (checkData.size() >= 3) {
                toast("最多能添加3种疾病");
                return;
            }
            BeanJb beanJb = (BeanJb) data.getSerializableExtra("jb");
            // A pick already held is not added twice.
            if (!checkData(beanJb.id)) {
                checkData.add(beanJb);
                adapter.notifyDataSetChanged();
            }
            // When the entry is among the loaded rows, checkList has already set its flag;
            // adapter1 exists because rows exist only after getJbData created it.
            if (checkList(beanJb.id)) {
                adapter1.notifyDataSetChanged();
            }
            tvTitleRight.setText("确定(" + checkData.size() + ")");
        }
    }

    /**
     * Tells whether any pick has this id; getJbData uses it to restore flags on each new page.
     */
    private boolean checkData(String id) {
        for (int i = 0; i < checkData.size(); i++) {
            if (checkData.get(i).id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the first loaded row with this id as checked and reports whether such a row was found.
     */
    private boolean checkList(String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                list.get(i).isCheck = true;
                return true;
            }
        }
        return false;
    }
}

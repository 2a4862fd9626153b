/*
 * Shows a paged, pull-to-refresh list of order records fetched through FreezeRecordsP for the type
 * passed in the launching intent. onCreate reads the type, count and money extras to set the title
 * and summary text. It then calls initData1, which wires the refresh listeners, builds the adapter
 * and requests page 1. The shared page field moves up on load-more, resets on refresh and steps
 * back on failure, and the Face callbacks either replace or append the adapter's list.
 */
package com.lannevan.cf_doctorapp.mine.financial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.mine.adapter.financial.MyFreezeRecordsAdapter;
import com.lannevan.cf_doctorapp.mine.bean.financial.OrderListBean;
import com.lannevan.cf_doctorapp.mine.p.financial.FreezeRecordsP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

public class FreezeRecordsUI extends BaseActivity implements FreezeRecordsP.Face, OnLoadmoreListener , OnRefreshListener {

    FreezeRecordsP freezeRecordsP;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rsl_RefreshLayout)
    SmartRefreshLayout rsl_RefreshLayout;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    MyFreezeRecordsAdapter myFreezeRecordsAdapter;
    int page = 1;
    int size = 10;
    /**
     * Replaced from the intent in onCreate before the first request.
     */
    int type=1;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_freezerecords);
        // Views are bound right after setContentView so tv_desc and tv_money are non-null when the
        // extras are written into them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which takes the else branch just like type 2; only 1 selects
        // the pending-payment title.
        type=getIntent().getIntExtra("type",0);
        if(type==1){
            setTitle("待支付订单");
            // The count extra is joined in as text, so if it is absent getStringExtra returns null
            // and the label shows null inside the brackets.
            tv_desc.setText("待支付订单总额("+getIntent().getStringExtra("count")+")");
        }else{
            setTitle("冻结金额");
            tv_desc.setText("冻结总额("+getIntent().getStringExtra("count")+")");
        }
        tv_money.setText(getIntent().getStringExtra("money"));
        initData1();
    }


    protected void initData1() {
        RefreshUtils.initRefresh(FreezeRecordsUI.this, rsl_RefreshLayout, new int[]{R.color.white, R.color.color99});
        rsl_RefreshLayout.setOnLoadmoreListener(this);
        rsl_RefreshLayout.setOnRefreshListener(this);
        initAdapter();
        freezeRecordsP = new FreezeRecordsP(FreezeRecordsUI.this, FreezeRecordsUI.this);
        freezeRecordsP.getorderlist(type,page, size);
    }


    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(FreezeRecordsUI.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        myFreezeRecordsAdapter = new MyFreezeRecordsAdapter();
        rv_list.setAdapter(myFreezeRecordsAdapter);
    }

    @OnClick({})
    public void onclick(View view) {
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        // Schedules the load-more animation to end after 200000 ms as a fallback; addListSuccess
        // or setGetFailure end it as soon as the request returns.
        refreshlayout.finishLoadmore(200000);
        freezeRecordsP.getorderlist(type,page, size);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts from page 1, whatever page load-more had reached.
        page = 1;
        refreshlayout.finishRefresh(200000);
        freezeRecordsP.getorderlist(type,page, size);
    }

    @Override
    public void setListSuccess(List<OrderListBean> list) {
        rsl_RefreshLayout.finishRefresh();
        myFreezeRecordsAdapter.setList(list);
        myFreezeRecordsAdapter.notifyDataSetChanged();
    }

    @Override
    public void addListSuccess(List<OrderListBean> list) {
        rsl_RefreshLayout.finishLoadmore();
        myFreezeRecordsAdapter.addList(list);
        myFreezeRecordsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGetFailure(String msg) {
        // A failed page-1 request only ends the refresh. A failed later page also steps page back,
        // so after a failed load of page 4 the next load-more asks for 4 again.
        if (page == 1) {
            rsl_RefreshLayout.finishRefresh();
        } else {
            page--;
            rsl_RefreshLayout.finishLoadmore();
        }
    }
}

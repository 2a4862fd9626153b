package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanSysMess;
import com.lannevan.cf_doctorapp.inquiry.presenter.MessPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.MessContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.mine.adapter.MessAdapter;
import com.lannevan.cf_doctorapp.widget.XListView;

import java.util.ArrayList;

/**
 * des:某一类通知消息
 * The messages of one kind picked in MessActivity: extras "type" (the message kind, an int) and
 * "title". Pages of 10 (MessPresenter.getNoMess); pull down reloads page 1, pull up loads the next.
 */
public class NotifyActivity extends BaseActivity<MessContract.IMessView, MessPresenter<MessContract.IMessView>> implements MessContract.IMessView {

    private static final int SIZE = 10;

    private XListView lvMess;
    private MessAdapter adapter;
    private final ArrayList<BeanSysMess> messes = new ArrayList<>();
    private int type;
    private int page = 1;

    @Override
    protected MessPresenter<MessContract.IMessView> createPresenter() {
        return new MessPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_mess;
    }

    @Override
    public void initData() {
        // A missing "type" extra asks for kind 0.
        type = getIntent().getIntExtra("type", 0);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvMess = findViewById(R.id.lv_mess);
        adapter = new MessAdapter(messes, this);
        lvMess.setAdapter(adapter);
        lvMess.setPullRefreshEnable(true);
        // Loading more stays off until a full page has arrived; see getSysMessData.
        lvMess.setPullLoadEnable(false);
        lvMess.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // getNoMess takes no arguments. The presenter reads page and type back through
                // getPageNum and getType, so page must be set before the call.
                presenter.getNoMess();
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.getNoMess();
            }
        });
        presenter.getNoMess();
    }

    @Override
    public void getSysMessData(ArrayList<BeanSysMess> list) {
        // Only page 1 replaces the rows; later pages append.
        if (page == 1) {
            messes.clear();
        }
        messes.addAll(list);
        adapter.notifyDataSetChanged();
        lvMess.stopRefresh();
        lvMess.stopLoadMore();
        // A short page is the last one.
        lvMess.setPullLoadEnable(list.size() >= SIZE);
    }

    @Override
    public String getPageNum() {
        return page + "";
    }

    @Override
    public String getType() {
        return type + "";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    /**
     * Both indicators stop, so a failed refresh or load does not leave the list spinning.
     */
    @Override
    public void showErrorMess(String mess) {
        toast(mess);
        lvMess.stopRefresh();
        lvMess.stopLoadMore();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}

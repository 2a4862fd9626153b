/*
 * Lists system messages and opens a notification screen for a tapped item. The base activity
 * supplies the presenter from createPresenter and the layout from setViewid. initData binds the
 * views, asks the presenter for messages and registers the item handler. The presenter delivers
 * results to getSysMessData, which appends them to the shared messes list that both the adapter
 * and the click handler read.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanSysMess;
import com.lannevan.cf_doctorapp.inquiry.presenter.MessPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.MessContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.mine.adapter.MessAdapter;
import com.lannevan.cf_doctorapp.widget.XListView;

import java.util.ArrayList;

/**
 * des:系统消息
 */


public class MessActivity extends BaseActivity<MessContract.IMessView, MessPresenter<MessContract.IMessView>> implements MessContract.IMessView {
    /**
     * These fields are filled by ButterKnife.bind in initData, so they are null until initData
     * runs.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_mess)
    XListView lvMess;

    @Override
    protected MessPresenter<MessContract.IMessView> createPresenter() {
        // A fresh presenter for each activity instance. Its view type matches the contract this
        // activity implements.
        return new MessPresenter<>();
    }

    MessAdapter adapter;
    /**
     * Accumulates every batch passed to getSysMessData, and item positions index into it.
     */
    ArrayList<BeanSysMess> messes = new ArrayList<>();

    @Override
    public void getSysMessData(ArrayList<BeanSysMess> messes) {
        // Batches are appended, not replaced, so a repeated delivery of the same messages shows
        // them twice. A new adapter is created over the whole list on each call.
        this.messes.addAll(messes);
        adapter = new MessAdapter(this.messes, this);
        lvMess.setAdapter(adapter);
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void showErrorMess(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("消息中心");
        // Loading is started here, after binding, so lvMess exists by the time results arrive.
        // Pull-to-refresh and load-more are then turned off, which leaves this as the only load.
        presenter.getFMess();
        lvMess.setPullLoadEnable(false);
        lvMess.setPullRefreshEnable(false);
        lvMess.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A tap at position 0 gives index -1, and the resulting
                    // IndexOutOfBoundsException is swallowed, so that tap does nothing. An item's
                    // type and title are forwarded as "type" and "title" extras.
                    if (messes != null) {
                        // the list view's header takes position 0
                        if (messes.get(position - 1) != null) {
                            Intent intent = new Intent(MessActivity.this, NotifyActivity.class);
                            intent.putExtra("type", messes.get(position - 1).type);
                            intent.putExtra("title", messes.get(position - 1).title);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void requestData() {

    }

    @Override
    public int setViewid() {
        return R.layout.act_mess;
    }

    @Override
    public String getPageNum() {
        // Always reports page "1", which fits with paging being disabled above.
        return "1";
    }

    @Override
    public String getType() {
        return null;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}

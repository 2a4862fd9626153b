/*
 * Lists a pharmacist's prescriptions in two tabs that share one RecyclerView; a tab change swaps
 * its adapter. Every load goes through request, which asks MedProListP for the current type and
 * page. The reply reaches setMedProResult, which drops it if the tab has changed since, and
 * showPage then replaces or extends the list and stops the refresh or load-more spinner. type and
 * page are the shared state: a tab switch, a pull, onResume and a successful review all reset page
 * to 1, and load-more raises it by one.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.MyYfPrecriptActListAdapter;
import com.lannevan.cf_doctorapp.adapter.YfPrecriptActListAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.inquiry.bean.MyPesHisBean;
import com.lannevan.cf_doctorapp.inquiry.model.MedExamPrsBackContract;
import com.lannevan.cf_doctorapp.inquiry.presenter.MedExamFeedBackPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.p.MedProListP;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.widget.PopSendPrescriptTeam;

import java.util.List;

/**
 * 处方审核
 * The pharmacist's prescription review. Two tabs of the pharmacist's list (MedProListP, pages of
 * 10): type 1, the prescriptions to review, as cards with pass and reject buttons
 * (YfPrecriptActListAdapter); type 2, the ones reviewed (MyYfPrecriptActListAdapter). Pass sends
 * the review after a confirmation (MedExamFeedBackPresenter, as the prescription screen does);
 * reject goes to YfPrescriptFeedBackUI for the reason. A drug of a card to review opens the
 * prescription in pharmacist mode; one of a reviewed card opens its picture.
 */
public class YfshInquiryAct extends BaseActivity<MedExamPrsBackContract.MedExamView, MedExamFeedBackPresenter<MedExamPrsBackContract.MedExamView>>
        implements MedExamPrsBackContract.MedExamView, MedProListP.Face, RadioGroup.OnCheckedChangeListener {

    private SmartRefreshLayout refreshlayout;
    private RecyclerView rv_msglist;
    private TextView tv_no_data;

    /**
     * Each adapter keeps its own rows while the other tab is shown, until that tab's next page 1
     * replaces them.
     */
    private YfPrecriptActListAdapter<BeanCf> reviewAdapter;
    private MyYfPrecriptActListAdapter<MyPesHisBean> historyAdapter;
    private MedProListP medProListP;
    /**
     * List type of the shown tab: 1 to review, 2 reviewed.
     */
    private int type = 1;
    /**
     * The page being asked for. At 1 the reply replaces the list; above 1 it is appended.
     */
    private int page = 1;

    @Override
    protected MedExamFeedBackPresenter<MedExamPrsBackContract.MedExamView> createPresenter() {
        return new MedExamFeedBackPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_yfsh_inquiry;
    }

    @Override
    public void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("处方审核");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshlayout = findViewById(R.id.refreshlayout);
        rv_msglist = findViewById(R.id.rv_msglist);
        tv_no_data = findViewById(R.id.tv_no_data);
        RadioGroup radio_yf = findViewById(R.id.radio_yf);
        radio_yf.setOnCheckedChangeListener(this);
        RefreshUtils.initRefresh(this, refreshlayout, new int[]{R.color.white, R.color.color99});
        // Needs rv_msglist, which was looked up just above.
        initAdapter();
        // Must be set before request runs, because request calls it without a null check.
        medProListP = new MedProListP(this, this);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull starts over at page 1, so the reply replaces the list.
                page = 1;
                request();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request, so showPage sees a page above 1 and appends the
                // reply.
                page++;
                request();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_msglist.setLayoutManager(manager);

        reviewAdapter = new YfPrecriptActListAdapter<>();
        reviewAdapter.setActivity(this);
        reviewAdapter.setCallBack(new YfPrecriptActListAdapter.callItemBack() {
            @Override
            public void itemClick(String recipeno, boolean pass) {
                if (pass) {
                    confirmPass(recipeno);
                } else {
                    // onResume reloads the list when the rejection screen closes.
                    startActivity(new Intent(YfshInquiryAct.this, YfPrescriptFeedBackUI.class).putExtra("data", recipeno));
                }
            }

            @Override
            public void recycleItemClick(String visitId, String recipeNo, String tochannel) {
                // recipeNo and tochannel are not passed on; the screen is opened by visit id
                // alone.
                IntentTools.startHaoOrHisDetailByYaoShi(YfshInquiryAct.this, visitId, "yao");
            }

            @Override
            public void reasonBack(String backReason) {
                showReason(backReason);
            }
        });

        historyAdapter = new MyYfPrecriptActListAdapter<>();
        historyAdapter.setActivity(this);
        historyAdapter.setActCallback(new MyYfPrecriptActListAdapter.callBackItem() {
            @Override
            public void baseBackResult(String recipeId, String recipeStatus) {
                // recipeStatus is not used; the detail screen is opened by recipe id alone.
                IntentTools.startInquiryDetailActivity(YfshInquiryAct.this, recipeId);
            }

            @Override
            public void callBackResult(String reason) {
                // The label is added here, so the dialog states what the text is.
                showReason("不通过原因:" + reason);
            }
        });
        // Starts on the to-review adapter, which matches the initial type 1.
        rv_msglist.setAdapter(reviewAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A review made in the prescription screen moves the card, so page 1 again.
        page = 1;
        request();
    }

    private void request() {
        // Each type is asked for with its own bean class, the one setMedProResult later casts that
        // type's list to.
        if (type == 1) {
            medProListP.getList(this, type, page, BeanCf.class);
        } else {
            medProListP.getList(this, type, page, MyPesHisBean.class);
        }
    }

    private void confirmPass(final String recipeno) {
        PopSendPrescriptTeam pop = new PopSendPrescriptTeam(this, "您已确定处方无误，并将处方发送给患者?");
        // Only shows the confirmation; nothing is sent until sureSend is called.
        pop.showAsDropDown(rv_msglist, 0, 0, Gravity.CENTER);
        pop.setCallBack(new PopSendPrescriptTeam.callBack() {
            @Override
            public void sureSend() {
                // A pass carries an empty reason. Success arrives at showSuccessMsg, which reloads
                // page 1.
                presenter.sendExamBack(recipeno, true, "");
            }
        });
    }

    private void showReason(String reason) {
        // An information dialog whose only button closes it with no further action.
        new AlertDialog.Builder(this)
                .setMessage(reason)
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * The casts are unchecked. They hold only because request asks each type with the matching
     * bean class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setMedProResult(int type, List<? extends BeanCf> data) {
        // A reply for the other tab, asked before a switch, is dropped.
        if (type != this.type) {
            return;
        }
        if (type == 1) {
            showPage(reviewAdapter, (List<BeanCf>) data);
        } else {
            showPage(historyAdapter, (List<MyPesHisBean>) data);
        }
    }

    /**
     * Page 1 replaces the list, later pages add to it.
     */
    private <T> void showPage(BaseRecyclerAdapter<T> adapter, List<T> data) {
        // Example: a pull on the reviewed tab that returns an empty list clears historyAdapter and
        // shows tv_no_data in place of the list.
        if (page == 1) {
            if (data != null && data.size() > 0) {
                tv_no_data.setVisibility(View.GONE);
                rv_msglist.setVisibility(View.VISIBLE);
                adapter.setList(data);
            } else {
                adapter.clearList();
                tv_no_data.setVisibility(View.VISIBLE);
                rv_msglist.setVisibility(View.GONE);
            }
            // Only page 1 ends the pull-to-refresh; later pages end load-more below.
            refreshlayout.finishRefresh();
        } else {
            // A later page goes to addList as it came, with no empty check, and the no-data view
            // is left as it was.
            adapter.addList(data);
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id matching neither case keeps the old type and adapter, but page 1 is still reloaded
        // below.
        switch (checkedId) {
            case R.id.rb_yf_dsh:
                type = 1;
                rv_msglist.setAdapter(reviewAdapter);
                break;
            case R.id.rb_yf_ysh:
                type = 2;
                rv_msglist.setAdapter(historyAdapter);
                break;
        }
        // Reset after the switch, so the new tab's first reply replaces that adapter's old rows.
        page = 1;
        request();
    }

    /**
     * The review was sent: the card leaves the list to review.
     */
    @Override
    public void showSuccessMsg(String mess) {
        toast(mess);
        // Page 1 again, because the reviewed card has left the to-review list and later pages have
        // shifted.
        page = 1;
        request();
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
        // After a failed review the list is not reloaded, so the card stays where it was.
        toast(mess);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }
}

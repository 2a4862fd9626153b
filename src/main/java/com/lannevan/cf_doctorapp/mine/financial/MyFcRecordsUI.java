/*
 * Shows a summary of pending-payment, frozen and balance amounts loaded by MyUserInfoP, above a
 * paged, pull-to-refresh list of records loaded by MyFcRecordsP. The last summary is kept in
 * myInfoBean. The two summary rows read it to open FreezeRecordsUI with type 1 or 2, and the
 * balance text shown in tv_monye is handed to the cash-apply screen. The withdraw button first
 * asks IssetBankP whether a bank card is bound, and setisbank acts on the answer. A "refreshprice"
 * string posted on EventBus reloads both the summary and the records.
 */
package com.lannevan.cf_doctorapp.mine.financial;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.lannevan.cf_doctorapp.mine.MineApplyForcashUI;
import com.lannevan.cf_doctorapp.mine.MineBankCardUI;
import com.lannevan.cf_doctorapp.mine.adapter.financial.MyFcRecordsAdapter;
import com.lannevan.cf_doctorapp.mine.bean.MyInfoBean;
import com.lannevan.cf_doctorapp.mine.bean.financial.MyFcRecordsBean;
import com.lannevan.cf_doctorapp.mine.p.IssetBankP;
import com.lannevan.cf_doctorapp.mine.p.MyUserInfoP;
import com.lannevan.cf_doctorapp.mine.p.financial.MyFcRecordsP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.widget.CustomDialog;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收入
 */
public class MyFcRecordsUI extends BaseActivity implements MyUserInfoP.Face, MyFcRecordsP.Face, IssetBankP.Face, OnLoadmoreListener, OnRefreshListener {

    /**
     * The balance and the records; created in onCreate, which loads both.
     */
    MyUserInfoP myUserInfoP;
    MyFcRecordsP myFcRecordsP;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rsl_RefreshLayout)
    SmartRefreshLayout rsl_RefreshLayout;
    @BindView(R.id.tv_dzfdesc)
    TextView tv_dzfdesc;
    @BindView(R.id.tv_dzfmonye)
    TextView tv_dzfmonye;
    @BindView(R.id.tv_djmonye)
    TextView tv_djmonye;
    @BindView(R.id.tv_djdesc)
    TextView tv_djdesc;
    @BindView(R.id.tv_monye)
    TextView tv_monye;
    MyFcRecordsAdapter myFcRecordsAdapter;
    int page = 1;
    int size = 10;
    Intent intent = null;
    /**
     * Formats amounts with exactly two decimals, at least one integer digit and no grouping: 5
     * becomes "5.00", 1234.5 becomes "1234.50", and 0.456 becomes "0.46".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_myfcrecords);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onDataSynEvent only receives posts
        // while the activity exists.
        EventBus.getDefault().register(this);
        setTitle("我的收入");
        // All three presenters take this activity as their Face and are built before initData1 and
        // the first requests.
        issetBankP = new IssetBankP(MyFcRecordsUI.this, MyFcRecordsUI.this);
        myUserInfoP = new MyUserInfoP(MyFcRecordsUI.this, MyFcRecordsUI.this);
        myFcRecordsP = new MyFcRecordsP(MyFcRecordsUI.this, MyFcRecordsUI.this);
        initData1();
        myUserInfoP.getinfo();
        // The summary and the first page of records are separate requests, each answered through
        // its own callback.
        myFcRecordsP.getuserfinance(page, size);
    }


    private IssetBankP issetBankP;

    protected void initData1() {
        RefreshUtils.initRefresh(MyFcRecordsUI.this, rsl_RefreshLayout, new int[]{R.color.white, R.color.color99});
        rsl_RefreshLayout.setOnLoadmoreListener(this);
        rsl_RefreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String isShow) {
        // Only the exact string "refreshprice" reloads. The records are fetched for the current
        // page, so if load-more has reached page 3 this requests page 3 again.
        if (isShow.equals("refreshprice")) {
            myUserInfoP.getinfo();
            myFcRecordsP.getuserfinance(page, size);
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(MyFcRecordsUI.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration mDivider = new DividerItemDecoration(MyFcRecordsUI.this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(MyFcRecordsUI.this, R.drawable.item_gary_line));
        rv_list.addItemDecoration(mDivider);
        rv_list.setLayoutManager(manager);
        myFcRecordsAdapter = new MyFcRecordsAdapter();
        rv_list.setAdapter(myFcRecordsAdapter);
    }

    @OnClick({R.id.tv_tx, R.id.ll_dzf, R.id.ll_dj})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_tx:
                // Withdrawal does not navigate here; the bank-card answer arrives in setisbank,
                // which chooses between the bind dialog and the cash-apply screen.
                issetBankP.getissetbank();
                break;
            case R.id.ll_dzf:
                // myInfoBean stays null until the first summary arrives, so taps before that do
                // nothing.
                if(myInfoBean!=null) {
                    intent = new Intent(MyFcRecordsUI.this, FreezeRecordsUI.class);
                    intent.putExtra("type", 1);
                    // The amount is turned into text by string concatenation, not through df, and
                    // FreezeRecordsUI shows it unchanged.
                    intent.putExtra("money", "" + myInfoBean.getNotpaymoney());
                    intent.putExtra("count", "" + myInfoBean.getNotpaycount());
                    startActivity(intent);
                }
                break;
            case R.id.ll_dj:
                if(myInfoBean!=null) {
                    intent = new Intent(MyFcRecordsUI.this, FreezeRecordsUI.class);
                    // Type 2 makes FreezeRecordsUI use its frozen-amount title instead of the
                    // pending-payment one used for type 1.
                    intent.putExtra("type", 2);
                    intent.putExtra("money", "" + myInfoBean.getFreezeMoney());
                    intent.putExtra("count", "" + myInfoBean.getFreezecount());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        // Same 200000 ms fallback as in FreezeRecordsUI; the list callbacks end the animation when
        // the request returns.
        refreshlayout.finishLoadmore(200000);
        myFcRecordsP.getuserfinance(page, size);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        refreshlayout.finishRefresh(200000);
        myFcRecordsP.getuserfinance(page, size);
    }

    @Override
    public void setListSuccess(List<MyFcRecordsBean> list) {
        rsl_RefreshLayout.finishRefresh();
        myFcRecordsAdapter.setList(list);
        myFcRecordsAdapter.notifyDataSetChanged();
    }

    @Override
    public void addListSuccess(List<MyFcRecordsBean> list) {
        rsl_RefreshLayout.finishLoadmore();
        myFcRecordsAdapter.addList(list);
        myFcRecordsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGetFailure(String msg) {
        // Failure on page 1 only ends the refresh. On a later page it also undoes the increment,
        // so a failed page 3 leaves page at 2.
        if (page == 1) {
            rsl_RefreshLayout.finishRefresh();
        } else {
            rsl_RefreshLayout.finishLoadmore();
            page--;
        }
    }

    /**
     * Last summary received; null until setPerInfoSuccess first runs.
     */
    MyInfoBean myInfoBean;

    @Override
    public void setPerInfoSuccess(final MyInfoBean myinfo) {
        try {
            // Stored before the views are filled, so the rows in onclick get the new summary even
            // if a view update below throws. Any exception is caught, and the remaining views keep
            // their old text.
            myInfoBean = myinfo;
            tv_dzfdesc.setText("待支付(" + myinfo.getNotpaycount() + ")");
            tv_dzfmonye.setText(df.format(myinfo.getNotpaymoney()));
            tv_djmonye.setText(df.format(myinfo.getFreezeMoney()));
            tv_djdesc.setText("冻结金额(" + myinfo.getFreezecount() + ")");
            tv_monye.setText(df.format(myinfo.getBalance()));
        } catch (Exception e) {

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setisbank(final String isband) {
        // Only the exact value "0" shows the bind dialog. Any other answer opens the cash-apply
        // screen, and that includes null, since the literal is the receiver.
        if ("0".equals(isband)) {
            final CustomDialog.Builder builder = new CustomDialog.Builder(MyFcRecordsUI.this);
            builder.setMessage("您暂未绑定银行卡,请先绑定银行卡！");
            builder.setPositiveButton("去绑定", new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    intent = new Intent(MyFcRecordsUI.this, MineBankCardUI.class);
                    // Passes the "0" answer on to the bank-card screen.
                    intent.putExtra("isband", isband);
                    startActivity(intent);
                }
            });

            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            intent = new Intent(MyFcRecordsUI.this, MineApplyForcashUI.class);
            // The amount sent is the balance text formatted by df, such as "12.50", or the
            // layout's own text if no summary has arrived yet.
            intent.putExtra("price", tv_monye.getText().toString());
            startActivity(intent);
        }
    }
}

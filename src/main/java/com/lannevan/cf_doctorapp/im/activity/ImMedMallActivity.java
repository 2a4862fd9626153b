/*
 * Shows a searchable, paged two-column grid of mall products within a chat consultation and sends
 * the chosen items to the patient as an IM message. initData binds the views, sets up the refresh,
 * load-more and search listeners, and reads the consultation id and session from the launching
 * intent. Each list request goes through the presenter, which answers through setData or
 * showErrorMess. currentPage and productName are shared by refresh, load-more, search and
 * onResume, so each request uses whatever the last of these actions set.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.adapter.MallProductAdapter;
import com.lannevan.cf_doctorapp.im.bean.ChatSessionDate;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribeContract;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribePresenter;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.List;

public class ImMedMallActivity extends BaseActivity<ImPrescribeContract.ImPrescribeView, ImPrescribePresenter<ImPrescribeContract.ImPrescribeView>> implements ImPrescribeContract.ImPrescribeView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.mallRecycle)
    RecyclerView mallRecycle;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.sendPatientBtn)
    TextView sendPatientBtn;
    @BindView(R.id.mallSumTv)
    TextView mallSumTv;
    @BindView(R.id.mallSumFlagTv)
    TextView mallSumFlagTv;
    @BindView(R.id.mallSumMoneyTv)
    TextView mallSumMoneyTv;

    @BindView(R.id.EditTv)
    EditText EditTv;
    @BindView(R.id.SearchLayout)
    RelativeLayout SearchLayout;

    @BindView(R.id.rsl_RefreshLayout)
    SmartRefreshLayout rslRefreshLayout;

    /**
     * Created in initData but attached to mallRecycle only when a type-1 result reaches setData,
     * so the grid shows nothing until then.
     */
    MallProductAdapter mallProductAdapter;

    /**
     * Search keyword sent with every list request; it stays empty until the user presses Enter in
     * EditTv, and refresh and load-more keep it.
     */
    public String productName = "";
    /**
     * One-based page index: pull-to-refresh and search reset it to 1, load-more increments it, and
     * onResume reuses it as it stands.
     */
    public int currentPage = 1;
    //入口进入的参数
    String consultaid;
    /**
     * Read from the intent's "sessionDate" extra; its user infos and session id go to
     * sendImMessage, and a null value stops sending.
     */
    ChatSessionDate sessionDate;

    @Override
    public int setViewid() {
        return R.layout.act_mall_open;
    }

    @Override
    protected ImPrescribePresenter<ImPrescribeContract.ImPrescribeView> createPresenter() {
        return new ImPrescribePresenter<>();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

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
    public void showErrorMess(String error) {
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        rslRefreshLayout.finishRefresh();
        rslRefreshLayout.finishLoadmore();
        toast(error);
    }

    @Override
    public void setData(Object o, int type) {
        // A null result returns before the refresh and load-more indicators are finished.
        if (o==null){
            return;
        }
        try {
            // Type 1 replaces the whole list and attaches the adapter again; any other type
            // appends the page and redraws. E.g. 10 items with type 1, then 10 more with another
            // type, gives 20 cells.
            if (type==1){
                mallProductAdapter.setList((List) o);
                mallRecycle.setAdapter(mallProductAdapter);
            }else {
                mallProductAdapter.addList((List) o);
                mallProductAdapter.notifyDataSetChanged();
            }
            rslRefreshLayout.finishRefresh();
            rslRefreshLayout.finishLoadmore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData, with the current keyword
        // and page, so this is where the first load happens.
        presenter.getMallList(this,productName,currentPage);
        title.setText("商城");
    }

    @OnClick({R.id.rlback, R.id.sendPatientBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.sendPatientBtn:
                // Sending needs three things in this order: a consultation id, a session, and a
                // non-null selection from the adapter. The first one missing shows a toast and
                // stops.
                if (StringUtil.isEmpty(consultaid)){
                    ToastUtils.show("暂未找到问诊信息");
                    return;
                }
                if (sessionDate==null){
                    ToastUtils.show("暂未找到问诊信息");
                    return;
                }
                if (mallProductAdapter==null||mallProductAdapter.getOnSelectDate()==null){
                    ToastUtils.show("请选择药品");
                    return;
                }
                // The sender id is read from saved preferences under "user_Id", with an empty
                // string as the default. The other literal arguments pass to the presenter
                // unchanged.
                presenter.sendImMessage(this,consultaid,
                        mallProductAdapter.getOnSelectDate(),sessionDate.getUserInfos(), "users", (String) SaveUtils.get(this, "user_Id",""), "users", "2",sessionDate.getSessionId(),"0");
                break;
        }
    }

    @Override
    public void initData() {
        // Must run first, because every @BindView field stays null until binding and all later
        // lines use them.
        ButterKnife.bind(this);
        RefreshUtils.initRefresh(this, rslRefreshLayout, new int[]{R.color.white, R.color.color99});
        title.setText("商城");
        if (getIntent()!=null){
            consultaid = getIntent().getStringExtra("consultaid");
            sessionDate = (ChatSessionDate) getIntent().getSerializableExtra("sessionDate");
        }
        rslRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //更新数据
                mallSumTv.setText("已选"+0+"件商品，合计");
                mallSumMoneyTv.setText("0");
                // A refresh zeroes the summary labels and starts again from page 1 with the
                // current keyword.
                currentPage = 1;
                presenter.getMallList(ImMedMallActivity.this, productName, currentPage);
            }
        });
        rslRefreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; e.g. after page 1 has loaded,
                // currentPage becomes 2 and page 2 is requested.
                currentPage = currentPage + 1;
                presenter.getMallList(ImMedMallActivity.this, productName, currentPage);
            }
        });
        mallProductAdapter = new MallProductAdapter();
        // The adapter reports a count and a price, which are shown as the selection summary. Any
        // exception while setting the labels is swallowed.
        mallProductAdapter.setListener(new MallProductAdapter.OnPriceOnclickListener() {
            @Override
            public void onClickListener(int size,float price) {
                try {
                    mallSumTv.setText("已选" + size + "件商品，合计");
                    mallSumMoneyTv.setText("" + price);
                }catch (Exception e){

                }
            }
        });
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mallRecycle.setLayoutManager(gridLayoutManager);
        mallRecycle.addItemDecoration(new SpaceItemDecoration(10, 20));


        EditTv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search, so the matching key-up does not
                // send a second request. The text becomes the new keyword and paging restarts at
                // 1.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mallSumTv.setText("已选" + 0 + "件商品，合计");
                    mallSumMoneyTv.setText("0");
                    currentPage = 1;
                    productName = EditTv.getText().toString();
                    presenter.getMallList(ImMedMallActivity.this,productName,currentPage);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles it in
                // the usual way.
                return false;
            }
        });

    }


}

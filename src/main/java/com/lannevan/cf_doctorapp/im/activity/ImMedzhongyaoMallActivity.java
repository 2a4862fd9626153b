/*
 * Shows a mall of products grouped by pharmacy, from which selected goods are recommended into a
 * consultation. initData asks the presenter for the pharmacy list of the hospital passed in the
 * intent. setData then receives replies by id: 1 picks a pharmacy and requests its products, 2
 * fills the two-column product grid, and 3 handles the reply to a recommendation. The index
 * currentPos ties the chosen pharmacy in datas to the refresh, the picker popup and the send
 * button, which all read it. Leaving by the back key, the title back button or a successful
 * recommendation sets result code 34 before finishing.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.DepartmentShopAdapter;
import com.lannevan.cf_doctorapp.im.adapter.MallShopProductAdapter;
import com.lannevan.cf_doctorapp.im.bean.ChatSessionDate;
import com.lannevan.cf_doctorapp.im.bean.MallShopBean;
import com.lannevan.cf_doctorapp.im.bean.MallShopListBean;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribeContract;
import com.lannevan.cf_doctorapp.im.immvp.ImPrescribePresenter;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.widget.swipe.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImMedzhongyaoMallActivity extends BaseActivity<ImPrescribeContract.ImPrescribeView, ImPrescribePresenter<ImPrescribeContract.ImPrescribeView>> implements ImPrescribeContract.ImPrescribeView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.mallRecycle)
    RecyclerView mallRecycle;
    @BindView(R.id.mallSumTv)
    TextView mallSumTv;
    @BindView(R.id.mallSumFlagTv)
    TextView mallSumFlagTv;
    @BindView(R.id.mallSumMoneyTv)
    TextView mallSumMoneyTv;
    @BindView(R.id.sendPatientBtn)
    TextView sendPatientBtn;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.ivTwo)
    CheckBox ivTwo;
    @BindView(R.id.tv_no_data)
    ViewGroup tv_no_data;
    @BindView(R.id.SearchLayout)
    RelativeLayout SearchLayout;
    @BindView(R.id.rsl_RefreshLayout)
    SmartRefreshLayout rslRefreshLayout;

    /**
     * Holds the grid's items and the current selection, which the send button reads through
     * getOnSelectDate; its price callback, set in initData, rewrites the count and total in the
     * bottom bar.
     */
    MallShopProductAdapter mallProductAdapter;//商城商品
    /**
     * Read from the intent; the send button refuses to go on while it is null.
     */
    ChatSessionDate sessionDate = null;
    public String productName = "";
    public int currentPage = 1;
    /**
     * Latest product list from reply 2, with each item's stock already replaced by the minimum
     * stock of its components.
     */
    private ArrayList<MallShopListBean.DataBean> dataBeans;
    /**
     * hospitalId drives the first pharmacy query; consultaid is the consultation the goods are
     * sent to, and an empty one blocks sending.
     */
    String hospitalId;//医院id
    String consultaid;

    /**
     * Pharmacy list from reply 1; currentPos indexes into it and the picker popup displays it.
     */
    private List<MallShopBean.DataBean> datas;
    /**
     * Rebuilt on every opening of the picker and kept so that a second tap on ll2 can close the
     * one showing.
     */
    private PopupWindow roomPopupWindow;
    private RecyclerView roomLeftRecyclerView;
    /**
     * Index of the selected pharmacy; starts at 0 and changes only when a pharmacy marked as
     * default arrives or a picker row is tapped.
     */
    private int currentPos = 0;


    @Override
    protected ImPrescribePresenter<ImPrescribeContract.ImPrescribeView> createPresenter() {
        return new ImPrescribePresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_mall_open_zhongyao;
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
        // Both refresh states are ended so the pull indicator stops even when a request fails.
        rslRefreshLayout.finishRefresh();
        rslRefreshLayout.finishLoadmore();
        toast(mess);
    }

    @Override
    public void setData(Object t, int id) {
        try {
            // Reply 1 carries the pharmacy list; a null list hides the picker and search bar,
            // shows the empty view and turns pull-to-refresh off.
            if (id == 1) {
                if (t != null) {
                    ll2.setVisibility(View.VISIBLE);
                    SearchLayout.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                    datas = (List<MallShopBean.DataBean>) t;
                    // The first entry whose isDefault is the string "true" becomes the selection
                    // and its name goes into the picker label; with none marked, currentPos keeps
                    // its earlier value (0 on first load) and the label is left unchanged.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getIsDefault().equals("true")) {//是否默认选项
                            currentPos = i;
                            tvTwo.setText(datas.get(i).getName());
                            break;
                        }
                    }
                    // Settling on a pharmacy leads straight into loading its products, which come
                    // back as reply 2.
                    presenter.getDrugList(this, datas.get(currentPos).getPharmacyId());

                } else {
                    rslRefreshLayout.setEnableRefresh(false);
                    ll2.setVisibility(View.GONE);
                    SearchLayout.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }
            } else if (id == 2) {
                // Reply 2 carries the products; refresh is switched back on here because a null
                // reply for either list turns it off.
                if (t != null) {
                    rslRefreshLayout.setEnableRefresh(true);
                    SearchLayout.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                    dataBeans = (ArrayList<MallShopListBean.DataBean>) t;
                    //每个商品的库存取其组成药品中的最小库存
                    for (int i = 0; i < dataBeans.size(); i++) {
                        ArrayList<Integer> arrayList = new ArrayList<>();
                        List<MallShopListBean.DataBean.ComposeDrugsBean> composeDrugs =
                                dataBeans.get(i).getComposeDrugs();
                        for (int j = 0; j < composeDrugs.size(); j++) {
                            arrayList.add(Integer.valueOf(composeDrugs.get(j).getStock()));
                        }
                        Collections.sort(arrayList);
                        dataBeans.get(i).setStock(arrayList.get(0).toString());
                    }
                    // The adapter is set again after each list, so the grid shows the newly chosen
                    // pharmacy's products.
                    mallProductAdapter.setList(dataBeans);
                    mallRecycle.setAdapter(mallProductAdapter);
                } else {
                    rslRefreshLayout.setEnableRefresh(false);
                    SearchLayout.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }
            } else if (id == 3) {
                // The model hands on the raw reply for the caller to judge: a refused one (nothing
                // selected, say) shows the server's message and stays.
                if (JsonUtil.isCodeSuccessWithHead((String) t, this)) {
                    toast("推荐成功");
                    // Same result code as the back paths, so the caller gets 34 whether or not
                    // goods were sent.
                    setResult(34);
                    finish();
                }
            } else {
                mallProductAdapter.addList(dataBeans);
                mallProductAdapter.notifyDataSetChanged();

            }


            // Ending the refresh after the branches covers every id alike; an exception thrown
            // above skips it.
            rslRefreshLayout.finishRefresh();
            rslRefreshLayout.finishLoadmore();
        } catch (Exception e) {
            // A failure while applying a reply is only printed, and the screen keeps whatever the
            // branch had already changed.
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume as well as in initData.
        title.setText("商城");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with result 34 and returns without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            setResult(34);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rlback, R.id.sendPatientBtn, R.id.ll2})
    public void onClick(View view) {
        // The annotation binds only rlback, sendPatientBtn and ll2 to this method.
        switch (view.getId()) {
            case R.id.rlback://返回
                setResult(34);
                finish();
                break;
            case R.id.ll2:
            case R.id.ivTwo:
                showRoomDialog();
                break;
            // Sending needs a consultation id, the session object and a selection in the adapter,
            // checked in that order with a toast for the first one missing. The goods go out under
            // the tenant code of the pharmacy at currentPos, and the reply comes back as id 3.
            case R.id.sendPatientBtn://推荐给患者
                if (StringUtil.isEmpty(consultaid)) {
                    ToastUtils.show("暂未找到问诊信息");
                    return;
                }
                if (sessionDate == null) {
                    ToastUtils.show("暂未找到问诊信息");
                    return;
                }
                if (mallProductAdapter == null || mallProductAdapter.getOnSelectDate() == null) {
                    ToastUtils.show("请选择药品");
                    return;
                }
                presenter.recommGoods(this, consultaid, datas.get(currentPos).getTenantCode(), mallProductAdapter.getOnSelectDate());
                break;
        }
    }

    @Override
    public void initData() {
        // Views are bound first because every later step here touches bound fields.
        ButterKnife.bind(this);
        RefreshUtils.initRefresh(this, rslRefreshLayout, new int[]{R.color.white, R.color.color99});
        title.setText("商城");
        if (getIntent() != null) {
            hospitalId = getIntent().getStringExtra("hospitalId");
            consultaid = getIntent().getStringExtra("consultaid");
            sessionDate = (ChatSessionDate) getIntent().getSerializableExtra("sessionDate");
        }
        // Starts the chain: the pharmacy list arrives as reply 1, which in turn requests that
        // pharmacy's products.
        presenter.getPhaList(this, hospitalId);

        // Pull-to-refresh reloads the products of the pharmacy at currentPos instead of the
        // pharmacy list.
        rslRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mallSumTv.setText("已选0件商品，合计");
                mallSumMoneyTv.setText("0");
                // Resets the displayed totals before reloading; a pull before the pharmacy list
                // has arrived, or when it is empty, only ends the refresh.
                if (datas == null || currentPos >= datas.size()) {
                    rslRefreshLayout.finishRefresh();
                    return;
                }
                presenter.getDrugList(ImMedzhongyaoMallActivity.this, datas.get(currentPos).getPharmacyId());
            }
        });

        // Only pull-to-refresh is used: each product request carries no page, so loading more
        // stays off.
        rslRefreshLayout.setEnableLoadmore(false);

        mallProductAdapter = new MallShopProductAdapter();
        mallProductAdapter.setListener(new MallShopProductAdapter.OnPriceOnclickListener() {
            @Override
            public void onClickListener(int count, String money) {
                try {
                    mallSumTv.setText("已选" + count + "件商品，合计");
                    Logger.e("allPrice  " + money);
                    mallSumMoneyTv.setText(money);
                } catch (Exception e) {
                }
            }
        });

        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mallRecycle.setLayoutManager(gridLayoutManager);
        mallRecycle.addItemDecoration(new SpaceItemDecoration(10, 20));

    }

    @Override
    public void requestData() {

    }


    @Override
    public void destroyResouce() {

    }


    //弹出药房选择框
    private void showRoomDialog() {
        // Works as a toggle: a tap while the popup is showing only closes it, and the checkbox
        // state follows whether the popup is open.
        ivTwo.setChecked(false);
        if (roomPopupWindow != null && roomPopupWindow.isShowing()) {
            roomPopupWindow.dismiss();
            return;
        }
        ivTwo.setChecked(true);
        View view = View.inflate(this, R.layout.item_recyclerview_small, null);
        // A new window and list are built on each opening, full width and wrapping their content,
        // then dropped below ll2.
        roomPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(0, 0);

        // Because the window is neither focusable nor closed by outside touches, taps outside
        // reach the screen beneath, so tapping ll2 again is what closes it.
        roomPopupWindow.setOutsideTouchable(false);
        roomPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.color660));
        roomPopupWindow.setFocusable(false);
        roomPopupWindow.showAsDropDown(ll2);

        roomLeftRecyclerView = (RecyclerView) view.findViewById(R.id.leftRecyclerView);
        roomLeftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        roomLeftRecyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // 添加分割线
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recyclerview_item_gray));
        roomLeftRecyclerView.addItemDecoration(itemDecoration);
        // The picker lists the same datas that currentPos indexes into, so a row's position is a
        // valid selection index.
        DepartmentShopAdapter adapter = new DepartmentShopAdapter(this, datas);
        roomLeftRecyclerView.setAdapter(adapter);

        roomLeftRecyclerView.addOnItemTouchListener(new OnItemClickListener(roomLeftRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                tvTwo.setText(datas.get(position).getName());
                currentPos = position;
                presenter.getDrugList(ImMedzhongyaoMallActivity.this, datas.get(position).getPharmacyId());
                ivTwo.setChecked(false);
                roomPopupWindow.dismiss();
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        // Unchecks the box however the popup closes, including the dismiss in the toggle path.
        roomPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTwo.setChecked(false);
            }
        });
    }

}

/*
 * Lists the doctor's hospital affiliations in a swipe recycler view, where each row has a
 * right-side delete item. The list is fetched again on every resume, so changes made in
 * AddHosActivity appear when the user comes back. A swipe-delete tap stores the row index and
 * opens a confirm dialog; confirming calls delHos, and the tag 1 result triggers a new fetch. A
 * tag 0 result replaces the adapter. The add button is shown only while there are fewer than three
 * entries. Tapping a row opens the edit screen with that record.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.my.activity.adapter.HosListAdapter;
import com.lannevan.cf_doctorapp.my.activity.mvp.HosContract;
import com.lannevan.cf_doctorapp.my.activity.mvp.HosPresenter;
import com.lannevan.cf_doctorapp.utils.DensityUtil;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.widget.AlertView;
import com.lannevan.cf_doctorapp.widget.OnDismissListener;
import com.lannevan.cf_doctorapp.widget.OnItemClickListener;

import java.util.ArrayList;

public class HosListActivity extends BaseActivity<HosContract.IHosView, HosPresenter<HosContract.IHosView>> implements OnDismissListener, OnItemClickListener, HosContract.IHosView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_hos)
    SwipeRecyclerView lvHos;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    private HosListAdapter adapter;
    /**
     * The presenter's tag 0 result replaces this reference, so the adapter and both click handlers
     * always index the latest list.
     */
    private ArrayList<BeanHosInfo> list = new ArrayList<>();

    @Override
    protected HosPresenter<HosContract.IHosView> createPresenter() {
        return new HosPresenter<>();
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Position 0 is the only non-cancel button, "确定". The row is the one saved in adapterPosition
     * when the swipe menu was tapped, so a stale or out-of-range index ends in the catch block and
     * no request is sent.
     */
    @Override
    public void onItemClick(Object o, int position) {
        try {
            if (position == 0) {
                if (list != null)
                    presenter.delHos(this, list.get(adapterPosition).id);
            }
        } catch (Exception e) {

        }

    }

    private AlertView mAlertView;

    /**
     * Clearing and fetching on each resume also covers the return from the add or edit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        list.clear();
        presenter.getHos(this);

    }

    @OnClick({R.id.back, R.id.btn_sub})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.btn_sub:
                IntentTools.startAddHospital(this);
                break;

        }
    }

    @Override
    public void destroyResouce() {

    }


    @Override
    public void requestData() {

    }

    @Override
    public int setViewid() {
        return R.layout.act_hotlist;
    }

    /**
     * Written by the swipe-menu click and read later by the confirm dialog, because the dialog
     * callback only receives a button index.
     */
    int adapterPosition;
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // The delete item is 80dp wide and as tall as the x60 dimension, so it lines up only
            // with rows of that height.
            int width = (int) getResources().getDimension(R.dimen.x60);
            SwipeMenuItem mDeleteItem = new SwipeMenuItem(HosListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.red))
                    .setText(getResources().getString(R.string.delete))
                    .setTextColor(getResources().getColor(R.color.white))
                    .setTextSize(16)
                    .setWidth(DensityUtil.dip2px(HosListActivity.this, 80))
                    .setHeight(width);
            swipeRightMenu.addMenuItem(mDeleteItem);
        }
    };

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Buttons: "取消" as the cancel button and a single other button, "确定", at index 0. The
        // activity is both the click and the dismiss listener.
        mAlertView = new AlertView("提示", "您确定删除记录吗？", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);
        tvTitle.setText("多点职业机构");
        lvHos.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        lvHos.setItemAnimator(new DefaultItemAnimator());
        // Dragging and swipe-to-dismiss are both off, so a row can be removed only through the
        // delete menu and the confirm dialog.
        lvHos.setLongPressDragEnabled(false); // 关闭长按拖拽。
        lvHos.setItemViewSwipeEnabled(false);
        lvHos.smoothOpenRightMenu(0);
        lvHos.setSwipeMenuCreator(mSwipeMenuCreator);
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPos) {
                // The menu is closed before the dialog opens, so the row is no longer shown open
                // behind it.
                menuBridge.closeMenu();
                // The row is taken from adapterPos; the bridge position is the menu item's index.
                adapterPosition = adapterPos;
                mAlertView.show();
            }
        };
        lvHos.setOnItemMenuClickListener(mItemMenuClickListener);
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
        toast(mess);

    }

    /**
     * Tag 0 carries the fetched list and tag 1 confirms a delete. Each list arrival builds a new
     * adapter and a new row-click callback.
     */
    @Override
    public void setData(Object data, int tag) {

        if (tag == 0) {
            try {
                list = (ArrayList<BeanHosInfo>) data;
                adapter = new HosListAdapter(this, list);
                lvHos.setAdapter(adapter);
                // For example, with 2 entries the add button shows; with 3 or more it is hidden.
                if (list != null && list.size() < 3) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
                // pos indexes the current list; the selected record goes to the edit screen, which
                // reads it from the "info" extra.
                adapter.setCallBack(new HosListAdapter.callBack() {
                    @Override
                    public void onItemClick(int pos) {
                        try {
                            if (list != null)
                                IntentTools.startAddHospital(HosListActivity.this, list.get(pos));
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {
            }
        } else if (tag == 1) {
            ToastUtils.show("删除成功");
            // After a delete the list is fetched again, which returns through tag 0 and rebuilds
            // the adapter.
            presenter.getHos(this);
        }


    }
}

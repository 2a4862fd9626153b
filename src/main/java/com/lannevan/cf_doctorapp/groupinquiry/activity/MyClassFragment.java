/*
 * Lists the doctor's teams page by page in a pull-to-refresh list and opens a team's member screen
 * on tap. offset and pagesize drive GroupInquiryPresenter.getDoctorTeamList: refresh resets offset
 * to 1, load-more steps it up, and the first request goes out from initData. Results come back
 * through setListSuccess, which builds a new adapter and shows the list or an empty notice, and
 * through addListSuccess, which appends to the current adapter. onDestroyView releases the binding
 * kept from onCreateView.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.GroupInquiryTeamAdapter;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupImRecordsBean;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupServiceListBean;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupContract;
import com.lannevan.cf_doctorapp.groupinquiry.mvp.GroupInquiryPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

@SuppressLint("ValidFragment")
public class MyClassFragment extends BaseFragment<GroupContract.GroupView, GroupInquiryPresenter<GroupContract.GroupView>> implements GroupContract.GroupView {

    @BindView(R.id.MyNoticeTv)
    TextView MyNoticeTv;
    Unbinder unbinder;
    @BindView(R.id.myClassRv)
    RecyclerView myClassRv;
    /**
     * One-based page number. Refresh resets it to 1, and load-more increments it before asking.
     * addListSuccess steps it back on an empty page, e.g. offset 3 asks for page 4, page 4 comes
     * back empty and offset returns to 3, so the next load-more asks for page 4 again.
     */
    int offset = 1;
    /**
     * Rows per request; nothing in this class changes it.
     */
    int pagesize = 10;
    /**
     * Replaced by each setListSuccess that receives records; addListSuccess appends to whichever
     * adapter is current.
     */
    GroupInquiryTeamAdapter inquiryTeamAdapter;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }
    @Override
    public  void initData(){
        RefreshUtils.initRefresh(getActivity(),refreshlayout,new int[]{R.color.white, R.color.color99});
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset=1;
                presenter.getDoctorTeamList(offset,pagesize);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                offset++;
                presenter.getDoctorTeamList(offset,pagesize);
            }
        });
        presenter.getDoctorTeamList(offset,pagesize);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myClassRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_myclass_list;
    }


    @Override
    protected GroupInquiryPresenter<GroupContract.GroupView> createPresenter() {
        return new GroupInquiryPresenter<>();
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
    public void setListSuccess(GroupServiceListBean bean) {
        try {
            Logger.e(bean.getRecords().size() + "");
            // A null bean or a page with no records shows MyNoticeTv in place of the list.
            if (bean != null && bean.getRecords().size() > 0) {
                // A new adapter replaces the old one, so a refresh drops any pages appended before
                // it.
                inquiryTeamAdapter = new GroupInquiryTeamAdapter(getActivity(), 1);
                inquiryTeamAdapter.setOnClickListener(new GroupInquiryTeamAdapter.OnClickDateBack() {
                    @Override
                    public void OnClickListener(GroupImRecordsBean bean) {
                        if (bean != null) {
                            // The row's id is passed on as the team whose member screen opens.
                            IntentTools.startGroupMemberImDetail(getActivity(), bean.getId());
                        }
                    }
                });
                myClassRv.setAdapter(inquiryTeamAdapter);
                inquiryTeamAdapter.setList(bean.getRecords());
                myClassRv.setVisibility(View.VISIBLE);
                MyNoticeTv.setVisibility(View.GONE);
            } else {
                MyNoticeTv.setVisibility(View.VISIBLE);
                myClassRv.setVisibility(View.GONE);
            }
            // Ends the pull-to-refresh spinner whichever branch ran.
            refreshlayout.finishRefresh();
            inquiryTeamAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    @Override
    public void addListSuccess(GroupServiceListBean bean) {
        try {
            Logger.e(bean.getTotal());
            // finishLoadmore is called for every page; an empty page steps offset back.
            refreshlayout.finishLoadmore();
            if (bean != null && bean.getRecords().size() > 0) {
                // Appends to the adapter that setListSuccess built.
                inquiryTeamAdapter.addList(bean.getRecords());
                inquiryTeamAdapter.notifyDataSetChanged();
            } else {
                offset--;
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void setData(Object object, int type) {
    }

    @Override
    public void showErrorMess(String error) {

    }

    @Override
    public void destoryResouce() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView; the unbinder throws if unbind is called
        // twice.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}

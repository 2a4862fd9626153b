/*
 * Shows a pull-to-refresh, paged list of BeanVideoInfo items fetched with
 * JtPresenter.getVideoInfo, and opens a video or an article screen depending on each item's type.
 * The fragment is the presenter's view: the presenter reads page, hospital id and a type string
 * through the getters, then reports back through getDataFinish or showErrorMess. The refresh
 * listener, the load-more listener and these callbacks all share the page counter and the data
 * list. A refresh resets to page 1 and clears the list, while load-more raises the page and
 * appends. initData needs the views that initView binds.
 */
package com.lannevan.cf_doctorapp.expert.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.lannevan.cf_doctorapp.expert.adapter.SpeechItemAdapter;
import com.lannevan.cf_doctorapp.expert.bean.BeanVideoInfo;
import com.lannevan.cf_doctorapp.expert.pvm.JtContract;
import com.lannevan.cf_doctorapp.expert.pvm.JtPresenter;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.swipe.OnItemClickListener;

import java.util.ArrayList;

public class ZjjtFragment extends BaseFragment<JtContract.IJtView, JtPresenter<JtContract.IJtView>> implements JtContract.IJtView {

    SpeechItemAdapter adapter;
    @BindView(R.id.rv_msglist)
    RecyclerView rvMsglist;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    Unbinder unbinder;
    /**
     * One-based page number: refresh sets it to 1, load-more raises it, and a failed load lowers
     * it again; getPage hands it out as text.
     */
    private int page = 1;
    /**
     * Holds every loaded page in order; item clicks read from it by adapter position.
     */
    private ArrayList<BeanVideoInfo> data = new ArrayList<>();

    @Override
    protected JtPresenter<JtContract.IJtView> createPresenter() {
        return new JtPresenter<>();
    }

    @Override
    public int setViewId() {
        return R.layout.ui_recyclerview;
    }

    @Override
    public void initView(View viewRoot) {
        // Binding comes first, since refreshlayout and rvMsglist are used right after and stay
        // null until bound.
        unbinder = ButterKnife.bind(this, viewRoot);
        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and shows an empty list at once; the response then fills the
                // cleared list through getDataFinish.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.getVideoInfo();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request because the presenter reads the page through getPage;
                // for example, 4 becomes 5, and a failure puts it back to 4.
                page++;
                presenter.getVideoInfo();
            }
        });
    }

    @Override
    public void initData() {
        initAdapter();
        presenter.getVideoInfo();
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsglist.setLayoutManager(linearLayoutManager);
        adapter = new SpeechItemAdapter(getActivity(), data);
        adapter.setType(1);
        rvMsglist.setAdapter(adapter);

        rvMsglist.addOnItemTouchListener(new OnItemClickListener(rvMsglist) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // Routes by the item's type string: "2" opens VideoSpeechActivity with the id, "3"
                // opens ArtDetailAct with the id and doctorid, and any other type, null included,
                // does nothing.
                if ("2".equals(data.get(position).type)) {//视频
                    Intent it = new Intent();
                    it.setClass(getActivity(), VideoSpeechActivity.class);
                    it.putExtra("id", data.get(position).id);
                    startActivity(it);
                } else if ("3".equals(data.get(position).type)) {//文章
                    Intent it = new Intent();
                    it.setClass(getActivity(), ArtDetailAct.class);
                    it.putExtra("id", data.get(position).id);
                    it.putExtra("doctorid", data.get(position).doctorid);
                    startActivity(it);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public void destoryResouce() {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getType() {
        return "2";
    }


    @Override
    public Context getContexts() {
        return getActivity();
    }

    @Override
    public void showDialog() {
        DialogUtils.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void hideDialog() {
        DialogUtils.getInstance().dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String msg) {
        // Both indicators are stopped, and a failed load-more steps the page back so it is retried.
        if (page > 1) {
            page--;
        }
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
        toast(msg);
    }

    @Override
    public String getPage() {
        // Converted to text for the request, so page 2 is sent as "2".
        return page + "";
    }

    @Override
    public String getHid() {
        // Returns the stored hospital_Id value, with an empty string passed as the default.
        return (String) SaveUtils.get(getActivity(), "hospital_Id", "");
    }

    @Override
    public void getDataFinish(ArrayList<BeanVideoInfo> dataSources) {
        // Appends, so load-more results follow the pages already shown; after a refresh the list
        // is empty first, so it holds just the new first page.
        data.addAll(dataSources);
        // Only creates an adapter if none exists yet; otherwise the existing one is told that data
        // changed.
        if (adapter == null) {
            adapter = new SpeechItemAdapter(getActivity(), data);
            rvMsglist.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Ends whichever indicator is active, since this one callback serves both refresh and
        // load-more.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null after the view is destroyed; the null check covers a
        // view that initView never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

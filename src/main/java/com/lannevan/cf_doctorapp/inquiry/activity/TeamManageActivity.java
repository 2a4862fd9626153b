/*
 * Shows a paged, pull-to-refresh list of the teams the doctor belongs to. onResume and onRefresh
 * empty the list, go back to page 1 and call getTeamList, while onLoadMore moves to the next page
 * first. getTeamListData appends each page, stops the list's loading indicators and switches
 * between the list and an empty-state block. A tapped team opens TeamDetailActivity when the user
 * owns it and PersonTeamDetailActivity otherwise. The create-team title button is shown unless the
 * saved "team" value is 1.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.inquiry.adapter.TeamAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.inquiry.bean.User;
import com.lannevan.cf_doctorapp.inquiry.presenter.ICreateTeamPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.ICreateTeamContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TeamManageActivity extends BaseActivity<ICreateTeamContract.ICreateTeamView, ICreateTeamPresenter<ICreateTeamContract.ICreateTeamView>> implements ICreateTeamContract.ICreateTeamView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_team)
    XListView lvTeam;
    @BindView(R.id.lin_block)
    LinearLayout linBlock;

    ArrayList<BeanTeam> data = new ArrayList<>();
    TeamAdapter adapter;

    /**
     * Despite its name this is the page number, not a page size. It starts at 1 and getPage sends
     * it as a string.
     */
    private int pageSize = 1;
    /**
     * Re-read from SaveUtils on every resume. It defaults to 0 when nothing is saved.
     */
    private int isHaveTeam = 0;

    @Override
    public void showDialog() {
        DialogUtils.getInstance().showProgressDialog(TeamManageActivity.this);
    }

    @Override
    public void hideDialog() {
        DialogUtils.getInstance().dismissProgressDialog();
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void showErrorMess(String errmsg) {
        toast(errmsg);
        // Also stops the refresh and load-more indicators, so a failed request does not leave them
        // spinning.
        onLoad();
    }

    @Override
    public void getDocListData(ArrayList<User> userlist) {

    }

    @Override
    public String getPage() {
        return pageSize+"";
    }

    @Override
    public String getHospId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void getTeamListData(ArrayList<BeanTeam> teamlist) {
        // Pages accumulate here. Callers clear data before asking for page 1, while load-more
        // pages are appended to what is already shown.
        data.addAll(teamlist);
        onLoad();
        // An empty list after appending means nothing has loaded at all, so the empty-state block
        // replaces the list.
        if (data.size()==0) {
            linBlock.setVisibility(View.VISIBLE);
            lvTeam.setVisibility(View.GONE);
        }else {
            linBlock.setVisibility(View.GONE);
            lvTeam.setVisibility(View.VISIBLE);
            // The adapter is created once and holds this same list, so later pages only need a
            // notify.
            if (adapter==null) {
                adapter = new TeamAdapter(data,this);
                lvTeam.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("团队管理");
        lvTeam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                // Row positions are one ahead of the data indices, so position 1 maps to
                // data.get(0). ifCreate 1 marks a team the user owns.
                if (data.get(i-1).ifCreate==1) {//群主
                    intent = new Intent(TeamManageActivity.this,TeamDetailActivity.class);
                    intent.putExtra("id",data.get(i-1).id);
                }else {//群成员
                    intent = new Intent(TeamManageActivity.this,PersonTeamDetailActivity.class);
                    intent.putExtra("teamId",data.get(i-1).id);
                    // The member screen gets the id under "teamId" plus type 4, while the owner
                    // screen above gets it under "id".
                    intent.putExtra("type",4);
                }
                startActivity(intent);
            }
        });
        lvTeam.setPullLoadEnable(true);
        lvTeam.setPullRefreshEnable(true);
        lvTeam.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clears the rows and notifies the adapter before the request, so old rows
                // disappear and the fresh page 1 is not appended to them.
                data.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageSize = 1;
                presenter.getTeamList();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so getPage already returns the
                // next page.
                pageSize++;
                presenter.getTeamList();
            }
        });
    }

    @Override
    public int setViewid() {
        return R.layout.act_team_manage;
    }

    @Override
    protected void onResume() {
        // Any exception thrown here, including one from super.onResume, is caught and ignored.
        try {
            super.onResume();
            isHaveTeam = (Integer) SaveUtils.get(this, "team", 0);
            //0 没有团队  ， 1 有团队
            if (isHaveTeam != 1) {
                tvTitleRight.setVisibility(View.VISIBLE);
                tvTitleRight.setText("创建团队");
            } else {
                tvTitleRight.setVisibility(View.INVISIBLE);
            }
            // The list is reloaded from page 1 on each resume, so returning from the create or
            // detail screens shows the current teams.
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageSize = 1;
            presenter.getTeamList();
        }catch (Exception e){

        }
    }

    @OnClick({R.id.back, R.id.tv_title_right, R.id.tv_create})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The title button and tv_create both open CreateTeamActivity.
            case R.id.tv_title_right:
                startActivity(new Intent(this, CreateTeamActivity.class));
                break;
            case R.id.tv_create:
                startActivity(new Intent(this, CreateTeamActivity.class));
                break;
        }
    }

    @Override
    protected ICreateTeamPresenter<ICreateTeamContract.ICreateTeamView> createPresenter() {
        return new ICreateTeamPresenter<>();
    }

    /**
     * Called after both successful and failed loads. It ends both pull states and stamps the
     * current time in the list as month-day and hour:minute:second.
     */
    private void onLoad() {
        lvTeam.stopRefresh();
        lvTeam.stopLoadMore();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String time = dateFormat.format(date);
        lvTeam.setRefreshTime(time);
    }
}

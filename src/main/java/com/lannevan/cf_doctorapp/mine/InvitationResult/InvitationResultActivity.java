/*
 * Shows the current user's invitation summary. The total, user and doctor counts come from getNum,
 * and a paged list of invited people comes from getList, with users and doctors on separate tabs.
 * The presenter reads request parameters back through this activity's getters: type "0", the user
 * id stored under "user_Id", and the userType and pageSize fields that tab clicks, refresh and
 * load-more change. Each list response is appended to data and shown through one adapter. Tapping
 * a row opens InvitationResult2Activity with that row's record.
 */
package com.lannevan.cf_doctorapp.mine.InvitationResult;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.mine.MineQrCodeUI;
import com.lannevan.cf_doctorapp.mine.adapter.InviationResultAdapter;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvition;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvitionResult;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.XListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 邀请结果
 */
public class InvitationResultActivity extends BaseActivity<InvitationResultContract.IInvitationResultView, InviationResultPresenter<InvitationResultContract.IInvitationResultView>>
        implements InvitationResultContract.IInvitationResultView {

    @BindView(R.id.tv_allNum)
    TextView tvAllNum;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.line_yh)
    TextView lineYh;
    @BindView(R.id.lin_yh)
    LinearLayout linYh;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.line_ys)
    TextView lineYs;
    @BindView(R.id.lin_ys)
    LinearLayout linYs;
    @BindView(R.id.lv_result)
    XListView lvResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.v_head_line)
    View vHeadLine;
    @BindView(R.id.rl_head_back)
    RelativeLayout rlHeadBack;

    @Override
    public int setViewid() {
        return R.layout.act_invitation_result;
    }

    @Override
    protected InviationResultPresenter<InvitationResultContract.IInvitationResultView> createPresenter() {
        return new InviationResultPresenter<>();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    InviationResultAdapter adapter;
    ArrayList<String> list=new ArrayList<>();

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("邀请结果");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        rlHeadBack.setBackgroundColor(getResources().getColor(R.color.mainColor));
        vHeadLine.setVisibility(View.GONE);
        back.setImageResource(R.mipmap.icon_back_white);
        lvResult.setPullLoadEnable(true);
        lvResult.setPullRefreshEnable(true);

        lvResult.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                data.clear();
                if(adapter!=null) adapter.notifyDataSetChanged();
                pageSize=1;
                presenter.getList();
            }

            @Override
            public void onLoadMore() {
                pageSize++;
                presenter.getList();
            }
        });

        // Both requests start together: getNum fills the counts through getResult, and getList
        // fills the first page through getDataFinish, in whichever order they return.
        presenter.getNum();
        presenter.getList();

        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Intent intent=new Intent(InvitationResultActivity.this,InvitationResult2Activity.class);
               // The position is shifted down by one, so row 1 opens data index 0; the record must
               // be Serializable to travel under the "info" key that the detail screen reads.
               intent.putExtra("info",(Serializable) data.get(position-1));
               startActivity(intent);
            }
        });
    }

    private String userType="1";
    /**
     * Rows shown by the adapter; each reset clears this same list so the adapter keeps its
     * reference.
     */
    private ArrayList<BeanInvition> data=new ArrayList<>();
    private int pageSize=1;

    @OnClick({R.id.back,R.id.lin_yh, R.id.lin_ys, R.id.tv_yq})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.lin_yh:
                tvYh.setTextColor(getResources().getColor(R.color.mainColor));
                tvYs.setTextColor(getResources().getColor(R.color.c33));
                lineYh.setVisibility(View.VISIBLE);
                lineYs.setVisibility(View.INVISIBLE);
                // Choosing the users tab selects user type "1", resets to page 1 and clears the
                // rows before loading the first page of that tab.
                userType="1";
                pageSize=1;
                data.clear();
                if(adapter!=null) adapter.notifyDataSetChanged();
                presenter.getList();
                break;
            case R.id.lin_ys:
                tvYh.setTextColor(getResources().getColor(R.color.c33));
                tvYs.setTextColor(getResources().getColor(R.color.mainColor));
                lineYh.setVisibility(View.INVISIBLE);
                lineYs.setVisibility(View.VISIBLE);
                userType="2";
                pageSize=1;
                data.clear();
                if(adapter!=null) adapter.notifyDataSetChanged();
                presenter.getList();
                break;
            // Opens the QR code screen and closes this one.
            case R.id.tv_yq://去邀请
                startActivity(new Intent(this, MineQrCodeUI.class));
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showErrorMess(String error) {

    }

    @Override
    public void getResult(BeanInvitionResult result) {
       // Counts are shown as given, and the user and doctor totals also relabel the two tab
       // headers; for example, a perCount of 3 shows 用户（3人）.
       if(result!=null){
           tvAllNum.setText(result.sumCount);
           tvYh.setText("用户（"+result.perCount+"人）");
           tvYs.setText("医生（"+result.dorCount+"人）");
       }
    }

    @Override
    public String getUserId_2() {
        // Returns the id saved under "user_Id", or an empty string when none is stored.
        return (String) SaveUtils.get(this,"user_Id","");
    }

    @BindView(R.id.lin_block)
    LinearLayout linBlock;
    @Override
    public void getDataFinish(ArrayList<BeanInvition> result) {
        // Stops the pull indicators, then appends; if the first result is empty and there are no
        // earlier rows, the empty-state block is shown instead of the list.
        onLoad();
        data.addAll(result);
        if(data.size()>0){
            linBlock.setVisibility(View.GONE);
            lvResult.setVisibility(View.VISIBLE);
            if(adapter==null){
                // Created once, on the first non-empty result, over the shared data list; later
                // pages only notify it.
                adapter=new InviationResultAdapter(data,this,true);
                lvResult.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }else{
            linBlock.setVisibility(View.VISIBLE);
            lvResult.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getType() {
        // Fixed type sent with both requests from this screen; the detail screen sends "1".
        return "0";
    }

    @Override
    public String getPage() {
        // Page as text; for example, after two load-mores from page 1 this returns "3".
        return pageSize+"";
    }

    @Override
    public String getUserType() {
        return userType;
    }

    private void onLoad() {
        lvResult.stopRefresh();
        lvResult.stopLoadMore();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        lvResult.setRefreshTime(date);
    }
}

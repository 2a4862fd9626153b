/*
 * Shows the invitation details for one person chosen on the summary screen. The header comes from
 * the record passed in the intent, and below it is a paged list of the people that person invited,
 * split into a users tab and a doctors tab. The presenter pulls request parameters back through
 * this activity's getters. Type is fixed at "1", the user id comes from the passed record, and
 * userType and pageSize track the current tab and page. Refresh, load-more and tab clicks change
 * that state and call getList. Each response is appended to data and shown through one adapter.
 */
package com.lannevan.cf_doctorapp.mine.InvitationResult;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.mine.adapter.InviationResultAdapter;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvition;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvitionResult;
import com.lannevan.cf_doctorapp.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 邀请结果详情
 */
public class InvitationResult2Activity extends BaseActivity<InvitationResultContract.IInvitationResultView, InviationResultPresenter<InvitationResultContract.IInvitationResultView>>
        implements InvitationResultContract.IInvitationResultView {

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
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Record received from the summary screen; getUserId_2 reads its userId, so every list request
     * depends on it being set.
     */
    private BeanInvition info;

    @Override
    public int setViewid() {
        return R.layout.act_invitation_result2;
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
    /**
     * Backing list shared with the adapter; results are appended to it, and each reset clears it
     * in place so the adapter keeps the same list.
     */
    ArrayList<BeanInvition> data=new ArrayList<>();

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("邀请结果");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        rlHeadBack.setBackgroundColor(getResources().getColor(R.color.mainColor));
        vHeadLine.setVisibility(View.GONE);
        back.setImageResource(R.mipmap.icon_back_white);

        // Reads the record under the "info" key, which the summary screen fills from the tapped
        // row.
        info= (BeanInvition) getIntent().getSerializableExtra("info");
        if(info!=null){
            String phone=info.phone;
            if(TextUtils.isEmpty(info.name)){
                // With no name, the phone is masked by replacing the characters at indexes 4 to 6
                // wherever that text occurs: 13812345678 gives the substring 234 and shows
                // 1381****5678. This needs a non-null phone of at least seven characters.
                tvName.setText(phone.replace(phone.substring(4,7),"****"));
            }else{
                tvName.setText(info.name);
            }
            tvNum.setText(info.inviteCount);
            tvTime.setText(info.createTime);
            tvYh.setText("用户（"+info.perCount+"人）");
            tvYs.setText("医生（"+info.dorCount+"人）");
            ivHead.setImageURI(""+info.imgurl);

            // The first list request is made only when a record was passed.
            presenter.getList();

        }

        lvResult.setPullLoadEnable(true);
        lvResult.setPullRefreshEnable(true);
        lvResult.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh empties the rows and restarts at page 1 before requesting, so
                // the response replaces the old rows instead of extending them.
                data.clear();
                if(adapter!=null) adapter.notifyDataSetChanged();
                pageSize=1;
                presenter.getList();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request because the presenter reads it through
                // getPage during the call; from page 1 this asks for page 2.
                pageSize++;
                presenter.getList();
            }
        });
        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Current tab, sent as the user type: "1" for the users tab, "2" for the doctors tab.
     */
    private String userType="1";
    /**
     * Page number sent with each list request, starting at 1.
     */
    private int pageSize=1;


    @OnClick({R.id.back,R.id.lin_yh, R.id.lin_ys})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.lin_yh:
                tvYh.setTextColor(getResources().getColor(R.color.mainColor));
                tvYs.setTextColor(getResources().getColor(R.color.c33));
                lineYh.setVisibility(View.VISIBLE);
                lineYs.setVisibility(View.INVISIBLE);
                // Switching tab resets the page and clears the shown rows before asking for the
                // first page of the new user type.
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
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showErrorMess(String error) {
        // Stops the refresh and load-more indicators so the list can be pulled again after a
        // failure, then shows the message.
        onLoad();
        toast(error);
    }


    @Override
    public void getResult(BeanInvitionResult result) {

    }

    @Override
    public String getUserId_2() {
        return info.userId;
    }

    @BindView(R.id.lin_block)
    LinearLayout linBlock;
    @Override
    public void getDataFinish(ArrayList<BeanInvition> result) {
        // Results are appended; only when both the earlier rows and the new result are empty does
        // the empty-state block replace the list.
        onLoad();
        data.addAll(result);
        Log.i("tag","000");
        if(data.size()>0){
            Log.i("tag","111");
            linBlock.setVisibility(View.GONE);
            lvResult.setVisibility(View.VISIBLE);
            if(adapter==null){
                Log.i("tag","222");
                // The adapter is created once, on the first non-empty result, over the shared data
                // list; later pages only notify it.
                adapter=new InviationResultAdapter(data,this,false);
                lvResult.setAdapter(adapter);
            }else{
                Log.i("tag","333");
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
        // Fixed type sent with each list request from this screen; the summary screen sends "0".
        return "1";
    }

    @Override
    public String getPage() {
        return pageSize+"";
    }

    @Override
    public String getUserType() {
        return userType;
    }

    /**
     * Ends both pull indicators and stamps the list with the current time as month-day
     * hour:minute:second.
     */
    private void onLoad() {
        lvResult.stopRefresh();
        lvResult.stopLoadMore();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        lvResult.setRefreshTime(date);
    }
}

/*
 * Lets a doctor pick colleagues from a paged, searchable doctor list and send them a team
 * invitation. getName, getHospId and getPage are the view getters that supply query values for
 * presenter.getDocList, whose rows arrive in getDocListData. Row taps keep hc_List, docIds and the
 * chip adapter inside searchPlate in step, and deleting a chip undoes the same pair. The invite
 * button shows a PopTeam popup whose callback either hands hc_List back to the caller (type 1) or
 * opens TeamSettingActivity with docIds. A "create_suss" EventBus message closes the screen.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.DoctorListAdapter;
import com.lannevan.cf_doctorapp.inquiry.adapter.CheckListAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanTeam;
import com.lannevan.cf_doctorapp.inquiry.bean.User;
import com.lannevan.cf_doctorapp.inquiry.presenter.ICreateTeamPresenter;
import com.lannevan.cf_doctorapp.inquiry.view.ICreateTeamContract;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.PopTeam;
import com.lannevan.cf_doctorapp.widget.SearchView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//创建团队 邀请团队成员
public class CreateTeamActivity extends BaseActivity<ICreateTeamContract.ICreateTeamView, ICreateTeamPresenter<ICreateTeamContract.ICreateTeamView>> implements ICreateTeamContract.ICreateTeamView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.lv_doctor)
    ListView lvDoctor;
    @BindView(R.id.search_plate)
    SearchView searchPlate;
    DoctorListAdapter adapter;
    /**
     * Rows shown by adapter; each delivered page is appended, and the list is cleared before every
     * fresh query.
     */
    ArrayList<User> data = new ArrayList<>();
    /**
     * Sent with each query as a string; reset to 1 before every fresh query.
     */
    private int page = 1;

    /**
     * Holds only userid values, added and removed together with hc_List; when it is empty the
     * invite button stops with a toast.
     */
    private ArrayList docIds = new ArrayList();//邀请的团队成员id
    private ArrayList<User> hc_List = new ArrayList<>();//size > 0说明是邀请进来的成员
    /**
     * Read from the "type" intent extra, default 0; only the value 1 changes where the invite
     * result goes.
     */
    private int type;//1：来自团队管理
    private CheckListAdapter checkListAdapter;

    @Override
    public String getName() {
        // Null until a search is submitted, then the query text; reset to "" after the next pick.
        return docName;
    }

    @Override
    public String getHospId() {
        // Falls back to "" when no hospital id has been stored.
        return (String) SaveUtils.get(this, "hospital_Id", "");//所属医院id
    }

    @Override
    public String getPage() {
        return page + "";
    }

    private String docName;

    @Override
    public void getDocListData(ArrayList<User> mData) {

        // Appends rather than replaces, so every fresh query must clear data first.
        data.addAll(mData);
        Log.i("tag", "size: " + data.size());
        // Ticks survive a reload by matching userid against hc_List: if hc_List holds a user with
        // userid "7" and a new page contains "7", that row comes back checked.
        if (hc_List != null && hc_List.size() > 0) {//来自团队管理
            for (int i = 0; i < data.size(); i++) {
                for (int k = 0; k < hc_List.size(); k++) {
                    if (data.get(i).userid.equals(hc_List.get(k).userid)) {
                        data.get(i).isCheck = true;
                    }
                }
            }
        }

        // The adapter is created lazily on the first delivery, so it is null until the first page
        // arrives.
        if (adapter == null) {
            adapter = new DoctorListAdapter(data, this);
            lvDoctor.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void requestData() {

    }

    /**
     * 1 while the list shows search results, 0 otherwise; every item click resets it to 0.
     */
    private int keyType = 0;

    @Override
    public void initData() {
        // Views must be bound before tvTitle and the other fields are used below.
        ButterKnife.bind(this);
        // Paired with the unregister in destroyResouce.
        EventBus.getDefault().register(this);
        tvTitle.setText("团队管理");
        type = getIntent().getIntExtra("type", 0);
        presenter.getDocList();
        lvDoctor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Uses the row's current isCheck: an unchecked row adds the user to hc_List, the
                // chips and docIds, a checked one removes it from all three; checkListAdapter is
                // created below, but a click only fires after initData returns.
                User obj = data.get(i);
                if (!obj.isCheck) {
                    hc_List.add(obj);
                    checkListAdapter.add(obj);
                    docIds.add(obj.userid);
                } else {
                    hc_List.remove(obj);
                    docIds.remove(obj.userid);
                    checkListAdapter.remove(obj);
                }

                // After a search, a pick clears the name and reloads the full list from page 1;
                // the tick comes back through the hc_List match in getDocListData, not by flipping
                // isCheck here.
                if (keyType == 1) {
                    docName = "";
                    data.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    //查询
                    presenter.getDocList();
                } else {

                    // Outside search mode the row is toggled in place.
                    data.get(i).isCheck = !data.get(i).isCheck;
                    adapter.notifyDataSetChanged();
                }

                keyType = 0;
            }
        });

        // Must exist before initListener, which registers the chip delete listener on it.
        checkListAdapter = new CheckListAdapter();
        checkListAdapter.setContext(this);
        searchPlate.setAdapter(checkListAdapter);

        initListener();

    }


    private void initListener() {

        searchPlate.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                //执行搜索的地方
                docName = query;
                // Marks search mode so the next pick returns to the full list.
                keyType = 1;
                data.clear();
                // The adapter may still be null if a search is submitted before the first page has
                // arrived.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                //查询
                presenter.getDocList();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.i("tag", "newText:" + newText);
                return false;
            }
        });
        searchPlate.setOnActionListener(new SearchView.OnActionListener() {
            @Override
            public void onDelText(String newText) {
                Log.e("onDelText", "newText:" + newText);
                // Acts only once the field text has been emptied by a delete.
                if (TextUtils.isEmpty(newText)) {
                    checkListAdapter.onActionDel();
                }
            }
        });
        checkListAdapter.setOnCheckChangeListener(new CheckListAdapter.OnCheckChangeListener() {
            @Override
            public void onDelete(User user) {
                // Removing a chip drops the doctor from hc_List and docIds together.
                hc_List.remove(user);
                docIds.remove(user.userid);
                // Refreshes the doctor-list row of the removed user.
                adapter.notifyItemChanged(user);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops focus from the search field each time the screen comes back to the front.
        searchPlate.clearFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AnyEventType event) {
        // Any other message is ignored; delivery runs on the main thread, so finish is called
        // there.
        if (event.getMess().equals("create_suss")) {
            finish();
        }
    }

    @Override
    public void destroyResouce() {
        EventBus.getDefault().unregister(this);

    }


    @OnClick({R.id.back, R.id.tv_yq})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_yq:

                // Requires at least one selected doctor.
                if (docIds.size() == 0) {
                    toast("请选择团队成员");
                    return;
                }

                PopTeam pop = new PopTeam(CreateTeamActivity.this, "已发送团队邀请用户同意后自动加入团队");
                // The popup is anchored to the title, and its callback is attached after it is
                // shown.
                pop.showAsDropDown(tvTitle, 0, 0, Gravity.CENTER);
                pop.setCallBack(new PopTeam.callBack() {
                    @Override
                    public void change() {
                        // Type 1 returns hc_List as "info" with result code 4 and closes;
                        // otherwise TeamSettingActivity opens with docIds and this screen stays
                        // until the "create_suss" event.
                        if (type == 1) {
                            Intent intent = new Intent(CreateTeamActivity.this, TeamDetailActivity.class);
                            intent.putExtra("info", hc_List);
                            setResult(4,intent);
                            finish();
                        } else {

                            Intent intent = new Intent(CreateTeamActivity.this, TeamSettingActivity.class);
                            intent.putExtra("docIds", docIds);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void up(String mess) {

                    }
                });

                break;
        }
    }


    /**
     * Server接口请求成功回调相关
     *
     * @param teamList
     */
    @Override
    public void getTeamListData(ArrayList<BeanTeam> teamList) {

    }

    @Override
    protected ICreateTeamPresenter<ICreateTeamContract.ICreateTeamView> createPresenter() {
        // Supplies the presenter that BaseActivity stores in presenter.
        return new ICreateTeamPresenter<>();
    }

    @Override
    public int setViewid() {
        // Layout that must contain tv_title, lv_doctor, search_plate, back and tv_yq.
        return R.layout.act_create_team;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void showErrorMess(String mess) {
    }


}

/*
 * Lets the user pick a first-level department and then one of its second-level departments, and
 * returns both choices to the screen that opened it. initData binds the views, asks the presenter
 * for the first-level list and builds both adapters. The presenter delivers that list through
 * setData, which preselects index 0 and shows its children. A click in the first list swaps the
 * child list and clears the child choice; a click in the second marks one child. Back and confirm
 * both return the current four id and name strings with result code 1.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.IdentifyDepartmentAdapter;
import com.lannevan.cf_doctorapp.adapter.IdentifyDepartmentChildAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.my.activity.mvp.HosContract;
import com.lannevan.cf_doctorapp.my.activity.mvp.HosPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分级科室选择页面
 */

public class SelectDepActivity extends BaseActivity<HosContract.IHosView, HosPresenter<HosContract.IHosView>> implements HosContract.IHosView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_fdepartlist)
    RecyclerView rvFdepartlist;
    @BindView(R.id.rv_departmentlist)
    RecyclerView rvDepartmentlist;
    @BindView(R.id.tv_sure_btn)
    TextView tvSureBtn;

    private IdentifyDepartmentAdapter<HospitalIdentifyDepartmentBean> departmentAdapter;
    private IdentifyDepartmentChildAdapter<HospitalIdentifyDepartmentBean.ChildlistBean> childAdapter;
    private List<HospitalIdentifyDepartmentBean> list=new ArrayList<HospitalIdentifyDepartmentBean>();
    /**
     * Set to 0 by setData and to the clicked row by first-list clicks; always an index into
     * departmentAdapter's list.
     */
    private int position=0;//第一级科室选中的下标

    /**
     * Empty strings mean nothing chosen yet, and they are returned as empty if the user leaves
     * before choosing.
     */
    private String departmentid="";//第一级科室id
    private String departmentname="";//第一级科室名称
    private String departmentItemid="";//第二级级科室id
    private String departmentItemname="";//第二级科室名称

    @Override
    protected HosPresenter<HosContract.IHosView> createPresenter() {
        return new HosPresenter<>();
    }

    @Override
    public void initData() {
        // The @BindView fields stay null until this call, so it must precede any use of tvTitle or
        // the RecyclerViews.
        ButterKnife.bind(this);
        tvTitle.setText("选择科室");

        //找一级科室
        presenter.getFirstDep(this);
        
        //一级、二级科室列表
        initAdapter();

    }

    /**
     * Creates both vertical lists and their click handlers; setData and the click code later use
     * departmentAdapter and childAdapter, so they must exist by then.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFdepartlist.setLayoutManager(manager);
        departmentAdapter = new IdentifyDepartmentAdapter<>();
        departmentAdapter.setActivity(this);
        rvFdepartlist.setAdapter(departmentAdapter);


        departmentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                // id is used as an index into the adapter's current list, not as a department
                // code.
                position=id;
                //选中的科室名称
                departmentid=departmentAdapter.getList().get(position).code+"";
                departmentname=  departmentAdapter.getList().get(position).name;  departmentAdapter.setPosition(id);
                // Changing the first level swaps the child list and clears
                // departmentItemid, departmentItemname and the shown child's check, so an earlier
                // child choice is not returned with a different parent.
                departmentItemid="";
                departmentItemname="";
                // The child list is null until setData or an earlier first-level click has filled
                // it, hence the guard before clearing checks.
                if (childAdapter.getList() != null) {
                    for (HospitalIdentifyDepartmentBean.ChildlistBean bean : childAdapter.getList()) {
                        bean.setChecked(false);
                    }
                }
                childAdapter.setList(departmentAdapter.getList().get(position).getChildlist()); childAdapter.notifyDataSetChanged();
            }
        });

        //二级科室
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvDepartmentlist.setLayoutManager(manager1);
        childAdapter = new IdentifyDepartmentChildAdapter<>();
        childAdapter.setActivity(this);
        rvDepartmentlist.setAdapter(childAdapter);



        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                // Clearing every check before setting one keeps at most one child checked. For
                // example, tapping child 2 after child 0 unchecks 0 and checks 2.
                for (HospitalIdentifyDepartmentBean.ChildlistBean bean:childAdapter.getList()){
                    bean.setChecked(false);
                }
                //选中二级科室
                departmentItemid=childAdapter.getList().get(id).code+"";
                departmentItemname=childAdapter.getList().get(id).name;
                childAdapter.getList().get(id).setChecked(true);
                childAdapter.notifyDataSetChanged();
            }
        });
        
        
    }


    @Override
    public int setViewid() {
        return R.layout.act_choose_department;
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

    /**
     * id is ignored. Position 0 is set before the list so the first row appears selected when it
     * is drawn. Any exception, such as data not being a List, is caught and leaves the screen
     * unchanged.
     */
    @Override
    public void setData(Object data, int id) {
        try {
            List<HospitalIdentifyDepartmentBean> beanList = (List<HospitalIdentifyDepartmentBean>) data;
            if (beanList != null) {
                departmentAdapter.setPosition(0);
                departmentAdapter.setList(beanList);
                //初始化默认选中
                departmentid=departmentAdapter.getList().get(0).code+"";
                departmentname=  departmentAdapter.getList().get(0).name;

                // Only the child list is replaced here, and the child id and name stay empty until
                // a child is tapped.
                if (beanList.size() > 0) {
                    position = 0;
                    childAdapter.setList(beanList.get(position).getChildlist());
                }
            }
        }catch (Exception e){

        }

    }

    @Override
    public void showErrorMess(String t) {
        toast(t);
    }


    /**
     * The back view and the confirm button take the same path, so leaving by back still returns
     * the current selection.
     */
    @OnClick({R.id.back, R.id.tv_sure_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_sure_btn:
                // The extras go onto the intent that started this activity, which is then handed
                // back. The caller therefore receives its own extras plus these four; for example,
                // picking row 1 and confirming without a child returns row 1's code and name with
                // empty item fields.
                Intent intent = getIntent();

                intent.putExtra("departmentid", departmentid);
                intent.putExtra("departmentname", departmentname);
                intent.putExtra("departmentItemid", departmentItemid);
                intent.putExtra("departmentItemname", departmentItemname);
                // The caller must check for result code 1 to read these extras.
                setResult(1, intent);
                finish();
                break;
        }
    }


}

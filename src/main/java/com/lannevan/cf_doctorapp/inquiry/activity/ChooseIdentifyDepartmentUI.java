/*
 * Shows a two-level department tree. The presenter fetches the tree, and setResult fills the top
 * list and shows the first entry's departments below it. A click on either list updates the picked
 * code and name: a top-level click also swaps the lower list for that entry's departments, and a
 * lower click checks exactly one row. Back finishes without a result, while save puts the current
 * pick into the launch intent and returns it.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.IdentifyDepartmentAdapter;
import com.lannevan.cf_doctorapp.adapter.IdentifyDepartmentChildAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.p.workbench.IdentifyDepartmentListP;

import java.util.List;

/**
 * 选择认证科室
 * Department picker of the qualification forms (MineAuthUI, LoginAuthUIConfirmActivity): first
 * level on the top list, its departments below. Save returns "departmentid" (the department code)
 * and "departmentname" with result code 3.
 */
public class ChooseIdentifyDepartmentUI extends BaseActivity implements IdentifyDepartmentListP.Face {

    /**
     * The presenter that loads the tree and reports back through setResult(List).
     */
    private IdentifyDepartmentListP identifyDepartmentListP;
    private IdentifyDepartmentAdapter<HospitalIdentifyDepartmentBean> departmentAdapter;
    private IdentifyDepartmentChildAdapter<HospitalIdentifyDepartmentBean.ChildlistBean> childAdapter;
    private RecyclerView rv_fdepartlist;
    private RecyclerView rv_departmentlist;

    /**
     * Empty until a pick, so saving before any pick returns "" extras.
     */
    private String departmentid = "";
    private String departmentname = "";

    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_department);
        rv_fdepartlist = findViewById(R.id.rv_fdepartlist);
        rv_departmentlist = findViewById(R.id.rv_departmentlist);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("选择科室");
        // One listener serves both back and save; onback tells them apart by view id.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onback(v);
            }
        };
        findViewById(R.id.back).setOnClickListener(onClick);
        findViewById(R.id.tv_sure_btn).setOnClickListener(onClick);
        // The adapters are built before the request is made, so setResult always finds them ready
        // when the tree arrives.
        initAdapter();
        identifyDepartmentListP = new IdentifyDepartmentListP(this, this);
        identifyDepartmentListP.gethosdeparttree(this);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fdepartlist.setLayoutManager(linearLayoutManager);
        departmentAdapter = new IdentifyDepartmentAdapter<>();
        departmentAdapter.setActivity(this);
        rv_fdepartlist.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // A first-level pick stands until a department below it is picked.
                departmentid = departmentAdapter.getList().get(i).code + "";
                departmentname = departmentAdapter.getList().get(i).name;
                // Marks the clicked top row as current, then replaces the lower list with its
                // children. For example, clicking row 2 shows row 2's departments.
                departmentAdapter.setPosition(i);
                childAdapter.setList(departmentAdapter.getList().get(i).getChildlist());
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rv_departmentlist.setLayoutManager(linearLayoutManager1);
        childAdapter = new IdentifyDepartmentChildAdapter<>();
        childAdapter.setActivity(this);
        rv_departmentlist.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Single choice.
                for (HospitalIdentifyDepartmentBean.ChildlistBean childlistBean : childAdapter.getList()) {
                    childlistBean.setChecked(false);
                }
                // After every flag is cleared, only row i is checked, so clicking another row
                // moves the check to it.
                childAdapter.getList().get(i).setChecked(true);
                departmentid = childAdapter.getList().get(i).code + "";
                departmentname = childAdapter.getList().get(i).name;
                // A full refresh is used because the row that was checked before, wherever it is
                // in the list, changes too.
                childAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onback(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sure_btn://保存
                // The launch intent is reused for the result, so any extras it came with are
                // returned alongside the two new ones.
                Intent it = getIntent();
                it.putExtra("departmentid", departmentid);
                it.putExtra("departmentname", departmentname);
                setResult(3, it);
                finish();
                break;
        }
    }

    @Override
    public void setResult(List<HospitalIdentifyDepartmentBean> content) {
        // Highlights the first top-level row, but departmentid and departmentname stay empty until
        // a row is clicked. Saving straight away therefore returns the empty strings.
        departmentAdapter.setPosition(0);
        departmentAdapter.setList(content);
        // With an empty tree, the lower list is left as it was.
        if (content.size() > 0) {
            childAdapter.setList(content.get(0).getChildlist());
        }
    }
}

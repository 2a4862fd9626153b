/*
 * Screen for picking one employment title from a list that DoctorTitleListP loads when the
 * activity is created. The presenter delivers the list through setResult(List); a tap unchecks
 * every row, checks the tapped one and records its code and name. Saving puts "doctitleid" and
 * "doctitlename" into the launching intent and returns it with result code 2; back closes the
 * screen without a result.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.DocTitleAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.DoctorTitleBean;
import com.lannevan.cf_doctorapp.p.workbench.DoctorTitleListP;

import java.util.List;

public class ChooseDocTitleUI extends BaseActivity implements DoctorTitleListP.Face {

    private DoctorTitleListP doctorTitleListP;
    private DocTitleAdapter<DoctorTitleBean> docTitleAdapter;
    @BindView(R.id.rv_doctitlelist)
    RecyclerView rv_doctitlelist;
    /**
     * The chosen title as strings, empty until a row is tapped, so an immediate save returns empty
     * values.
     */
    private String doctitleid="";
    private String doctitlename="";
    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_doctortitle);
        ButterKnife.bind(this);
        // The layout is shared with the teaching-title screen; this title text tells the two
        // apart.
        setTitle("聘用职称");
        initAdapter();
        doctorTitleListP = new DoctorTitleListP(this,this);
        doctorTitleListP.getdoctitlelist(this);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_doctitlelist.setLayoutManager(linearLayoutManager);
        docTitleAdapter = new DocTitleAdapter<DoctorTitleBean>();
        docTitleAdapter.setActivity(this);
        rv_doctitlelist.setAdapter(docTitleAdapter);
        docTitleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Clearing every check first keeps exactly one row checked.
                for (DoctorTitleBean doctorTitleBean:docTitleAdapter.getList()) {
                    doctorTitleBean.setChecked(false);
                }
                docTitleAdapter.getList().get(i).setChecked(true);
                // Appending "" turns the code into a String for the intent extra.
                doctitleid=docTitleAdapter.getList().get(i).getCode()+"";
                doctitlename=docTitleAdapter.getList().get(i).getName();
                docTitleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Presenter callback that overloads Activity.setResult by parameter type; null input leaves
     * the adapter unchanged.
     */
    @Override
    public void setResult(List<DoctorTitleBean> content) {
        if(content!=null){
            docTitleAdapter.setList(content);
        }
    }
    @OnClick({R.id.rlback,R.id.tv_save_btn})
    public void onback(View view){
        switch (view.getId()){
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_save_btn://保存
                // The caller's intent is sent back with the choice added, so its own extras return
                // too.
                Intent it = getIntent();
                it.putExtra("doctitleid",doctitleid);
                it.putExtra("doctitlename",doctitlename);
                // Result code 2 marks this result apart from the department (3) and teaching title
                // (4) screens.
                setResult(2,it);
                finish();
                break;
        }
    }

}

/*
 * Screen for picking one teaching title from a list that DocTeacherListP loads when the activity
 * is created. The presenter hands the list back through setResult(List), and tapping a row checks
 * it alone and records its code and name. The save button returns "teachid" and "teachname" in the
 * launching intent with result code 4. The back view closes the screen without setting a result.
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
import com.lannevan.cf_doctorapp.adapter.DocTeachAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.DocTeacherBean;
import com.lannevan.cf_doctorapp.p.workbench.DocTeacherListP;

import java.util.List;

public class ChooseDocTeachUI extends BaseActivity implements DocTeacherListP.Face {

    private DocTeacherListP docTeacherListP;
    private DocTeachAdapter<DocTeacherBean> docTeachAdapter;
    @BindView(R.id.rv_doctitlelist)
    RecyclerView rv_doctitlelist;
    /**
     * Selected code and name as strings, empty until a row is tapped.
     */
    private String teachid="";
    private String teachname="";
    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_doctortitle);
        ButterKnife.bind(this);
        // The screen reuses the doctor-title layout, so only this title sets its text.
        setTitle("教学职称");
        initAdapter();
        docTeacherListP = new DocTeacherListP(this,this);
        docTeacherListP.getdoctitlelist(this);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_doctitlelist.setLayoutManager(linearLayoutManager);
        docTeachAdapter = new DocTeachAdapter<DocTeacherBean>();
        docTeachAdapter.setActivity(this);
        rv_doctitlelist.setAdapter(docTeachAdapter);
        // Single choice: every row is unchecked, then the tapped one is checked and its code and
        // name are stored.
        docTeachAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                for (DocTeacherBean doctorTitleBean: docTeachAdapter.getList()) {
                    doctorTitleBean.setChecked(false);
                }
                docTeachAdapter.getList().get(i).setChecked(true);
                // getCode() plus "" yields a String whatever type the code has.
                teachid=docTeachAdapter.getList().get(i).getCode()+"";
                teachname=docTeachAdapter.getList().get(i).getName();
                docTeachAdapter.notifyDataSetChanged();
            }
        });
    }
    @OnClick({R.id.rlback,R.id.tv_save_btn})
    public void onback(View view){
        switch (view.getId()){
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_save_btn://保存
                Intent it = getIntent();
                it.putExtra("teachid",teachid);
                it.putExtra("teachname",teachname);
                // Result code 4 lets the caller tell this pick from the employment title (2) and
                // the department (3).
                setResult(4,it);
                finish();
                break;
        }
    }
    /**
     * Presenter callback; a null list is ignored, so the adapter keeps whatever it showed before.
     */
    @Override
    public void setResult(List<DocTeacherBean> content) {
        if(content!=null){
            docTeachAdapter.setList(content);
        }
    }
}

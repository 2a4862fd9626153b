/*
 * Shows the details of a chat group whose room id comes in the launching intent. onCreate binds
 * the views, asks ChatUserDetailsP for the group's entries and sets up a four-column grid. The
 * entries come back through setResult, the Face callback. There a type 1 entry fills the header
 * name and picture, and the remaining entries go to the grid adapter.
 */
package com.lannevan.cf_doctorapp.inquiry.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.inquiry.adapter.GroupDetailsAdapter;
import com.lannevan.cf_doctorapp.inquiry.bean.GroupDetailsBean;
import com.lannevan.cf_doctorapp.p.workbench.ChatUserDetailsP;

import java.util.List;

/**
 * @desc 群组聊天
 */
public class ChatGroupDetails extends BaseActivity implements ChatUserDetailsP.Face {

    GroupDetailsAdapter groupDetailsAdapter;
    /**
     * Replaced in onCreate by the "roomid" extra, which is null if the intent lacks that extra.
     */
    private String roomid="";
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.group_img)
    SimpleDraweeView group_img;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.rv_grouplist)
    RecyclerView rv_grouplist;
    private ChatUserDetailsP chatUserDetailsP;

    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_chatgroupdateils);
        ButterKnife.bind(this);
        setTitle("帮帮团详情");
        Intent intent=getIntent();
        roomid=intent.getStringExtra("roomid");

        chatUserDetailsP=new ChatUserDetailsP(this,this);
        chatUserDetailsP.getchatuser(roomid);


        initAdapter();
    }

    @OnClick(R.id.rlback)
    public void onViewClicked() {
        finish();
    }

    private void initAdapter() {
        // Four columns, filled row by row and scrolled vertically.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_grouplist.setLayoutManager(manager);

        groupDetailsAdapter = new GroupDetailsAdapter();
        groupDetailsAdapter.setActivity(this);
        rv_grouplist.setAdapter(groupDetailsAdapter);
    }

    /**
     * Overloads Activity.setResult with a list parameter, so this is the Face callback and not the
     * result-code method.
     */
    @Override
    public void setResult(List<GroupDetailsBean> list) {
        // A null list leaves the screen unchanged.
        if (list!=null){
            for (GroupDetailsBean bean:list
                 ) {
                if (bean.getType()==1){
                    tv_nickname.setText(bean.getNickname());
                    group_img.setImageURI(bean.getImgurl()+"");
                }else {
                    // drop the first entry, then show the remaining members
                    for (int i=0;i<list.size();i++){
                        // This is true only for i = 0, so the loop removes exactly one entry
                        // whatever the size. For [owner(type 1), a, b], the header is set from
                        // owner, then at a the owner is removed and the grid gets [a, b].
                        if (i<=0){
                            list.remove(0);
                        }
                    }


                    groupDetailsAdapter.setList(list);
                    // the list was modified, so iteration cannot continue
                    break;
                }
            }
        }
    }
}

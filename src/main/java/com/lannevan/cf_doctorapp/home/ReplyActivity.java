/*
 * Lets the user write a reply to the item whose "id" arrives as an intent extra, and submits it
 * through the IReplyPres presenter. The presenter is created with this activity as its view, and
 * it calls back into showDialog, hideDialog and replySuccess. On success the activity returns a
 * ReplyVisBean to its caller with result code 1 and finishes.
 */
package com.lannevan.cf_doctorapp.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.home.p.IReplyPres;
import com.lannevan.cf_doctorapp.home.p.IReplyView;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

public class ReplyActivity extends BaseActivity implements IReplyView {

    /*回复编写页面*/
    private IReplyPres iReplyPres=new IReplyPres(this);
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.title)
    TextView title;
    /**
     * Read once in onCreate; a missing extra leaves it null, and that null is passed to the
     * presenter and the result bean.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reply);
        ButterKnife.bind(this);
        title.setText("回复");
        id=getIntent().getStringExtra("id");
    }

    @OnClick({R.id.rlback, R.id.tvCommit})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.rlback:
                finish();
                break;
            case R.id.tvCommit:
                // Blank input shows an error through BaseActivity and sends no request.
                if (TextUtils.isEmpty(etContent.getText().toString())){
                    showErr("请输入回复内容");
                    return;
                }
                // The token is read from SaveUtils under "paient_token", defaulting to an empty
                // string, and the id is set on the presenter before reply is called.
                iReplyPres.setToken((String) SaveUtils.get(this, "paient_token", ""));
                iReplyPres.setId(id);
                iReplyPres.reply(this,etContent.getText().toString());
                break;
        }
    }

    @Override
    protected void back() {

    }

    @Override
    public void replySuccess() {
        // The content is read again from the field at success time, not captured at submit, so the
        // returned bean holds whatever the field shows when the request completes.
        Intent intent=new Intent();
        ReplyVisBean bean=new ReplyVisBean();
        bean.setReplyName("我");
        bean.setId(id);
        bean.setReplyContent(etContent.getText().toString());
        intent.putExtra("replyBean",bean);
        // The caller identifies this result by code 1 and the "replyBean" extra.
        setResult(1,intent);
        finish();
    }

    @Override
    public void showDialog() {
        DialogUtils.getInstance().showLoading(this,"提交回复...");
    }

    @Override
    public void hideDialog() {
        DialogUtils.getInstance().hideLoading();
    }
}

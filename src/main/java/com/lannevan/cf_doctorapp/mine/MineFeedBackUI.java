/*
 * Lets the user write feedback with a contact phone number and submits it through FeedBackP.
 * onCreate reads an optional title and a groupId from the intent extras. A TextWatcher keeps a
 * character count beside the text. Pressing btn_ok validates the content and the phone before
 * submitting, and addSuccess, the presenter's callback, confirms with a toast and closes the
 * screen.
 */
package com.lannevan.cf_doctorapp.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.mine.p.FeedBackP;
import com.lannevan.cf_doctorapp.utils.NumFormatUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

public class MineFeedBackUI extends BaseActivity implements FeedBackP.Face {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.edt_num)
    TextView mEdtNum;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    private FeedBackP feedBackP;
    /**
     * Replaced in onCreate by the "groupId" extra, which is put in front of the submitted content.
     */
    String groupId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mine_feedback);
        ButterKnife.bind(this);
        // Falls back to a default heading when no "title" extra was passed.
        if (getIntent().getSerializableExtra("title")!=null)
        mTitle.setText((String)getIntent().getSerializableExtra("title"));
        else
            mTitle.setText("帮助与反馈");
        groupId=(String)getIntent().getSerializableExtra("groupId");
        mEdtContent.addTextChangedListener(mTextWatcher);
        feedBackP = new FeedBackP(this, this);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts every character of the content after each edit; for example, typing "abc"
            // shows 3.
            mEdtNum.setText(String.valueOf(s.length()));

        }
    };


    @Override
    protected void back() {

    }


    @OnClick({R.id.rlback, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.btn_ok:
                // The checks run in order and the first failure stops with its own toast: empty
                // content, then empty phone, then a phone that NumFormatUtils rejects.
                if (TextUtils.isEmpty(mEdtContent.getText().toString()))
                {
                    showToash("请输入反馈内容");
                    return;
                }
                if (TextUtils.isEmpty(mEdtPhone.getText().toString()))
                {
                    showToash("请输入您的手机号码");
                    return;
                }
                if (!NumFormatUtils.isMobileNum(mEdtPhone.getText().toString()))
                {
                    showToash("请输入正确的手机号");
                    return;
                }
                // Submits groupId followed by the literal "内容:" and the content, then the fixed
                // value "2", the phone, and the value saved under "paient_token", read with "" as
                // its default.
                feedBackP.getaddFeedBack(this, groupId+"内容:"+mEdtContent.getText().toString(),"2",mEdtPhone.getText().toString(),(String) SaveUtils.get(this,"paient_token",""));
                break;
        }
    }

    @Override
    public void addSuccess() {
        showToash("添加反馈成功");
        finish();
    }
}

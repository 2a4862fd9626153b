/*
 * Edits a single text value whose title and input type depend on the int "id" extra, prefilled
 * from the "text" extra. When the title-right button is pressed, empty input is refused. Id 3
 * sends the text as the doctor's name through UpdateDocInfoP and closes. Any other id returns the
 * text to the caller as an activity result, with the id as the result code. UpdateDocInfoP reports
 * back through updateSuccess, which posts RefreshUserEvent and closes, or through updateFail,
 * which shows its message.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.event.RefreshUserEvent;
import com.lannevan.cf_doctorapp.inquiry.basic.BasicContract;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.p.workbench.UpdateDocInfoP;

import org.greenrobot.eventbus.EventBus;

public class InputActivity extends BaseActivity<BasicContract.IBasicView, BasePresenter<BasicContract.IBasicView>> implements BasicContract.IBasicView, UpdateDocInfoP.Face{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_head_back)
    RelativeLayout rlHeadBack;
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Screen mode read from the "id" extra, 0 when the extra is missing; it is also reused as the
     * result code.
     */
    private int tag;
    private String text;
    private UpdateDocInfoP updateInfoP;

    @Override
    public void requestData() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void showErrorMess(String str) {
    }

    @Override
    protected BasePresenter<BasicContract.IBasicView> createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.act_input;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("完成");
        tag = getIntent().getIntExtra("id", 0);
        text = getIntent().getStringExtra("text");
        updateInfoP = new UpdateDocInfoP(this,this);
        // Cases 1 and 2 limit input to numbers, and case 3 does not prefill the field; an id
        // outside 0 to 3 keeps the layout's default title and input type and leaves the field
        // empty.
        switch (tag) {
            case 0:
                etInput.setText(text);
                tvTitle.setText("团队名称");
                break;
            case 1:
                tvTitle.setText("设置初诊金额");
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                etInput.setText(text);
                break;
            case 2:
                tvTitle.setText("设置复诊金额");
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                etInput.setText(text);
                break;
            case 3:
                tvTitle.setText("设置姓名");
                break;
        }
    }

    @Override
    public void destroyResouce() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.back, R.id.tv_title_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                String content = etInput.getText().toString();
                // Only an empty string is refused, so whitespace passes. For example, id 1 with
                // "50" returns result code 1 and the extra "text" = "50".
                if (TextUtils.isEmpty(content)) {
                    toast("输入为空，请输入");
                } else if (tag == 3) {
                    // The screen closes right after this call; updateSuccess also calls finish.
                    updateInfoP.updateDocNameInfo(this, content);
                    finish();
                } else {
                    // The team name and fees go back to the caller (TeamDetailActivity), with the
                    // tag as result code.
                    setResult(tag, new Intent().putExtra("text", content));
                    finish();
                }
                break;
        }
    }

    @Override
    public void updateSuccess() {
        ToastUtils.show("更新信息成功");
        // Posting RefreshUserEvent lets other EventBus subscribers react to the changed name.
        EventBus.getDefault().post(new RefreshUserEvent());
        finish();
    }

    @Override
    public void updateFail(String msg) {
        ToastUtils.show(msg);
    }
}

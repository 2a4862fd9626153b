/*
 * Lets the user enter a withdrawal amount, checks it against the balance passed in the starting
 * intent, and then asks IssettxpassP whether a withdrawal password is set. The reply arrives in
 * setistxpass. A null reply opens the password-setup screen with the saved account mobile. "1"
 * opens the password-check screen with the entered amount and closes this one. Any other reply
 * does nothing.
 */
package com.lannevan.cf_doctorapp.mine;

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
import com.lannevan.cf_doctorapp.mine.p.IssettxpassP;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

public class MineApplyForcashUI extends BaseActivity implements IssettxpassP.Face {
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.edit_price)
    EditText edit_price;
    private IssettxpassP issettxpassP;
    /**
     * Balance read from the intent extra "price"; it may be null, and then the upper-limit check
     * in onclick is skipped.
     */
    private String price;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mien_applyforcash);
        ButterKnife.bind(this);
        setTitle("提现操作");
        price = getIntent().getStringExtra("price");
        tv_price.setText("¥"+price);
        issettxpassP = new IssettxpassP(this,this);

    }
    @OnClick({R.id.rlback, R.id.tv_sure_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_sure_btn:
                String price_ = edit_price.getText().toString();
                if (TextUtils.isEmpty(price_)){
                    showToash("请输入提现金额");
                    return;
                }
                // The comparison runs only when a balance was passed in; input that is not a
                // number is rejected with a prompt here.
                try {
                    // Example: with price "100", entering "150" shows the limit prompt, "100"
                    // passes because only a strictly larger amount is rejected, and "abc" lands in
                    // the catch. A balance that is not a number also lands there.
                    if (!TextUtils.isEmpty(price) && Double.parseDouble(price_)>Double.parseDouble(price)){
                        showToash("输入金额不能大于可提现金额");
                        return;
                    }
                } catch (NumberFormatException e) {
                    showToash("请输入提现金额");
                    return;
                }
                // The amount is not passed along; setistxpass reads edit_price again when the
                // reply arrives.
                issettxpassP.getissettxpass();
                break;
        }
    }

    @Override
    public void setistxpass(String ts) {
        // Null means no withdrawal password is set. The saved mobile, or "" if none is saved, goes
        // to the setup screen, and this screen stays open.
        if (ts==null){
            Intent intent = new Intent(MineApplyForcashUI.this,MineSettingtxPwdUI.class);
            String phone = (String) SaveUtils.get(MineApplyForcashUI.this, "accountMobile", "");
            intent.putExtra("phone",phone);
            startActivity(intent);
        }else {
            if (ts.equals("1")){
                //验证密码
                Intent intent = new Intent(MineApplyForcashUI.this,MineForcashPwdUI.class);
                // Passes the text exactly as typed, not the parsed number.
                intent.putExtra("price",edit_price.getText().toString());
                startActivity(intent);
                finish();

            }
        }
    }

    @Override
    protected void back() {

    }
}

/*
 * Binds or edits a bank card. On create it asks BankCardP for the current card, and setbankinfo
 * fills the four inputs. The "isband" extra picks the mode: "0" shows the bottom confirm button.
 * Any other value, including a missing extra, shows a title action labelled 修改 instead. Both
 * buttons run the same validation and save, and updateSuccess shows a mode-specific toast and
 * finishes.
 */
package com.lannevan.cf_doctorapp.mine;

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
import com.lannevan.cf_doctorapp.mine.bean.BankCardBean;
import com.lannevan.cf_doctorapp.mine.p.BankCardP;

public class MineBankCardUI extends BaseActivity implements BankCardP.Face {
    @BindView(R.id.edit_bankname)
    EditText edit_bankname;
    @BindView(R.id.edit_banknum)
    EditText edit_banknum;

    @BindView(R.id.edit_bankidcard)
    EditText edit_bankidcard;
    @BindView(R.id.edit_bank)
    EditText edit_bank;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    private BankCardP bankCardP;
    /**
     * Read once in onCreate and read again in updateSuccess to choose the message, so both must
     * see the same mode.
     */
    private String isband="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mien_bankcard);
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
        // A missing extra gives null, and "0".equals(null) is false, so the screen opens in edit
        // mode.
        isband = getIntent().getStringExtra("isband");
        if ("0".equals(isband)) {
            tv_sure.setVisibility(View.VISIBLE);
        } else {
            rightVisible("修改");
            tv_sure.setVisibility(View.GONE);
        }
        bankCardP = new BankCardP(this, this);
        bankCardP.getputbankcard();
    }

    @Override
    protected void back() {

    }

    @OnClick({R.id.rlback, R.id.tv_sure, R.id.tv_right})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_right:
                setOnclickSure();
                break;
            case R.id.tv_sure:
                setOnclickSure();
                break;
            default:

                break;
        }
    }

    /**
     * Checks run in the order holder, ID number, bank, card number, and the first empty one shows
     * a toast and stops. The values go to geteditputbank as name, ID, bank, number, which is not
     * the order they are read in.
     */
    private void setOnclickSure() {
        String bankname = edit_bankname.getText().toString();
        String bankcardnum = edit_banknum.getText().toString();
        String bankidcard = edit_bankidcard.getText().toString();
        String bank = edit_bank.getText().toString();
        if (TextUtils.isEmpty(bankname)) {
            showToash("请输入持卡人");
        } else if (TextUtils.isEmpty(bankidcard)) {
            showToash("请输入身份证号");
        } else if (TextUtils.isEmpty(bank)) {
            showToash("请输入所属银行");
        } else if (TextUtils.isEmpty(bankcardnum)) {
            showToash("请输入卡号");
        } else
            bankCardP.geteditputbank(bankname, bankidcard, bank, bankcardnum);
    }

    @Override
    public void setbankinfo(BankCardBean infor) {
        // A null result leaves the inputs as they are, so anything typed before the load finished
        // is kept.
        if (infor != null) {
            edit_bank.setText(infor.getBank());
            edit_bankidcard.setText(infor.getBankidcard());
            edit_bankname.setText(infor.getBankname());
            edit_banknum.setText(infor.getBanknum());
        }
    }

    @Override
    public void updateSuccess() {
        if ("0".equals(isband)) {
            showToash("绑定成功");
        } else {
            showToash("修改成功");
        }
        finish();
    }
}

/*
 * Walks the income and withdrawal screens reached from the Mine tab and checks what they show
 * against the stub server's finances and bankCards tables. Each test opens the income screen with
 * income(), which waits for the balance and a record label before returning. The first test
 * withdraws against the stored balance. The second opens the awaiting and frozen order lists. The
 * third empties the bank cards and removes the withdrawal password, so one withdrawal first binds
 * a card and then sets the password with an SMS code. Results are read back from the first
 * finances row through finance().
 */
package com.lannevan.cf_doctorapp.minetest;

import static com.lannevan.cf_doctorapp.minetest.MineSteps.tapNow;
import static com.lannevan.cf_doctorapp.minetest.MineSteps.tapUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.type;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.mine.MineApplyForcashUI;
import com.lannevan.cf_doctorapp.mine.MineBankCardUI;
import com.lannevan.cf_doctorapp.mine.MineForcashPwdUI;
import com.lannevan.cf_doctorapp.mine.MineSettingtxPwdUI;
import com.lannevan.cf_doctorapp.mine.financial.FreezeRecordsUI;
import com.lannevan.cf_doctorapp.mine.financial.MyFcRecordsUI;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AppRunner;
import java.math.BigDecimal;
import java.util.Arrays;

public class MineIncomeTest extends MineScreens {
    /**
     * The income screen shows the server's balance, awaiting and frozen sums and the records; a withdrawal
     * (amount a number within the balance, the right withdrawal password) lowers the balance the server reports.
     */
    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        MyFcRecordsUI income = income();
        // These are the awaiting count and sum (1, 30.00), the frozen count and sum (2, 170.00)
        // and two income records.
        assertTrue(AppRunner.texts(income).containsAll(Arrays.asList("待支付(1)", "30.00", "冻结金额(2)", "170.00",
                "+60.00", "图文问诊收入", "+120.00")));

        income.findViewById(R.id.tv_tx).performClick();
        MineApplyForcashUI apply = AppRunner.follow(MineApplyForcashUI.class);
        assertTrue(AppRunner.texts(apply).contains("¥1280.50"));
        // A non-numeric amount is refused as if nothing had been entered.
        type(apply, R.id.edit_price, "abc");
        tapUntil(apply, R.id.tv_sure_btn, "请输入提现金额");
        // 2000 exceeds the balance of 1280.50, so the app refuses it before any password is asked.
        type(apply, R.id.edit_price, "2000");
        tapUntil(apply, R.id.tv_sure_btn, "输入金额不能大于可提现金额");
        type(apply, R.id.edit_price, "200");
        tapNow(apply, R.id.tv_sure_btn);
        MineForcashPwdUI password = AppRunner.follow(MineForcashPwdUI.class);

        // 135790 is refused, while 246810 is the password the server accepts.
        type(password, R.id.edit_pwd, "135790");
        tapUntil(password, R.id.tv_sure_btn, "提现密码错误");
        type(password, R.id.edit_pwd, "246810");
        tapNow(password, R.id.tv_sure_btn);
        // The balance is 1280.50 − 200 = 1080.50. Waiting on the income screen shows that it
        // reloads after the withdrawal.
        AppRunner.waitUntil(() -> AppRunner.texts(income).contains("1080.50"));
        assertTrue(password.isFinishing());
        assertTrue(AppRunner.texts(income).containsAll(Arrays.asList("-200.00", "提现到银行卡")));
        // assertEquals relies on BigDecimal.equals, which also compares scale, so the server value
        // must carry two decimals to match.
        assertEquals(new BigDecimal("1080.50"), finance().getBigDecimal("balance"));
    }

    /** The awaiting-payment and frozen rows open their order lists with the sums. */
    @Test
    public void awaitingAndFrozenRowsListTheirOrders() throws Exception {
        MyFcRecordsUI income = income();
        income.findViewById(R.id.ll_dzf).performClick();
        FreezeRecordsUI awaiting = AppRunner.follow(FreezeRecordsUI.class);
        AppRunner.waitUntil(() -> AppRunner.texts(awaiting).contains("图文问诊-李华"));
        // This screen formats the sum with one decimal (30.0), unlike the 30.00 on the income
        // screen.
        assertTrue(AppRunner.texts(awaiting).containsAll(Arrays.asList("待支付订单", "待支付订单总额(1)", "30.0")));
        // Only the awaiting order is listed here; the frozen orders appear on the other row's
        // screen.
        assertTrue(!AppRunner.texts(awaiting).contains("视频问诊-王强"));

        AppRunner.idle();
        income.findViewById(R.id.ll_dj).performClick();
        FreezeRecordsUI frozen = AppRunner.follow(FreezeRecordsUI.class);
        AppRunner.waitUntil(() -> AppRunner.texts(frozen).containsAll(Arrays.asList("视频问诊-王强", "电话问诊-李华")));
        assertTrue(AppRunner.texts(frozen).containsAll(Arrays.asList("冻结金额", "冻结总额(2)", "170.0")));
    }

    /**
     * With no card bound, withdrawing leads to binding one (a malformed card number is refused); with no
     * withdrawal password, to setting it with the SMS code sent to the account phone.
     */
    @Test
    public void withdrawingFirstBindsACardAndSetsThePassword() throws Exception {
        // The card list is emptied and txpass removed, so that both first-time paths are taken.
        server.db.getJSONArray("bankCards").clear();
        finance().remove("txpass");
        MyFcRecordsUI income = income();
        tapNow(income, R.id.tv_tx);
        AppRunner.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRunner.find(MineSteps.latestDialog(), "您暂未绑定银行卡,请先绑定银行卡！") != null);
        AppRunner.tap(MineSteps.latestDialog(), "去绑定");
        MineBankCardUI card = AppRunner.follow(MineBankCardUI.class);
        type(card, R.id.edit_bankname, "张明远");
        type(card, R.id.edit_bankidcard, "110101198001011234");
        type(card, R.id.edit_bank, "招商银行");
        // An 8-digit number is refused, and the 16-digit number below is accepted.
        type(card, R.id.edit_banknum, "62258801");
        tapUntil(card, R.id.tv_sure, "银行卡号格式不正确");
        type(card, R.id.edit_banknum, "6225880112345678");
        tapUntil(card, R.id.tv_sure, "绑定成功");
        // The card list was emptied above, so the new card is its first row.
        assertEquals("6225880112345678", server.db.getJSONArray("bankCards").getJSONObject(0).getString("banknum"));

        // With a card now bound, the withdrawal reaches the amount screen and then, since txpass
        // is still missing, the password-setting screen.
        tapNow(income, R.id.tv_tx);
        MineApplyForcashUI apply = AppRunner.follow(MineApplyForcashUI.class);
        type(apply, R.id.edit_price, "100");
        tapNow(apply, R.id.tv_sure_btn);
        MineSettingtxPwdUI password = AppRunner.follow(MineSettingtxPwdUI.class);
        // The account phone is shown with its middle digits masked.
        assertTrue(AppRunner.texts(password).contains("手机号：138****0001"));
        password.findViewById(R.id.tv_code).performClick();
        slideToGap(server);
        // The code typed is the one the stub server holds for DOCTOR_PHONE, read back after
        // slideToGap.
        type(password, R.id.et_code, smsCode(server, DOCTOR_PHONE));
        type(password, R.id.et_new_pwd, "135790");
        type(password, R.id.et_sure_pwd, "135790");
        tapUntil(password, R.id.tv_submit, "提现密码设置成功");
        // The new password is saved as txpass in the finance row.
        assertEquals("135790", finance().getString("txpass"));
    }

    /** The income screen (Mine tab, "收入") with the balance loaded. */
    private MyFcRecordsUI income() throws Exception {
        HomeActivity home = mineTab();
        home.findViewById(R.id.tvVipRule).performClick();
        MyFcRecordsUI income = AppRunner.follow(MyFcRecordsUI.class);
        // The wait needs both the balance and a record label, so both the summary and the records
        // have loaded.
        AppRunner.waitUntil(() -> AppRunner.texts(income).containsAll(Arrays.asList("1280.50", "图文问诊收入")));
        return income;
    }

    /**
     * The first finances row holds the doctor's balance and withdrawal password.
     */
    private JSONObject finance() {
        return server.db.getJSONArray("finances").getJSONObject(0);
    }
}

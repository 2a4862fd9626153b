package com.lannevan.cf_doctorapp.account;

import android.app.Dialog;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AppRunner;
import stubserver.StubServer;

/** Steps the account tests share: reaching the log-in screens, waiting for a screen to load, a list's row. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** A start after the first one, logged out: the launcher opens the code log-in screen. */
    static LoginForCode codeLogIn() throws Exception {
        SaveUtils.saveIsFirstLogin(false);
        AppRunner.launch();
        return AppRunner.follow(LoginForCode.class);
    }

    /** From the code log-in screen to the password log-in screen, as the user taps "account log-in". */
    static LoginActivity passwordLogIn() throws Exception {
        LoginForCode byCode = codeLogIn();
        AppRunner.click(byCode, com.lannevan.cf_doctorapp.R.id.tv_accountLogin);
        return AppRunner.follow(LoginActivity.class);
    }

    /** Waits until the progress dialog the screen shows while it loads from the server has closed. */
    static void loaded() throws Exception {
        Dialog progress = ShadowDialog.getLatestDialog();
        if (progress != null) {
            AppRunner.waitUntil(() -> !progress.isShowing());
        }
    }

    static JSONObject doctor(StubServer server, String phone) {
        for (Object o : server.db.getJSONArray("doctors")) {
            if (phone.equals(((JSONObject) o).getString("mobile"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Taps row `position` of a list once the list shows it. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        AppRunner.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppRunner.click(list.findViewHolderForAdapterPosition(position).itemView);
    }
}

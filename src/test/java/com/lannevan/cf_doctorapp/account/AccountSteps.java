package com.lannevan.cf_doctorapp.account;

import android.app.Dialog;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AppRunner;

/** Steps the account tests share: reaching the log-in screens, waiting for a screen to load. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** A start after the first one, logged out: the launcher opens the code log-in screen. */
    static LoginForCode codeLogIn() throws Exception {
        // Marks the first start as done with nobody logged in, so the launcher goes to the code
        // log-in instead of the guide.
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
        // Takes the latest dialog as the progress dialog. With none shown there is nothing to wait
        // for, and one already closed ends the wait at once.
        Dialog progress = ShadowDialog.getLatestDialog();
        if (progress != null) {
            AppRunner.waitUntil(() -> !progress.isShowing());
        }
    }
}

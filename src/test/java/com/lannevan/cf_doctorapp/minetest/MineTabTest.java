/*
 * Tests the Mine tab on the home screen: the doctor's name and auth status from the server, the
 * screen each entry opens, and the hotline. mineTab() from MineScreens opens the tab and waits
 * until the service phone appears, so every check runs on a loaded tab. The hotline test shows the
 * call is only placed after the CALL_PHONE permission is granted, and afterwards without asking
 * again.
 */
package com.lannevan.cf_doctorapp.minetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import cn.kuaishang.kssdk.KSChatActivity;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorAuthChooseRoleActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.MessActivity;
import com.lannevan.cf_doctorapp.mine.InvitationResult.InvitationResultActivity;
import com.lannevan.cf_doctorapp.mine.MineCommentUI;
import com.lannevan.cf_doctorapp.mine.MineFeedBackUI;
import com.lannevan.cf_doctorapp.mine.MineQrCodeUI;
import com.lannevan.cf_doctorapp.mine.MineSettingUI;
import com.lannevan.cf_doctorapp.mine.collection.MyCollectionUI;
import com.lannevan.cf_doctorapp.mine.financial.MyFcRecordsUI;
import org.junit.Test;
import stubserver.AppRunner;
import java.util.LinkedHashMap;
import java.util.Map;

public class MineTabTest extends MineScreens {
    /**
     * The Mine tab shows the doctor, the auth status and the service phone from the server; each entry
     * opens its screen, the customer service opens the Kuaishang chat.
     */
    @Test
    public void mineTabShowsTheDoctorAndOpensEachEntry() throws Exception {
        HomeActivity home = mineTab();
        assertTrue(AppRunner.texts(home).contains("张明远"));
        assertTrue(AppRunner.texts(home).contains("已认证"));

        // The insertion order fixes the click order. iv_customer and rl_customer both lead to the
        // same chat class, so both customer-service entries are checked.
        Map<Integer, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put(R.id.ivSet, MineSettingUI.class);
        entries.put(R.id.lin_user, InvitationResultActivity.class);
        entries.put(R.id.lin_comment, MineCommentUI.class);
        entries.put(R.id.lin_sc, MyCollectionUI.class);
        entries.put(R.id.lin_scan, MineQrCodeUI.class);
        entries.put(R.id.tvVipRule, MyFcRecordsUI.class);
        entries.put(R.id.rl_ischeck, DoctorAuthChooseRoleActivity.class);
        entries.put(R.id.ivMsg, MessActivity.class);
        entries.put(R.id.rl_help, MineFeedBackUI.class);
        entries.put(R.id.iv_customer, KSChatActivity.class);
        entries.put(R.id.rl_customer, KSChatActivity.class);
        for (Map.Entry<Integer, Class<? extends Activity>> entry : entries.entrySet()) {
            home.findViewById(entry.getKey()).performClick();
            Intent next = AppRunner.nextStarted();
            assertEquals(entry.getValue().getName(), next.getComponent().getClassName());
            // Lets pending work run between clicks, so the previous tap's debounce does not
            // swallow the next one.
            AppRunner.idle();
        }
    }

    /** The hotline asks for CALL_PHONE first; once granted it dials the server's number with ACTION_CALL. */
    @Test
    public void hotlineDialsAfterThePermission() throws Exception {
        HomeActivity home = mineTab();
        home.findViewById(R.id.rl_tel).performClick();
        // The first tap places no call. The next recorded start is the permission request, asking
        // for CALL_PHONE.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppRunner.nextStarted().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        AppRunner.grant(Manifest.permission.CALL_PHONE);
        // The result is delivered by hand with the request code the activity used, and the call
        // follows.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-6688", call.getDataString());

        // After the permission is granted, a second tap dials straight away with the same number.
        AppRunner.idle();
        home.findViewById(R.id.rl_tel).performClick();
        assertEquals("tel:400-820-6688", AppRunner.nextStarted().getDataString());
    }
}

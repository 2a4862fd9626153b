/*
 * Checks the workbench tab and the doctor card. Every service in the workbench's two grids and
 * both header entries must open their screen. The card dialog shows the doctor and can share the
 * card or lead to editing, and the Mine tab's QR code screen shows the doctor and shares. Grid
 * taps go through tapItem, which finds a service by name in the adapters. The card dialog is found
 * by its fragment tag through waitForCard.
 */
package com.lannevan.cf_doctorapp.hometest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.CommentActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryRegisterUI;
import com.lannevan.cf_doctorapp.inquiry.activity.MyCfInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.PatientActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.PictureInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.TelInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.VideoInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.YfshInquiryAct;
import com.lannevan.cf_doctorapp.mine.MineQrCodeUI;
import com.lannevan.cf_doctorapp.my.activity.InfoIntroduceAct;
import com.lannevan.cf_doctorapp.my.activity.ServiceSettingAct;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppRunner;

/** The workbench tab and sharing the doctor card and QR code. */
public class WorkbenchTest extends HomeSteps {

    /** The workbench shows the doctor; each service of its two grids and its two header entries open their screen. */
    @Test
    public void workbenchShowsTheDoctorAndEachEntryOpensItsScreen() throws Exception {
        HomeActivity home = workbench(openHome());
        waitForText(home, "张明远      心血管内科");
        Map<String, Class<?>> services = new LinkedHashMap<>();
        services.put("图文问诊", PictureInquiryAct.class);
        services.put("电话问诊", TelInquiryAct.class);
        services.put("视频问诊", VideoInquiryAct.class);
        // Unlike the home tab tile, which opens the registration order list, the workbench's
        // "门诊挂号" opens the calendar screen.
        services.put("门诊挂号", InquiryRegisterUI.class);
        services.put("我的处方", MyCfInquiryAct.class);
        services.put("药方审核", YfshInquiryAct.class);
        services.put("团队服务", GroupInquiryActivity.class);
        services.put("我的评价", CommentActUI.class);
        services.put("我的患者", PatientActUI.class);
        // After each tap, nextScreen reads the intent that tap started; the service name is the
        // assertion message, so a failure names the service.
        for (Map.Entry<String, Class<?>> service : services.entrySet()) {
            tapItem(home, service.getKey());
            assertEquals(service.getKey(), service.getValue().getName(), nextScreen());
        }
        // The two header entries lead to the service settings and the doctor introduction.
        click(home.findViewById(R.id.lin_fwsz));
        assertEquals(ServiceSettingAct.class.getName(), nextScreen());
        click(home.findViewById(R.id.lin_jsxx));
        assertEquals(InfoIntroduceAct.class.getName(), nextScreen());
    }

    /** The card button shows the doctor's card from the server; it is shared to WeChat, and leads to editing. */
    @Test
    public void theDoctorCardIsSharedAndLeadsToEditing() throws Exception {
        HomeActivity home = workbench(openHome());
        click(home.findViewById(R.id.lin_code));
        Dialog card = waitForCard(home);
        assertEquals("张明远  主治医师", ((TextView) card.findViewById(R.id.DocNameTv)).getText().toString());
        assertEquals("第一人民医院", ((TextView) card.findViewById(R.id.hosNameTv)).getText().toString());
        // Sharing shows a success toast and closes the dialog; idle lets the posted work run
        // before both checks.
        click(card.findViewById(R.id.WeiLayout));
        AppRunner.idle();
        assertTrue(ShadowToast.showedToast("分享成功"));
        assertFalse(card.isShowing());

        // The card is opened again because sharing closed the first one.
        click(home.findViewById(R.id.lin_code));
        card = waitForCard(home);
        click(card.findViewById(R.id.EditCardTv));
        assertEquals(InfoIntroduceAct.class.getName(), nextScreen());
    }

    /** The Mine tab's QR code screen shows the doctor with the code from the server and shares the card link. */
    @Test
    public void theQrCodeScreenShowsTheDoctorAndShares() throws Exception {
        HomeActivity home = openHome();
        tab(home, R.id.rb_home_five);
        // On the Mine tab, lin_scan opens the QR code screen.
        click(home.findViewById(R.id.lin_scan));
        MineQrCodeUI qr = AppRunner.follow(MineQrCodeUI.class);
        waitForText(qr, "第一人民医院  心血管内科");
        assertTrue(AppRunner.texts(qr).contains("张明远"));
        click(qr.findViewById(R.id.iv_share_wx));
        AppRunner.idle();
        assertTrue(ShadowToast.showedToast("分享成功"));
    }

    /**
     * Waits until the fragment tagged "PopCardViewUDialog" exists, has created its dialog and is
     * showing it, since each of these can lag behind the click. It then returns that fragment's
     * dialog, looked up again by the same tag.
     */
    private static Dialog waitForCard(HomeActivity home) throws InterruptedException {
        AppRunner.waitUntil(() -> {
            DialogFragment f = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PopCardViewUDialog");
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PopCardViewUDialog")).getDialog();
    }
}

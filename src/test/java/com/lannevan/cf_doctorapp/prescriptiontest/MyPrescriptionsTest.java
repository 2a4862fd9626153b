/*
 * Walks the doctor's own prescription list, starting from the home screen. The list loads and one
 * row's review state is checked. A prescription's detail then opens and its image goes to the
 * picture viewer, after which the colleagues' tab is checked. The two detail screens at the end
 * are started directly through IntentTools instead of by tapping. Each step waits for text the
 * server supplies before it asserts anything.
 */
package com.lannevan.cf_doctorapp.prescriptiontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.find;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.texts;

import android.content.Intent;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.GetImChatCfDetailActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.MyCfInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.cf.view.MyCfDetailImageActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.MyHaoInquiryDetailActivity;
import com.lannevan.cf_doctorapp.photoView.ViewPagerImageViewZQUI2;
import com.lannevan.cf_doctorapp.utils.IntentTools;

import org.junit.Test;
import stubserver.AppRunner;

/** The doctor's prescriptions and a prescription's detail. */
public class MyPrescriptionsTest extends PrescriptionTestBase {

    @Test
    public void listsThePrescriptionsAndShowsOne() throws Exception {
        HomeActivity home = home();
        tap(home, "我的处方");
        MyCfInquiryAct mine = AppRunner.follow(MyCfInquiryAct.class);
        AppRunner.waitUntil(() -> AppRunner.texts(mine).contains("急性上呼吸道感染"));
        // card climbs from the matched text up to its RecyclerView row, so the status must sit in
        // the same row as that diagnosis, not just somewhere on the screen.
        assertTrue(texts(card(find(mine.getWindow().getDecorView(), "头风病"))).contains("审核未通过"));
        tap(mine, "急性上呼吸道感染");
        GetImChatCfDetailActivity detail = AppRunner.follow(GetImChatCfDetailActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(detail).contains("电子处方已发送，查看电子处方"));
        // find returns null when no view shows the text, so this proves the author's own detail
        // offers no pass button.
        assertNull("no review buttons for the doctor", find(detail.getWindow().getDecorView(), "通过"));
        click(detail, R.id.web);
        Intent picture = AppRunner.nextStarted();
        assertEquals(ViewPagerImageViewZQUI2.class.getName(), picture.getComponent().getClassName());
        // The viewer gets the image address through its img extra, and that address must equal the
        // recipeUrl of server row 2. Starting the intent then checks that the viewer opens with
        // it.
        assertEquals(prescription(2).getString("recipeUrl"), picture.getStringExtra("img"));
        AppRunner.start(picture);

        // Switching tabs reloads the same list screen with colleagues' prescriptions. The hospital
        // label is the signal that this load has finished.
        tap(mine, "医生处方");
        AppRunner.waitUntil(() -> AppRunner.texts(mine).contains("陈静/第一人民医院"));
        assertTrue(AppRunner.texts(mine).contains("待审核"));

        IntentTools.startListHaoDetailActivity(home, "2", "第一人民医院", "4");
        MyHaoInquiryDetailActivity hao = AppRunner.follow(MyHaoInquiryDetailActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(hao).contains("诊断：急性上呼吸道感染"));
        assertTrue(AppRunner.texts(hao).contains("姓名：王强/男/52岁"));
        assertTrue(AppRunner.texts(hao).contains("药费：￥ 26.00"));
        IntentTools.startInquiryDetailActivity(home, "1");
        MyCfDetailImageActivity image = AppRunner.follow(MyCfDetailImageActivity.class);
        // anyMatch with contains is used because the warning is part of a longer text.
        AppRunner.waitUntil(() -> AppRunner.texts(image).stream().anyMatch(t -> t.contains("用量超出7日常规")));
    }
}

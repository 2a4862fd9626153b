/*
 * Covers picture consultations from the home grid: accepting a waiting one, and unread counts for
 * an ongoing one. A waiting consultation opens with only the accept bar, and accepting shows the
 * input, adds the accepted notice and sets the stored status. The unread test pushes two patient
 * messages into consultation 3001 while the list is open. The row's badge must go from 1 to 2, and
 * opening the chat must show the messages and clear the count.
 */
package com.lannevan.cf_doctorapp.inquirytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.PictureInquiryAct;

import java.util.Arrays;

import org.junit.Test;

import stubserver.AppRunner;
import stubserver.InquiryApi;

public class PictureConsultationTest extends InquiryTestBase {

    /**
     * A waiting picture consultation opens from the home grid with only "accept"; accepting starts it (the
     * chat says so) and the doctor's answer is stored in its chat.
     */
    @Test
    public void waitingConsultationIsAcceptedAndAnswered() throws Exception {
        HomeActivity home = home();
        tap(home, "图文问诊");
        PictureInquiryAct list = AppRunner.follow(PictureInquiryAct.class);
        tap(list, "王强");
        HxImActivity chat = AppRunner.follow(HxImActivity.class);
        // A waiting consultation shows sureLayout while the input stays hidden until it is
        // accepted.
        AppRunner.waitUntil(() -> chat.findViewById(R.id.sureLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.llInput).getVisibility());

        click(chat.findViewById(R.id.btnSure));
        RecyclerView messages = chat.findViewById(R.id.chatRecycle);
        // Both must hold together: the input becomes visible and the accepted notice appears in
        // the chat.
        AppRunner.waitUntil(() -> chat.findViewById(R.id.llInput).getVisibility() == View.VISIBLE
                && rows(messages).contains("医生已接诊，请描述您的问题"));
        // Accepting must set the stored status of consultation 3002 to "4".
        assertEquals("4", row("consultations", "id", "3002").getString("status"));
        EditText input = chat.findViewById(R.id.etInput);
        input.setText("您好，胸闷时有没有胸痛或出汗？");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRunner.waitUntil(() -> rows(messages).contains("您好，胸闷时有没有胸痛或出汗？"));
        // The answer must reach the server, not just the screen.
        assertEquals("您好，胸闷时有没有胸痛或出汗？", last("s3002").getJSONObject("body").getString("content"));
    }

    /**
     * The home grid opens the picture consultations, counted per status tab; a patient's new message shows
     * as unread on its row, each one counted, and opening the chat shows it and clears the count.
     */
    @Test
    public void newMessageShowsUnreadOnTheListUntilTheChatIsOpened() throws Exception {
        HomeActivity home = home();
        tap(home, "图文问诊");
        PictureInquiryAct list = AppRunner.follow(PictureInquiryAct.class);
        // Each status tab carries its count, and the waiting patient's row shows on the default
        // tab.
        AppRunner.waitUntil(() -> AppRunner.texts(list).containsAll(
                Arrays.asList("待接诊(1)", "进行中(1)", "已完成(1)", "已取消(0)", "王强")));
        tap(list, "进行中(1)");
        AppRunner.waitUntil(() -> AppRunner.texts(list).contains("李华"));

        InquiryApi.patientSends(server, "3001", 1, "头痛主要在太阳穴两侧");
        // Each message raises the badge by one, so the first push must show 1 and the second 2.
        AppRunner.waitUntil(() -> AppRunner.texts(list).contains("1"));
        InquiryApi.patientSends(server, "3001", 1, "昨天开始还有点恶心");
        AppRunner.waitUntil(() -> AppRunner.texts(list).contains("2"));

        tap(list, "李华");
        HxImActivity chat = AppRunner.follow(HxImActivity.class);
        RecyclerView messages = chat.findViewById(R.id.chatRecycle);
        AppRunner.waitUntil(() -> rows(messages).containsAll(Arrays.asList(
                "医生您好，我头痛三天了，吃了布洛芬也不见好", "您好，请问头痛主要在哪个部位？", "头痛主要在太阳穴两侧", "昨天开始还有点恶心")));
        // Opening the chat must reset the stored unread count for s3001 to zero.
        assertEquals(0, InquiryCountUtils.getInstance().getInquiryCountBySessionId("s3001"));
        // The list row no longer shows the count 2 once the chat has been opened.
        assertFalse(rows(list.findViewById(R.id.rv_msglist)).contains("2"));
    }
}

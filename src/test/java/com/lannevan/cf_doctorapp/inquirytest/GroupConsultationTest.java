/*
 * Covers team service: the list of teams, a team's members screen, the group details screen and a
 * group chat. Navigation starts on the home screen, taps by visible text and follows each new
 * activity. It then waits on the screens' texts and list rows. The second test has the stub server
 * push a patient message into group session g7002, so that the chat list shows an unread count
 * that opening the chat clears. It then sends text, a picture and a voice clip, and checks that
 * pushing to a colleague writes an entry to the server's lineUp.
 */
package com.lannevan.cf_doctorapp.inquirytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.texts;
import static stubserver.AppRunner.waitForToast;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryImActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryMemberActivity;
import com.lannevan.cf_doctorapp.inquiry.chat.ChatGroupDetails;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppRunner;
import stubserver.InquiryApi;

public class GroupConsultationTest extends InquiryTestBase {

    /**
     * The team-service list holds the teams the doctor belongs to; a team opens its lead and members; the
     * group's details screen (started directly: nothing in the app opens it) shows the lead and the members.
     */
    @Test
    public void teamListOpensTheTeamWithItsMembers() throws Exception {
        HomeActivity home = home();
        tap(home, "团队服务");
        GroupInquiryActivity teams = AppRunner.follow(GroupInquiryActivity.class);
        // The two teams the doctor belongs to must appear, and the third seeded team must stay
        // absent.
        AppRunner.waitUntil(() -> AppRunner.texts(teams).containsAll(Arrays.asList("心衰随访团队", "高血压科普直播团队")));
        assertFalse(AppRunner.texts(teams).contains("呼吸康复团队"));

        tap(teams, "心衰随访团队");
        GroupInquiryMemberActivity team = AppRunner.follow(GroupInquiryMemberActivity.class);
        // The title carries the member count 3, and the members list must hold all three names.
        AppRunner.waitUntil(() -> AppRunner.texts(team).contains("心衰随访团队(3)")
                && rows(team.findViewById(R.id.myDetailClassRv)).containsAll(Arrays.asList("张明远", "陈静", "刘洋")));

        // The details screen is started with a roomid extra, the only input it is given here.
        ChatGroupDetails room = AppRunner.start(new Intent(home, ChatGroupDetails.class).putExtra("roomid", "g7001"));
        AppRunner.waitUntil(() -> AppRunner.texts(room).contains("张明远")
                && rows(room.findViewById(R.id.rv_grouplist)).containsAll(Arrays.asList("陈静", "刘洋", "李华", "王强")));
    }

    /**
     * 团队服务 → a live room's team → its group chat, whose row counts a patient's message; the chat shows its
     * history, sends text, a picture and a voice clip, and moves the room's patient to the waiting queue.
     */
    @Test
    public void groupChatSendsAndMovesThePatientToTheQueue() throws Exception {
        grantPermissions();
        HomeActivity home = home();
        tap(home, "团队服务");
        tap(AppRunner.follow(GroupInquiryActivity.class), "高血压科普直播团队");
        GroupInquiryMemberActivity team = AppRunner.follow(GroupInquiryMemberActivity.class);
        RecyclerView chats = team.findViewById(R.id.groupChatRv);
        AppRunner.waitUntil(() -> rows(chats).contains("直播间连麦群"));
        // The patient message goes to consultation 7002, and the first chat row must then show the
        // count 1.
        InquiryApi.patientSends(server, "7002", 1, "今天早上量的是150/95");
        AppRunner.waitUntil(() -> AppRunner.texts(chats.getChildAt(0)).contains("1"));

        tapRow(chats, "直播间连麦群");
        GroupInquiryImActivity chat = AppRunner.follow(GroupInquiryImActivity.class);
        RecyclerView messages = chat.findViewById(R.id.chatRecycle);
        AppRunner.waitUntil(() -> AppRunner.texts(chat).contains("高血压科普直播团队")
                && rows(messages).containsAll(Arrays.asList("请问早上和晚上量的血压差很多正常吗？", "今天早上量的是150/95")));
        // Opening the group chat must reset the stored unread count for g7002 to zero.
        assertEquals(0, InquiryCountUtils.getInstance().getInquiryCountBySessionId("g7002"));

        EditText input = chat.findViewById(R.id.etInput);
        input.setText("早晚有10左右的差别是正常的");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRunner.waitUntil(() -> rows(messages).contains("早晚有10左右的差别是正常的"));
        // Text sent in a group chat is stored with recevierType "groups".
        assertEquals("groups", last("g7002").getJSONObject("head").getString("recevierType"));

        click(chat.findViewById(R.id.defaultPic));
        // In the group chat the picture action sits behind pick_image_text inside the defaultPic
        // panel, not in an action grid.
        click(chat.findViewById(R.id.pick_image_text));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去相册选择");
        pickFromGallery(chat, AppRunner.pictureOnDevice("tongue.png"));
        AppRunner.waitUntil(() -> lastType("g7002") == 2);

        click(chat.findViewById(R.id.voiceBtn));
        holdToTalk(chat.findViewById(R.id.ivVoice));
        AppRunner.waitUntil(() -> lastType("g7002") == 3);

        click(chat.findViewById(R.id.push_contract_text));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认推送给陈静医生进行连麦？"));
        // The push is confirmed through the dialog's ok_btn after its question text has been
        // checked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitForToast("推送连麦成功");
        // The first queue entry must carry business id 8001 and user id 2001.
        JSONObject queued = server.db.getJSONArray("lineUp").getJSONObject(0);
        assertEquals("8001", queued.getString("businessId"));
        assertEquals("2001", queued.getString("userId"));
    }
}

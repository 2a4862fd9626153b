/*
 * Follows the two ways into messages: the home message icon, which opens MineMsgListUI, and the
 * Mine tab's message centre, which opens the notifications of one kind. Each test checks the
 * screen texts against the stub server's messages. It then reads server.db to see which messages
 * the app marked read, shown as status 0.
 */
package com.lannevan.cf_doctorapp.hometest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.MessActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.NotifyActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanSysMess;
import com.lannevan.cf_doctorapp.mine.MineMsgListUI;

import org.junit.Test;

import stubserver.AppRunner;

/** Reading messages and notifications. */
public class MessagesTest extends HomeSteps {

    /**
     * The home message icon opens the three message lists; what they show is read from then on; a system message
     * about a lecture opens it.
     */
    @Test
    public void messageListsShowTheMessagesAndMarkThemRead() throws Exception {
        HomeActivity home = openHome();
        // Waits for the badge so the unread messages have loaded before the icon is clicked.
        AppRunner.waitUntil(() -> home.findViewById(R.id.tv_message_num).getVisibility() == View.VISIBLE);
        click(home.findViewById(R.id.iv_message));
        MineMsgListUI messages = AppRunner.follow(MineMsgListUI.class);
        waitForText(messages, "您关注的《冠心病的规范治疗讲座》今晚开播");
        waitForText(messages, "新的挂号订单");
        waitForText(messages, "您的视频问诊服务已开通");
        // Once the three lists are shown, every message row in the stub data must have status 0.
        for (Object o : server.db.getJSONArray("messages")) {
            assertEquals(0, ((JSONObject) o).getIntValue("status"));
        }
        // The lecture's system message opens VideoSpeechActivity with the lecture's id "101".
        tap(messages, "直播预告");
        Intent lecture = AppRunner.nextStarted();
        assertEquals(VideoSpeechActivity.class.getName(), lecture.getComponent().getClassName());
        assertEquals("101", lecture.getStringExtra("id"));

    }

    /**
     * The Mine tab's message centre lists one row per kind, marked unread while any of its messages is; a kind
     * opens its notifications, which are read from then on.
     */
    @Test
    public void messageCentreOpensTheNotificationsOfAKind() throws Exception {
        HomeActivity home = openHome();
        // rb_home_five selects the Mine tab, which holds the message centre icon.
        tab(home, R.id.rb_home_five);
        click(home.findViewById(R.id.ivMsg));
        MessActivity centre = AppRunner.follow(MessActivity.class);
        waitForText(centre, "订单消息");
        ListView kinds = centre.findViewById(R.id.lv_mess);
        int system = -1;
        // Scans the adapter rows for the "系统公告" kind. Its status of 1 shows it as unread before it
        // is opened. system stays -1 if no row matches, and the assertion below catches that.
        for (int i = 0; i < kinds.getAdapter().getCount(); i++) {
            Object row = kinds.getAdapter().getItem(i);
            if (row instanceof BeanSysMess && "系统公告".equals(((BeanSysMess) row).title)) {
                system = i;
                assertEquals(1, ((BeanSysMess) row).status);
            }
        }
        assertTrue(system >= 0);
        // Passes the list itself as the clicked view and the row index as both position and id.
        kinds.performItemClick(kinds, system, system);
        NotifyActivity notices = AppRunner.follow(NotifyActivity.class);
        waitForText(notices, "系统将于本周六凌晨2:00-4:00升级维护");
        assertTrue(AppRunner.texts(notices).contains("系统公告"));
        // Only notifications of the chosen kind are listed, so an order notice must not appear.
        assertFalse(AppRunner.texts(notices).contains("患者李华预约了您的门诊"));
        // Every type 1 message is read afterwards, while message "3" of another kind stays unread.
        // Opening a kind therefore marks only its own messages.
        for (Object o : server.db.getJSONArray("messages")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("type") == 1) {
                assertEquals(m.getString("title"), 0, m.getIntValue("status"));
            }
        }
        assertEquals("the order message stays unread", 1, row("messages", "id", "3").getIntValue("status"));
    }
}

/*
 * Drives the doctor app through the consultation summary flow: the summary screen opens from the
 * chat's action grid, refuses to publish until a diagnosis is picked from the search popup, then
 * publishes. Consultation 3001 is shared by every step. Its stored summary is read back from the
 * stub server, and the chat, a read-only reopen and the details screen are each checked to show
 * what was saved.
 */
package com.lannevan.cf_doctorapp.inquirytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.waitForToast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryDetailsUI;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryIntroAct;
import com.lannevan.cf_doctorapp.inquiry.activity.PictureInquiryAct;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppRunner;

public class SummaryTest extends InquiryTestBase {

    /**
     * The summary needs a diagnosis picked from the diagnosis search; once published it is stored, shows
     * as a card in the chat, opens read-only from the chat and reads back in the summary screen.
     */
    @Test
    public void publishedSummaryIsStoredAndReadBack() throws Exception {
        // Opens the chat with patient 李华 through the picture-consultation list; the later checks
        // assume this chat belongs to consultation 3001.
        HxImActivity chat = openChat("图文问诊", PictureInquiryAct.class, "进行中(1)", "李华");
        tapGridItem(actionGrid(chat), "问诊小结");
        InquiryIntroAct summary = AppRunner.follow(InquiryIntroAct.class);
        ((EditText) summary.findViewById(R.id.zhusuEtv)).setText("反复头痛三天");
        ((EditText) summary.findViewById(R.id.suggestionTv)).setText("规律作息，监测血压，一周后复诊");
        // The first submit has a chief complaint and a suggestion but no diagnosis. The toast and
        // the still-null summary below show it is refused before anything is stored.
        click(summary.findViewById(R.id.subTv));
        waitForToast("请输入初步诊断内容");
        assertNull(row("consultations", "id", "3001").getJSONObject("summary"));

        ((EditText) summary.findViewById(R.id.discDetailTv)).setText("头痛");
        // Typing a diagnosis starts a search whose matches show in a popup window, so the test
        // waits until that window exists and is showing before reading its list.
        AppRunner.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        RecyclerView found = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_medicine_helper);
        // The matches arrive asynchronously; both expected entries must be listed before one is
        // tapped.
        AppRunner.waitUntil(() -> rows(found).containsAll(Arrays.asList("头痛", "偏头痛")));
        // Picking the entry is what attaches its code. The stored diagnosis below carries R51,
        // which the typed text does not hold.
        tapRow(found, "头痛");
        assertTrue(AppRunner.texts(summary).contains("头痛"));
        click(summary.findViewById(R.id.subTv));
        waitForToast("发布成功");
        assertTrue(summary.isFinishing());
        JSONObject stored = row("consultations", "id", "3001").getJSONObject("summary");
        assertEquals("反复头痛三天", stored.getString("chiefComplaint"));
        assertEquals("R51", stored.getJSONArray("problemMsg").getJSONObject(0).getString("code"));
        // The activity result is handed to the chat by hand, with result code 2, so the chat posts
        // the summary card that the next wait looks for.
        shadowOf(chat).receiveResult(summary.getIntent(), 2, null);
        AppRunner.waitUntil(() -> rows(chat.findViewById(R.id.chatRecycle)).contains("规律作息，监测血压，一周后复诊"));

        // Tapping the same grid item after publishing opens the summary again, now without its
        // submit layout.
        tapGridItem(actionGrid(chat), "问诊小结");
        InquiryIntroAct readOnly = AppRunner.follow(InquiryIntroAct.class);
        assertEquals(View.GONE, readOnly.findViewById(R.id.subLayout).getVisibility());
        // The read-only screen lists the diagnosis with a trailing ";" after it.
        assertTrue(AppRunner.texts(readOnly).containsAll(Arrays.asList("反复头痛三天", "头痛;", "规律作息，监测血压，一周后复诊")));

        // The details screen is started directly and given the consultation id under the
        // "consultaid" extra.
        InquiryDetailsUI details = AppRunner.start(new Intent(chat, InquiryDetailsUI.class).putExtra("consultaid", "3001"));
        AppRunner.waitUntil(() -> AppRunner.texts(details).containsAll(Arrays.asList(
                "初步诊断：头痛", "科别：心血管内科", "规律作息，监测血压，一周后复诊", "李华")));
    }
}

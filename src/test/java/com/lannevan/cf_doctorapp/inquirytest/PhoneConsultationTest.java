package com.lannevan.cf_doctorapp.inquirytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.waitForToast;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.TelInquiryAct;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;
import com.tencent.liteav.trtccalling.ui.base.Status;

import java.util.Arrays;

import org.junit.Test;

import stubserver.AppRunner;
import stubserver.InquiryApi;

public class PhoneConsultationTest extends InquiryTestBase {

    /**
     * The phone consultations in tabs with their counts; a patient's message while the list is open
     * redraws its row with the unread count; in the chat the doctor asks the patient's side to get ready, and
     * when it reports ready the audio call to the patient starts.
     */
    @Test
    public void doctorCallsThePatientOnceThePatientIsReady() throws Exception {
        HomeActivity home = home();
        tap(home, "电话问诊");
        TelInquiryAct list = AppRunner.follow(TelInquiryAct.class);
        // The tabs show their counts, and 王强 appears on the list as soon as it opens.
        AppRunner.waitUntil(() -> AppRunner.texts(list).containsAll(
                Arrays.asList("待接诊(0)", "进行中(1)", "已完成(0)", "已取消(1)", "王强")));
        tap(list, "进行中(1)");
        InquiryApi.patientSends(server, "3003", 1, "刚量的血压是150/95");
        AppRunner.waitUntil(() -> AppRunner.texts(list).contains("1"));

        tap(list, "王强");
        HxImActivity chat = AppRunner.follow(HxImActivity.class);
        RecyclerView messages = chat.findViewById(R.id.chatRecycle);
        AppRunner.waitUntil(() -> rows(messages).contains("刚量的血压是150/95"));
        View grid = actionGrid(chat);
        // A phone consultation offers no video cell.
        assertFalse(gridNames(grid).contains("视频问诊"));
        tapGridItem(grid, "电话问诊");
        // Tapping stores a type 21 message and logs in the call SDK. The call itself waits.
        AppRunner.waitUntil(() -> lastType("s3003") == 21 && TencentVideoTools.isUserLogin());
        // No call is placed before the patient's side reports ready.
        assertEquals(Status.CALL_STATUS.NONE, Status.mCallStatus);

        // Type 22 is the patient's ready report. Its body carries the current time in
        // milliseconds.
        InquiryApi.patientSends(server, "3003", 22, "{\"time\":" + System.currentTimeMillis() + "}");
        waitForToast("语音呼叫:王强");
        // Once the report arrives, the call has started and waits for the patient.
        assertEquals(Status.CALL_STATUS.WAITING, Status.mCallStatus);
    }
}

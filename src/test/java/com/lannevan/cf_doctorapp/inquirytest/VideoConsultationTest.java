/*
 * Exercises video consultation 3004 from two entry points, the chat and the detail screen, against
 * the stub server. InquiryApi acts as the patient's side, sending messages and uploading pictures.
 * Both tests check that accepting stores status "4" and that a type 21 message goes out on
 * conversation "s3004". The chat test then answers with a type 22 message to drive the outgoing
 * call.
 */
package com.lannevan.cf_doctorapp.inquirytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.waitForToast;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.PicDetailAc;
import com.lannevan.cf_doctorapp.inquiry.activity.VideoInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.real.RealInquiryVideoActivity;
import com.lannevan.cf_doctorapp.utils.TencentVideoTools;
import com.tencent.liteav.trtccalling.ui.base.Status;

import java.nio.file.Files;

import org.junit.Test;

import stubserver.AppRunner;
import stubserver.InquiryApi;

public class VideoConsultationTest extends InquiryTestBase {

    /**
     * A waiting (real-time) video consultation opens in the chat with only "accept"; accepting starts it,
     * and the video call goes out through TUICalling once the patient's side reports ready.
     */
    @Test
    public void acceptedVideoConsultationCallsThePatient() throws Exception {
        // The consultation is still waiting, so the chat shows only the accept bar and hides the
        // input bar.
        HxImActivity chat = openChat("视频问诊", VideoInquiryAct.class, "待接诊(1)", "李华");
        assertEquals(View.GONE, chat.findViewById(R.id.llInput).getVisibility());
        click(chat.findViewById(R.id.btnSure));
        // Accepting swaps the accept bar for the input bar once the server answers, so both
        // visibilities are awaited together.
        AppRunner.waitUntil(() -> chat.findViewById(R.id.llInput).getVisibility() == View.VISIBLE
                && chat.findViewById(R.id.sureLayout).getVisibility() == View.GONE);
        assertEquals("4", row("consultations", "id", "3004").getString("status"));

        View grid = actionGrid(chat);
        // A video consultation offers no phone action in its grid.
        assertFalse(gridNames(grid).contains("电话问诊"));
        tapGridItem(grid, "视频问诊");
        // Tapping the video action must both send the type 21 message and finish the video login
        // before the patient's reply is useful, so both are awaited.
        AppRunner.waitUntil(() -> lastType("s3004") == 21 && TencentVideoTools.isUserLogin());
        // The patient's side answers with a type 22 message carrying the current time in
        // milliseconds, which is what makes the app place the call.
        InquiryApi.patientSends(server, "3004", 22, "{\"time\":" + System.currentTimeMillis() + "}");
        waitForToast("视频呼叫:李华");
        // Status.mCallStatus is static, so the call state is read directly; WAITING means the call
        // is out and unanswered.
        assertEquals(Status.CALL_STATUS.WAITING, Status.mCallStatus);
    }

    /**
     * The video consultation's detail screen (started directly: nothing in the app opens it) shows the
     * patient and the chat record, opens a picture of the record full screen, and "start video" accepts the
     * consultation and notifies the patient's side.
     */
    @Test
    public void videoDetailShowsTheRecordAndStartsTheVideo() throws Exception {
        HomeActivity home = home();
        // The picture is uploaded to the stub server, and the returned URL is sent as a type 2
        // message, so the record holds exactly one picture.
        String photo = InquiryApi.patientUploads(server, Files.readAllBytes(AppRunner.pictureOnDevice("tongue.png").toPath()));
        InquiryApi.patientSends(server, "3004", 2, "", photo);
        // The detail screen is opened for consultation 3004 with type 2 in its extras.
        RealInquiryVideoActivity video = AppRunner.start(new Intent(home, RealInquiryVideoActivity.class)
                .putExtra("id", "3004").putExtra("type", 2));
        AppRunner.waitUntil(() -> AppRunner.texts(video).containsAll(
                java.util.Arrays.asList("夜间心悸，想请医生视频看一下", "拒绝接诊", "发起视频")));

        RecyclerView record = video.findViewById(R.id.recyclerView);
        // Only one row is expected: the picture message sent above.
        AppRunner.waitUntil(() -> record.getAdapter() != null && record.getAdapter().getItemCount() == 1);
        click(row(record, 0).findViewById(R.id.sdvPic));
        PicDetailAc picture = AppRunner.follow(PicDetailAc.class);
        // The full-screen viewer receives the picture's URL in its "img" extra. With a single
        // picture, its counter reads "1/1".
        assertEquals(photo, picture.getIntent().getStringExtra("img"));
        assertTrue(AppRunner.texts(picture).contains("1/1"));

        // "发起视频" has the same effect as accepting in the chat: status "4" is stored and a type 21
        // message follows.
        tap(video, "发起视频");
        waitForToast("发起视频");
        assertEquals("4", row("consultations", "id", "3004").getString("status"));
        AppRunner.waitUntil(() -> lastType("s3004") == 21);
    }
}

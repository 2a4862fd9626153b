/*
 * Drives the doctor's chat screen for a picture consultation against the stub server, checking
 * both what the screen shows and what the server stored. Each test reaches the chat through the
 * inherited openChat path (home grid, status tab, patient row). It then acts through real views:
 * editor actions, taps by visible text, the action grid, and the gallery-pick and hold-to-talk
 * helpers. After each action it waits for the rows or the server's chatMessages to change. Stored
 * messages are read back by session id with last and lastType, so assertions look at the newest
 * message of session s3001.
 */
package com.lannevan.cf_doctorapp.inquirytest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.waitForToast;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.audio.MediaRecordManager;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.ConditionDetailAct;
import com.lannevan.cf_doctorapp.inquiry.activity.PictureInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.RefuseActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.AppRunner;
import stubserver.InquiryApi;

public class ChatTest extends InquiryTestBase {

    /**
     * The chat shows the history and a patient's message as it arrives; the doctor's text and a preset
     * phrase are stored by the server and read back when the chat is opened again; the patient's description
     * opens the condition detail.
     */
    @Test
    public void doctorAndPatientChatAndTheHistoryKeepsIt() throws Exception {
        HxImActivity chat = openChat("图文问诊", PictureInquiryAct.class, "进行中(1)", "李华");
        RecyclerView messages = chat.findViewById(R.id.chatRecycle);
        // rows binds every adapter row, not just the visible ones, so the seeded opening message
        // is found wherever it sits in the list.
        assertTrue(rows(messages).contains("医生您好，我头痛三天了，吃了布洛芬也不见好"));

        // The stub server pushes a patient message into consultation 3001 while the chat is open,
        // and the screen must add it on its own, which is why the next line waits instead of
        // asserting.
        InquiryApi.patientSends(server, "3001", 1, "主要是太阳穴两侧胀痛");
        AppRunner.waitUntil(() -> rows(messages).contains("主要是太阳穴两侧胀痛"));

        EditText input = chat.findViewById(R.id.etInput);
        // A send action with an empty field must only raise a warning toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForToast("请输入聊天信息");
        input.setText("建议先测一下血压");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The wait also requires the field to be emptied, so it fails if the text is sent but the
        // input is not cleared.
        AppRunner.waitUntil(() -> rows(messages).contains("建议先测一下血压") && input.getText().length() == 0);

        // defaultPic opens the preset phrases, and the phrase is then tapped by its visible text.
        click(chat.findViewById(R.id.defaultPic));
        tap(chat, "请问您有药物过敏史吗？");
        AppRunner.waitUntil(() -> rows(messages).contains("请问您有药物过敏史吗？"));
        // The newest stored message of s3001 must carry sender 1001 and the phrase as its content,
        // so the phrase went to the server like typed text.
        assertEquals("1001", last("s3001").getJSONObject("head").getString("sender"));
        assertEquals("请问您有药物过敏史吗？", last("s3001").getJSONObject("body").getString("content"));

        // Row 0 is the patient's description row; row scrolls it into view so that its
        // DescPatientLayout exists and can be clicked.
        click(row(messages, 0).findViewById(R.id.DescPatientLayout));
        ConditionDetailAct condition = AppRunner.follow(ConditionDetailAct.class);
        assertTrue(AppRunner.texts(condition).contains("反复头痛三天，伴有低热，体温37.8℃"));

        // Finishing and restarting with the same intent gives a fresh screen, so the three
        // messages can only come back from the server's stored history.
        chat.finish();
        HxImActivity again = AppRunner.start(chat.getIntent());
        RecyclerView history = again.findViewById(R.id.chatRecycle);
        AppRunner.waitUntil(() -> rows(history).containsAll(Arrays.asList(
                "主要是太阳穴两侧胀痛", "建议先测一下血压", "请问您有药物过敏史吗？")));
    }

    /**
     * A picture from the gallery and a recorded voice clip are uploaded (the server keeps the bytes and
     * serves them under /files/) and sent as picture and voice messages; the voice message plays.
     */
    @Test
    public void pictureAndVoiceAreUploadedAndSent() throws Exception {
        // Storage, camera and microphone are granted before the chat opens, because the gallery
        // pick reads storage and the recording uses the microphone.
        grantPermissions();
        File picture = AppRunner.pictureOnDevice("tongue.png");
        HxImActivity chat = openChat("图文问诊", PictureInquiryAct.class, "进行中(1)", "李华");
        RecyclerView messages = chat.findViewById(R.id.chatRecycle);

        tapGridItem(actionGrid(chat), "图片");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去相册选择");
        pickFromGallery(chat, picture);
        // The test waits for head type 2 on the newest stored message, which the javadoc calls the
        // picture message.
        AppRunner.waitUntil(() -> lastType("s3001") == 2);
        String url = last("s3001").getJSONObject("body").getJSONArray("files").getString(0);
        assertTrue(url.startsWith(server.url() + "/files/"));
        // The uploaded file must download byte for byte equal to the picked one, so nothing is
        // lost or changed in the upload.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), download(url));

        click(chat.findViewById(R.id.voiceBtn));
        // holdToTalk writes a short clip to the recorder's media path and holds for about 1.5 s
        // plus one 300 ms sample, which is why speakTime is expected to be "1".
        holdToTalk(chat.findViewById(R.id.ivVoice));
        AppRunner.waitUntil(() -> lastType("s3001") == 3);
        JSONObject voice = last("s3001").getJSONObject("body");
        assertEquals("1", voice.getString("speakTime"));
        String clip = voice.getJSONArray("files").getString(0);
        assertArrayEquals(Files.readAllBytes(new File(MediaRecordManager.getInstance().getMediaPath()).toPath()),
                download(clip));

        // The voice bubble shows the duration as 1'', matching speakTime 1.
        AppRunner.waitUntil(() -> rows(messages).contains("1''"));
        int last = messages.getAdapter().getItemCount() - 1;
        // The test waits until the last row's sending bar is gone before playing, so the click
        // hits a confirmed message.
        AppRunner.waitUntil(() -> confirmed(messages, last));
        // ShadowMediaPlayer needs media info registered for the clip's data source, here a 1000 ms
        // duration and no preparation delay, or playback of that URL cannot prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View bubble = row(messages, last);
        click(bubble.findViewById(R.id.voiceLayout));
        // A running animation on the bubble is the visible sign that playback started.
        assertTrue(((AnimationDrawable) bubble.findViewById(R.id.audio_antt_view).getBackground()).isRunning());
    }

    /**
     * The action grid follows the doctor's authorities and the kind of consultation (no calls in a picture
     * consultation); ending asks first and closes the input.
     */
    @Test
    public void gridFollowsAuthoritiesAndEndingClosesTheChat() throws Exception {
        // One authority is removed from the first seeded doctor before the chat builds its grid,
        // so the grid is built from the reduced list.
        server.db.getJSONArray("doctors").getJSONObject(0).getJSONArray("authorities")
                .remove("Auth_Doctor_btn_inquirybench_casehistory");
        HxImActivity chat = openChat("图文问诊", PictureInquiryAct.class, "进行中(1)", "李华");
        View grid = actionGrid(chat);
        // The exact order is asserted, and no call entry appears for a picture consultation.
        assertEquals(Arrays.asList("西药开方", "中药开方", "暂存处方", "图片", "问诊小结", "拒绝接诊", "结束问诊", "商城"),
                gridNames(grid));

        tapGridItem(grid, "结束问诊");
        // Ending is confirmed in the dialog that the grid tap opened.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForToast("结束问诊成功");
        // After ending, the stored consultation row must have status "6".
        assertEquals("6", row("consultations", "id", "3001").getString("status"));
        RecyclerView messages = chat.findViewById(R.id.chatRecycle);
        AppRunner.waitUntil(() -> rows(messages).contains("本次问诊已结束")
                && chat.findViewById(R.id.llInput).getVisibility() == View.GONE);
    }

    /**
     * Refusing needs a reason (a stock one or typed); the consultation is then refused with it, the
     * refusal shows in the chat, and the chat, reloaded on the refusal's result, closes its input.
     */
    @Test
    public void refusingNeedsAReasonAndShowsInTheChat() throws Exception {
        HxImActivity chat = openChat("图文问诊", PictureInquiryAct.class, "进行中(1)", "李华");
        tapGridItem(actionGrid(chat), "拒绝接诊");
        RefuseActivity refuse = AppRunner.follow(RefuseActivity.class);
        // Submitting with no reason must only warn, and the screen stays open.
        click(refuse.findViewById(R.id.tv_submit));
        waitForToast("请选择或填写拒绝原因");
        tap(refuse, "超出本人诊疗范围，建议咨询相关科室医生");
        click(refuse.findViewById(R.id.tv_submit));
        waitForToast("拒绝接诊成功");
        assertTrue(refuse.isFinishing());
        assertEquals("5", row("consultations", "id", "3001").getString("status"));
        assertEquals("超出本人诊疗范围，建议咨询相关科室医生", row("consultations", "id", "3001").getString("refuseReason"));
        AppRunner.waitUntil(() -> rows(chat.findViewById(R.id.chatRecycle)).contains("超出本人诊疗范围，建议咨询相关科室医生"));
        // returnResult hands the refuse screen's result back to the chat, and only after that
        // reload is the input expected to hide.
        AppRunner.returnResult(chat, refuse);
        AppRunner.waitUntil(() -> chat.findViewById(R.id.llInput).getVisibility() == View.GONE);
    }

    /** The IM server has confirmed the doctor's message: its row no longer shows it as sending. */
    private static boolean confirmed(RecyclerView messages, int position) {
        // Scrolling and then idling lets the list lay out the row. A null holder returns false, so
        // waitUntil keeps retrying.
        messages.scrollToPosition(position);
        AppRunner.idle();
        RecyclerView.ViewHolder holder = messages.findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(R.id.sendIngBar).getVisibility() == View.GONE;
    }

    /**
     * Reads the whole response body from the stub server into memory.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}

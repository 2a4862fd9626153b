/*
 * Drives the interactive-live announce screen, reached from the Discover tab's "+" menu, for both
 * its modes. In each test the announce helper grants storage and places a cover picture on the
 * device before walking the dialogs. The test then uploads a cover, picks a class and fills in the
 * texts; the announcement also sets a start year through the date picker. Each save is checked by
 * its toast and by reading the saved live back from the stub server by title.
 */
package com.lannevan.cf_doctorapp.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.grant;
import static stubserver.AppRunner.pickFirstPicture;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.livestream.activity.AnnounceLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveStreamMainActivity;

import java.util.Calendar;

import org.junit.Test;

import stubserver.AppRunner;

public class AnnounceLiveTest extends LiveTestBase {

    /**
     * Discover "+" → interactive live → "预告直播": the live needs a cover (picked from the gallery and
     * uploaded), a class and a start time from the picker; the server saves the announcement.
     */
    @Test
    public void liveIsAnnouncedWithClassCoverAndPickedTime() throws Exception {
        // The screen's title bar shows which mode was chosen in the dialog.
        AnnounceLiveActivity announce = announce("预告直播");
        assertEquals("预告直播", ((TextView) announce.findViewById(R.id.title_text)).getText().toString());
        RecyclerView classes = announce.findViewById(R.id.type_list);
        // The four classes load from the server; the list must be filled before a row can be
        // tapped.
        AppRunner.waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 4);
        pause();
        // The first commit has no cover, so it must be refused with the cover prompt.
        announce.findViewById(R.id.commit_btn).performClick();
        assertEquals("请设置封面", toast());

        pause();
        announce.findViewById(R.id.set_background_image).performClick();
        pickFirstPicture(announce);
        // The cover is uploaded as soon as it is picked; the success toast is awaited before other
        // fields are set.
        AppRunner.waitUntil(() -> "上传直播封面成功".equals(toast()));
        // Class row 1 is the one whose id shows up as cid "32" in the saved live.
        AppRunner.tapRow(classes, 1);
        ((EditText) announce.findViewById(R.id.live_name_edit)).setText("冬季哮喘的防治");
        ((EditText) announce.findViewById(R.id.live_introduction_edit)).setText("哮喘患者冬季注意事项");
        // The year is read at run time so that the picked start year, thisYear + 1, is always in
        // the future whenever the test runs.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        pickYear(announce, thisYear + 1);
        pause();
        announce.findViewById(R.id.commit_btn).performClick();
        // The screen finishes only after the server accepts the announcement; the toast is read
        // after that.
        AppRunner.waitUntil(announce::isFinishing);
        assertEquals("提交直播预告成功", toast());
        JSONObject live = row("lives", "title", "冬季哮喘的防治");
        // An announcement is stored with type 3 and status 0, and the doctor id comes from the
        // logged-in account, 1001.
        assertEquals(3, live.getIntValue("type"));
        assertEquals(0, live.getIntValue("status"));
        assertEquals("32", live.getString("cid"));
        assertEquals("1001", live.getString("doctorId"));
        // Only the year is checked, since only the year wheel is moved.
        assertTrue(live.getString("startTime").startsWith(String.valueOf(thisYear + 1)));
        assertFalse(live.getString("imgUrl").isEmpty());
    }

    /** "立即开播" starts now: once saved, the live room opens for the new live. */
    @Test
    public void liveStartedNowOpensItsRoom() throws Exception {
        AnnounceLiveActivity announce = announce("立即开播");
        RecyclerView classes = announce.findViewById(R.id.type_list);
        AppRunner.waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 4);
        pause();
        announce.findViewById(R.id.set_background_image).performClick();
        pickFirstPicture(announce);
        AppRunner.waitUntil(() -> "上传直播封面成功".equals(toast()));
        AppRunner.tapRow(classes, 0);
        ((EditText) announce.findViewById(R.id.live_name_edit)).setText("高血压用药答疑");
        ((EditText) announce.findViewById(R.id.live_introduction_edit)).setText("降压药怎么吃");
        pause();
        announce.findViewById(R.id.commit_btn).performClick();
        AppRunner.waitUntil(announce::isFinishing);
        assertEquals("发布直播成功", toast());
        String id = row("lives", "title", "高血压用药答疑").getString("livingId");
        // The live room is asked for with the new live's livingId as its "sourceId" extra, linking
        // the screen to the row just saved.
        assertEquals(id, asked(LiveStreamMainActivity.class).getStringExtra("sourceId"));
    }

    /** The announce screen as Discover's "+" → interactive live → the given choice opens it. */
    private AnnounceLiveActivity announce(String choice) throws Exception {
        // The storage permission and a picture on the device are set up first, so the later
        // gallery pick has something to return.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.pictureOnDevice("cover.png");
        HomeActivity home = discover();
        home.findViewById(R.id.popup_btn).performClick();
        // The first dialog holds the interactive-live option; tapping it opens a second dialog
        // listing the given choice.
        Views.dialogHaving(R.id.start_chat_live_text).findViewById(R.id.start_chat_live_text).performClick();
        pause();
        AppRunner.tap(Views.dialogWith(choice), choice);
        // Returns the announce screen that the choice starts.
        return next(AnnounceLiveActivity.class);
    }

    /** Opens the date picker, turns its year wheel and saves. */
    private static void pickYear(AnnounceLiveActivity announce, int year) throws InterruptedException {
        pause();
        // Opens the date picker; only its year wheel is set, and the other wheels keep what they
        // show.
        announce.findViewById(R.id.live_time_edit).performClick();
        ((WheelView) announce.findViewById(R.id.year)).setValue(year);
        // Saving copies the picked date into the time field; idling lets that update run before
        // the commit.
        announce.findViewById(R.id.save_btn).performClick();
        AppRunner.idle();
    }
}

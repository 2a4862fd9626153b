package com.lannevan.cf_doctorapp.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.AppRunner.grant;

import android.content.Intent;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.activity.LiveFinishActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveStreamMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.AppRunner;

public class LiveRoomTest extends LiveTestBase {

    /**
     * My announced live room opens from the Discover tab with its title, my department and the room's
     * notices; it asks for the camera, microphone and storage, and once they are granted the camera preview
     * starts (its beauty settings open); starting the live asks for confirmation, and the pusher's licence
     * check refuses the push, which the room shows: the live stays announced.
     */
    @Test
    public void roomOpensWithPreviewAndShowsTheLicenceRefusal() throws Exception {
        // Card 0 of the live page, once six cards show, is my announced room; open fails the test
        // if the tap asks for another screen.
        LiveStreamMainActivity room = open(page(discover(), LIVES, 6), 0, LiveStreamMainActivity.class);
        // The header fills in after the room loads, so wait on it before reading the title and
        // name.
        AppRunner.waitUntil(() -> "心血管内科".equals(text(room, R.id.streamer_department)));
        assertEquals("心血管健康直播答疑", text(room, R.id.stream_title));
        assertEquals("张明远", text(room, R.id.streamer_name));
        assertTrue(AppRunner.texts(room).contains("欢迎来到直播间，请文明发言"));
        // Granting in the shadow app alone is not enough, because the room reacts only to the
        // result callback. It is called by hand with a zero-filled array, and zero is
        // PERMISSION_GRANTED for every entry.
        ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        grant(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // Screens ignore a second tap within a second, so each tap here follows a pause.
        pause();
        room.findViewById(R.id.decorate_btn).performClick();
        Views.dialogHaving(R.id.beauty_seek_bar);

        pause();
        room.findViewById(R.id.start_live_btn).performClick();
        // Starting the live first asks for confirmation; the push is tried only after OK.
        Views.dialogHaving(R.id.ok_btn).findViewById(R.id.ok_btn).performClick();
        AppRunner.idle();
        assertEquals("操作失败，license 不合法，鉴权失败", toast());
        assertEquals("开始直播", text(room, R.id.start_live_btn));
        // The server row of room 304 keeps status 0, since the refused push leaves it announced.
        assertEquals(0, row("lives", "livingId", "304").getIntValue("status"));
    }

    /**
     * The screen a closed live lands on (after a push, which the licence check stops: started here as the
     * room starts it) sums up the live from its close info.
     */
    @Test
    public void finishScreenSumsUpTheClosedLive() throws Exception {
        started();
        // Live 303 is the ended live; the cover URL is left empty.
        Intent closed = new Intent(RuntimeEnvironment.getApplication(), LiveFinishActivity.class)
                .putExtra("liveId", "303").putExtra("imageUrl", "").putExtra("showReason", true);
        LiveFinishActivity finish = AppRunner.start(closed);
        AppRunner.waitUntil(() -> "心律失常的家庭护理".equals(text(finish, R.id.finish_live_title)));
        // The duration shows as hours:minutes:seconds, so 01:05:30 is 1 h 5 min 30 s.
        assertEquals("直播时长：01:05:30", text(finish, R.id.finish_live_duration));
        assertEquals("点赞数：2", text(finish, R.id.finish_like_count));
    }
}

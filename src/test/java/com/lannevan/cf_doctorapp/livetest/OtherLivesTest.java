/*
 * Drives another doctor's live screens from the Discover tab's live list and checks each step
 * against both the screen and the stub server's tables. Every test starts with discover() and
 * page(), which wait until the list's adapter count minus one equals six cards. Cards are opened
 * with open() or next(), which skip intents without a component and assert the screen class. Taps
 * on like, collect and share buttons are spaced with pause(), because a second tap within a second
 * is ignored. Results are read back from the server with mine() (rows of doctor 1001) and row().
 */
package com.lannevan.cf_doctorapp.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.home.CommentActivity;
import com.lannevan.cf_doctorapp.home.ReplyActivity;
import com.lannevan.cf_doctorapp.livestream.activity.AnnounceOtherLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveOtherDoctorLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LivePlaybackActivity;

import org.junit.Test;

import stubserver.AppRunner;

public class OtherLivesTest extends LiveTestBase {

    /**
     * Another doctor's announcement shows its host, start time and reservations; it is reserved, liked,
     * shared and commented on.
     */
    @Test
    public void announcementIsReservedLikedSharedAndCommented() throws Exception {
        // Card 1 is the announcement of live 301, which the collect and like rows below point to.
        AnnounceOtherLiveActivity announce = open(page(discover(), LIVES, 6), 1, AnnounceOtherLiveActivity.class);
        // The count text changes only after the screen's load finishes, so waiting on it makes the
        // following text checks see loaded data.
        AppRunner.waitUntil(() -> "已预约1人".equals(text(announce, R.id.announce_count)));
        assertTrue(AppRunner.texts(announce).contains("春季呼吸道疾病预防"));
        assertTrue(AppRunner.texts(announce).contains("刘洋"));
        assertTrue(AppRunner.texts(announce).contains("2030年04月01日 20:00"));

        pause();
        announce.findViewById(R.id.follow_icon_btn).performClick();
        // The counter goes from the loaded 1 reservation to 2, and a collect row for 301 records
        // the reservation.
        AppRunner.waitUntil(() -> "2".equals(text(announce, R.id.follow_text)));
        assertNotNull(mine("contentCollects", "301"));
        pause();
        announce.findViewById(R.id.thumb_icon_btn).performClick();
        AppRunner.waitUntil(() -> "1".equals(text(announce, R.id.thumb_text)));
        assertNotNull(mine("contentLikes", "301"));
        pause();
        announce.findViewById(R.id.share_btn).performClick();
        AppRunner.waitUntil(() -> "分享成功".equals(toast()));

        pause();
        announce.findViewById(R.id.edit_view).performClick();
        // Tapping the input box opens a separate comment screen rather than an inline field.
        CommentActivity comment = next(CommentActivity.class);
        ((EditText) comment.findViewById(R.id.etContent)).setText("准时收看");
        comment.findViewById(R.id.tvCommit).performClick();
        AppRunner.waitUntil(() -> "评论审核中".equals(toast()));
        // The stored comment is tied to the announcement through relateid 301.
        assertEquals("301", row("contentComments", "content", "准时收看").getString("relateid"));
    }

    /**
     * Another doctor's live on air plays, counts me as a viewer and takes a like; an ended live plays
     * back, and in its comments a comment is liked, the live collected and a comment replied to.
     */
    @Test
    public void liveOnAirIsWatchedAndEndedLiveIsPlayedBack() throws Exception {
        HomeActivity home = discover();
        RecyclerView lives = page(home, LIVES, 6);
        // The on-air live is the seventh card, so the list must first load its next page, growing
        // from 6 to 7 cards, before position 6 exists.
        scrollToEnd(lives, 7);
        LiveOtherDoctorLiveActivity onAir = open(lives, 6, LiveOtherDoctorLiveActivity.class);
        // Opening the live counts the doctor as its one viewer.
        AppRunner.waitUntil(() -> "1人观看".equals(text(onAir, R.id.other_live_watch_count)));
        assertEquals("直播中", text(onAir, R.id.other_live_state));
        assertEquals("糖尿病饮食答疑", text(onAir, R.id.other_live_title));
        pause();
        onAir.findViewById(R.id.other_live_thumb_btn).performClick();
        AppRunner.waitUntil(() -> "1".equals(text(onAir, R.id.other_live_thumb_text)));
        assertNotNull(mine("contentLikes", "302"));

        // The same home list is tapped again while the on-air screen is still started; card 3 is
        // the ended live 303.
        LivePlaybackActivity playback = open(lives, 3, LivePlaybackActivity.class);
        AppRunner.waitUntil(() -> "心律失常的家庭护理".equals(text(playback, R.id.playback_title)));
        playback.findViewById(R.id.playback_comment_btn).performClick();
        View dialog = Views.dialogHaving(R.id.comment_list);
        RecyclerView comments = dialog.findViewById(R.id.comment_list);
        // Waits for more than one item before reading the first row, which holds the first
        // comment.
        AppRunner.waitUntil(() -> comments.getAdapter().getItemCount() > 1);
        View first = comments.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Views.texts(first).contains("讲得很清楚，谢谢陈医生"));
        pause();
        first.findViewById(R.id.thumb_icon).performClick();
        // A comment's like is stored with the comment's id 9001 as relateid.
        AppRunner.waitUntil(() -> mine("contentLikes", "9001") != null);
        pause();
        // The collect button inside the comment dialog collects the live itself, 303.
        dialog.findViewById(R.id.follow_icon_btn).performClick();
        AppRunner.waitUntil(() -> "1".equals(((TextView) dialog.findViewById(R.id.follow_text)).getText().toString()));
        assertNotNull(mine("contentCollects", "303"));

        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_apply).performClick();
        ReplyActivity reply = next(ReplyActivity.class);
        ((EditText) reply.findViewById(R.id.etContent)).setText("谢谢支持");
        reply.findViewById(R.id.tvCommit).performClick();
        AppRunner.waitUntil(reply::isFinishing);
        // Robolectric does not return results between started activities by itself, so the reply
        // screen's result code and intent are handed to the playback screen with the intent it
        // started for a result.
        shadowOf(playback).receiveResult(shadowOf(playback).getNextStartedActivityForResult().intent,
                shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        AppRunner.idle();
        // The row is fetched again after the result so the check reads the rebound view with the
        // reply count.
        assertTrue(Views.texts(comments.findViewHolderForAdapterPosition(0).itemView).contains("展开1条回复"));
        assertEquals("谢谢支持", row("contentComments", "id", "9001").getJSONArray("replies")
                .getJSONObject(0).getString("replycontent"));
    }

    /** An announcement whose live has since gone on air sends the viewer on to the live. */
    @Test
    public void announcementOfALiveNowOnAirOpensTheLive() throws Exception {
        HomeActivity home = discover();
        RecyclerView lives = page(home, LIVES, 6);
        // The status changes only after the list has loaded, so card 1 still opens the
        // announcement screen, which then finds the live on air.
        row("lives", "livingId", "301").put("status", 1);
        AnnounceOtherLiveActivity announce = open(lives, 1, AnnounceOtherLiveActivity.class);
        AppRunner.waitUntil(announce::isFinishing);
        // The announcement screen finishes and passes the live's id on as sourceId.
        assertEquals("301", asked(LiveOtherDoctorLiveActivity.class).getStringExtra("sourceId"));
    }
}

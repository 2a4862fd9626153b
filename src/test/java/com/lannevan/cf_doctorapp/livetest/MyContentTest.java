/*
 * End-to-end tests of a doctor's own content, each driven through the app's real screens and then
 * checked against the rows the stub server stores: a video picked from the gallery is published,
 * listed and deleted; an article with one picture is published, opened and deleted; and lives are
 * listed by state before one is deleted. The steps follow the order the screens demand: a refused
 * submit and its toast first, then the missing fields. Asynchronous work is awaited with
 * AppRunner.waitUntil, and idle() drains pending work before the next tap. Server rows are read
 * back through the inherited row(...) and server.db. Two helpers prepare input: uploadVideoChoice
 * walks the "+" menu to one choice of the upload popup, and videoInGallery writes a video file and
 * registers a frame for it.
 */
package com.lannevan.cf_doctorapp.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.AppRunner.grant;
import static stubserver.AppRunner.pickFirstPicture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cjt2325.cameralibrary.JCameraView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.expert.activity.MyClassRoomActivity;
import com.lannevan.cf_doctorapp.expert.activity.PublishArticleUI;
import com.lannevan.cf_doctorapp.expert.activity.PublishVideoUI;
import com.lannevan.cf_doctorapp.expert.activity.VideoCameraUI;
import com.lannevan.cf_doctorapp.expert.fragment.ArticleListFm;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;
import com.lannevan.cf_doctorapp.livestream.activity.LivePlaybackActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveStreamMainActivity;
import com.lannevan.cf_doctorapp.livestream.activity.MyDiscoverActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import stubserver.AppRunner;

public class MyContentTest extends LiveTestBase {

    /**
     * Discover "+" → upload a video: the camera (no device camera) only closes; a video picked from the
     * gallery is published with its first frame as the cover; it is then listed in my Discover videos and in my
     * classroom, where deleting it takes it out of the list and off the server.
     */
    @Test
    public void videoFromTheGalleryIsPublishedListedAndDeleted() throws Exception {
        // All four are granted before any screen opens, since both the camera path and the gallery
        // path of the upload popup are exercised below.
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = videoInGallery("walk.mp4");
        HomeActivity home = discover();
        uploadVideoChoice(home, R.id.tv_shot);
        VideoCameraUI camera = next(VideoCameraUI.class);
        JCameraView cameraView = camera.findViewById(R.id.jcameraview);
        // The first ImageView found inside the camera view is tapped, and the screen finishing is
        // the only outcome checked.
        AppRunner.find(cameraView, ImageView.class).performClick();
        assertTrue(camera.isFinishing());

        uploadVideoChoice(home, R.id.tv_achoosevideo);
        // The gallery choice starts an ACTION_PICK intent; its answer is delivered by hand through
        // receiveResult with that same Intent, carrying the media Uri of the file written by
        // videoInGallery.
        Intent pick = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(AppRunner.mediaUri(video)));
        PublishVideoUI publish = next(PublishVideoUI.class);
        publish.findViewById(R.id.tv_right).performClick();
        // With the title still empty the publish is refused with this toast, which is why the
        // fields are only filled after this check.
        assertEquals("请输入标题", toast());
        ((EditText) publish.findViewById(R.id.edit_title)).setText("晨练前的热身");
        ((EditText) publish.findViewById(R.id.edit_content)).setText("三分钟热身动作");
        // Pending work from the refused tap is drained so the second tap starts from a settled
        // screen.
        AppRunner.idle();
        publish.findViewById(R.id.tv_right).performClick();
        AppRunner.waitUntil(publish::isFinishing);
        assertEquals("视频发布成功！", toast());
        JSONObject published = row("lives", "title", "晨练前的热身");
        // Type 2 marks a video, against the 1 a classic live gets in ClassicLiveTest; a non-empty
        // imgUrl shows a cover was uploaded.
        assertEquals(2, published.getIntValue("type"));
        assertFalse(published.getString("videoUrl").isEmpty());
        assertFalse(published.getString("imgUrl").isEmpty());

        home.findViewById(R.id.sub_title_text).performClick();
        MyDiscoverActivity myDiscover = next(MyDiscoverActivity.class);
        ViewPager pages = myDiscover.findViewById(R.id.my_discover_pager);
        // Page 1 of My Discover lists videos; the page is selected and the looper drained before
        // its text is awaited.
        pages.setCurrentItem(1);
        AppRunner.idle();
        AppRunner.waitUntil(() -> Views.texts(pages).contains("晨练前的热身"));

        MyClassRoomActivity classroom = AppRunner.start(new Intent(home, MyClassRoomActivity.class));
        RecyclerView videos = classroom.findViewById(R.id.viewpager).findViewById(R.id.rv_msglist);
        // Three items means the new video plus two others already on the server; after the delete
        // below the count must drop to 2.
        AppRunner.waitUntil(() -> videos.getAdapter().getItemCount() == 3);
        assertTrue(Views.texts(videos.getChildAt(0)).contains("晨练前的热身"));
        // A long press on the row's video layout raises the delete confirmation dialog.
        videos.getChildAt(0).findViewById(R.id.BaseVideoLayout).performLongClick();
        AppRunner.tap(Views.dialogWith("确定删除？"), "确定");
        AppRunner.waitUntil(() -> "删除成功！".equals(toast()));
        assertEquals(2, videos.getAdapter().getItemCount());
        assertFalse(Views.texts(videos).contains("晨练前的热身"));
        assertNull(row("lives", "title", "晨练前的热身"));
    }

    /**
     * An article with a picture is published (from its publish screen, which nothing in the app opens:
     * started directly); my article list (likewise) shows it and opens it, and deleting it takes it out of the
     * list and off the server.
     */
    @Test
    public void articleWithAPictureIsPublishedListedAndDeleted() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.pictureOnDevice("diet.png");
        HomeActivity home = started();
        PublishArticleUI publish = AppRunner.start(new Intent(home, PublishArticleUI.class));
        RecyclerView pictures = publish.findViewById(R.id.rv_imgs);
        // The image of the first cell of the picture grid starts the picker, and pickFirstPicture
        // answers it with the picture placed on the device above.
        pictures.getChildAt(0).findViewById(R.id.iv_img).performClick();
        pickFirstPicture(publish);
        ((EditText) publish.findViewById(R.id.edit_title)).setText("春季养心小贴士");
        ((EditText) publish.findViewById(R.id.edit_content)).setText("早睡早起，适度运动");
        publish.findViewById(R.id.tv_right).performClick();
        AppRunner.waitUntil(publish::isFinishing);
        JSONObject article = row("articles", "title", "春季养心小贴士");
        // Exactly one entry in imgList means the single picked picture was sent with the article.
        assertEquals(1, article.getJSONArray("imgList").size());

        // The list fragment is hosted in an activity by the inherited host(...), because no screen
        // opens it.
        FragmentActivity mine = host(new ArticleListFm());
        RecyclerView list = mine.findViewById(R.id.rv_msglist);
        // Two items means the new article plus one other; it must still be 2 after the refused
        // delete and 1 after the real one.
        AppRunner.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View first = list.getChildAt(0);
        assertTrue(Views.texts(first).contains("春季养心小贴士"));
        first.findViewById(R.id.baseLayout).performClick();
        assertEquals(article.getString("id"), asked(ArtDetailAct.class).getStringExtra("id"));
        // deleted meanwhile elsewhere: the server refuses, and the row stays
        server.db.getJSONArray("articles").remove(article);
        // The same row view is reused, which holds because the refused delete leaves the list
        // unchanged.
        first.findViewById(R.id.baseLayout).performLongClick();
        AppRunner.tap(Views.dialogWith("确定删除？"), "确定");
        AppRunner.waitUntil(() -> "内容不存在或已删除".equals(toast()));
        assertEquals(2, list.getAdapter().getItemCount());
        // Putting the same JSONObject back restores the server row, so the second delete is
        // accepted; idle() first lets the refused attempt's dialog and toast settle.
        server.db.getJSONArray("articles").add(article);
        AppRunner.idle();
        first.findViewById(R.id.baseLayout).performLongClick();
        AppRunner.tap(Views.dialogWith("确定删除？"), "确定");
        AppRunner.waitUntil(() -> "删除成功！".equals(toast()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(row("articles", "title", "春季养心小贴士"));
    }

    /**
     * My Discover's live tab lists my lives not ended (opening the live room, or the push screen of a
     * classic live) and the ended ones (played back); my classroom's live tab lists my classic lives, and
     * deleting one takes it out of the list and off the server.
     */
    @Test
    public void myLivesAreListedByStateAndOneIsDeleted() throws Exception {
        HomeActivity home = discover();
        home.findViewById(R.id.sub_title_text).performClick();
        MyDiscoverActivity myDiscover = next(MyDiscoverActivity.class);
        // My Discover nests pagers: outer page 0 holds the lives, and its inner pager shows
        // not-ended lives on page 0 and ended ones on page 1.
        ViewPager states = pageOf(myDiscover.findViewById(R.id.my_discover_pager), 0).findViewById(R.id.view_pager);
        RecyclerView notEnded = pageOf(states, 0).findViewById(R.id.recycler_view);
        AppRunner.waitUntil(() -> notEnded.getAdapter().getItemCount() == 3);
        AppRunner.tapRow(notEnded, 0);
        // The extra key depends on the screen: the live room gets sourceId, the classic live's
        // push screen gets living_id, matching the keys expectOpens checks in DiscoverTest.
        assertEquals("304", asked(LiveStreamMainActivity.class).getStringExtra("sourceId"));
        AppRunner.tapRow(notEnded, 1);
        assertEquals("101", asked(LivePushActivity2.class).getStringExtra("living_id"));
        RecyclerView ended = pageOf(states, 1).findViewById(R.id.recycler_view);
        AppRunner.waitUntil(() -> ended.getAdapter().getItemCount() == 2);
        AppRunner.tapRow(ended, 0);
        // The first ended row, 305, opens playback with its id under sourceId.
        assertEquals("305", asked(LivePlaybackActivity.class).getStringExtra("sourceId"));

        MyClassRoomActivity classroom = AppRunner.start(new Intent(home, MyClassRoomActivity.class));
        ViewPager tabs = classroom.findViewById(R.id.viewpager);
        // Tab 1 of the classroom holds classic lives; it is selected and drained before its list
        // is read.
        tabs.setCurrentItem(1);
        AppRunner.idle();
        RecyclerView classicLives = pageOf(tabs, 1).findViewById(R.id.rv_msglist);
        AppRunner.waitUntil(() -> classicLives.getAdapter().getItemCount() == 1);
        assertTrue(Views.texts(classicLives).contains("冠心病的规范治疗讲座"));
        classicLives.getChildAt(0).findViewById(R.id.BaseVideoLayout).performLongClick();
        AppRunner.tap(Views.dialogWith("确定删除？"), "确定");
        AppRunner.waitUntil(() -> "删除成功！".equals(toast()));
        // The single classic live is gone from the list (1 to 0), and the server no longer has a
        // row with livingId 101.
        assertEquals(0, classicLives.getAdapter().getItemCount());
        assertNull(row("lives", "livingId", "101"));
    }

    /** Discover "+" → upload a video → the given choice of the popup. */
    private static void uploadVideoChoice(HomeActivity home, int choice) throws Exception {
        pause();
        home.findViewById(R.id.popup_btn).performClick();
        Views.dialogHaving(R.id.upload_video_text).findViewById(R.id.upload_video_text).performClick();
        // The popup found here is the application's latest popup window, which is taken to be the
        // upload-choice popup just raised, so the requested choice is clicked inside its content
        // view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
        // Draining here lets the chosen action start its screen or intent before the caller looks
        // for it.
        AppRunner.idle();
    }

    /** A video file in the device's Movies folder; the media framework gives its first frame. */
    private static File videoInGallery(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The Movies folder may not exist yet, so it is created; a false result for an existing
        // folder is harmless.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The few bytes written only give the file some content; the cover frame comes from
            // the frame registered on the next line, keyed by this file's path at time 1.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // (the stand-in media framework answers a request for "any frame" with the frame at 1 µs)
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // The file is returned so the caller can turn it into the media Uri sent back as the pick
        // result.
        return file;
    }
}

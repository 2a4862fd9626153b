package com.lannevan.cf_doctorapp.minetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.mine.MineCommentUI;
import com.lannevan.cf_doctorapp.mine.collection.MyCollectionUI;
import org.junit.Test;
import stubserver.AppRunner;
import java.util.Arrays;

public class MineCollectionTest extends MineScreens {
    /**
     * My collections list what the doctor collected in the live and video screens, lives and lecture videos
     * by tab, newest first; a collected live opens the video screen with its id.
     */
    @Test
    public void collectionsListByTabAndOpenTheVideo() throws Exception {
        // The two type "1" rows fill the live tab, which is asserted to hold two items below; the
        // type "3" row is the lecture that shows up in the other tab.
        collected("101", "1");
        collected("102", "1");
        collected("202", "3");
        HomeActivity home = mineTab();
        home.findViewById(R.id.lin_sc).performClick();
        MyCollectionUI collections = AppRunner.follow(MyCollectionUI.class);
        AppRunner.waitUntil(() -> AppRunner.texts(collections).containsAll(
                Arrays.asList("直播", "讲堂", "慢阻肺康复讲座", "冠心病的规范治疗讲座", "高血压患者如何自测血压")));
        assertTrue(AppRunner.texts(collections).contains("刘洋-第一人民医院-主治医师"));
        ViewPager pager = collections.findViewById(R.id.viewpager);
        RecyclerView lives = pager.getChildAt(0).findViewById(R.id.rv_msglist);
        assertEquals(2, lives.getAdapter().getItemCount());

        // Row 0 must be 102, the later of the two collected lives, because the list is newest
        // first.
        lives.getChildAt(0).findViewById(R.id.lin_item).performClick();
        Intent video = AppRunner.nextStarted();
        assertEquals(VideoSpeechActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("102", video.getStringExtra("id"));
    }

    /**
     * My comments show what each was about; a lecture comment opens the article screen, a discussion
     * comment the video screen, a hospital comment nothing.
     */
    @Test
    public void commentsOpenWhatTheyWereAbout() throws Exception {
        // as commenting in a lecture leaves it
        JSONObject comment = new JSONObject();
        // The server already holds a discussion comment and a hospital comment, so the list has
        // three rows. This one is for lecture 202 and must come first, since row 0 is expected to
        // open the article with id 202.
        comment.put("id", "9101");
        comment.put("relateid", "202");
        comment.put("type", "6");
        comment.put("userId", "1001");
        comment.put("content", "示范很实用，已推荐给患者。");
        server.db.getJSONArray("contentComments").add(comment);
        HomeActivity home = mineTab();
        home.findViewById(R.id.lin_comment).performClick();
        MineCommentUI comments = AppRunner.follow(MineCommentUI.class);
        RecyclerView list = comments.findViewById(R.id.rv_msglist);
        // Waiting for three rows makes sure getChildAt(0..2) below all exist.
        AppRunner.waitUntil(() -> list.getChildCount() == 3);
        assertTrue(AppRunner.texts(comments).containsAll(Arrays.asList("【医讲堂】高血压患者如何自测血压",
                "示范很实用，已推荐给患者。", "【讨论组】", "【医院评论】第一人民医院")));

        list.getChildAt(0).performClick();
        Intent article = AppRunner.nextStarted();
        assertEquals(ArtDetailAct.class.getName(), article.getComponent().getClassName());
        assertEquals("202", article.getStringExtra("id"));
        list.getChildAt(1).performClick();
        Intent video = AppRunner.nextStarted();
        assertEquals(VideoSpeechActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("303", video.getStringExtra("id"));
        list.getChildAt(2).performClick();
        // Null means the hospital comment started no screen at all.
        assertNull(AppRunner.nextStarted());
    }

    /** The doctor's collection, as collecting in the live and video screens leaves it. */
    private void collected(String liveId, String type) {
        // This is the same userId "1001" that saved feedback carries, so the row belongs to the
        // logged-in doctor.
        JSONObject collect = new JSONObject();
        collect.put("userId", "1001");
        collect.put("relateid", liveId);
        collect.put("type", type);
        server.db.getJSONArray("contentCollects").add(collect);
    }
}

package com.lannevan.cf_doctorapp.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static stubserver.AppRunner.grant;
import static stubserver.AppRunner.pickFirstPicture;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.expert.activity.CreateLiveUI;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;

import android.content.pm.ActivityInfo;

import org.junit.Test;

import stubserver.AppRunner;

public class ClassicLiveTest extends LiveTestBase {

    /**
     * Discover "+" → classic live: title, introduction, a cover from the gallery, a start time from the
     * picker and a class are required; the created live opens the push screen with the Alibaba pusher's
     * settings, whose start puts the live on air and whose stop ends it.
     */
    @Test
    public void classicLiveIsCreatedAndOpensThePushScreen() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRunner.pictureOnDevice("lecture.png");
        HomeActivity home = discover();
        home.findViewById(R.id.popup_btn).performClick();
        Views.dialogHaving(R.id.start_live_text).findViewById(R.id.start_live_text).performClick();
        CreateLiveUI create = next(CreateLiveUI.class);
        ViewGroup tags = create.findViewById(R.id.flow_tag);
        AppRunner.waitUntil(() -> tags.getChildCount() == 4);
        ((EditText) create.findViewById(R.id.edit_title)).setText("冠心病二级预防");
        ((EditText) create.findViewById(R.id.edit_content)).setText("冠心病患者的长期管理");
        create.findViewById(R.id.tv_sure).performClick();
        assertEquals("请设置封面", toast());

        AppRunner.idle();
        create.findViewById(R.id.img_btn).performClick();
        pickFirstPicture(create);
        // once the cover is uploaded, the start time is the next thing asked for
        AppRunner.waitUntil(() -> {
            create.findViewById(R.id.tv_sure).performClick();
            return "请选择开播时间".equals(toast());
        });
        AppRunner.idle();
        create.findViewById(R.id.rl_time).performClick();
        ViewGroup content = create.findViewById(android.R.id.content);
        AppRunner.tap(content.getChildAt(content.getChildCount() - 1), "确定");
        assertFalse(((TextView) create.findViewById(R.id.tv_time)).getText().toString().isEmpty());
        // the classes come with every other one selected: the user clears them, then picks 呼吸
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        AppRunner.idle();
        create.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择直播分类", toast());
        tags.getChildAt(1).performClick();
        AppRunner.idle();
        create.findViewById(R.id.tv_sure).performClick();
        AppRunner.waitUntil(create::isFinishing);
        LivePushActivity2 push = next(LivePushActivity2.class);
        assertEquals("创建直播成功", toast());
        // the preview is landscape with the home button on the left
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, push.getRequestedOrientation());
        JSONObject live = row("lives", "title", "冠心病二级预防");
        assertEquals(1, live.getIntValue("type"));
        assertEquals("32", live.getString("cid"));
        assertFalse(live.getString("imgUrl").isEmpty());
        String id = live.getString("livingId");
        assertEquals("直播" + id + "：未开始推流", text(push, R.id.push_state_text));
        assertEquals("rtmp://push.example/liveapp/" + id, text(push, R.id.push_url_text));
        AppRunner.tap(push, "开始直播");
        assertEquals("直播" + id + "：推流中", text(push, R.id.push_state_text));
        AppRunner.waitUntil(() -> "1".equals(row("lives", "livingId", id).getString("status")));
        AppRunner.tap(push, "结束直播");
        assertEquals("直播" + id + "：已结束推流", text(push, R.id.push_state_text));
        AppRunner.waitUntil(() -> "2".equals(row("lives", "livingId", id).getString("status")));
    }
}

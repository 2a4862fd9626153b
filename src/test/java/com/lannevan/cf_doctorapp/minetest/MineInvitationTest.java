package com.lannevan.cf_doctorapp.minetest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import com.alibaba.fastjson.JSON;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.mine.InvitationResult.InvitationResult2Activity;
import com.lannevan.cf_doctorapp.mine.InvitationResult.InvitationResultActivity;
import com.lannevan.cf_doctorapp.mine.MineQrCodeUI;
import com.lannevan.cf_doctorapp.widget.XListView;
import org.junit.Test;
import stubserver.AppRunner;
import java.util.Arrays;

public class MineInvitationTest extends MineScreens {
    /**
     * The invitations show the server's counts and the invited users a page at a time (the list footer
     * loads the next page); the doctors tab lists the invited doctors, and one of them opens with their own
     * invitations.
     */
    @Test
    public void invitationsPageThroughAndOpenAnInvitedDoctor() throws Exception {
        server.db.getJSONArray("invitations").add(JSON.parseObject("{\"inviterId\":\"1003\",\"userId\":\"3103\","
                + "\"userType\":\"1\",\"name\":\"韩梅\",\"phone\":\"62345\",\"imgurl\":\"\",\"createTime\":\"2024-03-05 09:00:00\"}"));
        HomeActivity home = mineTab();
        home.findViewById(R.id.lin_user).performClick();
        InvitationResultActivity result = AppRunner.follow(InvitationResultActivity.class);
        XListView list = result.findViewById(R.id.lv_result);
        AppRunner.waitUntil(() -> AppRunner.texts(result).contains("用户（12人）") && rows(list) == 10);
        assertTrue(AppRunner.texts(result).containsAll(Arrays.asList("13", "医生（1人）", "赵雅", "1370****0002")));

        ListAdapter adapter = list.getAdapter();
        adapter.getView(adapter.getCount() - 1, null, list).performClick();
        AppRunner.waitUntil(() -> rows(list) == 12);

        AppRunner.idle();
        result.findViewById(R.id.lin_ys).performClick();
        AppRunner.waitUntil(() -> rows(list) == 1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        InvitationResult2Activity doctor = AppRunner.follow(InvitationResult2Activity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(doctor).containsAll(Arrays.asList("卫东", "蒋燕")));
        assertTrue(AppRunner.texts(doctor).containsAll(Arrays.asList("刘洋", "3", "用户（3人）", "医生（0人）")));
        // the third row, whose phone is too short to mask, shows no phone
        XListView invitees = doctor.findViewById(R.id.lv_result);
        View third = invitees.getAdapter().getView(invitees.getHeaderViewsCount() + 2, null, invitees);
        assertTrue(AppRunner.texts(third).contains("韩梅"));
        assertFalse(AppRunner.texts(third).contains("62345"));
    }

    /** "邀请" opens the doctor's QR card: the saved profile and the code picture the server draws. */
    @Test
    public void inviteOpensTheQrCard() throws Exception {
        HomeActivity home = mineTab();
        home.findViewById(R.id.lin_user).performClick();
        InvitationResultActivity result = AppRunner.follow(InvitationResultActivity.class);
        result.findViewById(R.id.tv_yq).performClick();
        assertTrue(result.isFinishing());
        MineQrCodeUI card = AppRunner.follow(MineQrCodeUI.class);
        assertTrue(AppRunner.texts(card).containsAll(Arrays.asList("我的二维码", "张明远", "第一人民医院  心血管内科")));
        ImageView code = card.findViewById(R.id.iv_qrcode);
        AppRunner.waitUntil(() -> code.getDrawable() != null);
    }

    /** Rows of the list without its header and footer. */
    private static int rows(XListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}

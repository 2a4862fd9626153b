/*
 * UI tests of the team screens against a stub server: each starts TeamManageActivity from the home
 * screen, drives the screens with taps and clicks, follows every activity they open, then checks
 * toasts and the rows the server stored. The first test leaves a team as a member and creates a
 * team; the second, on a team seeded in server.db, edits a fee and invites as owner. member finds
 * one doctor in a team's member list so the tests can assert its status.
 */
package com.lannevan.cf_doctorapp.inquirytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.find;
import static stubserver.AppRunner.returnResult;
import static stubserver.AppRunner.tap;
import static stubserver.AppRunner.waitForToast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.CreateTeamActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.InputActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.PersonTeamDetailActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.SetTeamJsActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.TeamDetailActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.TeamManageActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.TeamSettingActivity;

import java.util.Arrays;

import org.junit.Test;

import stubserver.AppRunner;

public class TeamTest extends InquiryTestBase {

    /**
     * Team management (started directly: nothing in the app opens it) lists the teams the doctor is in;
     * a member asks to leave a team; a new team is made of invited colleagues of the doctor's hospital, needs
     * a name, and gets its introduction from its own screen.
     */
    @Test
    public void memberLeavesATeamAndTheDoctorCreatesOne() throws Exception {
        HomeActivity home = home();
        TeamManageActivity teams = AppRunner.start(new Intent(home, TeamManageActivity.class));
        // Tapping the row's text opens the member's view of the team, with its fees and the leave
        // button.
        tap(teams, "心血管慢病管理团队(2人)");
        PersonTeamDetailActivity team = AppRunner.follow(PersonTeamDetailActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(team).containsAll(Arrays.asList("50元", "30元", "删除并退出群聊")));
        click(team.findViewById(R.id.tv_exit));
        // Confirming the popup sends the leave request; the member row then carries status "3".
        click(popup().findViewById(R.id.tv_del));
        waitForToast("您退出群聊的申请已提交，等待群主同意");
        assertEquals("3", member("5001", "1001").getString("status"));

        tap(teams, "创建团队");
        CreateTeamActivity create = AppRunner.follow(CreateTeamActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(create).containsAll(Arrays.asList("陈静", "刘洋")));
        // The create screen lists only some doctors of the stub data, and this one must not be
        // among them.
        assertFalse(AppRunner.texts(create).contains("赵敏"));
        tap(create, "刘洋");
        // Inviting the picked doctor and confirming the popup opens the settings screen.
        click(create.findViewById(R.id.tv_yq));
        click(popup().findViewById(R.id.tv_del));
        TeamSettingActivity settings = AppRunner.follow(TeamSettingActivity.class);
        ((EditText) settings.findViewById(R.id.et_money1)).setText("60");
        ((EditText) settings.findViewById(R.id.et_money2)).setText("40");
        click(settings.findViewById(R.id.tv_create));
        // Create without a team name stops at this toast.
        waitForToast("请输入团队名称");

        ((EditText) settings.findViewById(R.id.et_teamName)).setText("头痛专病团队");
        click(settings.findViewById(R.id.et_teamHf));
        SetTeamJsActivity intro = AppRunner.follow(SetTeamJsActivity.class);
        ((EditText) intro.findViewById(R.id.et_js)).setText("专注偏头痛、紧张性头痛的诊治与随访");
        click(intro.findViewById(R.id.tv_title_right));
        // returnResult hands the intro screen's result back to the settings screen; that is how
        // the introduction reaches it.
        returnResult(settings, intro);
        click(settings.findViewById(R.id.tv_create));
        waitForToast("创建团队成功");
        // A successful create closes both the settings screen and the picker.
        AppRunner.waitUntil(() -> create.isFinishing() && settings.isFinishing());
        JSONObject created = row("teams", "title", "头痛专病团队");
        assertEquals("1001", created.getString("ownerId"));
        assertEquals("专注偏头痛、紧张性头痛的诊治与随访", created.getString("dec"));
        assertEquals("60", created.getString("firstDiagnose"));
        // Member 1003 of the new team is stored with status "0".
        assertEquals("0", member(created.getString("id"), "1003").getString("status"));
    }

    /**
     * The owner's team detail edits a fee through the input screen and invites another colleague; the owner
     * cannot leave the team.
     */
    @Test
    public void ownerEditsAFeeAndInvitesAColleague() throws Exception {
        // Seeded straight into the stub database with doctor 1001 as owner and two members, so the
        // list shows it with "(2人)".
        server.db.getJSONArray("teams").add(JSON.parseObject("{\"id\":\"5002\",\"title\":\"高血压随访团队\","
                + "\"dec\":\"高血压患者随访\",\"ifOpen\":0,\"firstDiagnose\":\"60\",\"againDignose\":\"40\","
                + "\"ownerId\":\"1001\",\"members\":[{\"id\":\"6101\",\"doctorId\":\"1001\",\"status\":\"1\"},"
                + "{\"id\":\"6102\",\"doctorId\":\"1002\",\"status\":\"1\"}]}"));
        HomeActivity home = home();
        TeamManageActivity teams = AppRunner.start(new Intent(home, TeamManageActivity.class));
        tap(teams, "高血压随访团队(2人)");
        TeamDetailActivity team = AppRunner.follow(TeamDetailActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(team).containsAll(Arrays.asList("高血压随访团队", "60元", "陈静")));

        // The fee row opens InputActivity; the returned value is saved through the server and
        // shown as "80元".
        click(team.findViewById(R.id.lin_num1));
        InputActivity input = AppRunner.follow(InputActivity.class);
        ((EditText) input.findViewById(R.id.et_input)).setText("80");
        click(input.findViewById(R.id.tv_title_right));
        returnResult(team, input);
        // Waits until the server's stored row carries the new fee.
        AppRunner.waitUntil(() -> "80".equals(row("teams", "title", "高血压随访团队").getString("firstDiagnose")));
        assertTrue(AppRunner.texts(team).contains("80元"));

        View add = find(team.findViewById(R.id.gv_doctor), "添加");
        // find returns the label view; climbing to the GridView's direct child gives the grid
        // cell, whose head image takes the click.
        while (!(add.getParent() instanceof GridView)) {
            add = (View) add.getParent();
        }
        click(add.findViewById(R.id.iv_head));
        CreateTeamActivity pick = AppRunner.follow(CreateTeamActivity.class);
        tap(pick, "刘洋");
        click(pick.findViewById(R.id.tv_yq));
        click(popup().findViewById(R.id.tv_del));
        returnResult(team, pick);
        waitForToast("所邀请进群通知已发出，医生同意后自动进群");
        assertEquals("0", member("5002", "1003").getString("status"));

        // As owner the leave request is refused with a toast.
        click(team.findViewById(R.id.tv_exit));
        click(popup().findViewById(R.id.tv_del));
        waitForToast("群主不能退出团队");
    }

    /**
     * Scans every team for teamId, then its members for doctorId; returns null when either is
     * absent, so an assertion on it then throws.
     */
    private JSONObject member(String teamId, String doctorId) {
        for (Object o : server.db.getJSONArray("teams")) {
            JSONObject team = (JSONObject) o;
            if (teamId.equals(team.getString("id"))) {
                for (Object m : team.getJSONArray("members")) {
                    if (doctorId.equals(((JSONObject) m).getString("doctorId"))) {
                        return (JSONObject) m;
                    }
                }
            }
        }
        return null;
    }
}

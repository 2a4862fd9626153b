/*
 * Checks the home tab against the stub server's data: what it shows, where each tile and header
 * button leads, and how authorities and certification status change what it offers. Tests change
 * server.db or doctor() before openHome, so the home screen loads the changed data. nextScreen and
 * AppRunner.nextStarted read the intent that each click issued. The two private helpers build
 * consultation rows and work out the expected live title from the same data the app reads.
 */
package com.lannevan.cf_doctorapp.hometest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.appointment.activity.InquiryRegisterOrderAppointmentActivity;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryActivity;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.CommentActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.MyCfInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.PatientActUI;
import com.lannevan.cf_doctorapp.inquiry.activity.PictureInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.TelInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.VideoInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.YfshInquiryAct;
import com.lannevan.cf_doctorapp.mine.MineMsgListUI;
import com.lannevan.cf_doctorapp.mine.WebviewUI;
import com.lannevan.cf_doctorapp.my.activity.InfoIntroduceAct;
import com.lannevan.cf_doctorapp.my.activity.ServiceSettingAct;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppRunner;

/** The home tab. */
public class HomeTabTest extends HomeSteps {

    /**
     * The home tab shows the doctor, the banner of their hospital, the waiting consultations on the grid, their
     * newest videos and the message badge; the banner opens its page or its live; the message icon opens the
     * messages and clears the stored unread count and the launcher badge.
     */
    @Test
    public void homeShowsTheDoctorsBannerCountsVideosAndMessages() throws Exception {
        // Replaces every consultation with four controlled rows so the counts under the tiles are
        // known: two rows share type "1", and types "2" and "3" have one row each.
        JSONArray consultations = server.db.getJSONArray("consultations");
        consultations.clear();
        consultations.add(consultation("1", "3"));
        consultations.add(consultation("1", "4"));
        consultations.add(consultation("3", "3"));
        consultations.add(consultation("2", "6"));
        HomeActivity home = openHome();
        waitForText(home, "冬季心血管健康讲堂");
        waitForText(home, newestLiveTitle("1001"));
        List<String> texts = AppRunner.texts(home);
        assertTrue(texts.contains(doctor().getString("departName")));
        // A tile's count is the text right after its label. The two type "1" rows are the only
        // pair sharing a type, which matches the "2" here. The video tile shows no count, so the
        // next tile's label follows it directly.
        assertEquals("2", texts.get(texts.indexOf("图文问诊") + 1));
        assertEquals("1", texts.get(texts.indexOf("电话问诊") + 1));
        assertEquals("门诊挂号", texts.get(texts.indexOf("视频问诊") + 1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_message_num).getVisibility());

        // The banner view wraps a ViewPager as its first child; the adapter's count is the number
        // of banner pages.
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals("the adverts for all hospitals and the doctor's own", 2, pages.getAdapter().getCount());
        List<Intent> opened = new ArrayList<>();
        // Clicks each page that is currently laid out. nextStarted is read right after each click,
        // so every recorded intent belongs to its page.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            opened.add(AppRunner.nextStarted());
        }
        // A page opens either the web page, with url and title extras, or the live screen with id
        // "101"; the loop accepts the two in either order.
        for (Intent intent : opened) {
            if (intent.getComponent().getClassName().equals(WebviewUI.class.getName())) {
                assertTrue(intent.getStringExtra("url").startsWith("https://h5.doctorapp.example/activity/heart?id=1&isShare=2"));
                assertEquals("冬季心血管健康讲堂", intent.getStringExtra("title"));
            } else {
                assertEquals(VideoSpeechActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals("101", intent.getStringExtra("id"));
            }
        }
        // Both laid-out pages must have been clicked and recorded.
        assertEquals(2, opened.size());

        click(home.findViewById(R.id.iv_message));
        assertEquals(MineMsgListUI.class.getName(), nextScreen());
        // The default of -1 tells a missing value apart from a stored 0, so this proves the count
        // was written as 0.
        assertEquals(0, (int) (Integer) SaveUtils.get(home, "unread_count", -1));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The most recent broadcast is the launcher badge update raised by the message icon click,
        // and it carries a count of 0.
        Intent badge = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(0, badge.getIntExtra("badge_count", -1));
    }

    /** Each tile of the grid and the two header buttons open their screen. */
    @Test
    public void eachTileAndHeaderButtonOpensItsScreen() throws Exception {
        HomeActivity home = openHome();
        Map<String, Class<?>> tiles = new LinkedHashMap<>();
        tiles.put("图文问诊", PictureInquiryAct.class);
        tiles.put("电话问诊", TelInquiryAct.class);
        tiles.put("视频问诊", VideoInquiryAct.class);
        tiles.put("门诊挂号", InquiryRegisterOrderAppointmentActivity.class);
        tiles.put("我的处方", MyCfInquiryAct.class);
        tiles.put("药方审核", YfshInquiryAct.class);
        tiles.put("团队服务", GroupInquiryActivity.class);
        tiles.put("我的评价", CommentActUI.class);
        tiles.put("我的患者", PatientActUI.class);
        for (Map.Entry<String, Class<?>> tile : tiles.entrySet()) {
            tap(home, tile.getKey());
            assertEquals(tile.getKey(), tile.getValue().getName(), nextScreen());
        }
        click(home.findViewById(R.id.iv_set));
        assertEquals(ServiceSettingAct.class.getName(), nextScreen());
        click(home.findViewById(R.id.tv_hospitalname));
        assertEquals(InfoIntroduceAct.class.getName(), nextScreen());
    }

    /**
     * The grid and the header follow the doctor's authorities; a doctor whose certification is under review is
     * told so instead of opening the card or the service settings.
     */
    @Test
    public void authoritiesAndCertificationDecideWhatTheHomeTabOffers() throws Exception {
        // Changes the doctor row before openHome so the home screen loads it: the status becomes
        // "0" and two authorities are removed.
        doctor().put("authStatus", "0");
        doctor().getJSONArray("authorities").remove("Auth_Doctor_btn_workbench_picInquiry");
        doctor().getJSONArray("authorities").remove("Auth_Doctor_btn_workbench_serviceSetting");
        HomeActivity home = openHome();
        List<String> texts = AppRunner.texts(home);
        assertFalse(texts.contains("图文问诊"));
        assertTrue(texts.contains("我的患者"));
        // The settings button is hidden once its authority is removed.
        assertEquals(View.GONE, home.findViewById(R.id.iv_set).getVisibility());
        click(home.findViewById(R.id.tv_hospitalname));
        // In the other test this header text opens InfoIntroduceAct. Under review it only shows a
        // toast, so nextScreen returns null.
        assertTrue(ShadowToast.showedToast("认证正在审核中,请稍等"));
        assertNull(nextScreen());
    }

    /**
     * Builds a minimal consultation row for doctor "1001". The id joins type and status: type "1"
     * with status "3" gives "c13", so the four rows above all get distinct ids.
     */
    private static JSONObject consultation(String type, String status) {
        JSONObject c = new JSONObject();
        c.put("id", "c" + type + status);
        c.put("doctorId", "1001");
        c.put("type", type);
        c.put("status", status);
        return c;
    }

    /**
     * Picks the live of this doctor with the greatest startTime, compared as strings, so the
     * expected title follows the stub data. String order matches time order only if every
     * startTime has the same fixed-width format. At least one live must exist for the doctor;
     * otherwise newest stays null and the last line throws NullPointerException.
     */
    private String newestLiveTitle(String doctorId) {
        JSONObject newest = null;
        for (Object o : server.db.getJSONArray("lives")) {
            JSONObject live = (JSONObject) o;
            if (doctorId.equals(live.getString("doctorId"))
                    && (newest == null || live.getString("startTime").compareTo(newest.getString("startTime")) > 0)) {
                newest = live;
            }
        }
        return newest.getString("title");
    }
}

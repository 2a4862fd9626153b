/*
 * Covers two registration screens: the home tile's order list, with a tab per status, and the
 * workbench's calendar. The list test reads the tab titles, switches tabs and opens a
 * registration's detail. The calendar test reads the screen's private map field by reflection,
 * using keys in the format that calendarKey builds. today() and calendarKey both take the current
 * date from the default clock.
 */
package com.lannevan.cf_doctorapp.hometest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.tap;

import com.google.android.material.tabs.TabLayout;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.appointment.activity.InquiryRegisterOrderAppointmentActivity;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryRegisterDetailsUI;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryRegisterUI;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import stubserver.AppRunner;

/** Registrations, appointments and the schedule. */
public class RegistrationsTest extends HomeSteps {

    /**
     * The home "门诊挂号" tile lists the team's registrations of today with a tab per status and its count; a tab
     * keeps its registrations; a registration opens its detail.
     */
    @Test
    public void todaysRegistrationsAreListedByStatusAndOpenTheirDetail() throws Exception {
        HomeActivity home = openHome();
        tap(home, "门诊挂号");
        InquiryRegisterOrderAppointmentActivity list = AppRunner.follow(InquiryRegisterOrderAppointmentActivity.class);
        waitForText(list, "李华");
        List<String> texts;
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        List<String> tabNames = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabNames.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // The titles carry counts per status, and the total matches them: 3 = 1 + 1 + 0 + 1 + 0.
        assertEquals("[全部(3), 待付款(1), 待审核(1), 进行中(0), 已完成(1), 已取消(0)]", tabNames.toString());

        // Tab 4 is the completed tab. The wait ends once the pending-review text is gone, which
        // means the list was reloaded for that tab.
        tabs.getTabAt(4).select();
        AppRunner.waitUntil(() -> !AppRunner.texts(list).contains("待审核"));
        texts = AppRunner.texts(list);
        assertTrue(texts.contains("已完成"));
        // The completed row shows doctor "1002"'s name with the department after two spaces, so
        // registrations of other doctors are listed too.
        assertTrue(texts.contains(row("doctors", "userId", "1002").getString("realName") + "  心血管内科"));

        // Tab 1 is the pending-payment tab; the detail of the tapped row shows that status.
        tabs.getTabAt(1).select();
        waitForText(list, "王强");
        tap(list, "王强");
        InquiryRegisterDetailsUI detail = AppRunner.follow(InquiryRegisterDetailsUI.class);
        waitForText(detail, "GH202411220002");
        texts = AppRunner.texts(detail);
        assertTrue(texts.contains("待付款"));
        assertTrue(texts.contains("第一人民医院"));
        // The detail's time is today's date in today()'s format, followed by a space and the
        // afternoon label.
        assertTrue(texts.contains(today() + " 下午"));
    }

    /**
     * The workbench calendar shows the number sources of the month's days and the day's morning and afternoon
     * registrations.
     */
    @Test
    public void theCalendarShowsTheSchedule() throws Exception {
        HomeActivity home = workbench(openHome());
        tapItem(home, "门诊挂号");
        InquiryRegisterUI calendar = AppRunner.follow(InquiryRegisterUI.class);
        waitForText(calendar, "上午(1)");
        assertTrue(AppRunner.texts(calendar).contains("下午(1)"));
        // calendarKey(0) is today's key, so this waits until today's label equals "18个号".
        AppRunner.waitUntil(() -> "18个号".equals(dayLabels(calendar).get(calendarKey(0))));
    }

    /** The calendar's day texts ("N个号") by "year.month.day". */
    @SuppressWarnings("unchecked")
    private static Map<String, String> dayLabels(InquiryRegisterUI calendar) {
        try {
            // Reads the private field "map" by reflection, so the test depends on that field's
            // name and type; a missing field becomes an AssertionError.
            Field map = InquiryRegisterUI.class.getDeclaredField("map");
            map.setAccessible(true);
            return (Map<String, String>) map.get(calendar);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Formats the current day as yyyy-MM-dd in the default time zone.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Builds the key without zero padding. Calendar.MONTH counts from zero, so month index 2 and
     * day 5 give "<year>.3.5".
     */
    private static String calendarKey(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
    }
}

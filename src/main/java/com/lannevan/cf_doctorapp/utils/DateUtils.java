package com.lannevan.cf_doctorapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the chat and list screens. Times are epoch milliseconds unless noted; date
 * strings are "yyyy-MM-dd HH:mm:ss" in local time.
 */
public class DateUtils {
    /**
     * Two chat messages further apart than this get a time line between them.
     */
    private static final long CHAT_TIME_GAP = 5 * 60 * 1000L;
    /**
     * How long the other side's audio/video sign-in stays valid for starting a call.
     */
    private static final long AUDIO_VIDEO_VALID = 60 * 1000L;
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new SimpleDateFormat per call because the class is not thread-safe. Locale.CHINA keeps the
     * output the same whatever the device locale.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", for log lines.
     */
    public static String getTime() {
        return com.lanraro.networklibs.utils.DateUtils.getTime();
    }

    /**
     * Milliseconds from start to end, both "yyyy-MM-dd HH:mm:ss"; 0 when either cannot be read.
     */
    public static long timeDifference(String start, String end) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_TIME, Locale.CHINA);
        try {
            // This is end minus start, so it is negative when end is earlier. Example: 10:00:00 to
            // 10:05:30 gives 330000.
            return df.parse(end).getTime() - df.parse(start).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm" of a message time.
     */
    public static String stampToDate(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * Short time of a list row: "HH:mm" today, "昨天" yesterday, "MM-dd" this year, else
     * "yyyy-MM-dd".
     */
    public static String stampToItemDate(long time) {
        // A future time gives a negative count and falls through to the date formats.
        int days = daysBefore(time);
        if (days == 0) {
            return format("HH:mm", time);
        } else if (days == 1) {
            return "昨天";
        } else if (sameYear(time)) {
            return format("MM-dd", time);
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * Time line above the first message of a chat: the full date, with the clock time when
     * showTime is set.
     */
    public static String getFirstTimeByDate(long time, boolean showTime) {
        return format(showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", time);
    }

    /**
     * Time line between chat messages: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this
     * year, else "yyyy-MM-dd HH:mm"; without the clock time when showTime is not set (today then
     * gives "今天").
     */
    public static String getHxImChatRecordTime(long time, boolean showTime) {
        int days = daysBefore(time);
        String clock = showTime ? format("HH:mm", time) : "";
        if (days == 0) {
            return showTime ? clock : "今天";
        } else if (days == 1) {
            return showTime ? "昨天 " + clock : "昨天";
        } else if (sameYear(time)) {
            return format("MM-dd", time) + (showTime ? " " + clock : "");
        }
        return format("yyyy-MM-dd", time) + (showTime ? " " + clock : "");
    }

    /**
     * Whether the message at current is far enough from the previous one to show its time.
     */
    public static boolean isShowTime(long previous, long current) {
        // abs makes the order of the two times irrelevant. Exactly 5 minutes (300000 ms) apart
        // does not show the time.
        return Math.abs(current - previous) > CHAT_TIME_GAP;
    }

    /**
     * Whether a call may still start: the other side signed in to audio/video at time (epoch ms)
     * no longer than a minute ago.
     */
    public static boolean isOpenTenAudioOrVideo(long time) {
        // abs also accepts a time up to a minute ahead of the device clock. Exactly 60000 ms still
        // counts.
        return Math.abs(System.currentTimeMillis() - time) <= AUDIO_VIDEO_VALID;
    }

    /**
     * Calendar days from time to today: 0 today, 1 yesterday, negative for future days.
     */
    private static int daysBefore(long time) {
        // Both ends are set to local midnight, so the difference counts calendar days, not 24-hour
        // spans.
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        startOfDay(then);
        Calendar today = Calendar.getInstance();
        startOfDay(today);
        // Rounding absorbs a 23- or 25-hour day at a daylight-saving change: 23h / 24h = 0.96
        // rounds to 1.
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }

    private static void startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    private static boolean sameYear(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }
}

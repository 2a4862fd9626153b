/*
 * Turns a millisecond duration into an HH:mm:ss string, padding each part to at least two digits;
 * leftover milliseconds are dropped, so 999 ms gives 00:00:00.
 */
package com.lannevan.cf_doctorapp.utils;

/**
 * Description:   时间工具类
 */
public class TimeTools {

    /**
     * 毫秒转时分秒
     *
     * @param time 毫秒数
     * @return HH:mm:ss 格式的字符串
     */
    public static String getCountTimeByLong(long time) {

        //总秒数
        int totalTime = (int) (time / 1000); //秒

        int hour = 0;
        int minute = 0;
        int second = 0;

        // Example: 3,725,000 ms is 3725 s, giving hour 1 and 125 s left, then minute 2 and 5 s
        // left, printed as 01:02:05.
        if (3600 <= totalTime) {
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if (60 <= totalTime) {
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // A negative duration skips all three branches, so every part stays 0 and the result is
        // 00:00:00.
        if (0 <= totalTime) {
            second = totalTime;
        }

        if (second<0){
            second=0;
        }


        StringBuilder stringBuilder = new StringBuilder();


        // Hours are not capped at 24: 100 hours prints as 100:00:00.
        if (hour < 10) {
            stringBuilder.append("0").append(hour).append(":");
        } else {
            stringBuilder.append(hour).append(":");
        }

        if (minute < 10) {
            stringBuilder.append("0").append(minute).append(":");
        } else {
            stringBuilder.append(minute).append(":");
        }

        if (second < 10) {
            stringBuilder.append("0").append(second);
        } else {
            stringBuilder.append(second);
        }

        return stringBuilder.toString();
    }




}

/*
 * Formats dates and shows a year-to-second date-time picker that writes the chosen value into a
 * TextView. get_datetime opens the picker on the current moment, and on selection getDataTime
 * formats the Date into the target view.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerUtils {
    //将时间格式化为 yyyy-MM-dd HH:mm:ss
    public static String getDataTime(Date time) {
        // A new formatter per call, using the default locale and time zone; HH is 24-hour, so 3 pm
        // prints as 15.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(time);
    }

    public static void get_datetime(Context mContext, final TextView tv) {
        String date = "";
        Date d1 = new Date(System.currentTimeMillis());
        date = new SimpleDateFormat("yyyy").format(d1);
        int year = (int) Double.parseDouble(date);
        date = new SimpleDateFormat("MM").format(d1);
        int month = (int) Double.parseDouble(date);
        date = new SimpleDateFormat("dd").format(d1);
        int day = (int) Double.parseDouble(date);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(1900, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month - 1, day);
        // On selection tv's text is replaced by the yyyy-MM-dd HH:mm:ss form of the chosen date
        // and time.
        TimePickerView timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(TimePickerUtils.getDataTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .setDividerColor(Color.GRAY).setContentSize(21).build();
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }
}

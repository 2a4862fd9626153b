/*
 * Binds listing cards to rows: cover, doctor photo, title, name, department and watch count, then
 * badges chosen from type and status. A not-yet-started broadcast shows a countdown from
 * getTimeExpend and a start label from getDateString; both read startTime in yyyy-MM-dd HH:mm
 * form. The same case shows a reservation label whose text and background follow isCollect. The
 * whole bind runs in one try/catch, so an exception such as a null or too-short startTime is
 * printed and the row keeps what was already set.
 */
package com.lannevan.cf_doctorapp.livestream.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<RecommendLivingBean.DataDTO, BaseViewHolder> {

    public VideoListAdapter(List<RecommendLivingBean.DataDTO> data) {
        super(R.layout.item_video_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendLivingBean.DataDTO item) {
        try {
            ImageView liveImageView = helper.getView(R.id.live_image);
            Glide.with(mContext).load(item.imgUrl).into(liveImageView);
            ImageView headImageView = helper.getView(R.id.doctor_photo);
            Glide.with(mContext).load(item.userImg).into(headImageView);
            helper.setText(R.id.live_title, item.title)
                    .setText(R.id.doctor_name, item.realName)
                    .setText(R.id.doctor_office, item.departName)
                    .setText(R.id.watch_count, NumberFormatUtils.formatCountNumber(item.realityWatchNum + ""));
            if (item.realityWatchNum == null) {
                helper.setText(R.id.watch_count, "0");
            }
            // A missing type is written back to the item as 3, so it takes the type 1/3 branch.
            if (item.type == null) {
                item.type = 3;
            }
            // Type 4 shows only the play icon, and type 2 hides every badge. Types 1 and 3 pick
            // badges by status: 0 countdown and start time, 1 the live image, 2 the finished text.
            // Other values leave the views unchanged.
            if (item.type == 4) {
                helper.setGone(R.id.play_icon, true).setGone(R.id.start_time_count, false)
                        .setGone(R.id.live_playing_image, false).setGone(R.id.live_finish_text, false)
                        .setGone(R.id.reserve_live_text, false).setGone(R.id.future_play_layout, false);
            } else if (item.type == 1 || item.type == 3) {
                if (item.status == 0) {
                    // The countdown is computed from the clock at bind time and only changes when
                    // the row is bound again.
                    helper.setGone(R.id.start_time_count, true).setText(R.id.start_time_count, "距离开播" + getTimeExpend(item.startTime))
                            .setGone(R.id.live_playing_image, false).setGone(R.id.live_finish_text, false)
                            .setGone(R.id.future_play_layout, true).setText(R.id.future_play_text, getDateString(item.startTime))
                            .setGone(R.id.reserve_live_text, false).setGone(R.id.play_icon, false);
                    TextView reserveText = helper.getView(R.id.reserve_live_text);
                    // isCollect is compared as strings; only "false" registers the label as a
                    // click target.
                    if ("false".equals(item.isCollect)) {
                        reserveText.setText("预约");
                        reserveText.setBackgroundResource(R.drawable.bg_1478ff_r19999_55);
                        helper.addOnClickListener(R.id.reserve_live_text);
                    } else if ("true".equals(item.isCollect)) {
                        reserveText.setText("已预约");
                        reserveText.setBackgroundResource(R.drawable.bg_555555_r19_55);
                    }
                } else if (item.status == 1) {
                    helper.setGone(R.id.start_time_count, false).setGone(R.id.live_playing_image, true)
                            .setGone(R.id.live_finish_text, false).setGone(R.id.future_play_layout, false)
                            .setGone(R.id.reserve_live_text, false).setGone(R.id.play_icon, false);
                } else if (item.status == 2) {
                    helper.setGone(R.id.start_time_count, false).setGone(R.id.live_playing_image, false)
                            .setGone(R.id.live_finish_text, true).setGone(R.id.future_play_layout, false)
                            .setGone(R.id.reserve_live_text, false).setGone(R.id.play_icon, false);
                }
            } else if (item.type == 2) {
                helper.setGone(R.id.play_icon, false).setGone(R.id.start_time_count, false)
                        .setGone(R.id.live_playing_image, false).setGone(R.id.live_finish_text, false)
                        .setGone(R.id.reserve_live_text, false).setGone(R.id.future_play_layout, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDateString(String date) {
        // The first 10 characters of today's formatted date are compared with the first 10 of
        // date. On a match the result is the fixed prefix plus characters 10 to 15, the space and
        // HH:mm, so date needs at least 16 characters then. Any other day returns date unchanged.
        SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String todayDate = todayFormat.format(new Date(System.currentTimeMillis())).substring(0, 10);
        String myDate = date.substring(0, 10);
        if (todayDate.equals(myDate)) {
            return "今天" + date.substring(10, 16);
        } else {
            return date;
        }
    }

    @SuppressLint("SimpleDateFormat")
    private long getTimeMillis(String time) {
        // Parsed in the default time zone; an unparseable string leaves 0, which getTimeExpend
        // treats as long past.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long startTimeMillis = 0;
        try {
            startTimeMillis = dateFormat.parse(time).getTime();
        } catch (ParseException e) {
        }
        return startTimeMillis;
    }

    private String getTimeExpend(String time) {
        long endTimeMillis = 0;
        // A string carrying the today prefix has it removed and today's year, month and day put in
        // front. Calendar months start at 0, hence the +1, and month and day are zero-padded, so 3
        // becomes "03". The rest must start with a space and HH:mm to parse.
        if (time.contains("今天")) {
            Calendar calendar = Calendar.getInstance();
            time = time.replace("今天", "");
            String yearString = String.valueOf(calendar.get(Calendar.YEAR));
            int mm = calendar.get(Calendar.MONTH) + 1;
            String monthString;
            if ((monthString = String.valueOf(mm)).length() == 1) {
                monthString = "0" + monthString;
            }
            int dd = calendar.get(Calendar.DAY_OF_MONTH);
            String dayString;
            if ((dayString = String.valueOf(dd)).length() == 1) {
                dayString = "0" + dayString;
            }
            endTimeMillis = getTimeMillis(yearString + "-" + monthString + "-" + dayString + time);
        } else {
            endTimeMillis = getTimeMillis(time);
        }
        long nowTimeMillis = System.currentTimeMillis();
        long expand = endTimeMillis - nowTimeMillis;

        // 5,400,000 ms gives 5,400,000 / 3,600,000 = 1 hour, then 1,800,000 / 60,000 = 30 minutes.
        // A start time already passed never yields a positive count and reads as zero hours and
        // minutes.
        long hourCount = expand / (1000 * 60 * 60);
        long minuteCount = (expand - (hourCount * (1000 * 60 * 60))) / (1000 * 60);
        if (hourCount < 0 || minuteCount < 0) {
            return "0小时0分钟";
        }
        return hourCount + "小时" + minuteCount + "分钟";
    }

}

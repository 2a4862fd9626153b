/*
 * Shows a monthly appointment calendar and the morning and afternoon appointment counts for a
 * chosen day. On creation it binds views, sets up the calendar listeners and creates two
 * presenters. It then requests this month's per-day registration counts and today's appointment
 * records. The counts return through setResultCount, which marks each day on the calendar with its
 * number of slots and only then initialises the calendar. Choosing a day requests that day's
 * records, which return through setRecordData. The month label shows the next month number, and
 * tapping it pages the calendar forward.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.AppServiceSourceByDayBean;
import com.lannevan.cf_doctorapp.beans.ScheduleCountBean;
import com.lannevan.cf_doctorapp.p.workbench.AppointmentRecordP;
import com.lannevan.cf_doctorapp.p.workbench.ScheduleCountP;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.widget.MyRecyclerView;
import com.lannevan.cf_doctorapp.widget.calendar.CalendarUtil;
import com.lannevan.cf_doctorapp.widget.calendar.CalendarView;
import com.lannevan.cf_doctorapp.widget.calendar.DateBean;
import com.lannevan.cf_doctorapp.widget.calendar.OnPagerChangeListener;
import com.lannevan.cf_doctorapp.widget.calendar.OnSingleChooseListener;

import java.util.HashMap;
import java.util.List;

public class InquiryRegisterUI extends BaseActivity implements AppointmentRecordP.Face, ScheduleCountP.Face {

    @BindView(R.id.calendar)
    CalendarView calendarView;

    @BindView(R.id.titledate)
    TextView titledate;
    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.tv_morning_count)
    TextView tv_morning_count;

    @BindView(R.id.tv_afternoon_count)
    TextView tv_afternoon_count;

    @BindView(R.id.mrv_morning_records)
    MyRecyclerView mrv_morning_records;
    @BindView(R.id.mrv_afternoon_records)
    MyRecyclerView mrv_afternoon_records;

    /**
     * Read as year, month and day throughout. It is fixed at construction and is used both for the
     * initial requests and for the calendar's initial month and selected day.
     */
    private int cDate[] = CalendarUtil.getCurrentDate();
    private String cmonth = "";
    private String monthstr = "";
    private String cday = "";
    private String daystr = "";
    private AppointmentRecordP appointmentRecordP;

    private ScheduleCountP scheduleCountP ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must happen before
        // inticalendr, which writes to the bound views.
        setContentView(R.layout.act_inquiry_register);
        ButterKnife.bind(this);
        setTitle("预约挂号");
        inticalendr();
        initAdapter();

        // The presenters are created after the calendar listeners are registered. This works
        // because the day-choice listener reads appointmentRecordP only when a day is tapped.
        appointmentRecordP = new AppointmentRecordP(this, this);

        scheduleCountP = new ScheduleCountP(this,this);

        // The schedule request sends the year and month unpadded, for example month 3 as "3".
        scheduleCountP.getappointschedule(this,cDate[0]+"",cDate[1]+"");

        Logger.e("cDate"+cDate.toString());
        Logger.e("cDate"+cDate[0]+cDate[1]+cDate[2]);

        String month = "";
        String day = "";
        try {
            // Pads to two digits so the record query reads year-MM-dd, for example month 3 becomes
            // "03" and day 12 stays "12".
            month = cDate[1] < 10 ? "0" + cDate[1] : "" + cDate[1];
            day = cDate[2] < 10 ? "0" + cDate[2] : "" + cDate[2];
        }catch (Exception ex){
            month = "" + cDate[1];
            day = "" + cDate[2];
        }
        appointmentRecordP.getrecords(this, cDate[0] + "-" + month + "-" +day );
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_morning_records.setLayoutManager(linearLayoutManager);
    }

    private void inticalendr() {
        // The title takes the unpadded month, and the label beside it shows the following month
        // number, with 12 wrapping to 1.
        titledate.setText(cDate[0] + "年" + cDate[1] + "月");
        if (cDate[1] == 12) {
            tv_month.setText("1月");
        } else {
            tv_month.setText((cDate[1] + 1) + "月");
        }
        // Keeps the title and the next-month label in step whenever the calendar pages, whether by
        // swipe or by nextMonth.
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                Logger.e("onPagerChanged==" + date[0] + date[1]);
                titledate.setText(date[0] + "年" + date[1] + "月");
                if (date[1] == 12) {
                    tv_month.setText("1月");
                } else {
                    tv_month.setText((date[1] + 1) + "月");
                }
            }
        });
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // The solar year, month and day of the tapped cell, padded the same way as in
                // onCreate before the records request.
                int csdate[] = date.getSolar();

                String month = "";
                String day = "";
                try {
                    month = csdate[1] < 10 ? "0" + csdate[1] : "" + csdate[1];
                    day = csdate[2] < 10 ? "0" + csdate[2] : "" + csdate[2];
                }catch (Exception ex){
                    month = "" + csdate[1];
                    day = "" + csdate[2];
                }

                appointmentRecordP.getrecords(InquiryRegisterUI.this, csdate[0] + "-" + month + "-" + day);
            }
        });
    }

    @Override
    protected void back() {

    }

    /**
     * Shared by the back container, which closes the screen, and the month label, which pages the
     * calendar one month ahead.
     */
    @OnClick({R.id.rlback, R.id.tv_month})
    public void onback(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.tv_month:
                calendarView.nextMonth();
                break;
        }
    }

    @Override
    public void setResultCount(List<ScheduleCountBean> data) {
        if(data != null) {
            try {
               // Each registrationDay is split on "-" into year, month and day. A non-numeric part
               // or a missing part throws, and the catch below then stops the loop and skips
               // calendar initialisation.
               for(int i=0;i<data.size();i++){
                   String date[] = data.get(i).getRegistrationDay().split("-");

                   int year = Integer.parseInt( date[0] );
                   int month = Integer.parseInt( date[1] );
                   int day = Integer.parseInt( date[2] );

                   String text = "";

                   int count = Integer.parseInt(data.get(i).getRegistrationCount());
                   // A count of zero or less stores an empty string, so the day still gets a map
                   // entry but shows no slot text.
                   if(count>0) {
                       text = data.get(i).getRegistrationCount() + "个号";
                   }

                   // Keys are built from the parsed integers, so they are unpadded: month 3 and
                   // day 7 end in ".3.7", matching the calendar's dot-separated format.
                   map.put( year+ "." + month + "." + day, text);

               }

               // The calendar is configured and initialised only here, once counts arrive. A null
               // result leaves it uninitialised, and a later call re-initialises it with the
               // accumulated map.
               calendarView.setSpecifyMap(map).setStartEndDate("2016.1", "2028.12")
                       .setDisableStartEndDate("2016.10.10", "2028.10.10")
                       .setInitDate(cDate[0] + "." + cDate[1])
                       .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])
                       .init();

        } catch (Exception e) {
            Logger.e("e"+e.getMessage());
        }
        }
    }

    /**
     * Persists across setResultCount calls, so entries from earlier responses stay unless the same
     * day key is overwritten.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    public void setRecordData(AppServiceSourceByDayBean result) {
        if(result != null) {
            try {
                // If getAm or getPm returns null, the NullPointerException is swallowed. The
                // morning label may already have been updated while the afternoon label keeps its
                // old text.
                tv_morning_count.setText("上午("+result.getAm().size()+")");
                tv_afternoon_count.setText("下午("+result.getPm().size()+")");
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Pages through a fixed range of months as a ViewPager, with one hand-drawn MonthView per page.
 * The setters only parse and store dates in fields; init() turns startMonth and endMonth into a
 * page count, installs a fresh MonthAdapter and jumps to the first month to show. Pages and months
 * map to each other by plain month arithmetic based on startMonth, in monthToPosition and
 * positionToMonth. Every page reads the shared fields (singleDate, the disable bounds, specifyMap)
 * each time it draws, so a tap that changes singleDate redraws all attached pages through
 * liveViews.
 */
package com.lannevan.cf_doctorapp.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Month calendar, one month per page, swiped sideways. Configure, then call init():
 * <pre>
 * calendarView.setSpecifyMap(map)              // "2024.3.7" -> text shown under that day
 *         .setStartEndDate("2020.1", "2028.12")  // first and last month to page through
 *         .setDisableStartEndDate("2020.1.1", "2028.10.10") // days outside cannot be chosen
 *         .setInitDate("2024.3")               // month shown first
 *         .setSingleDate("2024.3.7")           // day shown as chosen
 *         .init();
 * </pre>
 * Dates are written "year.month.day" without zero padding. Each page shows a Sunday-first
 * weekday row and the days. Tapping an allowed day chooses it and reports it to the
 * OnSingleChooseListener; every month change is reported to the OnPagerChangeListener, which is
 * also told the current month when it is set.
 */
public class CalendarView extends ViewPager {

    /**
     * Range used when setStartEndDate is never called; both are [year, month], and the range
     * includes both ends.
     */
    private int[] startMonth = {1970, 1};
    private int[] endMonth = {2100, 12};
    /**
     * Inclusive bounds of choosable days. A bound is applied only when it parsed to three parts,
     * so "2020.1" or null leaves that side open.
     */
    private int[] disableStart;
    private int[] disableEnd;
    /**
     * When null, init() opens on the current month.
     */
    private int[] initMonth;
    /**
     * Chosen day as [y, m, d]; a tap replaces it, and it is drawn as chosen only when it has three
     * parts.
     */
    private int[] singleDate;
    /**
     * Looked up with keys built as year.month.day without zero padding, so "2024.03.07" would
     * never match.
     */
    private HashMap<String, String> specifyMap;
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;
    /**
     * Number of pages; set only by init().
     */
    private int count;
    /**
     * Lets setOnPagerChangeListener report the current month only once pages exist.
     */
    private boolean initialized = false;

    private final float density;
    /**
     * Pages the adapter currently has attached, so that a tap on one page can also clear the old
     * choice drawn on a neighbouring page.
     */
    private final List<MonthView> liveViews = new ArrayList<>();

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Reports every page change, whether from a swipe or from
        // lastMonth/nextMonth/lastYear/nextYear.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPagerChanged(positionToMonth(position));
                }
            }
        });
    }

    public CalendarView setStartEndDate(String startDate, String endDate) {
        startMonth = CalendarUtil.strToArray(startDate);
        endMonth = CalendarUtil.strToArray(endDate);
        return this;
    }

    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        disableStart = CalendarUtil.strToArray(startDate);
        disableEnd = CalendarUtil.strToArray(endDate);
        return this;
    }

    public CalendarView setInitDate(String date) {
        initMonth = CalendarUtil.strToArray(date);
        return this;
    }

    public CalendarView setSingleDate(String date) {
        singleDate = CalendarUtil.strToArray(date);
        return this;
    }

    public CalendarView setSpecifyMap(HashMap<String, String> map) {
        specifyMap = map;
        return this;
    }

    /**
     * Builds the pages from the settings above; may be called again after changing them.
     */
    public void init() {
        // Inclusive month count, e.g. 2020.1 to 2028.12 gives 8*12 + 12 - 1 + 1 = 108 pages.
        count = (endMonth[0] - startMonth[0]) * 12 + endMonth[1] - startMonth[1] + 1;
        // The old adapter's pages are discarded with it, so their references are dropped here.
        liveViews.clear();
        setAdapter(new MonthAdapter());
        int[] first = initMonth != null ? initMonth : CalendarUtil.getCurrentDate();
        int position = monthToPosition(first[0], first[1]);
        // A first month outside the range opens the nearest end, e.g. start 2020.1 with init
        // 2019.6 gives position -7, clamped to 0.
        setCurrentItem(Math.max(0, Math.min(count - 1, position)), false);
        initialized = true;
        // Reported here as well, so a listener set before init() learns the first month shown.
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(positionToMonth(getCurrentItem()));
        }
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
        if (initialized && listener != null) {
            listener.onPagerChanged(positionToMonth(getCurrentItem()));
        }
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public void lastMonth() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void nextMonth() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void lastYear() {
        // Jumps 12 pages without animation; near either end the pager stops at the first or last
        // page.
        setCurrentItem(getCurrentItem() - 12, false);
    }

    public void nextYear() {
        setCurrentItem(getCurrentItem() + 12, false);
    }

    /**
     * E.g. start 2020.1 and 2024.3 give 4*12 + 3 - 1 = 50.
     */
    private int monthToPosition(int year, int month) {
        return (year - startMonth[0]) * 12 + month - startMonth[1];
    }

    private int[] positionToMonth(int position) {
        // Counts months from year 0 with a 0-based month, e.g. start 2020.1 and position 50 give
        // 24290, which yields 24290/12 = 2024 and 24290%12 + 1 = 3.
        int months = startMonth[0] * 12 + startMonth[1] - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    /**
     * 32dp weekday row in pixels; the 50dp day row is used only to size a wrap_content height.
     */
    private int weekRowHeight() {
        return (int) (32 * density);
    }

    private int dayRowHeight() {
        return (int) (50 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height that is not exact gets the natural height of one weekday row plus six weeks,
        // capped by an AT_MOST limit. At density 2 that is 64 + 6*100 = 664 px plus padding.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // wrap_content: a weekday row and six weeks.
            int height = weekRowHeight() + 6 * dayRowHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // Passed to super as an exact height so the pager and its pages take this size.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Days are compared field by field, and both bounds are inclusive. With end 2028.10.10, that
     * day is enabled and 2028.10.11 is not.
     */
    private boolean isDayEnabled(int[] date) {
        if (disableStart != null && disableStart.length == 3 && CalendarUtil.compare(date, disableStart) < 0) {
            return false;
        }
        return disableEnd == null || disableEnd.length != 3 || CalendarUtil.compare(date, disableEnd) <= 0;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is built on demand for its month.
            int[] month = positionToMonth(position);
            MonthView view = new MonthView(getContext(), month[0], month[1]);
            container.addView(view);
            liveViews.add(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Keeps liveViews to the attached pages only.
            liveViews.remove(object);
        }
    }

    /** One month page. */
    @SuppressLint("ViewConstructor")
    private class MonthView extends View {
        private final int year;
        private final int month;
        /**
         * Day count and the weekday of the 1st are computed once per page; drawing and tap lookup
         * both rely on them.
         */
        private final int days;
        private final int firstWeek;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        /**
         * Captured when the page is created, so a page kept alive past midnight still marks the
         * old day.
         */
        private final int[] today = CalendarUtil.getCurrentDate();
        private float downX, downY;

        MonthView(Context context, int year, int month) {
            super(context);
            this.year = year;
            this.month = month;
            this.days = CalendarUtil.getMonthDays(year, month);
            this.firstWeek = CalendarUtil.getFirstWeekOfMonth(year, month);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float weekHeight = weekRowHeight();
            float rowHeight = rowHeight();
            float sd = getResources().getDisplayMetrics().scaledDensity;

            paint.setTextSize(13 * sd);
            paint.setColor(Color.parseColor("#999999"));
            for (int i = 0; i < 7; i++) {
                drawCentered(canvas, weeks[i], cellWidth * i + cellWidth / 2f, weekHeight / 2f);
            }
            for (int day = 1; day <= days; day++) {
                // Grid cell of the day. E.g. with firstWeek 3 (Wednesday), day 1 is index 3 (row
                // 0, column 3) and day 5 is index 7 (row 1, column 0).
                int index = firstWeek + day - 1;
                float cx = cellWidth * (index % 7) + cellWidth / 2f;
                float top = weekHeight + rowHeight * (index / 7);
                int[] date = {year, month, day};
                boolean enabled = isDayEnabled(date);
                boolean chosen = singleDate != null && singleDate.length == 3 && CalendarUtil.compare(date, singleDate) == 0;
                boolean isToday = CalendarUtil.compare(date, today) == 0;
                float numberY = top + rowHeight * 0.38f;
                // The circle is drawn before the number so the white number sits on top of it.
                if (chosen) {
                    paint.setColor(Color.parseColor("#1478FF"));
                    canvas.drawCircle(cx, numberY, Math.min(cellWidth, rowHeight) * 0.3f, paint);
                }
                paint.setTextSize(15 * sd);
                // Colour priority: chosen, then disabled, then today, then normal.
                if (chosen) {
                    paint.setColor(Color.WHITE);
                } else if (!enabled) {
                    paint.setColor(Color.parseColor("#CCCCCC"));
                } else if (isToday) {
                    paint.setColor(Color.parseColor("#1478FF"));
                } else {
                    paint.setColor(Color.parseColor("#333333"));
                }
                drawCentered(canvas, String.valueOf(day), cx, numberY);
                // Extra text under the number, turned grey on disabled days.
                String text = specifyMap == null ? null : specifyMap.get(year + "." + month + "." + day);
                if (text != null && text.length() > 0) {
                    paint.setTextSize(10 * sd);
                    paint.setColor(enabled ? Color.parseColor("#FF6A00") : Color.parseColor("#CCCCCC"));
                    drawCentered(canvas, text, cx, top + rowHeight * 0.8f);
                }
            }
        }

        /** Six week rows share the height left under the weekday row. */
        private float rowHeight() {
            // Floored at 1 so onTap never divides by zero when the view is no taller than the
            // weekday row.
            return Math.max(1f, (getHeight() - weekRowHeight()) / 6f);
        }

        private void drawCentered(Canvas canvas, String text, float cx, float cy) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Moves the baseline by half of ascent plus descent so that the text's vertical middle
            // lands on cy.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consuming ACTION_DOWN is what makes the page receive ACTION_UP. A tap counts only
            // when the finger moved less than 10dp on each axis.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    float slop = 10 * density;
                    if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                        onTap(event.getX(), event.getY());
                    }
                    return true;
                default:
                    return true;
            }
        }

        /**
         * Reverses the layout used in onDraw.
         */
        private void onTap(float x, float y) {
            float top = y - weekRowHeight();
            if (top < 0) {
                return;
            }
            int column = (int) (x / (getWidth() / 7f));
            int row = (int) (top / rowHeight());
            // E.g. with firstWeek 3, a tap in row 1, column 0 gives 7 + 0 - 3 + 1 = 5. The checks
            // below reject blank leading or trailing cells and a touch at the right edge, where
            // the column would be 7.
            int day = row * 7 + column - firstWeek + 1;
            if (column > 6 || day < 1 || day > days) {
                return;
            }
            int[] date = {year, month, day};
            if (!isDayEnabled(date)) {
                return;
            }
            // Writes to the shared field, then redraws every attached page so the previous circle
            // disappears wherever it was drawn.
            singleDate = date;
            for (MonthView view : liveViews) {
                view.invalidate();
            }
            if (singleChooseListener != null) {
                singleChooseListener.onSingleChoose(this, new DateBean(year, month, day));
            }
        }
    }
}

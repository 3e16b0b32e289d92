// Stand-in for haibin CalendarView: a week bar over a pager of month grids drawn by the MonthView class named
// in the layout's month_view attribute; it marks the given scheme days and reports the selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final int MIN_YEAR = 1971;
    private static final int MONTHS = (2055 - MIN_YEAR + 1) * 12;
    private static final String WEEK = "日一二三四五六";

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Calendar today;
    private final LinearLayout weekBar;
    private final ViewPager pager;
    private Map<String, Calendar> schemes = new HashMap<>();
    private boolean weekStartsMonday;
    private int shownYear;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthViewClass = attrs.getAttributeValue(i);
            }
        }
        // Required here, while the real CalendarView falls back to its default month view when
        // month_view is missing.
        if (monthViewClass == null) {
            throw new IllegalStateException("CalendarView needs a month_view attribute naming a MonthView class");
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        weekBar = new LinearLayout(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fillWeekBar();
        pager = new ViewPager(context);
        String viewClass = monthViewClass;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTHS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthView view;
                try {
                    view = (MonthView) Class.forName(viewClass).getConstructor(Context.class).newInstance(getContext());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create month view " + viewClass, e);
                }
                view.calendarView = CalendarView.this;
                view.year = MIN_YEAR + position / 12;
                view.month = position % 12 + 1;
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index(today.getYear(), today.getMonth()), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                if (year != shownYear && yearListener != null) {
                    yearListener.onYearChange(year);
                }
                shownYear = year;
                if (selected.getYear() != year || selected.getMonth() != month) {
                    selected = year == today.getYear() && month == today.getMonth() ? today : day(year, month, 1);
                }
                refresh();
                notifySelect(false);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * 6 * getResources().getDisplayMetrics().density)));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setWeekStarWithMon() {
        weekStartsMonday = true;
        fillWeekBar();
        refresh();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        refresh();
    }

    public void scrollToCalendar(int year, int month, int day) {
        if (year < MIN_YEAR || index(year, month) >= MONTHS) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day(year, month, day));
            }
            return;
        }
        selected = day(year, month, day);
        int index = index(year, month);
        if (pager.getCurrentItem() == index) {
            refresh();
            notifySelect(false);
        } else {
            pager.setCurrentItem(index, false);
        }
    }

    void onDayClick(Calendar calendar) {
        if (calendar.isCurrentMonth()) {
            selected = calendar;
            refresh();
            notifySelect(true);
        } else {
            scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        }
    }

    Calendar cell(int year, int month, int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - (weekStartsMonday ? 2 : 1) + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, index - offset);
        return info(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH), month);
    }

    private Calendar info(int year, int month, int day, int shownMonth) {
        Calendar c = day(year, month, day);
        c.currentMonth = month == shownMonth;
        c.currentDay = c.equals(today);
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static int index(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    private void notifySelect(boolean isClick) {
        if (selectListener != null) {
            selectListener.onCalendarSelect(info(selected.getYear(), selected.getMonth(), selected.getDay(), selected.getMonth()), isClick);
        }
    }

    private void fillWeekBar() {
        weekBar.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setText(String.valueOf(WEEK.charAt((i + (weekStartsMonday ? 1 : 0)) % 7)));
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void refresh() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).invalidate();
        }
    }
}

/*
 * Supplies the current year and month as strings, read in the GMT+8 zone, and lays out the day
 * cells of a month grid whose weeks start on Sunday. The instance methods are reached through one
 * eagerly created singleton, while the grid method is static and uses no shared state.
 */
package com.veltevik.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils {

    private static final DateUtils instance = new DateUtils();

    public static DateUtils getInstance() {
        return instance;
    }

    /**
     * 获取年月
     *
     * @return
     */
    public String getYearMonth() {
        Calendar calendar = Calendar.getInstance();
        // After setTimeZone, the following get calls report fields in GMT+8 whatever the device
        // zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // MONTH is zero-based, so adding 1 gives 1 to 12. There is no zero padding, so month index
        // 2 is returned as "3", not "03".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        return year + "-" + month;
    }

    /**
     * 获取年
     *
     * @return
     */
    public String getYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        return year;
    }

    /**
     * 获取月
     *
     * @return
     */
    public String getMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        return month;
    }

    /**
     * The cells of a month calendar whose weeks start on Sunday: "0" for each day before the 1st
     * in its week, then "1" to the last day of the month.
     */
    public static String[] getDayOfMonthFormat2(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() discards the current time so that only the fields set next count.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so blanks is 0 to 6; for example, a
        // month whose 1st falls on a Wednesday (4) gets 3 blank cells.
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        String[] cells = new String[blanks + calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < cells.length; i++) {
            // Cell i holds i - blanks + 1, clamped at 0. With 3 blanks, cells 0 to 2 give "0" and
            // cell 3 gives "1", and a 31-day month has 34 cells in total.
            cells[i] = String.valueOf(Math.max(0, i - blanks + 1));
        }
        return cells;
    }

}

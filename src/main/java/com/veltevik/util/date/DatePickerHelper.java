/*
 * Produces ascending Integer arrays of years, months and days. setStartDate must run before
 * genYear; otherwise both fields are 0 and genYear yields only 0.
 */
package com.veltevik.util.date;

import java.util.Calendar;
import java.util.Date;

/**
 * Lists for a year/month/day picker, ascending.
 */
public class DatePickerHelper {
    private int startYear;
    private int yearLimit;

    /**
     * The years offered are those within yearLimit of the start date's year.
     */
    public void setStartDate(Date startDate, int yearLimit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        startYear = calendar.get(Calendar.YEAR);
        this.yearLimit = yearLimit;
    }

    public Integer[] genYear() {
        // Inclusive at both ends: start year 100 with limit 2 gives 98 to 102, five values.
        return range(startYear - yearLimit, startYear + yearLimit);
    }

    public Integer[] genMonth() {
        return range(1, 12);
    }

    public Integer[] genDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing removes the current time's fields. The month parameter is 1-based while
        // Calendar's is 0-based, hence month - 1. For February of a leap year, getActualMaximum
        // gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static Integer[] range(int from, int to) {
        // The size counts both ends, so range(1, 12) holds 12 values.
        Integer[] values = new Integer[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = from + i;
        }
        return values;
    }
}

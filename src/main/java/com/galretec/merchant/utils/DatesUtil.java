/*
 * Compares yyyy-MM-dd strings and finds the first and last instant of a date's month. Each call
 * builds its own formatter or Calendar in the default locale and time zone, so calls share no
 * state and results follow the device's zone.
 */
package com.galretec.merchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DatesUtil {

    /**
     * 比较两个 yyyy-MM-dd 日期：开始日期不晚于结束日期时返回 true
     */
    public static boolean compare2Time(String startDate, String endDate) throws ParseException {
        // A new formatter per call is needed because SimpleDateFormat keeps parse state; it is
        // lenient by default, so an out-of-range month rolls over instead of failing, and
        // unparsable text throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date start = format.parse(startDate);
        Date end = format.parse(endDate);
        // Equal dates give true, since only a start strictly after the end is rejected.
        return !start.after(end);
    }

    /**
     * date 所在月的第一天（00:00:00）
     */
    public static Date getFirstDayDateOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * date 所在月的最后一天（23:59:59）
     */
    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives 28 to 31 for the month and year held in the calendar, e.g. 29 for
        // February of a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}

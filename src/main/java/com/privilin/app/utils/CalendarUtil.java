/*
 * Turns a year with a month or week number into formatted first and last days, using Calendars in
 * the Asia/Seoul time zone and a caller-supplied pattern such as the three constants. Each method
 * sets fields on a fresh Calendar and formats after each adjustment, so later sets build on the
 * earlier ones.
 */
package com.privilin.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtil {
    public static final String FormatterNoSplit = "yyyyMMdd";
    public static final String FormatterSplitDot = "yyyy.MM.dd";
    public static final String FormatterSplitDash = "yyyy-MM-dd";


    /**
     * MM is 1-based and shifted to Calendar's 0-based month; for MM 2 in a leap year the end day
     * comes from getActualMaximum as 29.
     */
    public static String[] convertFromMonthToDate(int yyyy, int MM, String format) {

        String[] res = new String[2];
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.KOREA);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

        cal.set(yyyy, MM - 1, 1);
        res[0] = sdf.format(new Date(cal.getTimeInMillis()));

        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        res[1] = sdf.format(new Date(cal.getTimeInMillis()));

        return res;
    }

    /**
     * Sunday and Saturday are resolved within the given week, and which days that week holds
     * depends on the Calendar's first-day-of-week setting.
     */
    public static String[] convertFromWeekCntToDate(int yyyy, int week, String format) {

        String[] res = new String[2];
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.KOREA);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

        cal.set(Calendar.YEAR, yyyy);
        cal.set(Calendar.WEEK_OF_YEAR, week);

        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        res[0] = sdf.format(new Date(cal.getTimeInMillis()));

        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        res[1] = sdf.format(new Date(cal.getTimeInMillis()));

        return res;
    }

    /**
     * No year is set, so the week is taken in the current year; res holds Sunday through Saturday
     * in order.
     */
    public static String[] getWeekendDate(int week, String format) {

        String[] res = new String[7];
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.KOREA);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

        cal.set(Calendar.WEEK_OF_YEAR, week);
        int i = -1;
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            cal.set(Calendar.DAY_OF_WEEK, day);
            res[++i] = sdf.format(new Date(cal.getTimeInMillis()));
        }

        return res;
    }

    public static boolean isDuplicatedWeekOfMonth(int week, String[] strResult) {

        SimpleDateFormat result = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.KOREA);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
        cal.set(Calendar.WEEK_OF_YEAR, week);
        Calendar cl1 = (Calendar) cal.clone();
        Calendar cl2 = (Calendar) cal.clone();
        cl1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        System.out.println("일요일: " + result.format(new Date(cl1.getTimeInMillis())));
        cl2.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        System.out.println("토요일: " + result.format(new Date(cl2.getTimeInMillis())));
        // Calendar.MONTH is 0-based, so January is written as "00"; strResult needs at least two
        // slots.
        strResult[0] = String.format("%02d", cl1.get(Calendar.MONTH));
        strResult[1] = String.format("%02d", cl2.get(Calendar.MONTH));
        return cl1.get(Calendar.MONTH) == cl2.get(Calendar.MONTH);
    }
}

/*
 * Static helpers that format durations, compute dates relative to today, and convert among
 * millisecond timestamps, Calendar objects and yyyyMMdd integers. Some conversions pin Asia/Seoul
 * on the Calendar or formatter, while the milliTo string formatters use the device's default zone.
 */
package com.privilin.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    public static String formatDuration(int seconds) {
        // Hours are not wrapped at 24: 3725 seconds gives "01:02:05" and 90000 gives "25:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String formatDuration(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Moves back day days from now in Asia/Seoul and returns the date as a yyyyMMdd integer, so 0
     * is today and later dates compare larger.
     */
    public static int dateDB(int day) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        cal.add(Calendar.DAY_OF_MONTH, -day);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return Integer.valueOf(sdf.format(cal.getTime()));
    }

    public static String dateTitle(int day) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        cal.add(Calendar.DAY_OF_MONTH, -day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return sdf.format(cal.getTime());
    }

    public static String formatDurationExcludeSec(long seconds) {
        return String.format("%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    public static Integer getDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return Integer.valueOf(sdf.format(calendar.getTime()));
    }

    public static Calendar getDateTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
        // If parsing fails, the trace is printed and the Calendar still holds the current time, so
        // callers get no error signal.
        try {
            Date data = sdf.parse(date);
            cal.setTime(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cal;
    }

    // yyyyMMdd -> year * 100 + week of year
    public static int getYYYYWNfromDate(int aYYYYMMDD) {

        // aYYYYMMDD must print as exactly eight digits for the substrings to work; the result is
        // year * 100 + week, so week 5 gives a value ending in 05.
        String date = Integer.toString(aYYYYMMDD);
        int nYear = Integer.parseInt(date.substring(0,4));
        int nMonth = Integer.parseInt(date.substring(4,6)) ;
        int nDay = Integer.parseInt(date.substring(6,8));

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, nYear);
        cal.set(Calendar.MONTH, nMonth - 1);
        cal.set(Calendar.DAY_OF_MONTH, nDay);

        // WEEK_OF_YEAR follows the default locale's week rules, and the time fields keep the
        // current time.
        int nWeek = cal.get(Calendar.WEEK_OF_YEAR);

        return (nYear *100) + nWeek;
    }

    // 밀리세컨즈에서 hhmm 만 출력
    public static String milliToHHMM(final long aMillis) {
        Date date = new Date(aMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    // milliseconds to yyyyMMdd:HH:mm
    public static String milliToyYMDHHMM(final long aMillis) {
        Date date = new Date(aMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd:HH:mm");
        return sdf.format(date);
    }

    public static String milliToyyyyMMddhhmm(final long aMillis) {
        Date date = new Date(aMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Unlike the milliTo string formatters, this one formats in Asia/Seoul, so the same instant
     * can give a different day there.
     */
    public static Integer millitodate(final long aMillis) {
        Date date = new Date(aMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return Integer.valueOf(sdf.format(date));
    }

    public static Integer todayDate(){
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return Integer.valueOf(sdf.format(date));
    }

    // expects "yyyy.MM.dd HH:mm:ss"
    public static long yyyyMMddhhmmToMilli(final String aDateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));

        // Fields are read at fixed positions, so any separator characters work, but the string
        // needs at least 19 characters.
        String strYear = aDateTime.substring(0,4);
        String strMonth = aDateTime.substring(5,7);
        String strDay = aDateTime.substring(8,10);
        String strHour = aDateTime.substring(11,13);
        String strMin = aDateTime.substring(14,16);
        String strSec = aDateTime.substring(17,19);

        cal.set(Calendar.YEAR, Integer.valueOf(strYear));
        cal.set(Calendar.MONTH, Integer.valueOf(strMonth) - 1);
        cal.set(Calendar.DATE, Integer.valueOf(strDay));
        cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHour));
        cal.set(Calendar.MINUTE, Integer.valueOf(strMin));
        cal.set(Calendar.SECOND, Integer.valueOf(strSec));

        // MILLISECOND is never set, so the result carries the milliseconds of the moment
        // Calendar.getInstance() ran.
        return cal.getTimeInMillis();
    }
}

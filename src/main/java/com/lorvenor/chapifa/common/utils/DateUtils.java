package com.lorvenor.chapifa.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates given as text with a pattern, and times in milliseconds.
 */
public class DateUtils {
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd"};

    /** The time in milliseconds of a text in the given pattern; 0 if it is empty or does not match. */
    public static long parse(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A time in milliseconds written in the given pattern. */
    public static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** A time in milliseconds written as "yyyy-MM-dd HH:mm". */
    public static String format(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * A date-time text from the server (such as "2020-05-01 10:00:00" or "2020-05-01T10:00:00",
     * a fraction of seconds after the time is ignored) written again in the given pattern; the
     * text itself if it cannot be read.
     */
    public static String formatTime(String pattern, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String text = time.trim();
        int dot = text.indexOf('.');
        if (dot > 0 && text.indexOf(':') > 0 && dot > text.indexOf(':')) {
            text = text.substring(0, dot);
        }
        for (String input : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(input, Locale.CHINA);
            format.setLenient(false);
            try {
                Date date = format.parse(text);
                if (date != null) {
                    return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return time;
    }

    /** A day as a heading: "今天", "昨天" or "M月d日". */
    public static String getDisplayText(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return "今天";
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, today)) {
            return "昨天";
        }
        return format("M月d日", time);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}

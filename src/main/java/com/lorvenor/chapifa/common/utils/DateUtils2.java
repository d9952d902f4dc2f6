package com.lorvenor.chapifa.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server date-times ("yyyy-MM-dd HH:mm:ss") as dates and milliseconds, and their display text.
 */
public class DateUtils2 {
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd"};

    /** The date of a server date-time text; null if it is empty or cannot be read. */
    public static Date parse(String text) {
        try {
            return read(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The time in milliseconds of a server date-time text. */
    public static long toMillis(String text) throws ParseException {
        return read(text).getTime();
    }

    private static Date read(String text) throws ParseException {
        if (TextUtils.isEmpty(text)) {
            throw new ParseException("empty date", 0);
        }
        String value = text.trim();
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                Date date = format.parse(value);
                if (date != null) {
                    return date;
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new ParseException("Unparseable date: " + text, 0);
    }

    /** A date written in the given pattern; "" for no date. */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A time in milliseconds written in the given pattern. */
    public static String formatTime(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /** A time in milliseconds written as "yyyy-MM-dd HH:mm". */
    public static String formatTimestamp(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm");
    }

    /** Whole days from {@code start} to {@code end} (negative when end is earlier); 0 if either is missing. */
    public static int daysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        return (int) ((end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000));
    }
}

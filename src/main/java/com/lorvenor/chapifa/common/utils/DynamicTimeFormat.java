package com.lorvenor.chapifa.common.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The refresh header's last-update time: the time is put into a text with "%s" (such as
 * "更新于 %s") as "今天 HH:mm", "昨天 HH:mm", "M-d HH:mm" in this year, or "yyyy-M-d HH:mm".
 */
public class DynamicTimeFormat extends SimpleDateFormat {
    private final String text;

    public DynamicTimeFormat(String text) {
        super("yyyy-M-d HH:mm", Locale.CHINA);
        this.text = text;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            pattern = "'昨天' HH:mm";
        } else if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-M-d HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "'今天' HH:mm";
        } else {
            pattern = "M-d HH:mm";
        }
        String time = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        toAppendTo.append(text == null ? time : String.format(text, time));
        return toAppendTo;
    }
}

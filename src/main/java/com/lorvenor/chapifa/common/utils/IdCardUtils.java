/*
 * Runs the checks in order: the shape (17 digits plus a digit or X), the two-digit province code,
 * the birth date in characters 7 to 14, and then the weighted checksum. The first check that fails
 * returns false.
 */
package com.lorvenor.chapifa.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland Chinese resident ID number (18 characters): the region code, the birth date
 * and the ISO 7064 MOD 11-2 check character.
 */
public class IdCardUtils {
    /**
     * Weight for each of the first 17 digits, by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11; for example, a sum of 167 leaves 2, so the 18th
     * character must be X.
     */
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * Wrapped in commas so that only a whole two-digit code between commas can match.
     */
    private static final String PROVINCES =
            ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,83,91,";

    public static boolean isValid(String number) {
        if (number == null) {
            return false;
        }
        // Surrounding spaces are ignored and a lower-case x is accepted.
        String id = number.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return false;
        }
        if (!isBirthDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS[sum % 11] == id.charAt(17);
    }

    private static boolean isBirthDate(String text) {
        // parseInt cannot fail here, because the regex has already ensured digits.
        int year = Integer.parseInt(text.substring(0, 4));
        if (year < 1900) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects impossible dates such as month 13 or day 32; a birth date after
        // today is rejected too.
        format.setLenient(false);
        try {
            Date birth = format.parse(text);
            return birth != null && !birth.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}

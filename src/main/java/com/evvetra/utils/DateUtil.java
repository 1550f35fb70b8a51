/*
 * Turns the server's date strings into yyyy-MM-dd text and checks mobile numbers with a regular
 * expression. Both date getters pass the text to format. format tries the epoch-millisecond form
 * first, then a leading date, and otherwise returns the text unchanged.
 */
package com.evvetra.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates of the server's answers, which come as "/Date(epochMillis)/" or as
 * "yyyy-MM-dd HH:mm:ss" text.
 */
public class DateUtil {

    private static final Pattern MILLIS = Pattern.compile("Date\\((-?\\d+)");
    private static final Pattern YMD = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private DateUtil() {
    }

    /**
     * "/Date(1490000000000)/" -> "2017-03-20" (device time zone); "2017-03-20 10:00:00" ->
     * "2017-03-20".
     */
    public static String getYMDDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String getYmdDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        return phoneNumber != null && PHONE.matcher(phoneNumber).matches();
    }

    private static String format(String time, String pattern) {
        Matcher millis = MILLIS.matcher(time);
        if (millis.find()) {
            // A new SimpleDateFormat is made on each call in the device's default zone, so no
            // formatter is shared between threads.
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis.group(1))));
        }
        Matcher ymd = YMD.matcher(time.trim());
        if (ymd.find()) {
            return ymd.group();
        }
        // Text such as "20170320" has neither form and is returned as it is.
        return time;
    }
}

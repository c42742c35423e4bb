/*
 * Parses a date-time string into epoch milliseconds, in the device's default time zone.
 */
package com.dorlarix.weihai.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class XDateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" as milliseconds; 0 for text of another form.
     */
    public static long string2Millis(String time) {
        try {
            // parse reads from the start of the string, so any text after the seconds is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}

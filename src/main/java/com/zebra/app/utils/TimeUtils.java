/*
 * Formats a count of seconds as zero-padded hours, minutes and seconds; hours never wrap, so
 * 360000 gives "100:00:00".
 */
package com.zebra.app.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * Seconds as "HH:mm:ss", e.g. 750 gives "00:12:30".
     */
    public static String formetVideoTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}

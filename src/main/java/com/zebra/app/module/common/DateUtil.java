/*
 * Converts epoch-millisecond strings into short month.day labels. Compared with the current clock,
 * it also produces an ended flag or a remaining-time text in day, hour, minute and second units.
 */
package com.zebra.app.module.common;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Calendar months are zero-based, so one is added. A time on March 5 in the device's default
     * time zone gives "3.5". A non-numeric string throws here, since nothing catches it.
     */
    public static String formatDate(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(Long.valueOf(time)));
        return (calendar.get(Calendar.MONTH) + 1) + "." +
                calendar.get(Calendar.DATE);
    }

    public static String formatEndDate(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(Long.valueOf(time)));
        return (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DATE);
    }

    /**
     * Returns false only when the end lies at least one whole second ahead. With 999 ms left, div
     * truncates to 0 and the bid counts as ended, and null or unparsable input also gives true.
     */
    public static boolean isBidEnd(String end) {
        boolean is = true;
        try {
            long endTime = Long.valueOf(end);
            int div = (int) ((endTime - System.currentTimeMillis()) / 1000);
            if (div > 0) {
                is = false;
            }
        } catch (Exception ignore) {
        }
        return is;
    }

    /**
     * With 90061 seconds left, d=1, h=1, m=1 and s=1, which gives "1天1小时1分钟1秒". Zero units are
     * skipped, so 3600 seconds gives just "1小时". A past end time makes every part zero or
     * negative, which yields "".
     */
    public static String formatSaleDate(String end) {
        String time = "";
        StringBuilder sb = new StringBuilder();
        try {
            long endTime = Long.valueOf(end);
            int div = (int) ((endTime - System.currentTimeMillis()) / 1000);

            int d = div / 60 / 60 / 24;
            int h = div / 60 / 60 % 24;
            int m = div / 60 % 60;
            int s = div % 60;
            if (d > 0) {
                sb.append(d).append("天");
            }
            if (h > 0) {
                sb.append(h).append("小时");
            }
            if (m > 0) {
                sb.append(m).append("分钟");
            }
            if (s > 0) {
                sb.append(s).append("秒");
            }

            time = sb.toString();
        } catch (Exception ignore) {
        }
        return time;
    }
}

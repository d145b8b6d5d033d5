package com.zebra.app.utils;

import com.zebra.app.thirdparty.utils.GsonUtils;
import com.zebra.app.thirdparty.utils.SafeCast;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Rules screens rest on: the live statistics read minutes from characters 3-4 of the duration,
 * the withdrawal treats text that is not a number as 0, and a missing prefs record reads as null.
 */
public class UtilsRulesTest {

    @Test
    public void durationIsHoursMinutesSeconds() {
        assertEquals("00:12:30", TimeUtils.formetVideoTime(750));
        assertEquals("02:00:05", TimeUtils.formetVideoTime(7205));
        assertEquals("12", TimeUtils.formetVideoTime(750).substring(3, 5));
    }

    @Test
    public void badNumbersReadAsZero() {
        assertEquals(1500, SafeCast.getInt(" 1500 "));
        assertEquals(0, SafeCast.getInt("12a"));
        assertEquals(0, SafeCast.getInt(null));
        assertEquals(70.5, SafeCast.getDouble("70.50"), 0);
        assertEquals(0, SafeCast.getDouble(""), 0);
    }

    @Test
    public void emptyJsonReadsAsNull() {
        assertNull(GsonUtils.fromJson("", Object.class));
        assertNull(GsonUtils.fromJson(null, Object.class));
    }
}

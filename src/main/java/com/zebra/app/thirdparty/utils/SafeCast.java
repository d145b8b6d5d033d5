/*
 * Turns numbers into text with String.valueOf, and text into numbers by trimming and then parsing.
 */
package com.zebra.app.thirdparty.utils;

/**
 * Number and string conversions that never throw: text that is not a number gives 0.
 */
public class SafeCast
{
    public static String getString(int value)
    {
        return String.valueOf(value);
    }

    public static String getString(double value)
    {
        return String.valueOf(value);
    }

    public static String getString(float value)
    {
        return String.valueOf(value);
    }

    public static int getInt(String value)
    {
        try
        {
            // null, "", "4.2" and out-of-range text such as "3000000000" all reach the catch and
            // give 0; " 42 " gives 42.
            return Integer.parseInt(value.trim());
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    public static double getDouble(String value)
    {
        try
        {
            return Double.parseDouble(value.trim());
        }
        catch (Exception e)
        {
            return 0;
        }
    }
}

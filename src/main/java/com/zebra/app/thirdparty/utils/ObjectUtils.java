package com.zebra.app.thirdparty.utils;

public class ObjectUtils
{
    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean isEquals(Object actual, Object expected)
    {
        return actual == expected || (actual != null && actual.equals(expected));
    }
}

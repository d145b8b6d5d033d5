package com.zebra.app.thirdparty.utils;

/**
 * Reads resources through the application set in ApplicationUtils.
 */
public class ResourceUtils
{
    public static String getString(int resId)
    {
        return ApplicationUtils.getApplication().getString(resId);
    }
}

/*
 * Holds one process-wide Application reference. onCreate stores it and getApplication returns it,
 * or null until onCreate has been called.
 */
package com.zebra.app.thirdparty.utils;

import android.app.Application;

public class ApplicationUtils
{
    public static Application mApplication;

    public static void onCreate(Application application)
    {
        mApplication = application;
    }

    public static Application getApplication()
    {
        return mApplication;
    }
}

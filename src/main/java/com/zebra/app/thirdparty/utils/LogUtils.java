/*
 * Forwards debug messages with their tag to Android's Log.d.
 */
package com.zebra.app.thirdparty.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        if (true)
            Log.d(tag,msg);
    }
}

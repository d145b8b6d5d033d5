/*
 * Forwards debug messages unchanged to android.util.Log.d.
 */
package com.zebra.app.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg){
        Log.d(tag,msg);
    }
}

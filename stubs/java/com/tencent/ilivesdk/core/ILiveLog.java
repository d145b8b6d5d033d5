package com.tencent.ilivesdk.core;

import android.util.Log;

/** Stand-in for the Tencent iLive SDK's log (not served): writes to the Android log. */
public class ILiveLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

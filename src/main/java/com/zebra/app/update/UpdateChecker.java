/*
 * Entry points that start an update check through CheckUpdateTask, one reporting by dialog and one
 * by notification, as the method docs say. Each logs an error and starts nothing when the context
 * is null.
 */
package com.zebra.app.update;

import android.content.Context;
import android.util.Log;

/**
 * 这是一个用来检查版本更新的类。
 */
public class UpdateChecker {

    /**
     * 检查更新，结果以对话框形式提示。
     *
     * @param context
     *            传入一个activity的context，主要用来显示弹窗对话框。
     */
    public static void checkForDialog(Context context) {
        if (context != null) {
            new CheckUpdateTask(context, 1, true).execute();
        } else {
            Log.e("UpdateChecker", "The arg context is null");
        }
    }

    /**
     * 检查更新，结果以通知形式提示。
     *
     * @param context
     *            传入一个context。
     */
    public static void checkForNotification(Context context) {
        if (context != null) {
            new CheckUpdateTask(context, 2, false).execute();
        } else {
            Log.e("UpdateChecker", "The arg context is null");
        }
    }
}

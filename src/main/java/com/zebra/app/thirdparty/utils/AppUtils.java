/*
 * Static helpers that answer questions about the running app from Android system services and the
 * PackageManager. The package name, version, label and meta-data lookups take their Context from
 * ApplicationUtils.getApplication(), so ApplicationUtils.onCreate must have run first. When a
 * lookup throws the exception it catches, the exception is logged and a fallback is returned: 0
 * for the version code, "--" for the label and "" for the version name and meta-data. isDestroyed
 * and isNamedProcess use the Context passed in instead.
 */
package com.zebra.app.thirdparty.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/**
 * 应用相关工具类
 */
public class AppUtils
{
    /**
     * Throwing here means the class cannot be instantiated, even by reflection; it holds only
     * static members.
     */
    private AppUtils() {
        throw new AssertionError();
    }

    public static final String APPLICATION_ID = "com.nicaifu.stock";

    /**
     * Judges {@code context} is destroyed or not.
     *
     * @param context The context.
     * @return {@code true}: destroyed<br>{@code false}: not destroyed
     */
    public static boolean isDestroyed(Context context)
    {
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so the short-circuit
        // keeps older devices from calling it. Any non-Activity context counts as not destroyed.
        return context instanceof Activity &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()
                );
    }

    /**
     * 判断是否运行在制定进程
     */
    public static boolean isNamedProcess(Context context, String processName)
    {
        // A null context gives false instead of failing on getSystemService.
        if (context == null)
        {
            return false;
        }
        // Matching on our own pid means only this process's entry can satisfy the name check, not
        // another process of the same app.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        // With no running-process list there is nothing to match, so the answer is false.
        if (ListUtils.isEmpty(processInfoList))
        {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList)
        {
            // Null entries are skipped. An entry counts only if both its pid and its process name
            // match.
            if (processInfo != null && processInfo.pid == pid && ObjectUtils.isEquals(processName, processInfo.processName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断对用是否处于后台状态
     */
    public static boolean isApplicationInBackground(final Context context)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, because just its top activity decides the answer.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (taskList != null && !taskList.isEmpty())
        {
            ComponentName topActivity = taskList.get(0).topActivity;
            // The app counts as in the background only when the top activity belongs to another
            // package. When there is no task info or no top activity, the result is false.
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName()))
            {
                return true;
            }
        }
        return false;
    }

    public static String getPackageName()
    {
        return ApplicationUtils.getApplication().getPackageName();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode()
    {
        // Starts at 0 so that a NameNotFoundException leaves 0 as the result.
        int versionCode = 0;
        try
        {
            Context ctx = ApplicationUtils.getApplication();
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = info.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getAppName()
    {
        String appName = "--";
        try
        {
            PackageManager packageManager = ApplicationUtils.getApplication().getPackageManager();
            // loadLabel resolves the application label from the manifest, including a string
            // resource, into text.
            appName = ApplicationUtils.getApplication().getApplicationInfo().loadLabel(packageManager).toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return appName;
    }


    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVersionName()
    {
        // An empty string is what callers get when the package lookup fails.
        String versionName = "";
        try
        {
            Context ctx = ApplicationUtils.getApplication();
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            versionName = info.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getMenifestValue(String key)
    {
        String value = "";
        try
        {
            Context context = ApplicationUtils.getApplication();
            // GET_META_DATA is required; without it the returned ApplicationInfo has no metaData
            // bundle filled in.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString yields null when the key is absent or its value is not a string.
            value = appInfo.metaData.getString(key);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * To get information about the current channel from the manifest meta-data.
     */
    public static String getChannel()
    {
        // Reads the channel from the "UMENG_CHANNEL" meta-data key through getMenifestValue, so
        // the same fallbacks apply.
        return getMenifestValue("UMENG_CHANNEL");
    }
}

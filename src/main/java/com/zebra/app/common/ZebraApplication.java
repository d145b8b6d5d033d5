/*
 * Starts the app's shared services once per process and tracks each activity from creation to
 * destruction, so exit() can finish the open ones before ending the process. onCreate publishes
 * the instance first and then runs the three helpers in order. The registered lifecycle callbacks
 * keep the activities list current for the rest of the process.
 */
package com.zebra.app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zebra.app.http.HttpUtils;
import com.zebra.app.thirdparty.utils.ApplicationUtils;
import com.zebra.app.wxapi.WxHtirdPairtyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the prefs context, the HTTP client and the WeChat registration, and
 * keeps the open activities so exit() can close them all.
 */
public class ZebraApplication extends Application {
    /**
     * Null until the platform has run onCreate, so getInstance() returns null if called before the
     * application exists.
     */
    private static ZebraApplication instance;
    /**
     * Holds activities in creation order. Entries are added when an activity is created and
     * removed when it is destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ZebraApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helpers run, so code they reach can already call getInstance().
        instance = this;
        ApplicationUtils.onCreate(this);
        HttpUtils.init(this);
        WxHtirdPairtyUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Drops the activity once it is destroyed, so the list holds only activities that
                // have not yet been destroyed.
                activities.remove(activity);
            }
        });
    }

    /**
     * Finishes every open activity and ends the process.
     */
    public void exit() {
        // Loops over a copy because finishing an activity can lead to onActivityDestroyed removing
        // it from activities, and changing the live list mid-loop would raise a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Ends the process at once, without waiting for the finished activities to reach
        // onDestroy.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

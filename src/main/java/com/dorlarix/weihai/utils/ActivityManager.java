/*
 * Tracks a single current activity through lifecycle callbacks, using one shared instance.
 * Creating or resuming an activity makes it current, and destroying the current activity resets
 * the field to null.
 */
package com.dorlarix.weihai.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Knows the activity in front; MyApplication registers it for the activity callbacks.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager instance = new ActivityManager();
    /**
     * This is a strong reference, so the tracked activity stays reachable until another replaces
     * it or it is destroyed.
     */
    private Activity currentActivity;

    public static ActivityManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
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
        // The field is cleared only when the destroyed activity is the tracked one, so a
        // background screen finishing leaves the front one recorded.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}

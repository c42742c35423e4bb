package com.dorlarix.weihai;

import android.app.Application;

import com.dorlarix.weihai.utils.ActivityManager;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
    }
}

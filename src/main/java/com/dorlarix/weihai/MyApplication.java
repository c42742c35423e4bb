/*
 * Sets up process-wide state once at start: the static instance, activity lifecycle tracking
 * through ActivityManager, and a single shared Qiniu UploadManager whose fixed zone host is
 * rewritten to the app's upload server.
 */
package com.dorlarix.weihai;

import android.app.Application;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.utils.ActivityManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class MyApplication extends Application {
    /** Qiniu's form upload, sent to HttpUrl.getQiniuUpload(). */
    private static final String QINIU_HOST = "qiniu.upload";
    private static MyApplication instance;
    /**
     * Shared by every upload; null until onCreate builds it.
     */
    public static UploadManager uploadManager;

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        uploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{QINIU_HOST}))
                .useHttps(false)
                .urlConverter(url -> url.replace("http://" + QINIU_HOST, HttpUrl.getQiniuUpload()))
                .build());
    }
}

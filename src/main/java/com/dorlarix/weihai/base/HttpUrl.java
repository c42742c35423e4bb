package com.dorlarix.weihai.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorlarix.weihai.MyApplication;
import com.dorlarix.weihai.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Server addresses. They all hang off one server address, the "server" setting (preferences
 * "settings"), which defaults to R.string.server_address on this machine.
 */
public class HttpUrl {
    public static final String SETTINGS = "settings";
    public static final String SERVER = "server";

    public static String getServer() {
        Context context = MyApplication.getInstance();
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getString(SERVER, context.getString(R.string.server_address));
    }

    public static String getBaseUrl() {
        return getServer() + "api/";
    }

    public static String getBaseBizUrl() {
        return getServer() + "api/app/biz/";
    }

    public static String getBaseUserUrl() {
        return getServer() + "api/app/user/";
    }

    public static String getBaseWeb() {
        return getServer() + "web/";
    }

    /**
     * Where Qiniu's form upload goes.
     */
    public static String getQiniuUpload() {
        return getServer() + "qiniu";
    }

    /**
     * Callbacks run on the main thread, as on a device.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}

/*
 * Static accessors over the application's private "user_cache" SharedPreferences. Each string
 * value has a getter and setter under a fixed key name. The station parameters are stored as Gson
 * JSON. Getters return null for any key never set.
 */
package com.dorlarix.weihai.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorlarix.weihai.MyApplication;
import com.dorlarix.weihai.bean.StationParamBean;
import com.google.gson.Gson;

/**
 * The signed-in user's data, kept in its own preferences file.
 */
public class UserCacheManager {
    private static final String NAME = "user_cache";

    /**
     * Resolved on each call through MyApplication.getInstance(), so the application instance must
     * exist before any accessor runs.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return sp().getString(key, null);
    }

    private static void set(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after a set sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getToken() {
        return get("token");
    }

    public static void setToken(String token) {
        set("token", token);
    }

    public static String getUserId() {
        return get("userId");
    }

    public static void setUserId(String userId) {
        set("userId", userId);
    }

    public static String getImToken() {
        return get("imToken");
    }

    public static void setImToken(String imToken) {
        set("imToken", imToken);
    }

    public static String getPushFlag() {
        return get("pushFlag");
    }

    public static void setPushFlag(String pushFlag) {
        set("pushFlag", pushFlag);
    }

    public static void setTip(String tip) {
        set("tip", tip);
    }

    public static StationParamBean getStationParamBean() {
        // With no stored JSON, Gson returns null, so this is null until setStationParamBean has
        // run.
        return new Gson().fromJson(get("stationParam"), StationParamBean.class);
    }

    public static void setStationParamBean(StationParamBean bean) {
        set("stationParam", new Gson().toJson(bean));
    }
}

/*
 * Reads and removes string values in one private preferences file.
 */
package com.dorlarix.weihai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's cached text values in one preferences file.
 */
public class SpUtils {
    private static final String FILE_NAME = "sp_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // defaultObject must be a String or null, or the cast throws ClassCastException.
        return sp(context).getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        // apply writes in the background and returns at once.
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}

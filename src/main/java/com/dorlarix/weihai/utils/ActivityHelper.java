/*
 * Starts activities from a context in three ways: plainly, with String extras taken from a map, or
 * as the only screen of a fresh task.
 */
package com.dorlarix.weihai.utils;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class ActivityHelper {

    public static void showActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Each map entry becomes a String extra.
     */
    public static void showActivity(Context context, Class<?> cls, Map<String, String> extras) {
        Intent intent = new Intent(context, cls);
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }

    /**
     * Opens cls as the only screen of a new task.
     */
    public static void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // CLEAR_TASK finishes every activity already in the target task before cls starts, so
        // pressing Back afterwards leaves the app. NEW_TASK also allows a non-activity context to
        // start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}

package com.dorlarix.weihai.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records a user event by name in the log; no analytics service is part of this app.
 */
public class BuriedpointUtils {

    public void getBuriedpoint(Context context, String event) {
        Log.i("Buriedpoint", context.getClass().getSimpleName() + " " + event);
    }
}

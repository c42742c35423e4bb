package com.dorlarix.weihai.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorlarix.weihai.MyApplication;

public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * May be called from any thread: the toast is shown on the main thread.
     */
    public static void showLongToastSafe(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> showLongToast(msg));
    }
}

/*
 * Shows and removes a non-cancelable loading dialog over the current activity through one shared
 * instance.
 */
package com.dorlarix.weihai.httpinterface;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dorlarix.weihai.utils.ActivityManager;

/**
 * The one loading dialog shown while a request runs, over the activity in front.
 */
public class HttpDialogHelper {
    private static final HttpDialogHelper instance = new HttpDialogHelper();
    private ProgressDialog dialog;

    public static HttpDialogHelper getInstance() {
        return instance;
    }

    public void show() {
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        // Skipped when there is no live activity or while a dialog is already showing, so
        // overlapping requests share a single dialog and one dismiss closes it for all of them.
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Dismissing after the window has gone raises IllegalArgumentException, which is
            // swallowed.
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its activity has already gone
            }
        }
        // Cleared even when nothing was showing, so the next show() builds a fresh dialog.
        dialog = null;
    }
}

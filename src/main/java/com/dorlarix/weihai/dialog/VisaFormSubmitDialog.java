package com.dorlarix.weihai.dialog;

import android.content.Context;

/**
 * Asks before a job is accepted.
 */
public class VisaFormSubmitDialog extends JobCancelDialog {

    public VisaFormSubmitDialog(Context context, int themeResId) {
        super(context, themeResId, "确认接受该作业？");
    }
}

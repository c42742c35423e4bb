/*
 * Asks to confirm a job time change, reusing JobCancelDialog's yes/no handling.
 */
package com.dorlarix.weihai.dialog;

import android.content.Context;

/**
 * Asks before a job's time is changed.
 */
public class SubmitJobInfoDialog extends JobCancelDialog {

    public SubmitJobInfoDialog(Context context, int themeResId) {
        super(context, themeResId, "确认修改作业时间？");
    }

    /**
     * Keeps the yes text 确定 while setting only the listener.
     */
    public void setYesOnclickListener(onYesOnclickListener listener) {
        setYesOnclickListener("确定", listener);
    }
}

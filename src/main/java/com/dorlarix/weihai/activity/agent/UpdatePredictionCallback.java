/*
 * Handles the server's answer to a prediction update from PortApplyActivity. It hides the progress
 * dialog, reads a boolean "result" from the JSON body, and on true posts a FreshEvent and shows a
 * success dialog. That dialog's confirm action calls createJob with the job id given at
 * construction before finishing. A false result or an exception shows a failure toast and clears
 * isCreatingApply.
 */
package com.dorlarix.weihai.activity.agent;

import com.google.gson.JsonObject;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.dialog.ImageMessageDialog;
import com.dorlarix.weihai.eventbus.FreshEvent;
import com.dorlarix.weihai.httpinterface.HttpDialogHelper;
import com.dorlarix.weihai.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdatePredictionCallback implements Callback<JsonObject> {

    /**
     * The job id passed to createJob when the confirm button is pressed.
     */
    final String jobId;
    final PortApplyActivity activity;

    UpdatePredictionCallback(PortApplyActivity activity, String jobId) {
        this.activity = activity;
        this.jobId = jobId;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The progress dialog is hidden before anything else, on success and on failure alike.
        HttpDialogHelper.getInstance().hide();
        try {
            if (response.isSuccessful() && response != null) {
                JsonObject object = response.body();
                if (object.has("result")) {
                    if (object.get("result").getAsBoolean() == true) {
                        String msg = "预报修改成功。";
                        String yesMsg = "知道了";
                        // The follow-up question appears only when createJobDialog is set and
                        // jobSize is the string "0". For example, a jobSize of "2" gives the plain
                        // message.
                        if (activity.createJobDialog && "0".equals(activity.jobSize)) {
                            msg = msg + "\n是否要做进/出港作业申报？";
                            yesMsg = "立即申报";
                        }

                        EventBus.getDefault().post(new FreshEvent(PortApplyActivity.class.getName()));
                        ImageMessageDialog imageMessageDialog = new ImageMessageDialog(activity, R.style.MyDialog, R.mipmap.icon_over_load, "", "");
                        imageMessageDialog.setMessage(msg);
                        imageMessageDialog.setHasButton(true);
                        imageMessageDialog.setYesOnclickListener(yesMsg,
                                () -> {
                                    imageMessageDialog.dismiss();
                                    // Here createJob runs before finish, with the stored jobId
                                    // rather than an id taken from the reply.
                                    activity.createJob(jobId);
                                    activity.finish();
                                });
                        // The same condition decides whether a cancel button that only finishes
                        // the activity is shown.
                        if (activity.createJobDialog && "0".equals(activity.jobSize)) {
                            imageMessageDialog.setNoOnclickListener("取消",
                                    () -> {
                                        imageMessageDialog.dismiss();
                                        activity.finish();
                                    });
                        } else {
                            imageMessageDialog.setNoOnclickListener(null, null);
                        }
                        imageMessageDialog.show();

                    } else {
                        ToastUtils.showLongToast("修改失败");
                        activity.isCreatingApply = false;
                    }
                }
            }
        } catch (Exception e) {
            // A null body or a result that is no boolean fails as a false result does.
            ToastUtils.showLongToast("修改失败");
            activity.isCreatingApply = false;
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A transport failure hides the progress dialog and shows the throwable's text. Any
        // exception from doing so is ignored.
        try {
            HttpDialogHelper.getInstance().hide();
            ToastUtils.showLongToast(t.toString());
        } catch (Exception e) {

        }
    }
}

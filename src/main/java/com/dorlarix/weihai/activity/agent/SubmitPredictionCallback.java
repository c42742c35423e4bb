/*
 * Handles the reply to a prediction submission made from PortApplyActivity. On success it records
 * a tracking event, posts a FreshEvent and shows a dialog whose confirm action finishes the
 * activity and calls createJob with the prediction id from the reply. Failures show a toast and
 * clear the activity's isCreatingApply flag.
 */
package com.dorlarix.weihai.activity.agent;

import android.text.TextUtils;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.dialog.ImageMessageDialog;
import com.dorlarix.weihai.eventbus.FreshEvent;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

class SubmitPredictionCallback implements Callback<Response<String>> {

    /**
     * Holds the activity so the callback can read its jobId, createJobDialog and tracking helper,
     * and reset isCreatingApply.
     */
    final PortApplyActivity activity;

    SubmitPredictionCallback(PortApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Response<String>> call, retrofit2.Response<Response<String>> response) {
        try {
            if (response.isSuccessful()) {
                // An HTTP success can still carry a business error. A non-empty error message, an
                // error status or an unreadable answer counts as failure and clears
                // isCreatingApply.
                if (response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getMessage())) {
                    ToastUtils.showLongToast("提交失败");
                    activity.isCreatingApply = false;
                } else {
                    // An empty jobId records "submit_prediction", otherwise "IM_updatePrediction".
                    if (TextUtils.isEmpty(activity.jobId))
                        activity.buriedpointUtils.getBuriedpoint(activity, "submit_prediction");
                    else
                        activity.buriedpointUtils.getBuriedpoint(activity, "IM_updatePrediction");

                    String msg = "船舶预报申报成功";
                    String yesMsg = "知道了";
                    // With createJobDialog set, the message gains a follow-up question and the
                    // confirm label changes. Otherwise it is a plain acknowledgement.
                    if (activity.createJobDialog) {
                        msg = msg + "\n是否要做进/出港作业申报？";
                        yesMsg = "立即申报";
                    }
                    // Read before the dialog is built, so the confirm lambda uses the id returned
                    // by this reply.
                    String predictionId = response.body().getPredictionId();
                    EventBus.getDefault().post(new FreshEvent(PortApplyActivity.class.getName()));
                    ImageMessageDialog imageMessageDialog = new ImageMessageDialog(activity, R.style.MyDialog, R.mipmap.icon_submit_success, "", "1");
                    imageMessageDialog.setMessage(msg);
                    imageMessageDialog.setHasButton(true);
                    imageMessageDialog.setYesOnclickListener(yesMsg,
                            () -> {
                                imageMessageDialog.dismiss();
                                activity.finish();
                                activity.createJob(predictionId);
                            });
                    if (activity.createJobDialog) {
                        imageMessageDialog.setNoOnclickListener("取消",
                                () -> {
                                    imageMessageDialog.dismiss();
                                    activity.finish();
                                });
                    } else {
                        // Without the follow-up question, the second button is cleared.
                        imageMessageDialog.setNoOnclickListener(null, null);
                    }
                    imageMessageDialog.show();
                }
            } else {
                ToastUtils.showLongToast("提交失败");
                activity.isCreatingApply = false;
            }
        } catch (Exception e) {
            ToastUtils.showLongToast("提交失败");
            activity.isCreatingApply = false;
        }
    }

    @Override
    public void onFailure(Call<Response<String>> call, Throwable t) {
        // A transport failure shows only the throwable's text.
        ToastUtils.showLongToast(t.toString());
    }

}

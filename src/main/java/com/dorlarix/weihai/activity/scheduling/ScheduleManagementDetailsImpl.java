/*
 * Wraps three schedule-detail HTTP calls on Retrofit: fetch one job's detail, submit a shift
 * change, and submit job information. Each method builds the service from the base URL, attaches
 * the cached user token, enqueues the call and reports back through CallHandler.onSuccess. It
 * passes the parsed body when the call succeeds and null on any failure. The two submit methods
 * show the shared progress dialog before the call and hide it first in each callback, while the
 * detail fetch shows none. A successful HTTP reply can still hold an error, so the body's error
 * message is checked before the body is passed on.
 */
package com.dorlarix.weihai.activity.scheduling;

import android.text.TextUtils;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.ScheduleDetailBean;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.httpinterface.HttpDialogHelper;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.ScheduleDetailsChangeWorkRequest;
import com.dorlarix.weihai.httpinterface.ScheduleDetailsJobInfoRequest;
import com.dorlarix.weihai.httpinterface.ScheduleManagementDetailsService;
import com.dorlarix.weihai.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class ScheduleManagementDetailsImpl {
    /**
     * Callers must treat a null argument to onSuccess as failure. Null is passed after a body
     * error message, after a non-2xx status, or after a network failure, and each of these also
     * shows a long toast.
     */
    public static void getDetailInfo(String jobId, final CallHandler<ScheduleDetailBean> callHandler) {
        // A fresh service proxy is created on every call, and this class keeps no service instance
        // between calls.
        ScheduleManagementDetailsService mDetailService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(ScheduleManagementDetailsService.class);
        Call<Response<ScheduleDetailBean>> mDetailCall = mDetailService.getInfo(jobId, UserCacheManager.getToken());
        mDetailCall.enqueue(new Callback<Response<ScheduleDetailBean>>() {
            @Override
            public void onResponse(Call<Response<ScheduleDetailBean>> call, retrofit2.Response<Response<ScheduleDetailBean>> response) {
                // Anything thrown inside this block, such as from a 2xx reply with no body, is
                // dropped, and the handler is then not called.
                try {
                    if (response.isSuccessful()) {
                        // Only a non-empty error message counts as failure, so an error object
                        // with an empty message lets the body through as success.
                        if (response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getMessage())) {
                            ToastUtils.showLongToast(response.body().getError().getMessage());
                            callHandler.onSuccess(null);
                        } else {
                            callHandler.onSuccess(response.body());
                        }
                    } else {
                        // An HTTP status outside 2xx shows a fixed error toast and hands back
                        // null.
                        ToastUtils.showLongToast("请求错误。");
                        callHandler.onSuccess(null);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Response<ScheduleDetailBean>> call, Throwable t) {
                try {
                    // Retrofit reports a transport failure, a timeout or a body that cannot be
                    // converted here; the code shows a fixed network toast, then hands back null.
                    ToastUtils.showLongToast("网络异常。");
                    callHandler.onSuccess(null);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Follows the same flow as getDetailInfo but posts the change-work request, with the shared
     * progress dialog covering the screen while it runs.
     */
    public static void submitChangeWork(ScheduleDetailsChangeWorkRequest request, final CallHandler<Boolean> callHandler) {
        HttpDialogHelper.getInstance().show();
        ScheduleManagementDetailsService mDetailService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(ScheduleManagementDetailsService.class);
        Call<Response<Boolean>> mDetailCall = mDetailService.submitChangeWork(request, UserCacheManager.getToken());
        mDetailCall.enqueue(new Callback<Response<Boolean>>() {
            @Override
            public void onResponse(Call<Response<Boolean>> call, retrofit2.Response<Response<Boolean>> response) {
                try {
                    // The dialog is hidden before anything that can throw, so it still closes when
                    // a later exception is swallowed.
                    HttpDialogHelper.getInstance().hide();
                    if (response.isSuccessful()) {
                        if (response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getMessage())) {
                            ToastUtils.showLongToast(response.body().getError().getMessage());
                            callHandler.onSuccess(null);
                        } else {
                            callHandler.onSuccess(response.body());
                        }
                    } else {
                        ToastUtils.showLongToast("请求错误。");
                        callHandler.onSuccess(null);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Response<Boolean>> call, Throwable t) {
                try {
                    // The dialog must be hidden on this path too, or it would stay open after a
                    // network failure.
                    HttpDialogHelper.getInstance().hide();
                    ToastUtils.showLongToast("网络异常。");
                    callHandler.onSuccess(null);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Identical to submitChangeWork except that it posts the job-information request through
     * submitJobInfo.
     */
    public static void submitJobInfo(ScheduleDetailsJobInfoRequest request, final CallHandler<Boolean> callHandler) {
        HttpDialogHelper.getInstance().show();
        ScheduleManagementDetailsService mDetailService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(ScheduleManagementDetailsService.class);
        Call<Response<Boolean>> mDetailCall = mDetailService.submitJobInfo(request, UserCacheManager.getToken());
        mDetailCall.enqueue(new Callback<Response<Boolean>>() {
            @Override
            public void onResponse(Call<Response<Boolean>> call, retrofit2.Response<Response<Boolean>> response) {
                try {
                    HttpDialogHelper.getInstance().hide();
                    if (response.isSuccessful()) {
                        if (response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getMessage())) {
                            ToastUtils.showLongToast(response.body().getError().getMessage());
                            callHandler.onSuccess(null);
                        } else {
                            callHandler.onSuccess(response.body());
                        }
                    } else {
                        ToastUtils.showLongToast("请求错误。");
                        callHandler.onSuccess(null);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<Response<Boolean>> call, Throwable t) {
                try {
                    HttpDialogHelper.getInstance().hide();
                    ToastUtils.showLongToast("网络异常。");
                    callHandler.onSuccess(null);
                } catch (Exception ignored) {
                }
            }
        });
    }

}

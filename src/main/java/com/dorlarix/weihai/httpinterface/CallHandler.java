package com.dorlarix.weihai.httpinterface;

import android.text.TextUtils;

import com.dorlarix.weihai.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Gets the server's answer, or null for any failure.
 */
public interface CallHandler<T> {
    void onSuccess(Response<T> response);

    /**
     * A Retrofit callback that hands the answer on by the rules of ScheduleManagementDetailsImpl:
     * an error message, an HTTP error or a network failure is toasted and gives null.
     */
    static <T> Callback<Response<T>> callback(CallHandler<T> handler) {
        return new Callback<Response<T>>() {
            @Override
            public void onResponse(Call<Response<T>> call, retrofit2.Response<Response<T>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    ToastUtils.showLongToast("请求错误。");
                    handler.onSuccess(null);
                } else if (response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getMessage())) {
                    ToastUtils.showLongToast(response.body().getError().getMessage());
                    handler.onSuccess(null);
                } else {
                    handler.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<Response<T>> call, Throwable t) {
                ToastUtils.showLongToast("网络异常。");
                handler.onSuccess(null);
            }
        };
    }
}

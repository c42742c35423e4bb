/*
 * Adapts a Retrofit callback so that each outcome reaches onSuccess once with a non-null
 * PagableResponse, failures included. An unsuccessful status or an empty body becomes an answer
 * carrying only the error 请求错误。, and a network failure one carrying 网络异常。. Callers must therefore
 * check getError before reading data, and nothing is toasted here.
 */
package com.dorlarix.weihai.httpinterface;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Gets a list answer; a failure comes as an answer whose error says what went wrong.
 */
public interface CallListHandler<T> {
    void onSuccess(PagableResponse<T> response);

    static <T> Callback<PagableResponse<T>> callback(CallListHandler<T> handler) {
        return new Callback<PagableResponse<T>>() {
            @Override
            public void onResponse(Call<PagableResponse<T>> call, retrofit2.Response<PagableResponse<T>> response) {
                handler.onSuccess(response.isSuccessful() && response.body() != null ? response.body() : failure("请求错误。"));
            }

            @Override
            public void onFailure(Call<PagableResponse<T>> call, Throwable t) {
                handler.onSuccess(failure("网络异常。"));
            }
        };
    }

    /**
     * Builds an answer with only the error set; its other fields keep their defaults.
     */
    static <T> PagableResponse<T> failure(String message) {
        Response.Error error = new Response.Error();
        error.setMessage(message);
        PagableResponse<T> response = new PagableResponse<>();
        response.setError(error);
        return response;
    }
}

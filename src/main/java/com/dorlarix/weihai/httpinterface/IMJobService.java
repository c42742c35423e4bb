package com.dorlarix.weihai.httpinterface;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Routes of a pilot's jobs, under HttpUrl.getBaseBizUrl().
 */
public interface IMJobService {

    // 接受作业 {predictionId, type}
    @POST("jobs/confirm")
    @Headers("Content-Type:application/json")
    Call<Response<Boolean>> confirmJob(@Body JsonObject body, @Header("x-token") String authorization);
}

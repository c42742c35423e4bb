/*
 * Declares the Retrofit routes for one dispatch job: reading its detail, sending a shift change
 * and sending a job change. Each route sends the caller's token in the x-token header, and each
 * reply is wrapped in Response.
 */
package com.dorlarix.weihai.httpinterface;

import com.dorlarix.weihai.bean.ScheduleDetailBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Routes of the job detail, under HttpUrl.getBaseUrl().
 */
public interface ScheduleManagementDetailsService {

    /**
     * Retrofit URL-encodes jobId before putting it in the {jobId} path segment.
     */
    @GET("biz/dispatch/jobDetail/{jobId}")
    @Headers("Content-Type:application/json")
    Call<Response<ScheduleDetailBean>> getInfo(@Path("jobId") String jobId, @Header("x-token") String authorization);

    @POST("biz/dispatch/changeWork")
    @Headers("Content-Type:application/json")
    Call<Response<Boolean>> submitChangeWork(@Body ScheduleDetailsChangeWorkRequest request, @Header("x-token") String authorization);

    /**
     * Unlike the other write route here, this one is sent as PUT rather than POST.
     */
    @PUT("biz/dispatch/jobInfo")
    @Headers("Content-Type:application/json")
    Call<Response<Boolean>> submitJobInfo(@Body ScheduleDetailsJobInfoRequest request, @Header("x-token") String authorization);
}

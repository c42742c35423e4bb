package com.dorlarix.weihai.httpinterface.agent;

import com.dorlarix.weihai.httpinterface.PagableResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Basic data routes, under HttpUrl.getBaseBizUrl().
 */
public interface BasicDataService {

    @GET("basic/params/shipTypes")
    @Headers("Content-Type:application/json")
    Call<PagableResponse<Pair>> listShipTypes(@Header("x-token") String authorization);
}

/*
 * Declares the Retrofit routes for the shared lookup lists (ship types, cargoes, wharf companies),
 * for adding a cargo, and for the extension form's fields. Every route sends the token in x-token.
 * The list routes answer PagableResponse, while adding a cargo answers Response<Boolean>.
 */
package com.dorlarix.weihai.httpinterface.agent;

import com.dorlarix.weihai.component.CustomerComponentModel;
import com.dorlarix.weihai.httpinterface.PagableResponse;
import com.dorlarix.weihai.httpinterface.Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Basic data routes, under HttpUrl.getBaseBizUrl().
 */
public interface BasicDataService {

    @GET("basic/params/shipTypes")
    @Headers("Content-Type:application/json")
    Call<PagableResponse<Pair>> listShipTypes(@Header("x-token") String authorization);

    @GET("basic/params/cargos")
    @Headers("Content-Type:application/json")
    Call<PagableResponse<Pair>> listCargo(@Header("x-token") String authorization);

    /**
     * This is the only route in this interface that writes rather than reads.
     */
    @POST("basic/params/cargo")
    @Headers("Content-Type:application/json")
    Call<Response<Boolean>> createCargo(@Body CreateCargoRequest request, @Header("x-token") String authorization);

    @GET("basic/params/wharfCompanies")
    @Headers("Content-Type:application/json")
    Call<PagableResponse<Pair>> listWharfCompany(@Header("x-token") String authorization);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null jobId sends no jobId at
     * all.
     */
    @GET("prediction/extendParams")
    @Headers("Content-Type:application/json")
    Call<PagableResponse<CustomerComponentModel>> getPredictionExtendParam(@Query("jobId") String jobId, @Header("x-token") String authorization);
}

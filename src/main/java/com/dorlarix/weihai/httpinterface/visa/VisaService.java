package com.dorlarix.weihai.httpinterface.visa;

import com.dorlarix.weihai.httpinterface.Response;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Visa routes, under HttpUrl.getBaseBizUrl().
 */
public interface VisaService {

    // 船章扫描 {image: Base64 PNG} → {image: Base64 PNG}
    @POST("visa/scanImage")
    @Headers("Content-Type:application/json")
    Call<Response<JsonObject>> checkScanImage(@Body JsonObject body, @Header("x-token") String authorization);
}

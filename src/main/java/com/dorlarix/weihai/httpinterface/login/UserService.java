package com.dorlarix.weihai.httpinterface.login;

import com.dorlarix.weihai.httpinterface.Response;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * User service routes, under HttpUrl.getBaseUserUrl().
 */
public interface UserService {

    // 登录 {phone, password} → {token, userId, imToken}
    @Headers("Content-Type:application/json")
    @POST("login")
    Call<Response<JsonObject>> login(@Body JsonObject body);
}

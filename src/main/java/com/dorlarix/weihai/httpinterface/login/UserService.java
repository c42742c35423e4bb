package com.dorlarix.weihai.httpinterface.login;

import com.dorlarix.weihai.httpinterface.Response;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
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

    // 短信验证码 {phone}; without a phone, the code goes to the signed-in user's phone
    @Headers("Content-Type:application/json")
    @POST("sms/code")
    Call<Response<Boolean>> sendSmsCode(@Body JsonObject body, @Header("x-token") String token);

    // 设置密码 {code, password}
    @Headers("Content-Type:application/json")
    @POST("password")
    Call<Response<Boolean>> setPassword(@Body JsonObject body, @Header("x-token") String token);

    // 修改手机号 {phone, code}
    @Headers("Content-Type:application/json")
    @POST("phone")
    Call<Response<Boolean>> changePhone(@Body JsonObject body, @Header("x-token") String token);

    // 七牛上传凭证
    @GET("qiniu/token")
    Call<Response<QiniuTokenResponse>> getQiniuToken(@Header("x-token") String token);
}

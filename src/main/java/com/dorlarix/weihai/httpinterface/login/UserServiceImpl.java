/*
 * Builds each UserService call against the user base address. The method's arguments become a JSON
 * object body, and the cached token goes in x-token for every route except login. Each call runs
 * asynchronously, and its reply reaches the handler through CallHandler.
 */
package com.dorlarix.weihai.httpinterface.login;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.google.gson.JsonObject;

/**
 * Static wrappers over UserService; the handler gets the answer, or null for any failure.
 */
public class UserServiceImpl {

    /**
     * Creates a new service per call, so a changed user base address applies from the next
     * request.
     */
    private static UserService service() {
        return HttpUrl.getRetrofit(HttpUrl.getBaseUserUrl()).create(UserService.class);
    }

    public static void login(String phone, String password, CallHandler<JsonObject> handler) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        // No x-token is sent here, because the login route has no header parameter.
        service().login(body).enqueue(CallHandler.callback(handler));
    }

    /**
     * Sends an SMS code to phone, or to the signed-in user's phone when phone is null.
     */
    public static void sendSmsCode(String phone, CallHandler<Boolean> handler) {
        JsonObject body = new JsonObject();
        // A null phone is stored in the object as a JSON null rather than skipped.
        body.addProperty("phone", phone);
        service().sendSmsCode(body, UserCacheManager.getToken()).enqueue(CallHandler.callback(handler));
    }

    public static void setPassword(String code, String password, CallHandler<Boolean> handler) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("password", password);
        service().setPassword(body, UserCacheManager.getToken()).enqueue(CallHandler.callback(handler));
    }

    public static void changePhone(String phone, String code, CallHandler<Boolean> handler) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", code);
        service().changePhone(body, UserCacheManager.getToken()).enqueue(CallHandler.callback(handler));
    }

    public static void getQiniuToken(CallHandler<QiniuTokenResponse> handler) {
        // This only fetches the Qiniu upload token; nothing here uploads.
        service().getQiniuToken(UserCacheManager.getToken()).enqueue(CallHandler.callback(handler));
    }
}

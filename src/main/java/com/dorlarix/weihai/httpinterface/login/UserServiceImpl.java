package com.dorlarix.weihai.httpinterface.login;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.google.gson.JsonObject;

/**
 * Static wrappers over UserService; the handler gets the answer, or null for any failure.
 */
public class UserServiceImpl {

    private static UserService service() {
        return HttpUrl.getRetrofit(HttpUrl.getBaseUserUrl()).create(UserService.class);
    }

    public static void login(String phone, String password, CallHandler<JsonObject> handler) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", password);
        service().login(body).enqueue(CallHandler.callback(handler));
    }
}

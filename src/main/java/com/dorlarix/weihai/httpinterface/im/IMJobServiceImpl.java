/*
 * Sends a job confirmation to the IM job route on the business base address. The prediction id and
 * type go in a JSON body, and the cached token goes with them.
 */
package com.dorlarix.weihai.httpinterface.im;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.httpinterface.IMJobService;
import com.google.gson.JsonObject;

/**
 * Static wrappers over IMJobService; the handler gets the answer, or null for any failure.
 */
public class IMJobServiceImpl {

    public static void confirmJob(String predictionId, String type, CallHandler<Boolean> handler) {
        // The body is built by hand as a JsonObject, so its keys are exactly predictionId and
        // type.
        JsonObject body = new JsonObject();
        body.addProperty("predictionId", predictionId);
        body.addProperty("type", type);
        HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(IMJobService.class)
                .confirmJob(body, UserCacheManager.getToken()).enqueue(CallHandler.callback(handler));
    }
}

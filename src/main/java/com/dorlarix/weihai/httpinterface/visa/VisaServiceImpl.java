package com.dorlarix.weihai.httpinterface.visa;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

public class VisaServiceImpl {

    /**
     * Sends a picture of a seal to the scan service, which answers with the scanned seal as
     * Base64 PNG under "image".
     */
    public static void checkScanImage(Bitmap bitmap, CallHandler<JsonObject> handler) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject body = new JsonObject();
        body.addProperty("image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(VisaService.class)
                .checkScanImage(body, UserCacheManager.getToken()).enqueue(CallHandler.callback(handler));
    }
}

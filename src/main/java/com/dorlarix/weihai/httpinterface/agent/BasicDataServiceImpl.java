package com.dorlarix.weihai.httpinterface.agent;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.httpinterface.CallListHandler;

/**
 * Static wrappers over BasicDataService.
 */
public class BasicDataServiceImpl {

    private static BasicDataService service() {
        return HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(BasicDataService.class);
    }

    public static void listShipTypes(CallListHandler<Pair> handler) {
        service().listShipTypes(UserCacheManager.getToken()).enqueue(CallListHandler.callback(handler));
    }
}

/*
 * Wraps BasicDataService routes in static methods. Each method builds the service, adds the cached
 * token and enqueues the call asynchronously. Lists reach the caller's handler through
 * CallListHandler, and single answers through CallHandler.
 */
package com.dorlarix.weihai.httpinterface.agent;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.httpinterface.CallListHandler;

/**
 * Static wrappers over BasicDataService.
 */
public class BasicDataServiceImpl {

    /**
     * Builds a new service on every call, so the business base address is read again each time.
     */
    private static BasicDataService service() {
        return HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(BasicDataService.class);
    }

    public static void listShipTypes(CallListHandler<Pair> handler) {
        service().listShipTypes(UserCacheManager.getToken()).enqueue(CallListHandler.callback(handler));
    }

    public static void listCargo(CallListHandler<Pair> handler) {
        service().listCargo(UserCacheManager.getToken()).enqueue(CallListHandler.callback(handler));
    }

    public static void createCargo(CreateCargoRequest request, CallHandler<Boolean> handler) {
        service().createCargo(request, UserCacheManager.getToken()).enqueue(CallHandler.callback(handler));
    }

    public static void listWharfCompany(CallListHandler<Pair> handler) {
        service().listWharfCompany(UserCacheManager.getToken()).enqueue(CallListHandler.callback(handler));
    }
}

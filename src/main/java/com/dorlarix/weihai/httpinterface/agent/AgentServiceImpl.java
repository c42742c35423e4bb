package com.dorlarix.weihai.httpinterface.agent;

import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.component.CustomerComponentModel;
import com.dorlarix.weihai.httpinterface.CallListHandler;

/**
 * The ship agent's calls.
 */
public class AgentServiceImpl {

    /**
     * The extension form's fields, with the values saved for jobId (null for a new application).
     */
    public static void getPredictionExtendParam(String jobId, CallListHandler<CustomerComponentModel> handler) {
        HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(BasicDataService.class)
                .getPredictionExtendParam(jobId, UserCacheManager.getToken()).enqueue(CallListHandler.callback(handler));
    }
}

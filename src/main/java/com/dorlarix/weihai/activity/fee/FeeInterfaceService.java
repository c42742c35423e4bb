/*
 * Declares the Retrofit HTTP endpoints the app calls for fees and invoices, messages, user and
 * company data, certificates, jobs and dispatch, visas, ports, credit entries and tug boats. Each
 * method binds one HTTP verb and route, and its parameters fill path segments, query strings, the
 * JSON body and the x-token header. A Retrofit instance turns the interface into an
 * implementation, and each call returns a lazy Call that sends nothing until it is executed or
 * enqueued. Routes with a leading slash resolve from the host root, while the rest resolve under
 * the base URL path, so the two groups reach different prefixes. The interface holds no state, and
 * its calls can be made in any order.
 */
package com.dorlarix.weihai.activity.fee;

import com.google.gson.JsonObject;
import com.dorlarix.weihai.bean.AgentFeeBean;
import com.dorlarix.weihai.bean.AimPortBean;
import com.dorlarix.weihai.bean.CertificateListBean;
import com.dorlarix.weihai.bean.ChannelListBean;
import com.dorlarix.weihai.bean.ChargedetailBean;
import com.dorlarix.weihai.bean.ChargingBean;
import com.dorlarix.weihai.bean.ChargingDialogBean;
import com.dorlarix.weihai.bean.CommonlyUsedBean;
import com.dorlarix.weihai.bean.CompanyUserBean;
import com.dorlarix.weihai.bean.FeeInvoiceBean;
import com.dorlarix.weihai.bean.FinancialDataBean;
import com.dorlarix.weihai.bean.GlobalPortSearchBean;
import com.dorlarix.weihai.bean.HomeMenuBean;
import com.dorlarix.weihai.bean.HomeVoyageNoticeBean;
import com.dorlarix.weihai.bean.HomeWeatherBean;
import com.dorlarix.weihai.bean.HomeXinyuBean;
import com.dorlarix.weihai.bean.IMAnchorBean;
import com.dorlarix.weihai.bean.IMBoatBean;
import com.dorlarix.weihai.bean.IMlashBean;
import com.dorlarix.weihai.bean.IdentityListBean;
import com.dorlarix.weihai.bean.InvoiceHistoryBean;
import com.dorlarix.weihai.bean.JobDetailsBean;
import com.dorlarix.weihai.bean.JobDisposeBean;
import com.dorlarix.weihai.bean.JobTenderListBean;
import com.dorlarix.weihai.bean.JobTickentBean;
import com.dorlarix.weihai.bean.JobTugBean;
import com.dorlarix.weihai.bean.JobTypeListBean;
import com.dorlarix.weihai.bean.ListAllBackgroundBean;
import com.dorlarix.weihai.bean.ListJobBean;
import com.dorlarix.weihai.bean.MaterialBean;
import com.dorlarix.weihai.bean.ParamsBean;
import com.dorlarix.weihai.bean.PaymentDetailsBean;
import com.dorlarix.weihai.bean.PersonalDataBean;
import com.dorlarix.weihai.bean.PilotButieBean;
import com.dorlarix.weihai.bean.PilotstationNoticeBean;
import com.dorlarix.weihai.bean.PilotstationNoticeDetailsBean;
import com.dorlarix.weihai.bean.PilotstationNoticeListBean;
import com.dorlarix.weihai.bean.PortApplyDialogBean;
import com.dorlarix.weihai.bean.PortInfo;
import com.dorlarix.weihai.bean.PortSortBean;
import com.dorlarix.weihai.bean.ProtListBean;
import com.dorlarix.weihai.bean.ResponseBean;
import com.dorlarix.weihai.bean.SchedulingBean;
import com.dorlarix.weihai.bean.SchedulingParamsBean;
import com.dorlarix.weihai.bean.SearchPortApplyBean;
import com.dorlarix.weihai.bean.SelectTidesPortBean;
import com.dorlarix.weihai.bean.ShipAgencyBean;
import com.dorlarix.weihai.bean.ShipAgencyDetailsBean;
import com.dorlarix.weihai.bean.ShipResult;
import com.dorlarix.weihai.bean.ShipTitleBean;
import com.dorlarix.weihai.bean.StationParam;
import com.dorlarix.weihai.bean.StationParamBean;
import com.dorlarix.weihai.bean.TerminalBean;
import com.dorlarix.weihai.bean.TerminalDialogBean;
import com.dorlarix.weihai.bean.TideByPostBean;
import com.dorlarix.weihai.bean.TugInfoListBean;
import com.dorlarix.weihai.bean.VisaAviewBean;
import com.dorlarix.weihai.bean.VisaHistoryBean;
import com.dorlarix.weihai.bean.VisaNoBean;
import com.dorlarix.weihai.bean.XinyuBean;
import com.dorlarix.weihai.bean.visa.VisaCriteriaBean;
import com.dorlarix.weihai.bean.visa.VisaSelectBean;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.agent.ColdApplyRequest;
import com.dorlarix.weihai.httpinterface.agent.CreateApplyRequest;
import com.dorlarix.weihai.httpinterface.agent.ShipInfoRequest;

import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FeeInterfaceService {

    // 获取结款单位数据
    @Headers("Content-Type:application/json")
    @GET("biz/api/invoices/agentSearchList")
    Call<ShipTitleBean> agentSearchList(@Header("x-token") String token);

    /**
     * Same invoices prefix as agentSearchList, but the reply is left as a raw JsonObject rather
     * than bound to ShipTitleBean, so callers must pick fields out by key.
     */
    @Headers("Content-Type:application/json")
    @GET("biz/api/invoices/payOrgList")
    Call<JsonObject> agentPayOrgList(@Header("x-token") String token);

    // 费用查询
    @Headers("Content-Type:application/json")
    @POST("biz/api/invoices/query")
    Call<FeeInvoiceBean> queryInvoice(@Body JsonObject pagingParam,
                                             @Header("x-token") String authorization);

    // 费用查询 费用单
    @Headers("Content-Type:application/json")
    @POST("biz/api/chargings/query")
    Call<ChargingBean> queryChargings(@Body JsonObject pagingParam,
                                             @Header("x-token") String authorization);


    // 开票历史记录
    @Headers("Content-Type:application/json")
    @POST("biz/api/invoices/history")
    Call<InvoiceHistoryBean> queryInvoiceHistory(@Body JsonObject pagingParam,
                                             @Header("x-token") String authorization);

    // 费用确认
    @Headers("Content-Type:application/json")
    @POST("biz/api/chargings/confirmCharging")
    Call<JsonObject> confirmCharging(@Body Set pagingParam,
                                                 @Header("x-token") String authorization);


    // 费用重新计算
    @Headers("Content-Type:application/json")
    @PUT("biz/api/chargings/againCharging")
    Call<ChargingDialogBean> againCharging(@Body ChargingDialogBean.ResultBean payParam,
                                                 @Header("x-token") String authorization);

    // 更新费用单
    @Headers("Content-Type:application/json")
    @PUT("biz/api/chargings")
    Call<JsonObject> updateCharging(@Body ChargingDialogBean.ResultBean payParam,
                                           @Header("x-token") String authorization);

    // 根据开票id查询费用详情
    @Headers("Content-Type:application/json")
    @GET("api/invoices/getInfoById/{invoiceId}")
    Call<ChargedetailBean> getInfoById(@Path("invoiceId") String invoiceId ,
                                              @Header("x-token") String authorization);

    // 费用详情 根据费用单查询
    @Headers("Content-Type:application/json")
    @GET("api/invoices/getInfoByChargingId/{chargingId}")
    Call<ChargedetailBean> getInfoByChargingId(@Path("chargingId") String chargingId ,
                                              @Header("x-token") String authorization);


    // 开票
    @Headers("Content-Type:application/json")
    @PUT("biz/api/invoices")
    Call<JsonObject> setinvoices(@Body List<String> payParam,
                                        @Header("x-token") String authorization);

    // 开票页面查看明细
    @Headers("Content-Type:application/json")
    @GET("biz/api/invoices/{id}")
    Call<JobDetailsBean> getInvoiceById(@Path("id") String id ,
                                                   @Header("x-token") String authorization);


    /**
     * Uses the api/invoices prefix without biz, like getInfoById and getInfoByChargingId, and
     * unlike the biz/api/invoices routes around it. The Java parameter is named id but fills the
     * {invoiceId} placeholder. A null id makes Retrofit throw when the request is built.
     */
    @Headers("Content-Type:application/json")
    @GET("api/invoices/receive/{invoiceId}")
    Call<ResponseBean> getReceive(@Path("invoiceId") String id ,
                                          @Header("x-token") String authorization);

    // 代理人 支付列表
    @Headers("Content-Type:application/json")
    @POST("biz/api/invoices/agentInvoice/query")
    Call<AgentFeeBean> invoicesAgentInvoiceQuery(@Body JsonObject pagingParam,
                                              @Header("x-token") String authorization);


    // 代理人 支付列表 使用金额支付

    @Headers("Content-Type:application/json")
    @PUT("biz/api/invoices/payMoney")
    Call<JsonObject> invoicesPayMoney(@Body Map<Object,Object> payParam,
                                                    @Header("x-token") String authorization);

    // 取票
    @Headers("Content-Type:application/json")
    @PUT("biz/api/invoices/takeInvoice")
    Call<JsonObject> invoicesTakeInvoice(@Body List<String> payParam,
                                                    @Header("x-token") String authorization);


    // 根据id删除 开票页面
    @Headers("Content-Type:application/json")
    @DELETE("biz/api/invoices/{id}")
    Call<JsonObject> deleteInvoiceHuitui(@Path("id") String id ,
                                        @Header("x-token") String authorization);

    // 通知取票
    @Headers("Content-Type:application/json")
    @PUT("biz/api/invoices/{id}")
    Call<JsonObject> putInvoiceTongzhiqupiao(@Body JsonObject pagingParam,@Path("id") String id ,
                                         @Header("x-token") String authorization);

    // 支付明细查询

    @Headers("Content-Type:application/json")
    @POST("biz/api/invoices/paymentDetails_new/query")
    Call<PaymentDetailsBean> getPaymentDetails(@Body Map<Object,Object> payParam,
                                                    @Header("x-token") String authorization);

    /**
     * Combines a path value with a map body. The invoice id goes into the URL and the payment form
     * fields go into the JSON body, so the id does not also need to be in the map.
     */
    @Headers("Content-Type:application/json")
    @PUT("biz/api/invoices/updatePaymentForm/{invoiceId}")
    Call<JsonObject> updatePaymentForm(@Path("invoiceId") String invoiceId, @Body Map<Object,Object> payParam,
                                       @Header("x-token") String authorization);

    /**
     * Here payId is a literal path segment, not a placeholder, so the identifying value must
     * travel inside the JsonObject body. The URL is the same for every call.
     */
    @Headers("Content-Type:application/json")
    @PUT("biz/api/invoices/update/payId")
    Call<JsonObject> updateInvoiceByPayId(@Body JsonObject payParam,
                                         @Header("x-token") String authorization);

    /**
     * Root-based route, so it resolves to /api/biz/api/invoices on the host, while the other
     * invoice routes here are relative biz/api/invoices paths under the base URL. The two match
     * only if the base URL path is /api/.
     */
    @GET("/api/biz/api/invoices/getBillerPhone")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getBillerPhone(@Header("x-token") String authorization);

    // 删除所有消息

    @Headers("Content-Type:application/json")
    @DELETE("biz/api/messages/deleteAll")
    Call<JsonObject> deleteAllMessages(@Header("x-token") String authorization);

    // 根据消息id删除消息

    @Headers("Content-Type:application/json")
    @DELETE("biz/api/messages/{id}")
    Call<JsonObject> deleteMessageById(@Path("id") String id,@Header("x-token") String authorization);

    // 读取所有消息

    @Headers("Content-Type:application/json")
    @PUT("biz/api/messages/updateAll")
    Call<JsonObject> readAllMessage(@Header("x-token") String authorization);

    // 根据消息id读取消息

    @Headers("Content-Type:application/json")
    @PUT("biz/api/messages/{messageId}")
    Call<JsonObject> readMessageById(@Path("messageId") String messageId,@Header("x-token") String authorization);

    // 获取消息列表

    @Headers("Content-Type:application/json")
    @GET("biz/api/messages/query")
    Call<JsonObject> listMessage(@Query("pageNumber") Integer pageNumber,@Query("pageSize") Integer pageSize,
                                 @Header("x-token") String authorization);

    // 获取消息数量

    @Headers("Content-Type:application/json")
    @GET("biz/api/messages/getMessageCount")
    Call<JsonObject> getMessageCount(@Header("x-token") String authorization);


    /**
     * Posts the map to v2/users/authenticate. getAuthenticateQuery posts to the /query sub-path of
     * the same route, and the only difference between the two requests is that extra segment.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/users/authenticate")
    Call<JsonObject> getAuthenticate(@Body Map<Object,Object> pagingParam,
                                     @Header("x-token") String authorization);

    // 获取需要重新认证公司 v2/users/authenticate/query


    @Headers("Content-Type:application/json")
    @POST("v2/users/authenticate/query")
    Call<JsonObject> getAuthenticateQuery(@Body Map<Object,Object> pagingParam,
                                     @Header("x-token") String authorization);


    // 获取代理公司


    @Headers("Content-Type:application/json")
    @POST("v3/users/examineAgent")
    Call<JsonObject> getExamineAgent(@Body Map<Object,Object> pagingParam,
                                          @Header("x-token") String authorization);


    // 获取身份列表

    @Headers("Content-Type:application/json")
    @GET("v2/users/identities")
    Call<IdentityListBean> getIdentities(@Header("x-token") String authorization);


    // 个人认证信息
    @Headers("Content-Type:application/json")
    @GET("v2/users/authentication")
    Call<PersonalDataBean> getAuthentication(@Header("x-token") String authorization);

    // 个人信息保存
    @Headers("Content-Type:application/json")
    @POST("v2/users/realname")
    Call<JsonObject> getRealName(@Body PersonalDataBean pagingParam,
                                     @Header("x-token") String authorization);

    // 获取存储财务基础信息
    @Headers("Content-Type:application/json")
    @GET("v2/users/finances_new")
    Call<FinancialDataBean> getFinances(@Header("x-token") String authorization);

    // 获取财务登陆保存信息
    @Headers("Content-Type:application/json")
    @POST("v2/users/queryFinance")
    Call<JsonObject> getQueryFinance(@Body Map<Object,Object> pagingParam,
                                  @Header("x-token") String authorization);

    // 保存财务登陆保存信息
    @Headers("Content-Type:application/json")
    @POST("v2/users/saveFinance")
    Call<JsonObject> getSaveFinance(@Body Map<Object,Object> pagingParam,
                                     @Header("x-token") String authorization);


    // 判断公司是否存在
    @Headers("Content-Type:application/json")
    @POST("v2/users/checkCompany")
    Call<JsonObject> getCheckCompany(@Body Map<Object,Object> pagingParam,
                                   @Header("x-token") String authorization);

    // 保存申请
    @Headers("Content-Type:application/json")
    @POST("v2/users/userJoinCompany")
    Call<JsonObject> getUserJoinCompany(@Body Map<Object,Object> pagingParam,
                                     @Header("x-token") String authorization);

    // 根据公司名称进行查询
    @Headers("Content-Type:application/json")
    @GET("v2/users/selectIsRepeated")
    Call<JsonObject> getSelectIsRepeated(@Query("name") String name,
                                         @Header("x-token") String authorization);



    /**
     * Overloads the four-argument getPorts. This one-argument form hits relative v2/users/ports and returns
     * ProtListBean. The four-argument form hits a root-based route and returns a list of
     * SearchPortApplyBean.
     */
    @Headers("Content-Type:application/json")
    @GET("v2/users/ports")
    Call<ProtListBean> getPorts(@Header("x-token") String authorization);

    // 获取tide port
    @Headers("Content-Type:application/json")
    @GET("mine/listStationTide")
    Call<SelectTidesPortBean> getListStationTide(@Header("x-token") String authorization);

    // personalData/companyName

    @GET("personalData/companyName")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getEnterprise(@Query("q") String key, @Header("x-token") String authorization);


    // 修改公司登陆状态

    @Headers("Content-Type:application/json")
    @PUT("user/customers/modifyStatus")
    Call<JsonObject> setModifyStatus(@Body Map<Object,Object> pagingParam,
                                        @Header("x-token") String authorization);

    // 图片签名

    @Headers("Content-Type:application/json")
    @GET("users/sign")
    Call<JsonObject> setQiniuImage(@Query("sign") String sign,
                                          @Header("x-token") String authorization);

    // 修改头像地址

    @Headers("Content-Type:application/json")
    @PUT("personalData/modifyPhotoUrl")
    Call<JsonObject> queryUserHead(@Body Map<Object,Object> pagingParam,
                                     @Header("x-token") String authorization);

    // 获取七牛上传token
    @Headers("Content-Type:application/json")
    @GET("user/qiniu/token")
    Call<JsonObject> getQiniu();

    // 获取用户个人信息
    @GET("personalData/getPersonalData")
    @Headers("Content-Type:application/json")
    Call<JsonObject> queryUserInfo(@Header("x-token") String authorization);


    /**
     * Posts to the relative biz/customers/query route and binds the reply to ShipAgencyBean.
     * getCustomersQuery posts to the root-based /api/user/customers/query and binds TerminalBean,
     * so the two queries are not interchangeable even with the same map.
     */
    @Headers("Content-Type:application/json")
    @POST("biz/customers/query")
    Call<ShipAgencyBean> setQuery(@Body Map<Object,Object> pagingParam,
                                        @Header("x-token") String authorization);


    // 修改主账号
    @Headers("Content-Type:application/json")
    @PUT("user/customers/updateMainAccount")
    Call<JsonObject> updateMainAccount(@Body Map<Object,Object> pagingParam,
                                        @Header("x-token") String authorization);


    /**
     * Root-based, unlike the relative user/customers routes of setModifyStatus and updateMainAccount. Keep the leading slash
     * as is.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/user/customers/query")
    Call<TerminalBean> getCustomersQuery(@Body Map<Object,Object> pagingParam,
                                         @Header("x-token") String authorization);

    // 获取公司用户
    @GET("customers/getCompanyUser")
    @Headers("Content-Type:application/json")
    Call<CompanyUserBean> getCompanyUser(@Header("x-token") String authorization);


    // 获取总积分
    @GET("score/score/sumSocre")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getSumScore(@Header("x-token") String authorization);

    // 获取好信誉数量
    @GET("/api/biz/mine/goodXinyu")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getGoodXinyu(@Header("x-token") String authorization);


    /**
     * Root-based /api/app/basic/basic route. getParams uses the relative basic/basic prefix, which
     * resolves under the base URL path, so the two prefixes differ unless the base URL path
     * happens to match.
     */
    @GET("/api/app/basic/basic/portList")
    @Headers("Content-Type:application/json")
    Call<PortInfo> getPortInfo(@Header("x-token") String authorization);


    /**
     * POST query that returns ProtListBean, the same type as the one-argument getPorts.
     */
    @Headers("Content-Type:application/json")
    @POST("config/api/ports/query")
    Call<ProtListBean> getPortList(@Body JsonObject jsonObject,
                                   @Header("x-token") String authorization);


    /**
     * The Java parameter is named jobId but fills the {id} placeholder of getStationAbbrById.
     * Retrofit percent-encodes the value as a single path segment, so a slash inside it does not
     * add segments.
     */
    @GET("config/health/getStationAbbrById/{id}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getParamsTwo(@Path("id") String jobId,@Header("x-token") String authorization);

    /**
     * The leading slash makes this resolve from the host root. The similar-looking config/health
     * route of getParamsTwo has none and resolves under the base URL path, so the two prefixes are not
     * interchangeable.
     */
    @GET("/config/health/queryByMMSI/{mmsi}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getQueryByMMSI(@Path("mmsi") String mmsi, @Header("x-token") String authorization);

    /**
     * The job id becomes one encoded path segment under the relative biz/mine prefix. A null value
     * makes Retrofit throw before sending, unlike a null token, which is only dropped.
     */
    @GET("biz/mine/queryPlanByJobId/{jobId}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getqueryPlanByJobId(@Path("jobId") String jobId, @Header("x-token") String authorization);

    /**
     * GET with the token header only. The reply is bound to HomeMenuBean, so any JSON fields that
     * bean does not declare are ignored.
     */
    @GET("users/menu")
    @Headers("Content-Type:application/json")
    Call<HomeMenuBean> getMenu(@Header("x-token") String authorization);

    /**
     * The key is sent as a path segment, not a query, so it is percent-encoded. A key containing a
     * slash stays one segment rather than adding to the route.
     */
    @GET("biz/mine/getValueByKey/{key}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getValueByKey(@Path("key") String key, @Header("x-token") String authorization);


    /**
     * Same path as getUpdateCertificateList, getCertificateList and deleteCertificate (which adds an id
     * segment). Only the HTTP method selects add, update, list or delete.
     */
    @Headers("Content-Type:application/json")
    @POST("job/certificate/v2")
    Call<JsonObject> getAddCertificateList(@Body CertificateListBean.ListBean pagingParam, @Header("x-token") String authorization);

    /**
     * Same body type and path as getAddCertificateList, sent with PUT. The whole ListBean is
     * serialized as the JSON body, and a null body makes Retrofit throw before any request is
     * made.
     */
    @Headers("Content-Type:application/json")
    @PUT("job/certificate/v2")
    Call<JsonObject> getUpdateCertificateList(@Body CertificateListBean.ListBean pagingParam, @Header("x-token") String authorization);

    /**
     * GET on the shared job/certificate/v2 path. It takes no id, so the server returns the list
     * for the token's user bound to CertificateListBean.
     */
    @GET("job/certificate/v2")
    @Headers("Content-Type:application/json")
    Call<CertificateListBean> getCertificateList(@Header("x-token") String authorization);

    /**
     * Typed as a List, so the response must be a top-level JSON array. The same applies to
     * getJobTugList, getSiteList, the four-argument getPorts, getChannelList and getAreaList.
     */
    @GET("basic/basic/params")
    @Headers("Content-Type:application/json")
    Call<List<ParamsBean>> getParams(@Header("x-token") String authorization);

    /**
     * The route without the v2 segment, separate from the job/certificate/v2 routes. setCertificate
     * writes to the same path.
     */
    @Headers("Content-Type:application/json")
    @GET("job/certificate")
    Call<JsonObject> getCertificate(@Header("x-token") String authorization);

    /**
     * The id is appended as one extra segment to the shared v2 path. Unlike the add and update
     * routes, it sends no body.
     */
    @DELETE("job/certificate/v2/{id}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> deleteCertificate(@Path("id") String id, @Header("x-token") String authorization);

    /**
     * GET with no body on confirm. getCertificateConfirm sends a map body to the v2 confirm route; the
     * two are not interchangeable.
     */
    @GET("job/certificate/confirm")
    @Headers("Content-Type:application/json")
    Call<JsonObject> setConfirm(@Header("x-token") String authorization);


    /**
     * Posts a map to the v2 confirm route. The map is serialized by the converter as a JSON object
     * whose keys come from the map's keys.
     */
    @Headers("Content-Type:application/json")
    @POST("job/certificate/v2/confirm")
    Call<JsonObject> getCertificateConfirm(@Body Map<Object,Object> pagingParam, @Header("x-token") String authorization);

    /**
     * Writes with POST to job/certificate without v2, the path getCertificate reads from. It takes
     * an untyped map rather than the CertificateListBean.ListBean used by the v2 routes.
     */
    @Headers("Content-Type:application/json")
    @POST("job/certificate")
    Call<JsonObject> setCertificate(@Body Map<Object,Object> pagingParam, @Header("x-token") String authorization);

    /**
     * Adds a pay org. Removal goes through setDeletePayOrg, which takes an id query.
     */
    @Headers("Content-Type:application/json")
    @POST("v2/users/insertPayOrg")
    Call<JsonObject> setInsertPayOrg(@Body Map<Object,Object> pagingParam, @Header("x-token") String authorization);

    /**
     * The id is sent as a query parameter rather than a path segment. If id is null, Retrofit
     * leaves the query out, and the DELETE goes to the bare route with no id.
     */
    @DELETE("v2/users/deletePayOrg")
    @Headers("Content-Type:application/json")
    Call<JsonObject> setDeletePayOrg(@Query("id") String id, @Header("x-token") String authorization);

    /**
     * Token-only GET whose reply stays an untyped JsonObject.
     */
    @GET("biz/mine/listTyphoon")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getListTyphoon(@Header("x-token") String authorization);

    /**
     * The station is sent as the station query parameter. A null station is omitted from the URL,
     * so the request then carries no station at all.
     */
    @GET("biz/dispatch/queryWeatherData")
    @Headers("Content-Type:application/json")
    Call<HomeWeatherBean> getTianqi(@Query("station") String station, @Header("x-token") String authorization);

    /**
     * Tide data is fetched by POST with a JsonObject body that carries the criteria, unlike
     * getListStationTide, which is a plain GET.
     */
    @Headers("Content-Type:application/json")
    @POST("biz/dispatch/queryTideDataList")
    Call<TideByPostBean> getTideByPost(@Body JsonObject jsonObject, @Header("x-token") String authorization);


    /**
     * Posts an untyped map to biz/mine/back and returns the raw JsonObject reply.
     */
    @Headers("Content-Type:application/json")
    @POST("biz/mine/back")
    Call<JsonObject> setBack(@Body Map<Object,Object> jsonObject, @Header("x-token") String authorization);



    /**
     * The map is typed String to String, so every value is serialized as a JSON string. Numbers or
     * flags must be converted to text before they are put in the map.
     */
    @Headers("Content-Type:application/json")
    @POST("biz/mine/savePlan")
    Call<JsonObject> setSavePlan(@Body Map<String,String> jsonObject, @Header("x-token") String authorization);

    /**
     * Same body type as setJobV3. Only the v2 or v3 segment differs, so the caller's choice
     * of method selects the server version. The reply is unwrapped into Response<String>.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/jobs/v2")
    Call<Response<String>> setJob(@Body ListJobBean.ResultBean jsonObject, @Header("x-token") String authorization);


    /**
     * v3 twin of setJob with the same body and reply type. Only the path segment differs.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/jobs/v3")
    Call<Response<String>> setJobV3(@Body ListJobBean.ResultBean jsonObject, @Header("x-token") String authorization);


    /**
     * Updates an existing job through PUT on the v2 route with the job id in the path. The reply
     * is a raw JsonObject, not the Response<String> that setJob unwraps.
     */
    @Headers("Content-Type:application/json")
    @PUT("/api/app/biz/jobs/v2/{jobId}")
    Call<JsonObject> setJobData(@Body ListJobBean.ResultBean jsonObject, @Path("jobId") String jobId, @Header("x-token") String authorization);

    /**
     * v3 twin of setJobData, with the same body, path value and raw JsonObject reply.
     */
    @Headers("Content-Type:application/json")
    @PUT("/api/app/biz/jobs/v3/{jobId}")
    Call<JsonObject> setJobDataV3(@Body ListJobBean.ResultBean jsonObject, @Path("jobId") String jobId, @Header("x-token") String authorization);

    /**
     * Shares the ListJobBean response with the v3 route of getPrediction, which is keyed by predictionId
     * instead of jobId.
     */
    @GET("/api/app/biz/jobs/v2/{jobId}")
    @Headers("Content-Type:application/json")
    Call<ListJobBean> getJobData(@Path("jobId") String jobId, @Header("x-token") String authorization);

    /**
     * Reads through the v3 route keyed by predictionId, while setJobV3 writes through the same v3
     * prefix without an id.
     */
    @GET("/api/app/biz/jobs/v3/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<ListJobBean> getPrediction(@Path("predictionId") String predictionId, @Header("x-token") String authorization);

    /**
     * Overloads the two-argument getListJob. Java picks the route by argument list: three arguments with an
     * int jobType reach lastJob and return ListJobBean, while two reach v2/jobs and return
     * JobTickentBean. Changing a call's arguments can silently switch endpoint and bean.
     */
    @GET("/api/app/biz/jobs/v2/lastJob/{mmsi}/{jobType}")
    @Headers("Content-Type:application/json")
    Call<ListJobBean> getListJob(@Path("mmsi") String mmsi,@Path("jobType") int jobType, @Header("x-token") String authorization);


    /**
     * Overload partner of the three-argument getListJob; see there.
     */
    @GET("/api/app/biz/jobs/v2/jobs/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<JobTickentBean> getListJob( @Path("predictionId") String predictionId, @Header("x-token") String authorization);


    /**
     * Fetches the parameters of one prediction from the v2 jobParams route, bound to
     * JobDisposeBean.
     */
    @GET("/api/app/biz/jobs/v2/jobParams/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<JobDisposeBean> getJobParamsList(@Path("predictionId") String predictionId, @Header("x-token") String authorization);

    /**
     * Returns a single JobTenderListBean object, not a List, so the reply must be a JSON object
     * rather than a top-level array.
     */
    @GET("/api/app/biz/basic/params/traffic")
    @Headers("Content-Type:application/json")
    Call<JobTenderListBean> getJobTraffic(@Header("x-token") String authorization);


    /**
     * The tug list comes back as a top-level array, and each element is bound to JobTugBean.
     */
    @GET("/api/app/biz/basic/params/tugList")
    @Headers("Content-Type:application/json")
    Call<List<JobTugBean>> getJobTugList(@Header("x-token") String authorization);


    /**
     * Relative basic/params route, while the traffic and tug routes of getJobTraffic and getJobTugList are root-based
     * /api/app/biz/basic/params.
     */
    @GET("basic/params/arrivalTypeList")
    @Headers("Content-Type:application/json")
    Call<JobTypeListBean> getArrivalJobTypeList(@Header("x-token") String authorization);

    /**
     * The port id selects the site list through a path segment. A null portId makes Retrofit throw
     * before sending.
     */
    @GET("/api/app/biz/basic/params/siteList/{portId}")
    @Headers("Content-Type:application/json")
    Call<List<PortApplyDialogBean>> getSiteList(@Path("portId") String portId, @Header("x-token") String authorization);

    /**
     * Posts an untyped map to the v2 chooseTugs route. The chooseTugs method lower down posts a
     * JsonObject to a different dispatch route.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/jobs/v2/chooseTugs")
    Call<JsonObject> setChooseTugs(@Body Map<Object,Object> jsonObject, @Header("x-token") String authorization);

    /**
     * Same shape as setChooseTugs, but posts to the chooseTraffic route.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/jobs/v2/chooseTraffic")
    Call<JsonObject> setChooseTraffic(@Body Map<Object,Object> jsonObject, @Header("x-token") String authorization);

    /**
     * Relative basic/params route bound to the same JobTypeListBean as getArrivalJobTypeList. Only
     * the last path segment differs.
     */
    @GET("basic/params/jobTypeList")
    @Headers("Content-Type:application/json")
    Call<JobTypeListBean> getJobTypeList(@Header("x-token") String authorization);


    /**
     * pageNumber and pageSize are primitive ints, so they are always sent, and 0 goes out as 0.
     * Only a null countryName is dropped from the query. This is the same shape and reply type as
     * the four-argument getPorts.
     */
    @GET("/api/app/biz/basic/params/countries")
    @Headers("Content-Type:application/json")
    Call<List<SearchPortApplyBean>> getCountries(@Query("countryName") String countryName, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize,
                                                @Header("x-token") String authorization);

    /**
     * See the one-argument getPorts.
     */
    @GET("/api/app/biz/basic/params/ports")
    @Headers("Content-Type:application/json")
    Call<List<SearchPortApplyBean>> getPorts(@Query("portName") String portName, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize,
                                             @Header("x-token") String authorization);


    /**
     * Different route from setChooseTugs, which posts a Map to jobs/v2/chooseTugs. This one
     * posts a JsonObject to biz/dispatch/chooseTugs.
     */
    @Headers("Content-Type:application/json")
    @POST("biz/dispatch/chooseTugs")
    Call<JsonObject> chooseTugs(@Body JsonObject payParam,
                                            @Header("x-token") String authorization);


    /**
     * The trailing slash is part of the requested URL and is sent as written. The v3 twin setNewImJobV3
     * keeps it too.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/jobs/v2/im/")
    Call<Response<String>> setNewImJob(@Body JobTickentBean.ListBean jsonObject, @Header("x-token") String authorization);

    /**
     * See setNewImJob.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/jobs/v3/im/")
    Call<Response<String>> setNewImJobV3(@Body JobTickentBean.ListBean jsonObject, @Header("x-token") String authorization);


    /**
     * Root-based /api/biz/helps route, returned as a raw JsonObject.
     */
    @Headers("Content-Type:application/json")
    @GET("/api/biz/helps/getHelpDate")
    Call<JsonObject> listHelp(@Header("x-token") String authorization);


    /**
     * Posts the nested ResultBean type of SchedulingParamsBean, which is the type getBbwjParams
     * returns, and binds the reply to ResponseBean.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/bbw/dispatch")
    Call<ResponseBean> onBbwData(@Body SchedulingParamsBean.ResultBean jsonObject, @Header("x-token") String authorization);

    /**
     * Loads the dispatch parameters of one job by id from the root-based bbw dispatch route.
     */
    @GET("/api/app/biz/bbw/dispatch/params/{jobId}")
    @Headers("Content-Type:application/json")
    Call<SchedulingParamsBean> getBbwjParams(@Path("jobId") String jobId, @Header("x-token") String authorization);

    /**
     * Posts a paging or filter map and binds the reply to SchedulingBean. getBbwjobHistoryList
     * uses the same body and reply types, and only the route differs.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/bbw/dispatch/jobList")
    Call<SchedulingBean> getBbwjobList(@Body Map<Object,Object> jsonObject, @Header("x-token") String authorization);


    /**
     * History counterpart of getBbwjobList. The map is serialized as the JSON body just as it is
     * there.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/bbw/dispatch/jobHistory")
    Call<SchedulingBean> getBbwjobHistoryList(@Body Map<Object,Object> bodyPage, @Header("x-token") String authorization);


    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/notice")
    Call<PilotstationNoticeBean> onNewNotice( @Header("x-token") String authorization);


    /**
     * The params map is typed String to Object, so its values can be numbers, strings or nested
     * objects, each serialized as-is into the JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/app/biz/notice/query")
    Call<PilotstationNoticeListBean> onNewNoticeList(@Body Map<String,Object> params,
                                                     @Header("x-token") String authorization);

    /**
     * GET for one notice by id, bound to PilotstationNoticeDetailsBean.
     */
    @GET("/api/app/biz/notice/{id}")
    @Headers("Content-Type:application/json")
    Call<PilotstationNoticeDetailsBean> onNewNoticeDetails(@Path("id") String id, @Header("x-token") String authorization);


    /**
     * PUT with two path values and no body, so Retrofit sends an empty body. The state is passed
     * as text in the URL, with jobId first and state second.
     */
    @Headers("Content-Type:application/json")
    @PUT("/api/app/biz/dispatch/update/{jobId}/{state}")
    Call<ResponseBean> onWork(@Path("jobId") String jobId,@Path("state") String state,@Header("x-token") String authorization);


    /**
     * The date is a single path segment, so a date string containing slashes is percent-encoded
     * into that one segment rather than split across several.
     */
    @GET("basic/basic/subsidy/{date}")
    @Headers("Content-Type:application/json")
    Call<PilotButieBean> getListSubsidy(@Path("date") String date, @Header("x-token") String authorization);


    /**
     * Uses GET even though it passes a state, with the state value carried in the path.
     */
    @GET("dispatch/pilotOffWork/{state}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getPilotOffWork(@Path("state") String state, @Header("x-token") String authorization);

    /**
     * Relative biz/jobs route whose reply is bound to Response<CreateApplyRequest>. The root-based
     * getPrediction returns ListJobBean instead.
     */
    @GET("biz/jobs/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<Response<CreateApplyRequest>> queryPredictionById(@Path("predictionId") String predictionId, @Header("x-token") String authorization);

    /**
     * Sends no path or query values, only the token header.
     */
    @GET("/api/biz/jobs/getJobIdsByState")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getJobIdsByState(@Header("x-token") String authorization);



    /**
     * Root-based /api/biz/mine route with a typed ListAllBackgroundBean reply.
     */
    @GET("/api/biz/mine/listAllBackground")
    @Headers("Content-Type:application/json")
    Call<ListAllBackgroundBean> getListAllBackground(@Header("x-token") String authorization);


    /**
     * Expects a top-level JSON array, and each element is bound to ChannelListBean.
     */
    @GET("basic/params/channelList")
    @Headers("Content-Type:application/json")
    Call<List<ChannelListBean>> getChannelList(@Header("x-token") String authorization);

    /**
     * Relative basic/params/port route that returns a single CommonlyUsedBean object.
     */
    @GET("basic/params/port/CommonlyUsed")
    @Headers("Content-Type:application/json")
    Call<CommonlyUsedBean> getCommonlyUsed(@Header("x-token") String authorization);


    /**
     * Root-based route, unlike the relative channelList route, and the reply must be a JSON array
     * of AimPortBean.
     */
    @GET("/api/app/biz/basic/params/areaList")
    @Headers("Content-Type:application/json")
    Call<List<AimPortBean>> getAreaList(@Header("x-token") String authorization);


    /**
     * The Java parameter is named portname, but it goes out as the search query key. A null value
     * drops the key entirely.
     */
    @GET("basic/params/port/search")
    @Headers("Content-Type:application/json")
    Call<GlobalPortSearchBean> getSearch(@Query("search") String portname,@Header("x-token") String authorization);


    /**
     * Token-only GET on the same relative basic/params/port prefix as getSearch and
     * getCommonlyUsed.
     */
    @GET("basic/params/port/portSort")
    @Headers("Content-Type:application/json")
    Call<PortSortBean> getPortSort(@Header("x-token") String authorization);


    /**
     * Both values are path segments, with companyId first and station second. A null in either
     * makes Retrofit throw.
     */
    @GET("biz/customers/getCustomerByCompany/{companyId}/{station}")
    @Headers("Content-Type:application/json")
    Call<ShipAgencyDetailsBean> getCustomerByCompany(@Path("companyId") String companyId,@Path("station") String station,@Header("x-token") String authorization);


    /**
     * Root-based /api/user/customers route, the same prefix as getCustomersQuery, with the reply
     * bound to TerminalDialogBean.
     */
    @GET("/api/user/customers/getFreezeDetails/{companyId}")
    @Headers("Content-Type:application/json")
    Call<TerminalDialogBean> getFreezeDetails(@Path("companyId") String companyId,@Header("x-token") String authorization);

    /**
     * The Java parameter id fills the {predictionId} placeholder of the groupName route.
     */
    @GET("biz/basic/groupName/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> findUserIDJob(@Path("predictionId") String id, @Header("x-token") String authorization);

    /**
     * Same biz/basic prefix and placeholder as findUserIDJob, but on the log route.
     */
    @GET("biz/basic/log/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> listUpdateJob(@Path("predictionId") String id, @Header("x-token") String authorization);

    /**
     * The id fills the {userId} placeholder of the users/word route, and the reply stays a raw
     * JsonObject.
     */
    @GET("users/word/{userId}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getUserIDJob(@Path("userId") String id, @Header("x-token") String authorization);


    /**
     * Reads tug choices through the biz/dispatch prefix that chooseTugs posts to, keyed by
     * predictionId.
     */
    @GET("biz/dispatch/queryChooseTugs/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> listTugByPredictionId(@Path("predictionId") String id, @Header("x-token") String authorization);

    /**
     * Token-only GET whose reply stays an untyped JsonObject.
     */
    @GET("biz/basic/tugs")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getTugs(@Header("x-token") String authorization);

    /**
     * Root-based basic/params route that returns a single TugInfoListBean object.
     */
    @GET("/api/app/biz/basic/params/tugCompanyList")
    @Headers("Content-Type:application/json")
    Call<TugInfoListBean> getTugInfo(@Header("x-token") String authorization);


    /**
     * All four values go in the query string. Retrofit omits any that are null, so leaving
     * startTime and endTime null sends only the paging values.
     */
    @GET("/api/biz/visaForm/queryVisaFormList")
    @Headers("Content-Type:application/json")
    Call<VisaNoBean> queryVisaFormList(@Query("endTime") String endTime, @Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize,
                                       @Query("startTime") String startTime, @Header("x-token") String authorization);

    /**
     * See getPilotLists.
     */
    @GET("biz/visaForm/pilotList")
    @Headers("Content-Type:application/json")
    Call<VisaAviewBean> getPilotList( @Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize,@Header("x-token") String authorization);

    /**
     * Same URL as getPilotList, plus a name query. A null name is left out of the URL,
     * which makes the request identical to getPilotList.
     */
    @GET("biz/visaForm/pilotList")
    @Headers("Content-Type:application/json")
    Call<VisaAviewBean> getPilotLists(@Query("name") String name ,@Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize,@Header("x-token") String authorization);

    /**
     * Relative POST with a map body. The root-based queryVisaFormLists posts a typed
     * VisaSelectBean to a different route and gets VisaHistoryBean back.
     */
    @POST("biz/visaForm/queryVisaList")
    @Headers("Content-Type:application/json")
    Call<VisaNoBean> getQueryVisaList(@Body Map<Object,Object> pagingParam,
                                      @Header("x-token") String authorization);

    /**
     * Body is the typed VisaSelectBean rather than a map, so only the fields that bean declares
     * are serialized.
     */
    @POST("/api/biz/visaForm/queryVisaHistory")
    @Headers("Content-Type:application/json")
    Call<VisaHistoryBean> queryVisaFormLists(@Body VisaSelectBean pagingParam,
                                              @Header("x-token") String authorization);

    /**
     * Token-only GET for the visa criteria bean.
     */
    @GET("/api/biz/visaForm/criteria")
    @Headers("Content-Type:application/json")
    Call<VisaCriteriaBean> queryVisaCriteria(@Header("x-token") String authorization);

    /**
     * Returns the same VisaNoBean as queryVisaFormList but takes only paging values.
     */
    @GET("/api/biz/visaForm/getNotFinishedJobList")
    @Headers("Content-Type:application/json")
    Call<VisaNoBean> getNotFinishedJobList(@Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize,
                                 @Header("x-token") String authorization);

    /**
     * A null page number or size is left out of the query string. The same holds for getNotFinishedJobList and listXinyu.
     */
    @GET("config/file/list")
    @Headers("Content-Type:application/json")
    Call<MaterialBean> getFileList(@Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize,
                                             @Header("x-token") String authorization);
    /**
     * Returns VisaNoBean.ListBean directly, as does getJobById, looked up by jobId. saveVisaForm sends the same
     * bean back.
     */
    @GET("biz/visaForm/queryVisaForm/{visaId}")
    @Headers("Content-Type:application/json")
    Call<VisaNoBean.ListBean> getVisaById(@Path("visaId") String visaId, @Header("x-token") String authorization);
    /**
     * See getVisaById.
     */
    @GET("biz/visaForm/queryVisaFormByJobId/{jobId}")
    @Headers("Content-Type:application/json")
    Call<VisaNoBean.ListBean> getJobById(@Path("jobId") String jobId, @Header("x-token") String authorization);

    /**
     * Relative basic/stationParam. The leading slash in getStationParam's route makes that route resolve separately.
     */
    @GET("basic/stationParam")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getVisaUrl(@Header("x-token") String authorization);

    /**
     * PUT of the VisaNoBean.ListBean that getVisaById and getJobById return, so a form read there
     * can be edited and sent back whole.
     */
    @PUT("biz/visaForm/saveVisaForm")
    @Headers("Content-Type:application/json")
    Call<JsonObject> saveVisaForm(@Body VisaNoBean.ListBean payParam,
                                       @Header("x-token") String authorization);

    /**
     * No x-token parameter at all, so this request goes out without the token header.
     */
    @GET("/api/biz/mine/getStartPage")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getStartPage();
    /**
     * Root-based /api/biz/mine route, paged through nullable Integer query values.
     */
    @GET("/api/biz/mine/listXinyu")
    @Headers("Content-Type:application/json")
    Call<XinyuBean> listXinyu(@Query("pageNumber") Integer pageNumber, @Query("pageSize") Integer pageSize,
                              @Header("x-token") String authorization);

    /**
     * Same URL as getStationParams. The response is parsed into whichever bean the caller
     * picks. Fields the bean lacks are dropped, not reported.
     */
    @GET("/api/app/biz/basic/stationParam")
    @Headers("Content-Type:application/json")
    Call<StationParamBean> getStationParam(@Header("x-token") String authorization);

    /**
     * See getStationParam.
     */
    @GET("/api/app/biz/basic/stationParam")
    @Headers("Content-Type:application/json")
    Call<StationParam> getStationParams(@Header("x-token") String authorization);

    /**
     * The city is sent as one percent-encoded path segment.
     */
    @GET("/api/biz/mine/getStationWhere/{city}")
    @Headers("Content-Type:application/json")
    Call<JsonObject> getStationWhere(@Path("city") String city, @Header("x-token") String authorization);
    /**
     * Same /api/biz/mine prefix as getGoodXinyu, but the reply is bound to HomeXinyuBean rather
     * than left as JSON.
     */
    @GET("/api/biz/mine/goodXinyuList")
    @Headers("Content-Type:application/json")
    Call<HomeXinyuBean> getgoodXinyuList(@Header("x-token") String authorization);
    /**
     * Paired with deleteXinyu.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/biz/mine/addXinyu")
    Call<JsonObject> addXinyu(@Body JsonObject pagingParam, @Header("x-token") String authorization);


    /**
     * Removes an entry by id with DELETE on the root-based route that addXinyu posts to. No body
     * is sent.
     */
    @Headers("Content-Type:application/json")
    @DELETE("/api/biz/mine/deleteXinyu/{id}")
    Call<JsonObject> deleteXinyu(@Path("id") String id, @Header("x-token") String authorization);


    /**
     * The lash list reply is bound to IMBoatBean, not IMlashBean.
     */
    @GET("/api/app/biz/lash/list")
    @Headers("Content-Type:application/json")
    Call<IMBoatBean> getlashList(@Header("x-token") String authorization);
    /**
     * Posts the innermost IMlashBean.ResultBean.ListBean type, the same bean family that
     * getlistByPredictionId returns.
     */
    @POST("/api/app/biz/lash")
    @Headers("Content-Type:application/json")
    Call<JsonObject> setLash(@Body IMlashBean.ResultBean.ListBean pagingParam, @Header("x-token") String authorization);
    /**
     * Reads the lash entries of one prediction from the root-based lash route.
     */
    @GET("/api/app/biz/lash/listByPredictionId/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<IMlashBean> getlistByPredictionId(@Path("predictionId") String predictionId, @Header("x-token") String authorization);
    /**
     * Anchor list under the lash prefix, bound to IMAnchorBean.
     */
    @GET("/api/app/biz/lash/anchor/list")
    @Headers("Content-Type:application/json")
    Call<IMAnchorBean> getAnchorList(@Header("x-token") String authorization);

    /**
     * Root-based basic/params route that returns a single HomeVoyageNoticeBean object.
     */
    @GET("/api/app/biz/basic/params/noticeList")
    @Headers("Content-Type:application/json")
    Call<HomeVoyageNoticeBean> getHomeVoyageNotice(@Header("x-token") String authorization);

    /**
     * 冷门申报. Sent without a token.
     */
    @POST("biz/jobs/coldApply")
    @Headers("Content-Type:application/json")
    Call<Response<Boolean>> coldApply(@Body ColdApplyRequest request);

    /**
     * 新增或修改自带拖船: a ship with a uuid is changed, one without is added.
     */
    @POST("/api/app/biz/tugBoat")
    @Headers("Content-Type:application/json")
    Call<Response<String>> addTugBoat(@Body ListJobBean.ResultBean body, @Header("x-token") String authorization);

    /**
     * The uuid in the path picks the boat to remove. addTugBoat sends the same uuid inside its
     * body when changing a boat.
     */
    @DELETE("/api/app/biz/tugBoat/{uuid}")
    @Headers("Content-Type:application/json")
    Call<Response<String>> deleteTugBoat(@Path("uuid") String uuid, @Header("x-token") String authorization);

    /**
     * Reply is wrapped in Response, and its payload is a list of ShipInfoRequest entries for the
     * given prediction.
     */
    @GET("/api/app/biz/tugBoat/list/{predictionId}")
    @Headers("Content-Type:application/json")
    Call<Response<List<ShipInfoRequest>>> listTugBoat(@Path("predictionId") String predictionId, @Header("x-token") String authorization);

    /**
     * The ship the server knows for an MMSI.
     */
    @GET("/api/app/biz/ship/{mmsi}")
    @Headers("Content-Type:application/json")
    Call<ShipResult> getShip(@Path("mmsi") String mmsi, @Header("x-token") String authorization);

}

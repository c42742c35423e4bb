/*
 * Holds payment-code details for an agent and ship; the nested JobInvoice pairs a ship name with a
 * total as text.
 */
package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * 支付码相关信息的实体
 *
 */
@Data
public class PayCodeBean {

    private String agentId;
    private String agentName;
    private String agentFull;   //代理全称
    private String shipName;    //船名
    private String payCode;     //支付码
    private String jobs;
    @Data
    public static class JobInvoice {
        private String shipName;
        private String total;
    }
}

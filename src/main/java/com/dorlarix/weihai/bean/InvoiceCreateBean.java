package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * 新生成的invoice数据，目前需要显示以下字段：
 * 船名、
 * 业务类型（靠泊、移泊、出泊）、
 * 代理公司、
 * 总费用、
 * 时间
 */
@Data
public class InvoiceCreateBean {
    private String shipName;
    private String jobType;
    private String total;
    private String agentName;
    /**
     * InvoiceCreateDialog shows each is* tag only when the flag is exactly 1.
     */
    private int isYe;
    private int isJia; // 是否在假日
    private int isChao; // 是否超吃水
    private int isWu;
    private String time; //发票生成时间
}

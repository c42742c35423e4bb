package com.dorlarix.weihai.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of one pilot's visa forms (签证单).
 */
@Data
public class VisaHistoryBean {
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String visaNo;
        private String shipName;
        private String jobTime;
        private String startSiteName;
        private String aimSiteName;
    }
}

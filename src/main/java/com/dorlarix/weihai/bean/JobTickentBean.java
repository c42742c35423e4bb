package com.dorlarix.weihai.bean;

import lombok.Data;

public class JobTickentBean {

    /**
     * A job declared on a prediction (作业申报).
     */
    @Data
    public static class ListBean {
        private String predictionId;
        private String jobType;
        private String shipName;
        private String mmsiNo;
        private String jobTime;
    }
}

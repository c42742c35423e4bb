package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * The station's switches for the application forms, each "true" or "false".
 */
@Data
public class StationParamBean {
    private ResultBean result;

    @Data
    public static class ResultBean {
        private String applyBuildDate;
        private String applyDaoche;
        private String applyStartTime;
        private String domesticCertificate;
        /** "1" shows the load condition. */
        private String loadCondition;
        /** Anything but "false" offers the job declaration after a save. */
        private String createJobDialog;
    }
}

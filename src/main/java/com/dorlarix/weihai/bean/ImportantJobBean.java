/*
 * Carries one important-ship job for display: ship names, sites, job time text, length, draught
 * and type.
 */
package com.dorlarix.weihai.bean;

import lombok.Data;

@Data
public class ImportantJobBean {
    private String jobId;
    private String shipCname;
    private String shipEname;
    private String startSite;
    private String endSite;
    private String jobTime;
    private double shipLength;
    private double draught;
    private String shipType;
}

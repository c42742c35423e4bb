package com.dorlarix.weihai.httpinterface;

import lombok.Data;

/**
 * A change to a job's time, sites or draughts; fields left null are not changed.
 */
@Data
public class ScheduleDetailsJobInfoRequest {
    private String jobId;
    private String jobTime;
    private String startSite;
    private String aimSite;
    private Double frontDraft;
    private Double backDraft;
    private Double maxDraft;
}

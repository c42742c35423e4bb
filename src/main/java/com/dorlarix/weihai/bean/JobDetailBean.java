/*
 * A Lombok data bean that can travel in a Bundle through GsonParcelable; equals and hashCode use
 * only its own fields.
 */
package com.dorlarix.weihai.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The job tab's part of a job's detail.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class JobDetailBean extends GsonParcelable {
    /**
     * Android looks up this static CREATOR to unparcel the bean; creator() rebuilds it from the
     * JSON that writeToParcel wrote.
     */
    public static final Creator<JobDetailBean> CREATOR = creator(JobDetailBean.class);

    private String jobId;
    /** 1 arrival, 2 departure, 3 shifting: 1 and 3 show the side and cargo. */
    private int type;
    private String jobType;
    private String jobTime;
    private String startSite;
    private String startSiteName;
    private String startPath;
    private String aimSite;
    private String aimSiteName;
    private String aimPath;
    /**
     * Boxed Doubles stay null when a value is absent, unlike ListJobBean's primitive draughts.
     */
    private Double frontDraft;
    private Double backDraft;
    private Double maxDraft;
    private Double cargoWeight;
    private String tradeType;
    private String needPlan;
    private String channel;
    private String side;
    private String cargoName;
    private String outWorker;
    private String agentName;
    private List<String> domesticCertificate;
    private List<JobExtendParamsBean> extendParams;
    private String remark;
    private String shipmaster;
    private String language;
    private String lastPort;
    private String aimPort;
    private String arrivalTime;
}

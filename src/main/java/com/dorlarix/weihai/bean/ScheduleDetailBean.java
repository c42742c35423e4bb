/*
 * Groups a job's detail data. Its nested ship and dispatch beans extend GsonParcelable, so each
 * can go into a Bundle on its own, as JobDetailBean can.
 */
package com.dorlarix.weihai.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A job's detail: the job, its ship, its dispatch, the contact phone and whether the pilot has
 * accepted it (receiveFlag 0 not yet).
 */
@Data
public class ScheduleDetailBean {
    private JobDetailBean jobDetail;
    private ShipBean ship;
    private DispatchBean dispatchBean;
    private String phone;
    /**
     * An int, so a response without receiveFlag reads as 0.
     */
    private int receiveFlag;

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class ShipBean extends GsonParcelable {
        /**
         * The same CREATOR pattern as DispatchBean and JobDetailBean, needed for unparceling.
         */
        public static final Creator<ShipBean> CREATOR = creator(ShipBean.class);

        private String chnName;
        private String engName;
        private String mmsiNo;
        private String imoNo;
        private String callSign;
        private String nationality;
        private String shipType;
        /**
         * Boxed, so missing sizes and tonnages stay null rather than 0.
         */
        private Double shipLong;
        private Double shipWide;
        private Double grossTon;
        private Double netTon;
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class DispatchBean extends GsonParcelable {
        public static final Creator<DispatchBean> CREATOR = creator(DispatchBean.class);

        private String pilotName;
        private String assistantName;
        private String dispatcher;
        private String dispatchTime;
        private String planTime;
        /**
         * The tugs come as one string, not a list.
         */
        private String tugs;
    }
}

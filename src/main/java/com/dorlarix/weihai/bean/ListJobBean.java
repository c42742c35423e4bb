package com.dorlarix.weihai.bean;

import java.util.List;

import lombok.Data;

/**
 * A prediction (预报): the ship's job as the server holds it.
 */
@Data
public class ListJobBean {
    private ResultBean result;

    @Data
    public static class ResultBean {
        private String predictionId;
        private String arrivalTime;
        private String aimPort;
        private ShipBean ship;

        @Data
        public static class ShipBean {
            private String id;
            private String uuid;
            private boolean using;
            private String chnName;
            private String engName;
            private String mmsiNo;
            private String imoNo;
            private String callSign;
            private String nationality;
            private String ownerChn;
            private String ownerEng;
            private String agentId;
            private String shipType;
            private double shipLong;
            private double shipWide;
            private double grossTon;
            private double netTon;
            private double loadTon;
            private double speedMax;
            private double enginePower;
            private int haveEngine;
            private String isDangerous;
            private String buildDate;
            private String power;
            private String startCount;
            private String remark;
            private List<String> certificateList;
        }
    }
}

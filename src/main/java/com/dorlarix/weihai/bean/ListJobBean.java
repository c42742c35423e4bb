/*
 * Maps one prediction response onto result. ResultBean holds the job, its outer workers and tugs,
 * and the ship in a nested ShipBean. Lombok @Data generates accessors on all three classes.
 */
package com.dorlarix.weihai.bean;

import com.alibaba.fastjson.JSONObject;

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
        private String state;
        /**
         * These flags are ints, so a missing value reads as 0.
         */
        private int isNew;
        private int isNewJob;
        private int isPilot;
        private int jobType;
        private int tradeType;
        private int planFlag;
        private String beginPort;
        private String beginPortName;
        private String aimPort;
        private String arrivalTime;
        private String jobTime;
        private String startPath;
        private String startSite;
        private String startSiteName;
        private String aimPath;
        private String arrivalBerth;
        private String aimSiteName;
        private String channelId;
        private String shipmaster;
        private String language;
        private String shipSide;
        private String cargoName;
        private String loadCondition;
        /**
         * Primitive doubles read as 0.0 when a value is missing, so no draught and a zero draught
         * look alike.
         */
        private double frontDraught;
        private double backDraught;
        private double cargoWeight;
        /**
         * One string here, while JobDetailBean carries domesticCertificate as a list.
         */
        private String domesticCertificate;
        private String applyBook;
        private String remarks;
        /**
         * Reuses CompanyUserBean.ListBean, so each outer worker is an id and a realName.
         */
        private List<CompanyUserBean.ListBean> outerWork;
        private List<TugInfoBean> tugCompanyList;
        /**
         * Kept as fastjson JSONObject maps rather than a bean, unlike JobDetailBean's
         * JobExtendParamsBean list.
         */
        private List<JSONObject> extendParams;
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
            private double mainPower;
            private int haveEngine;
            private String isDangerous;
            private String buildDate;
            private String power;
            private String startCount;
            private String remark;
            private String shipSeal;
            private String shipCertificate;
            private List<String> certificateList;
        }
    }
}

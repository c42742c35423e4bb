/*
 * Holds one tug's identity, owner, size, tonnage and engine figures; Lombok generates the
 * accessors and equality from these fields.
 */
package com.dorlarix.weihai.httpinterface.agent;

import java.util.List;

import lombok.Data;

/**
 * A self-brought tug as the server lists it for a prediction.
 */
@Data
public class ShipInfoRequest {
    private String id;
    private String uuid;
    /**
     * Lombok names this primitive boolean's getter isUsing, not getUsing.
     */
    private boolean using;
    private String agentId;
    private String chnName;
    private String engName;
    private String mmsiNo;
    private String imoNo;
    private String callSign;
    private String nationality;
    private String ownerChn;
    private String ownerEng;
    private String shipType;
    /**
     * These primitive numbers read 0 until set, so an unset size looks the same as a real zero.
     */
    private double shipLong;
    private double shipWide;
    private double grossTon;
    private double netTon;
    private double loadTon;
    private double speedMax;
    private double enginePower;
    private int haveEngine;
    private String isDangerous;
    private List<String> certificateList;
}

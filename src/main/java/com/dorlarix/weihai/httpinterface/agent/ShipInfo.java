package com.dorlarix.weihai.httpinterface.agent;

import lombok.Data;

/**
 * A ship found for an MMSI.
 */
@Data
public class ShipInfo {
    private String id;
    private String mmsiNo;
}

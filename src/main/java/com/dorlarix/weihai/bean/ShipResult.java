package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * The ship the server knows for an MMSI; result is null for an unknown one.
 */
@Data
public class ShipResult {
    private ListJobBean.ResultBean.ShipBean result;
}

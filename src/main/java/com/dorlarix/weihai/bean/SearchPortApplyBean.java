package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * A port (portName, portCode) or a country (countryName, countryCode) from the picker's search.
 */
@Data
public class SearchPortApplyBean {
    private String portName;
    private String portCode;
    private String countryName;
    private String countryCode;
}

package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * A berth choice handed to and back from the berth picker: type "0" start, "1" destination;
 * title is the path of labels to the site, joined by ",".
 */
@Data
public class AddressSelectBean {
    private String aimportId;
    private String type;
    private String title;
    private String siteId;
    private String point;
}

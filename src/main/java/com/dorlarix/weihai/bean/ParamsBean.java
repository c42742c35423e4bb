package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * One station parameter, e.g. key "planFlag".
 */
@Data
public class ParamsBean {
    private String key;
    private String value;
}

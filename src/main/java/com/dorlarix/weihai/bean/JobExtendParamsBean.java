package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * One extension field of a job: its title and value.
 */
@Data
public class JobExtendParamsBean {
    private String title;
    private String defaultValue;
}

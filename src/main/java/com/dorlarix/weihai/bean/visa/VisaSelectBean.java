package com.dorlarix.weihai.bean.visa;

import lombok.Data;

/**
 * Query of one pilot's visa forms, a page at a time.
 */
@Data
public class VisaSelectBean {
    private String userId;
    private int pageNumber;
    private int pageSize;
}

/*
 * Holds one list of pilot entries, each a user id, name and phone, with Lombok-generated
 * accessors.
 */
package com.dorlarix.weihai.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of pilots (引航员).
 */
@Data
public class VisaAviewBean {
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String userId;
        private String name;
        private String phone;
    }
}

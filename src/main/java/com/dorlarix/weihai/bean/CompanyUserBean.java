package com.dorlarix.weihai.bean;

import java.util.List;

import lombok.Data;

/**
 * The pilot station's users who may go out with a ship (外派).
 */
@Data
public class CompanyUserBean {
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String id;
        private String realName;
    }
}

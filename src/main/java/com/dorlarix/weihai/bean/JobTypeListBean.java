package com.dorlarix.weihai.bean;

import java.util.List;

import lombok.Data;

/**
 * The job types: data.list of value and label ("lable").
 */
@Data
public class JobTypeListBean {
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private String value;
            private String lable;
        }
    }
}

package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * A pilot's allowance (补贴) by month.
 */
public class PilotButieBean {

    public static class ListDTO {

        /**
         * One month: its name, its count and whether it is the month picked.
         */
        @Data
        public static class MonthListDTO {
            private boolean check;
            private String month;
            private int count;
        }
    }
}

package com.dorlarix.weihai.bean;

import lombok.Data;

/**
 * A prediction (预报): the ship's job as the server holds it.
 */
@Data
public class ListJobBean {
    private ResultBean result;

    @Data
    public static class ResultBean {
        private String arrivalTime;
        private String aimPort;
        private ShipBean ship;

        @Data
        public static class ShipBean {
            private String chnName;
            private String engName;
            private String mmsiNo;
            private String shipType;
        }
    }
}

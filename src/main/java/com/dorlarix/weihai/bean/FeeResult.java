/*
 * Holds a fee calculation as text: totalFee and finalFee start at "0", the component fees start
 * null, and segments starts as an empty list rather than null. Each FeeSegment records one step of
 * the calculation.
 */
package com.dorlarix.weihai.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 应收费用结果
 * 数据格式：
 * totalFee：应收总费用
 *
 */
@Data
public class FeeResult {
    private String totalFee="0";
    private String finalFee="0";
    private String netFee;
    private String nightFee;
    private String holidayFee;
    private String mileFee;
    private String areaFee;
    private String shiftFee;
    private List<FeeSegment> segments=new ArrayList<>();


    @Data
    public static class FeeSegment {
        private String expression;
        private String result;
        private String extendRate;
        private String extendType;
        private String rate;
        private String net;
        private String type;
        private String name;

        /**
         * Written by hand so it returns this for chaining; Lombok then skips its own setter of the
         * same name.
         */
        public FeeSegment setExpression(String expression) {
            this.expression = expression;
            return this;
        }

        public FeeSegment setResult(String result) {
            this.result = result;
            return this;
        }
    }
}

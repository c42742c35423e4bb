/*
 * Declares only an empty nested ResultBean, with no fields or methods.
 */
package com.dorlarix.weihai.bean;

public class SchedulingParamsBean {
    public static class ResultBean {
    }
}

/*
 * Holds just an empty nested ResultBean; neither declares fields or methods.
 */
package com.dorlarix.weihai.bean;

public class ChargingDialogBean {
    public static class ResultBean {
    }
}

/*
 * Nests an empty ListBean inside an empty ResultBean; no fields anywhere.
 */
package com.dorlarix.weihai.bean;

public class IMlashBean {
    public static class ResultBean {
        public static class ListBean {
        }
    }
}

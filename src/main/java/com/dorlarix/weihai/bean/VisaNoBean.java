/*
 * Declares an empty outer class holding an empty nested ListBean.
 */
package com.dorlarix.weihai.bean;

public class VisaNoBean {
    public static class ListBean {
    }
}

package com.dorlarix.weihai.bean;

public class JobTickentBean {
    public static class ListBean {
    }
}

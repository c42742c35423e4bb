package com.dorlarix.weihai.bean;

public class ListJobBean {
    public static class ResultBean {
    }
}

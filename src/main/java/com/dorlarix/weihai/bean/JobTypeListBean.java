package com.dorlarix.weihai.bean;

public class JobTypeListBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

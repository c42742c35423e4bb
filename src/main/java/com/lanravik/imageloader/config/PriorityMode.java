/*
 * Integer request priorities for image loads, ascending from low to immediate as the value grows.
 */
package com.lanravik.imageloader.config;

public interface PriorityMode {
    //低
    public final static int PRIORITY_LOW = 0x01;
    //正常的
    public final static int PRIORITY_NORMAL =0x02;
    //高
    public final static int PRIORITY_HIGH = 0x03;
    //立刻使用
    public static final int PRIORITY_IMMEDIATE = 0x04;

}

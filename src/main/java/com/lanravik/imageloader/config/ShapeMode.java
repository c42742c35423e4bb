/*
 * Integer codes for the shape an image is drawn in, starting from zero.
 */
package com.lanravik.imageloader.config;

public interface ShapeMode {
    //方形
    public final static int RECT = 0x00;
    //方形圆角
    public final static int RECT_ROUND = 0x01;
    //椭圆形
    public final static int OVAL = 0x02;
    //正方形
    public static final int SQUARE = 0x03;

}

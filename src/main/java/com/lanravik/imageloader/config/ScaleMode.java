/*
 * Integer codes choosing how loaded images scale into their view.
 */
package com.lanravik.imageloader.config;

public interface ScaleMode {
    public final static int CENTER_CROP = 0x01;
    public final static int FIT_CENTER = 0x02;



}

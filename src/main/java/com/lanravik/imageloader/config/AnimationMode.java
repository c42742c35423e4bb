/*
 * Integer codes picking which kind of animation an image load uses.
 */
package com.lanravik.imageloader.config;

public interface AnimationMode {
    //使用动画
    public final static int ANIMATION = 0x02;
    public final static int ANIMATIONID = 0x01;
    //使用属性动画
    public final static int ANIMATOR = 0x03;



}

/*
 * String prefixes for building image URIs that point at app resources, assets or raw files, joined
 * with the slash constant.
 */
package com.lanravik.imageloader.config;

public interface Contants {
    //加载资源的前缀

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    //加载assets文件的前缀
    public static final String ASSERTS_PATH = "file:///android_asset/";
    //加载raw文件的前缀
    public static final String RAW = "/raw/";


}

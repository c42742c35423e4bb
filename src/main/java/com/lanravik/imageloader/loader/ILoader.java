/*
 * Contract an image-loading backend implements, using Glide's MemoryCategory: init takes a
 * context, a size, a memory category and a cache switch; request queues one load described by a
 * SingleConfig; pause and resume hold and restart requests; the trim and clear methods free memory
 * or disk caches.
 */
package com.lanravik.imageloader.loader;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.MemoryCategory;
import com.lanravik.imageloader.config.SingleConfig;
import com.lanravik.imageloader.utils.DownLoadImageService;

public interface ILoader {
    //初始化配置信息
    public void init(Context context, int size, MemoryCategory memoryCategory, boolean isCache);
    //请求加入队列
    public void request(SingleConfig config);
    //恢复请求
    public void resume();
    //暂停请求
    public void pause();
    //内存紧张的时候，按级别释放
    public void trimMemory(int level);
    //清理内存
    public void clearMomory();
    //清理磁盘缓存
    public void clearDiskCache();
    //清理所有的内存缓存
    public void clearAllMemoryCaches();

    //判断cache是否有图片缓存
    public boolean isCached(String url);
    //清理View的内存缓存
    public void clearMomoryCache(View view);

    //保存图片到手机
    public void saveImageIntoGallery(DownLoadImageService downLoadImageService);

}

/*
 * Reports an image download: the bitmap on success, no detail on failure.
 */
package com.lanravik.imageloader.imagei;

import android.graphics.Bitmap;

public interface ImageDownLoadCallBack {
     void onDownLoadSuccess(Bitmap bitmap);
     void onDownLoadFailed();
}

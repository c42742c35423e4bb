package com.dorlarix.weihai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtil {

    /**
     * The picture in a file; null when it can't be read.
     */
    public static Bitmap getImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The picture at an http(s) address, or in Base64 text; null when it can't be had.
     */
    public static Bitmap loadImage(String image) {
        if (image.startsWith("http")) {
            try (InputStream in = new URL(image).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

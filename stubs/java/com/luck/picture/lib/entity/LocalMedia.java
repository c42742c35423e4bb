/*
 * Stand-in for PictureSelector 2.x's picked media: see PictureSelector. Every path is the file's:
 * Android's picker neither copies nor crops.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }
}

/*
 * Stand-in for PictureSelector 2.x's picked media: see PictureSelector. Both paths are the file's.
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
}

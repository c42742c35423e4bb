/*
 * Stand-in for PictureSelector 2.x's image loader type: see PictureSelector. Android's own picker
 * shows the pictures, so it asks nothing of it.
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}

package com.dorlarix.weihai.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loader.
 */
public class GlideEngine implements ImageEngine {

    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }
}

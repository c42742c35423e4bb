/*
 * Stand-in for PictureSelector 2.x's selection options: see PictureSelector.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        if (mode == PictureConfig.SINGLE) {
            maxSelectNum = 1;
        }
        return this;
    }

    /** Opens Android's picture picker; its answer comes to the activity under requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}

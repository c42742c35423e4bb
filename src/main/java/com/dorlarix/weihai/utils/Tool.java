/*
 * Starts a one-shot MediaPlayer that releases itself when playback ends. If create returns null,
 * nothing is played.
 */
package com.dorlarix.weihai.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class Tool {

    /**
     * Plays a raw sound once.
     */
    public static void playTip(Context context, int rawResId) {
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}

/*
 * Starts playback when the asynchronous preparation begun by playAudio finishes.
 */
package com.dranoro.rrcd.util;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}

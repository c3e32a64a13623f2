/*
 * Releases the shared player after a clip ends and clears the field, so playAudio recreates it.
 */
package com.dranoro.rrcd.util;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        AppUtils.mediaPlayer.release();
        AppUtils.mediaPlayer = null;
    }
}

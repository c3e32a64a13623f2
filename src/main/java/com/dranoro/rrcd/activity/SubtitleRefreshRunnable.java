/*
 * Runnable that, when run, has TranslateSubtitleActivity's secondFragment perform splitWords.
 */
package com.dranoro.rrcd.activity;

class SubtitleRefreshRunnable implements Runnable {
    final TranslateSubtitleActivity activity;

    SubtitleRefreshRunnable(TranslateSubtitleActivity translateSubtitleActivity) {
        this.activity = translateSubtitleActivity;
    }

    public void run() {
        this.activity.secondFragment.splitWords();
    }
}

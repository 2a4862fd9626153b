package com.lannevan.cf_doctorapp.audio;

import android.media.MediaPlayer;

import com.lannevan.cf_doctorapp.utils.Logger;

/**
 * Plays one audio file or URL once, like AudioUPlayer without the voice-bar animation; stop (also
 * run when playback ends) releases the player, after which start does nothing.
 */
public class UPlayer {
    private MediaPlayer mPlayer;
    private final String path;

    public UPlayer(String path) {
        this.path = path;
        // The player exists from construction. A stop before start releases it, and start then
        // does nothing.
        mPlayer = new MediaPlayer();
    }

    public void start() {
        if (mPlayer == null) {
            return;
        }
        try {
            mPlayer.setDataSource(path);
            // The completion handler stops and releases the player, so it plays only once.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            // prepare runs on the calling thread and returns only when the source is ready.
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            Logger.e("play " + path + " failed: " + e.getMessage());
        }
    }

    public void stop() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            // The player is released even when stop threw, and is never used again.
            mPlayer.release();
            mPlayer = null;
        }
    }
}

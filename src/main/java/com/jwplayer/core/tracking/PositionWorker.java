/*
 * Reposts itself on the main looper. start clears any pending run and posts one right away. Each
 * run reports progress and then schedules the next run 250 ms later, and cancel removes the
 * pending run, which ends the loop.
 */
package com.jwplayer.core.tracking;

import android.os.Handler;
import android.os.Looper;

import com.jwplayer.ads.AdBreakHandler;
import com.longtailvideo.jwplayer.player.ExoPlayerController;

/**
 * Reports the ad player's position and duration, in seconds, to the ad break every 250 ms while
 * started.
 */
public final class PositionWorker implements Runnable {
    private static final long INTERVAL_MS = 250;
    private final ExoPlayerController mediaPlayer;
    private final AdBreakHandler adBreakHandler;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PositionWorker(ExoPlayerController mediaPlayer, AdBreakHandler adBreakHandler) {
        this.mediaPlayer = mediaPlayer;
        this.adBreakHandler = adBreakHandler;
    }

    public void start() {
        // Removing first means repeated starts never leave two loops running.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Reporting is skipped while there is no ad break or the duration is -1, but the loop
        // keeps rescheduling itself.
        if (adBreakHandler != null && mediaPlayer.getDuration() != -1) {
            // Milliseconds become seconds, so 1500 of 30000 is reported as 1.5 and 30.0.
            adBreakHandler.reportProgress(mediaPlayer.getPosition() / 1000.0, mediaPlayer.getDuration() / 1000.0);
        }
        handler.postDelayed(this, INTERVAL_MS);
    }
}

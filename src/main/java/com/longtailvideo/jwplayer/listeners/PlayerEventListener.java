package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.VideoSize;

/**
 * A player listener that's notified of low-level ExoPlayer events.
 */
public interface PlayerEventListener {
    void onStateChanged(boolean playWhenReady, int playbackState);
    void onVideoSize(VideoSize videoSize);
    void onError(Exception error);
    void onReset();
}

/*
 * Playback states reported to script through PlayerEventSink.sendState.
 */
package com.longtailvideo.jwplayer.state;

import java.util.Locale;

/**
 * The current playback state broadcasted to JavaScript players
 */
public enum PlaybackState {
    PLAYING, PAUSED, LOADING, BUFFERING, READY, COMPLETE;

    @Override
    public final String toString() {
        // Locale.US keeps the lowercase form fixed on every device, so READY is always 'ready'.
        return super.toString().toLowerCase(Locale.US);
    }
}

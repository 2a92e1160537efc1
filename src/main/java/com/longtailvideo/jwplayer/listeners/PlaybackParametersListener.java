package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackParameters;

/**
 * A listener that's notified of playback speed.
 */

public interface PlaybackParametersListener {
    void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters);
}

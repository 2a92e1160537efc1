package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Timeline;

/**
 * A listener notified of changes to Player Timeline
 */
public interface TimelineListener {
    void onTimelineChanged(@NonNull Timeline timeline, @Nullable Object manifest);
}

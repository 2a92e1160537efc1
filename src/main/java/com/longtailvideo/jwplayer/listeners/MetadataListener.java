package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.NonNull;
import androidx.media3.common.Metadata;

/**
 * A listener that's notified of metadata.
 */
public interface MetadataListener {
    void onMetadata(@NonNull Metadata metadata);
}

/*
 * Immutable value describing one selectable track. It holds the public label, bitrate string and
 * type. It also holds the track group and the index inside it, which MediaDownloader in the same
 * package turns into a track selection override.
 */
package com.longtailvideo.jwplayer.download.option;

import androidx.media3.common.TrackGroup;

import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadType;

public final class DownloadOption implements MediaDownloadOption {
    private final String label;
    private final String bitrate;
    private final MediaDownloadType type;
    /**
     * These fields are package-private, so options passed to startDownload must be DownloadOption
     * instances.
     */
    final TrackGroup trackGroup;
    final int exoTrackIndex;

    public DownloadOption(String label, String bitrate, MediaDownloadType type, TrackGroup trackGroup, int exoTrackIndex) {
        this.label = label;
        this.bitrate = bitrate;
        this.type = type;
        this.trackGroup = trackGroup;
        this.exoTrackIndex = exoTrackIndex;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final String getBitrate() {
        return bitrate;
    }

    @Override
    public final MediaDownloadType getType() {
        return type;
    }

    @Override
    public final String toString() {
        // Leaves out the track group and the index.
        return "MediaDownloadOption{" +
                "label='" + label + '\'' +
                ", bitrate='" + bitrate + '\'' +
                ", type=" + type +
                '}';
    }
}

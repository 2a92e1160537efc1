package com.jwplayer.pub.api;

import androidx.media3.common.MediaItem;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.media.MediaItemFactory;

/** Creates an ExoPlayer media item from a PlaylistItem. */
@SuppressWarnings("unused")
public class ExoConverter {

    /** Converts a {@link PlaylistItem} into a {@link MediaItem} */
    public static MediaItem toMediaItem(PlaylistItem playlistItem) {
        return MediaItemFactory.toMediaItem(playlistItem);
    }
}

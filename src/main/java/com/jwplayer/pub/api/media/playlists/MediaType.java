/*
 * Nine media formats, from streaming manifests to plain audio and video files.
 */
package com.jwplayer.pub.api.media.playlists;

public enum MediaType {
    HLS,
    DASH,
    MPD,
    ISM,
    WEBM,
    MP4,
    M4A,
    MPA,
    MP3
}

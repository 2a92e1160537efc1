/*
 * The kinds of track that can be downloaded: audio, video or text.
 */
package com.jwplayer.pub.api.offline;

public enum MediaDownloadType {
    AUDIO,
    VIDEO,
    TEXT
}

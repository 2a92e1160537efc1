/*
 * One downloadable stream choice, with its type, label and bitrate; the bitrate is a String.
 */
package com.jwplayer.pub.api.offline;

public interface MediaDownloadOption {
    MediaDownloadType getType();

    String getLabel();

    String getBitrate();
}

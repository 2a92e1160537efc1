/*
 * Holds a single file string set once by the constructor.
 */
package com.jwplayer.pub.api.media.playlists;

public class MediaFile {
    private final String file;

    public MediaFile(String file) {
        this.file = file;
    }
}

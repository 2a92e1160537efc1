/*
 * Maps a file name, URL or type string to a MediaType, handling m3u8 and the HLS MIME type first
 * and otherwise matching enum constant names case-insensitively.
 */
package com.longtailvideo.jwplayer.util;

import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaTypeUtil {
    public static MediaType fromFileName(String file) {
        // Greedy .+ makes group 1 the word characters after the last dot followed by any, so
        // "clip.mp4?t=1" yields mp4; text with no such dot gives null.
        Matcher matcher = Pattern.compile(".+\\.([a-zA-Z0-9_]+)[\\?|#]?.*$").matcher(file);
        if (!matcher.find()) {
            return null;
        }
        return fromFileType(matcher.group(1).toUpperCase(Locale.US));
    }

    public static MediaType fromFileType(String fileType) {
        if ("m3u8".equalsIgnoreCase(fileType) || "application/x-mpegurl".equalsIgnoreCase(fileType)) {
            return MediaType.HLS;
        }
        for (MediaType mediaType : MediaType.values()) {
            if (mediaType.name().equalsIgnoreCase(fileType)) {
                return mediaType;
            }
        }
        return null;
    }
}

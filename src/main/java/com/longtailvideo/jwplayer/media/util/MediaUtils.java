/*
 * Maps stream format names and URI file names to player stream type codes and MIME strings. Both
 * methods are static and stateless, and they lowercase input under Locale.US so the result does
 * not depend on the device language.
 */
package com.longtailvideo.jwplayer.media.util;

import android.net.Uri;

import java.util.Locale;

public final class MediaUtils {

    public MediaUtils() {
    }

    /**
     * The whole lowercased name must match, so "HLS" and "application/x-mpegURL" both give 2.
     * Anything unmatched gives 3, and a null format throws NullPointerException.
     */
    public static int getStreamType(String format) {
        switch (format.toLowerCase(Locale.US)) {
            case "hls":
            case "application/x-mpegurl":
                return 2;
            case "dash":
            case "application/dash+xml":
            case "mpd":
                return 1;
            case "ism":
                return 0;
            default:
                return 3;
        }
    }

    public static String getMimeType(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        String fileType = null;
        if (lastPathSegment != null) {
            fileType = lastPathSegment.toLowerCase(Locale.US);
        }
        if (fileType == null) {
            return "UNKNOWN";
        } else if (fileType.contains("mpd")) {
            return "application/dash+xml";
        } else if (fileType.contains("m3u8")) {
            return "application/x-mpegURL";
        } else if (fileType.contains("ism")) {
            return "application/vnd.ms-sstr+xml";
        } else if (fileType.contains("webm")) {
            return "video/webm";
        } else if (fileType.contains("mp4")) {
            return "video/mp4";
        } else if (fileType.contains("m4a")) {
            return "audio/m4a";
        } else if (fileType.contains("mpa")) {
            return "audio/mpeg";
        } else if (fileType.contains("mp3")) {
            return "audio/mp3";
        } else {
            // If we don't recognize the file type, we'll return "UNKNOWN".
            return "UNKNOWN";
        }
    }
}

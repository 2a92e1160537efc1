/*
 * Reads a raw Android resource into a String decoded as UTF-8.
 */
package com.longtailvideo.jwplayer.util;

import android.content.res.Resources;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResourceLoader {

    /**
     * Reads the contents of a raw resource file as a UTF-8 string.
     *
     * @param resources The Resources object used to open the raw resource.
     * @param resId The resource ID of the raw file.
     * @return The file contents as a UTF-8 encoded string.
     * @throws Exception If the file cannot be read.
     */
    public static String readRawResource(Resources resources, int resId) throws Exception {
        // try-with-resources closes the stream even when reading throws.
        try (InputStream inputStream = resources.openRawResource(resId)) {
            byte[] bytes = new byte[inputStream.available()];
            int bytesRead = inputStream.read(bytes);
            // The String is built from only the byte count that read reports.
            return new String(bytes, 0, bytesRead, StandardCharsets.UTF_8);
        }
    }
}

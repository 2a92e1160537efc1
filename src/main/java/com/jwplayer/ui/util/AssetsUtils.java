package com.jwplayer.ui.util;

import android.content.Context;

import com.longtailvideo.jwplayer.util.AssetReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads text tracks that come with the app (asset:///) or from the download cache (file://).
 */
public final class AssetsUtils {
    public enum Source {
        EXTERNAL, CACHE, ASSET
    }

    private final Context context;

    public AssetsUtils(Context context) {
        this.context = context;
    }

    public static Source getSourceType(String file) {
        if (file.startsWith("file://")) {
            return Source.CACHE;
        }
        if (file.startsWith("asset:///")) {
            return Source.ASSET;
        }
        return Source.EXTERNAL;
    }

    /**
     * The text of a cached file, or an empty string.
     */
    public static String getCacheUrl(String path) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The text of an asset, or an empty string.
     */
    public String getAssetUrl(String path) {
        return AssetReader.readAssetText(context, path);
    }
}

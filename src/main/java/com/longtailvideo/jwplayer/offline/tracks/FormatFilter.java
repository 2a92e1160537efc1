package com.longtailvideo.jwplayer.offline.tracks;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.offline.DownloadHelper;

/**
 * Finds the DRM protected track of prepared content.
 */
public final class FormatFilter {

    /**
     * @return the first track format of any period that carries DRM init data, or null for clear
     * content
     */
    public static Format findDrmFormat(DownloadHelper helper) {
        for (int period = 0; period < helper.getPeriodCount(); period++) {
            Tracks tracks = helper.getTracks(period);
            for (Tracks.Group group : tracks.getGroups()) {
                for (int i = 0; i < group.length; i++) {
                    Format format = group.getTrackFormat(i);
                    if (format.drmInitData != null) {
                        return format;
                    }
                }
            }
        }
        return null;
    }

    /**
     * @return whether at least one scheme entry carries its init data in the manifest
     */
    public static boolean hasSchemeDataInManifest(DrmInitData drmInitData) {
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            if (drmInitData.get(i).hasData()) {
                return true;
            }
        }
        return false;
    }
}

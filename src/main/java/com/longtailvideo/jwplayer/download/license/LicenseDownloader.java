/*
 * Shared holder for one offline license request. The factories are fixed at construction.
 * mediaItem and callback must be set before the license helper is prepared, and
 * LicensePreparationCallback fills in fetchTask when the fetch starts.
 */
package com.longtailvideo.jwplayer.download.license;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.RenderersFactory;

import com.longtailvideo.jwplayer.offline.tracks.FormatFilter;

/**
 * Holds the state for downloading offline licenses of DRM-protected content
 */
public final class LicenseDownloader {
    public final DataSource.Factory dataSourceFactory;
    public final RenderersFactory renderersFactory;
    public MediaItem mediaItem;
    public LicenseCallback callback;
    public LicenseFetchTask fetchTask;
    final FormatFilter formatFilter;

    public LicenseDownloader(DataSource.Factory dataSourceFactory, RenderersFactory renderersFactory, FormatFilter formatFilter) {
        this.dataSourceFactory = dataSourceFactory;
        this.renderersFactory = renderersFactory;
        this.formatFilter = formatFilter;
    }
}

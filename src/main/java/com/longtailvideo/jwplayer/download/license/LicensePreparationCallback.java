/*
 * Runs after the DownloadHelper for a DRM media item has prepared. It picks the DRM format, checks
 * that its scheme data sits in the manifest, and then starts a LicenseFetchTask whose result goes
 * to the LicenseDownloader's callback. Every failure is logged and reported through that same
 * callback.
 */
package com.longtailvideo.jwplayer.download.license;

import androidx.media3.common.Format;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.longtailvideo.jwplayer.offline.tracks.FormatFilter;

import java.io.IOException;

public final class LicensePreparationCallback implements DownloadHelper.Callback {
    final LicenseDownloader downloader;

    public LicensePreparationCallback(final LicenseDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onPrepared(DownloadHelper downloadHelper, boolean tracksInfoAvailable) {
        final Format format = FormatFilter.findDrmFormat(downloadHelper);
        downloadHelper.release();

        if (format == null) {
            Log.e("LicenseFetcher", "No DRM init data found");
            downloader.callback.onError(new UnsupportedOperationException("No DRM init data found"));
            return;
        }
        if (!FormatFilter.hasSchemeDataInManifest(format.drmInitData)) {
            Log.e("LicenseFetcher", "Downloading content where DRM scheme data is not located in the manifest is not supported");
            downloader.callback.onError(new UnsupportedOperationException("Downloading content where DRM scheme data is not located in the manifest is not supported"));
            return;
        }
        // Needs downloader.mediaItem with a DRM configuration, and downloader.callback, to be set
        // before prepare. The started task is kept in fetchTask on the downloader.
        downloader.fetchTask = new LicenseFetchTask(format,
                downloader.mediaItem.localConfiguration.drmConfiguration,
                downloader.dataSourceFactory, downloader.callback);
        downloader.fetchTask.execute();
    }

    @Override
    public void onPrepareError(DownloadHelper downloadHelper, IOException e) {
        // Live streams get their own log message, but both kinds of error reach the callback
        // unchanged.
        Log.e("LicenseFetcher", e instanceof DownloadHelper.LiveContentUnsupportedException ? "Downloading live content unsupported" : "Failed to start download", e);
        downloadHelper.release();
        downloader.callback.onError(e);
    }
}

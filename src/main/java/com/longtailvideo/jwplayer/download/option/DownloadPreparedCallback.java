/*
 * Handles a prepared DownloadHelper and decides how a download proceeds. Content without a DRM
 * format is either downloaded whole at once, when there are no periods or no video and audio
 * tracks, or offered as video, audio and text options built from the first period. DRM content
 * must carry scheme data in the manifest. A second helper is then prepared for the license fetch,
 * and only once the keys arrive does the same period and track logic run. The user's choice later
 * goes back to MediaDownloader.startDownload.
 */
package com.longtailvideo.jwplayer.download.option;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.longtailvideo.jwplayer.download.license.LicenseCallback;
import com.longtailvideo.jwplayer.download.license.LicenseDownloader;
import com.longtailvideo.jwplayer.download.license.LicensePreparationCallback;
import com.longtailvideo.jwplayer.offline.tracks.FormatFilter;

import java.io.IOException;
import java.util.List;

public final class DownloadPreparedCallback implements DownloadHelper.Callback {

    final Context context;
    final MediaDownloader downloader;

    public DownloadPreparedCallback(final MediaDownloader downloader, final Context context) {
        this.downloader = downloader;
        this.context = context;
    }

    @Override
    public void onPrepared(DownloadHelper helper, boolean tracksInfoAvailable) {
        // The helper argument is used only here; the steps below read downloader.downloadHelper,
        // so that must be the same, already prepared helper.
        Format format = tracksInfoAvailable ? FormatFilter.findDrmFormat(helper) : null;
        if (format == null) {
            // Not all content is DRM!
            // Are there any tracks to choose from? (a progressive stream has none)
            if (!tracksInfoAvailable || downloader.downloadHelper.getPeriodCount() == 0) {
                // There is nothing to select, so the request goes out as built and the helper is
                // released.
                Log.d("MediaDownloader", "No periods found. Downloading entire stream.");
                downloader.startDownloadService(context);
                downloader.downloadHelper.release();
                return;
            }

            // Only the first period's tracks are offered; startDownload later applies the chosen
            // overrides to every period.
            final Tracks tracks = downloader.downloadHelper.getTracks(0);
            boolean hasDialog = false;

            // Without video or audio tracks, skip providing track options
            for (Tracks.Group track : tracks.getGroups()) {
                // A single video or audio group is enough; text-only content is downloaded whole.
                if (MediaDownloader.dialogTrackTypes.contains(track.getType())) {
                    hasDialog = true;
                    break;
                }
            }

            if (!hasDialog) {
                Log.d("MediaDownloader", "No dialog content. Downloading entire stream.");
                downloader.startDownloadService(context);
                downloader.downloadHelper.release();
                return;
            }

            // Get the supported options
            final List<MediaDownloadOption> videoOptions = downloader.exoTrackAdapter.buildOptions(tracks,
                    C.TRACK_TYPE_VIDEO);
            // Each list may be empty; for example, an audio-only stream reports an empty video
            // list.
            final List<MediaDownloadOption> audioOptions = downloader.exoTrackAdapter.buildOptions(tracks,
                    C.TRACK_TYPE_AUDIO);
            final List<MediaDownloadOption> subtitleOptions = downloader.exoTrackAdapter.buildOptions(tracks,
                    C.TRACK_TYPE_TEXT);
            // Report the available download options
            downloader.listener.onDownloadOptionsAvailable(videoOptions,
                    audioOptions,
                    subtitleOptions
            );
            // The helper is not released here because startDownload needs its prepared state to
            // build the request.
            return;
        }

        // Check whether the DRM scheme data is located in the manifest
        DrmInitData drmInitData = format.drmInitData;
        // The format counts as usable when at least one scheme entry carries its init data in the
        // manifest.
        boolean hasSchemeData = false;
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            if (drmInitData.get(i).hasData()) {
                hasSchemeData = true;
                break;
            }
        }

        if (!hasSchemeData) {
            Log.e("MediaDownloader", "Downloading content where DRM scheme data is not located in the manifest is not supported");
            // The failure goes to the media listener, and no license request is made.
            downloader.listener.onMediaDownloadFailed(new UnsupportedOperationException("Downloading content where DRM " +
                    "scheme data is not located in the manifest is not supported"));
            return;
        }

        LicenseDownloader licenseDownloader = downloader.licenseDownloader;
        // mediaItem and callback must be set before prepare, because LicensePreparationCallback
        // reads both when the second helper finishes.
        licenseDownloader.mediaItem = downloader.mediaItem;
        licenseDownloader.callback = new LicenseCallback() {
                    @Override
                    public final void onKeysReceived(byte[] keySetId) {
                        // Stored first, so every startDownloadService call below, and a later
                        // startDownload, attaches the key set id to the request.
                        downloader.keySetId = keySetId;

                        // Are there any tracks to choose from?
                        if (downloader.downloadHelper.getPeriodCount() == 0) {
                            // Runs the same whole-stream and options logic as the non-DRM path,
                            // now after the license has arrived on the main thread.
                            Log.d("MediaDownloader", "No periods found. Downloading entire stream.");
                            downloader.startDownloadService(context);
                            downloader.downloadHelper.release();
                            return;
                        }

                        final Tracks tracks = downloader.downloadHelper.getTracks(0);
                        boolean hasDialog = false;

                        // Without video or audio tracks, skip providing track options
                        for (Tracks.Group track : tracks.getGroups()) {
                            if (MediaDownloader.dialogTrackTypes.contains(track.getType())) {
                                hasDialog = true;
                                break;
                            }
                        }

                        if (!hasDialog) {
                            Log.d("MediaDownloader", "No dialog content. Downloading entire stream.");
                            downloader.startDownloadService(context);
                            downloader.downloadHelper.release();
                            return;
                        }

                        // Get the supported options
                        final List<MediaDownloadOption> videoOptions = downloader.exoTrackAdapter.buildOptions(tracks,
                                C.TRACK_TYPE_VIDEO);

                        final List<MediaDownloadOption> audioOptions = downloader.exoTrackAdapter.buildOptions(tracks,
                                C.TRACK_TYPE_AUDIO);

                        final List<MediaDownloadOption> subtitleOptions = downloader.exoTrackAdapter.buildOptions(tracks,
                                C.TRACK_TYPE_TEXT);

                        // Report the available download options
                        downloader.listener.onDownloadOptionsAvailable(videoOptions,
                                audioOptions,
                                subtitleOptions
                        );
                    }

                    @Override
                    public final void onError(Exception error) {
                        // Errors from license preparation or from the fetch itself, including
                        // cancellation, end up here.
                        downloader.listener.onMediaDownloadFailed(error);
                    }
                };
        // A separate helper is built from the license downloader's factories, so the downloader's
        // own helper stays untouched for track selection.
        DownloadHelper.forMediaItem(context, licenseDownloader.mediaItem, licenseDownloader.renderersFactory,
                licenseDownloader.dataSourceFactory).prepare(new LicensePreparationCallback(licenseDownloader));
    }

    @Override
    public void onPrepareError(DownloadHelper downloadHelper, IOException e) {
        // Live content gets its own log message; either way the exception goes to the listener.
        Log.e("MediaDownloader", e instanceof  DownloadHelper.LiveContentUnsupportedException ? "Downloading live content unsupported" : "Failed to start download", e);
        downloader.listener.onMediaDownloadFailed(e);
    }
}

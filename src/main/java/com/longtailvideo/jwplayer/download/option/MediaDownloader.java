/*
 * Turns a user's chosen download options into a download request, and follows the download
 * manager's state to drive progress and completion callbacks. The caller sets mediaItem, listener
 * and downloadHelper, and DownloadPreparedCallback reports the available options. startDownload
 * then rebuilds the track selection for every period from the chosen options and hands the
 * request, with any license key set id, to the download service. It listens on the whole download
 * manager, so state changes for every download reach onDownloadChanged, not only the one started
 * here.
 */
package com.longtailvideo.jwplayer.download.option;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.google.common.collect.ImmutableList;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadResultListener;
import com.jwplayer.pub.api.offline.OfflineDownloadService;
import com.longtailvideo.jwplayer.download.license.LicenseDownloader;
import com.longtailvideo.jwplayer.offline.tracks.FormatFilter;
import com.longtailvideo.jwplayer.tracks.TrackOptionBuilder;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Downloads media items, requesting DRM keys and selecting the appropriate tracks
 */

public final class MediaDownloader implements DownloadManager.Listener {
    /**
     * Track types that make the options dialog worth showing. A first period with neither video
     * nor audio groups is downloaded whole instead.
     */
    final static ImmutableList<Integer> dialogTrackTypes = ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO);

    public final RenderersFactory renderersFactory;
    public final DataSource.Factory dataSourceFactory;
    final FormatFilter formatFilter;
    public final LicenseDownloader licenseDownloader;
    public final DownloadManager downloadManager;
    private final PlaylistItemJsonHelper playlistItemJsonHelper;
    private boolean downloading;
    public MediaItem mediaItem;
    public MediaDownloadResultListener listener;
    /**
     * Offline license key set id, stored by the license callback. It stays null for content
     * without DRM and is attached to the request as it is.
     */
    byte[] keySetId;
    public DownloadProgressTimer progressTimer;
    private final Map<String, DownloadProgressTimer> progressTimers = new HashMap<>();

    public DownloadHelper downloadHelper;
    final TrackOptionBuilder exoTrackAdapter;

    public MediaDownloader(
            RenderersFactory renderersFactory,
            DataSource.Factory dataSourceFactory,
            FormatFilter formatFilter,
            LicenseDownloader licenseDownloader,
            DownloadManager downloadManager,
            PlaylistItemJsonHelper playlistItemJsonHelper,
            TrackOptionBuilder exoTrackAdapter
    ) {
        this.renderersFactory = renderersFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.formatFilter = formatFilter;
        this.licenseDownloader = licenseDownloader;
        this.downloadManager = downloadManager;
        this.playlistItemJsonHelper = playlistItemJsonHelper;
        this.exoTrackAdapter = exoTrackAdapter;
        downloadManager.addListener(this);
    }

    public void startDownload(Context context,
                              MediaDownloadOption video,
                              List<MediaDownloadOption> audio,
                              List<MediaDownloadOption> subtitle) {
        // Without a video choice or an audio list, nothing is started and the listener is not
        // told.
        if (video == null || audio == null)
            return;
        DownloadOption videoOption = (DownloadOption) video;

        // Use default parameters as a base
        TrackSelectionParameters.Builder trackParams = DownloadHelper.getDefaultTrackSelectorParameters(context).buildUpon();

        // Make sure we're not accidentally enforcing constraints using default params
        trackParams.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
        trackParams.setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false);
        trackParams.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);

        // Override the defaults to ensure we're only downloading the specified options
        // Clear existing overrides
        trackParams.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
        trackParams.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
        trackParams.clearOverridesOfType(C.TRACK_TYPE_TEXT);

        DownloadOption downloadOption;
        TrackSelectionOverride trackOverride;

        // Add the specified overrides
        trackOverride = new TrackSelectionOverride(
                videoOption.trackGroup,
                videoOption.exoTrackIndex
        );
        // addOverride keeps one override per track group, so a later option from the same group
        // replaces an earlier one. Picking two audio tracks from one group keeps only the second.
        trackParams.addOverride(trackOverride);

        for (MediaDownloadOption a : audio) {
            downloadOption = (DownloadOption) a;
            trackOverride = new TrackSelectionOverride(downloadOption.trackGroup,
                    downloadOption.exoTrackIndex);
            trackParams.addOverride(trackOverride);
        }
        // An empty subtitle list adds no text override. Because text overrides were cleared above,
        // text selection then follows the default parameters.
        for (MediaDownloadOption s : subtitle) {
            downloadOption = (DownloadOption) s;
            trackOverride = new TrackSelectionOverride(
                    downloadOption.trackGroup,
                    downloadOption.exoTrackIndex
            );
            trackParams.addOverride(trackOverride);
        }

        TrackSelectionParameters trackParameters = trackParams.build();

        // Apply the overrides to the downloadHelper
        for (int i = 0; i < downloadHelper.getPeriodCount(); i++) {
            // Clearing first drops the helper's own default selections, so each period downloads
            // only what these parameters pick. The same parameters are applied to every period.
            downloadHelper.clearTrackSelections(i);
            downloadHelper.addTrackSelection(i, trackParameters);
        }
        // Build the download request
        DownloadRequest downloadRequest = downloadHelper.getDownloadRequest(
                mediaItem.mediaId,
                playlistItemJsonHelper.toJson((PlaylistItem) mediaItem.localConfiguration.tag).toString().getBytes(StandardCharsets.UTF_8)
        );
        // The request built here is only used to check that the selection yields at least one
        // stream key. If it yields none, nothing is sent and the listener is not told.
        // startDownloadService builds the request again with the key set id.
        if (downloadRequest.streamKeys.isEmpty()) {
            return;
        }
        startDownloadService(context);
    }

    /**
     * Sends the current helper's request to OfflineDownloadService without a foreground start. The
     * request uses mediaId as its id and the PlaylistItem tag, serialized to UTF-8 JSON, as its
     * data. It is also called directly for whole-stream downloads, where no track selection was
     * applied.
     */
    void startDownloadService(Context context) {
        OfflineDownloadService.sendAddDownload(
                context,
                OfflineDownloadService.class,
                downloadHelper.getDownloadRequest(
                        mediaItem.mediaId,
                        playlistItemJsonHelper.toJson((PlaylistItem) mediaItem.localConfiguration.tag).toString().getBytes(StandardCharsets.UTF_8)
                ).copyWithKeySetId(keySetId),
                false
        );
    }

    /**
     * Asks OfflineDownloadService, without a foreground start, to remove the download with this
     * request id.
     */
    public static void removeDownload(Context context, String mediaID ) {
        OfflineDownloadService.sendRemoveDownload(
                context,
                OfflineDownloadService.class,
                mediaID,
                false
        );
    }

    private void cancelProgressTimer(String id) {
        DownloadProgressTimer timer = progressTimers.remove(id);
        if (timer != null)
            timer.cancel();
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        switch (download.state) {
            case Download.STATE_RESTARTING:
            case Download.STATE_QUEUED:
                cancelProgressTimer(download.request.id);
                downloading = false;
                break;
            case Download.STATE_DOWNLOADING:
                downloading = true;
                // Each move into DOWNLOADING creates and starts a new timer, which reports this
                // download to the current listener every 500 ms.
                cancelProgressTimer(download.request.id);
                progressTimer = new DownloadProgressTimer(download, listener);
                progressTimers.put(download.request.id, progressTimer);
                progressTimer.start();
                break;
            case Download.STATE_REMOVING:
            case Download.STATE_FAILED:
            case Download.STATE_STOPPED:
                cancelProgressTimer(download.request.id);
                downloading = false;
                break;
            case Download.STATE_COMPLETED:
                // 100 is sent first so the last progress value shown is complete, then completion
                // is reported. listener must be set by this point.
                listener.onDownloadUpdate(download.request.id, 100f);
                listener.onDownloadComplete(download.request.id);
                cancelProgressTimer(download.request.id);
                downloading = false;
                break;
        }
    }
}

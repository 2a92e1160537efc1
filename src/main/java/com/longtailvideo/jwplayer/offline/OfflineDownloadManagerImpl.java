/*
 * Implements the offline-download API by handing work to shared collaborators: a downloads list
 * that loads stored Download records keyed by media id, and a media downloader that prepares and
 * starts downloads. Downloading takes two steps. First, prepareMediaDownload builds a
 * DownloadHelper, stores it on the media downloader and prepares it with a callback that holds
 * that same downloader. Then the downloadMedia overloads call startDownload on it. Reading a
 * stored item reverses the process: the request's data bytes are parsed as playlist JSON, and the
 * request's key set id is put back into the DRM config.
 */
package com.longtailvideo.jwplayer.offline;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadService;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadResultListener;
import com.jwplayer.pub.api.offline.OfflineDownloadManager;
import com.jwplayer.pub.api.offline.OfflineDownloadService;
import com.longtailvideo.jwplayer.media.MediaItemFactory;
import com.longtailvideo.jwplayer.download.DownloadsList;
import com.longtailvideo.jwplayer.download.license.LicenseDownloader;
import com.longtailvideo.jwplayer.download.option.MediaDownloader;
import com.longtailvideo.jwplayer.download.option.DownloadPreparedCallback;
import com.longtailvideo.jwplayer.offline.notification.DownloadNotificationManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public final class OfflineDownloadManagerImpl implements OfflineDownloadManager {
    public final MediaDownloader mediaDownloader;
    private final LicenseDownloader licenseDownloader;
    public final DownloadsList downloadsList; 
    private final PlaylistItemJsonHelper jsonHelper;
    public final DownloadNotificationManager downloadNotificationManager;

    public OfflineDownloadManagerImpl(LicenseDownloader licenseDownloader, MediaDownloader mediaDownloader, DownloadsList downloadsList, PlaylistItemJsonHelper jsonHelper, DownloadNotificationManager downloadNotificationManager) {
        this.licenseDownloader = licenseDownloader;
        this.mediaDownloader = mediaDownloader;
        this.downloadsList = downloadsList;
        this.jsonHelper = jsonHelper;
        this.downloadNotificationManager = downloadNotificationManager;
    }
    
    @Override
    public boolean isDownloaded(String mediaId) {
        // Reloads the list before every lookup so the answer reflects the current store; 3 is the
        // raw value of Media3's Download.STATE_COMPLETED, so queued, downloading or failed entries
        // all give false.
        DownloadsList downloadsList = this.downloadsList;
        downloadsList.loadDownloads();
        Download download = downloadsList.downloads.get(mediaId);
        return download != null && download.state == 3;
    }

    @Override
    public Set<String> getAllDownloads() {
        // The ids returned are the keys of the freshly reloaded downloads map, so a removal made
        // since the last call is reflected here.
        DownloadsList downloadsList = this.downloadsList;
        downloadsList.loadDownloads();
        return downloadsList.downloads.keySet();
    }

    @Override
    public void startService(Context context) {
        // Starting a background service can throw IllegalStateException when Android forbids it,
        // for example while the app is in the background; the fallback starts it as a foreground
        // service instead.
        try {
            DownloadService.start(context, OfflineDownloadService.class);
        } catch (IllegalStateException e) {
            DownloadService.startForeground(context, OfflineDownloadService.class);
        }
    }

    @Override
    public PlaylistItem getDownloadedPlaylistItem(String mediaId) {
        Download download = downloadsList.getDownload(mediaId);
        
        // Unknown ids and failed downloads both yield null, but any other state, including
        // downloads still in progress, goes on to be parsed.
        if (download == null || download.state == Download.STATE_FAILED) {
            return null;
        }
        
        // The request's custom data carries the playlist item as JSON, so it must have been stored
        // as UTF-8 bytes when the download was queued.
        String json = new String(download.request.data, StandardCharsets.UTF_8);
        try {
        
            PlaylistItem item = jsonHelper.parseJson(json);
            // Copies the parsed DRM config and adds the key set id saved on the download request,
            // so the returned item carries the offline license reference alongside its original
            // DRM settings.
            DrmConfig drmConfig = new DrmConfig.Builder(item.getDrmConfig()).keySetId(download.request.keySetId).build();
            return new PlaylistItem.Builder(item).drmConfig(drmConfig).build();
        } catch (JSONException e) {
            // Malformed JSON is only logged and reported as null, the same result as a missing
            // download.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void prepareMediaDownload(Context context, PlaylistItem playlistItem) {
        MediaItem mediaItem = MediaItemFactory.toMediaItem(playlistItem);
        MediaDownloader mediaDownloader = this.mediaDownloader;
        // The MediaItem and helper are stored on the one shared downloader, so a second call
        // replaces the first preparation rather than running alongside it.
        mediaDownloader.mediaItem = mediaItem;
        mediaDownloader.downloadHelper = DownloadHelper.forMediaItem(context, mediaDownloader.mediaItem, mediaDownloader.renderersFactory, mediaDownloader.dataSourceFactory);
        // prepare runs asynchronously and reports to the DownloadPreparedCallback, which is given
        // the same downloader and context used here.
        mediaDownloader.downloadHelper.prepare(new DownloadPreparedCallback(mediaDownloader, context));
    }

    @Override
    public void setMediaDownloadResultListener(MediaDownloadResultListener mediaDownloadResultListener) {
        // Kept on the shared downloader, so each call replaces the previously set listener.
        this.mediaDownloader.listener = mediaDownloadResultListener;
    }

    @Override
    public void downloadMedia(Context context, MediaDownloadOption videoDownloadOption, MediaDownloadOption audioDownloadOption) {
        List<MediaDownloadOption> audioDownloadOptions = new ArrayList<>();
        // The single audio option is wrapped in a list and no text tracks are requested; a null
        // audio option is added as a null element rather than dropped.
        audioDownloadOptions.add(audioDownloadOption);
        this.mediaDownloader.startDownload(context, videoDownloadOption, audioDownloadOptions, new ArrayList());
    }

    @Override
    public void downloadMedia(Context context, MediaDownloadOption videoDownloadOption, List<MediaDownloadOption> audioDownloadOptions) {
        // Text tracks are passed as an empty list, not null.
        this.mediaDownloader.startDownload(context, videoDownloadOption, audioDownloadOptions, new ArrayList<>());
    }

    @Override
    public void downloadMedia(Context context, MediaDownloadOption videoDownloadOption, List<MediaDownloadOption> audioDownloadOptions, List<MediaDownloadOption> textDownloadOptions) {
        this.mediaDownloader.startDownload(context, videoDownloadOption, audioDownloadOptions, textDownloadOptions);
    }

    @Override
    public void removeDownload(Context context, String mediaId) {
        // Removal goes through two paths: the static MediaDownloader call using the context, then
        // directly on the download manager behind the downloads list.
        MediaDownloader.removeDownload(context, mediaId);
        this.downloadsList.downloadManager.removeDownload(mediaId);
    }
}

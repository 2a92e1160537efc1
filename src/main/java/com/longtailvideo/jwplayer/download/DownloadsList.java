/*
 * Mirrors the download manager's persisted downloads in a map keyed by request id. The constructor
 * registers as a listener and then reads the whole download index, so the map starts full and
 * later changes arrive through the callbacks. getDownload reloads from the index on every call
 * before it looks up the id.
 */
package com.longtailvideo.jwplayer.download;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps a map of downloads keyed by Media ID, in sync with the download manager
 */
public final class DownloadsList implements DownloadManager.Listener {
    public final DownloadManager downloadManager;
    public final HashMap<String, Download> downloads;

    public DownloadsList(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
        this.downloads = new HashMap<>();
        this.downloadManager.addListener(this);
        this.loadDownloads();
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        // A later state for the same id replaces the earlier one.
        downloads.put(download.request.id, download);
    }

    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        downloads.remove(download.request.id);
    }

    public final Download getDownload(final String mediaId) {
        loadDownloads();
        return downloads.get(mediaId);
    }

    /**
     * Only adds or overwrites entries; an id missing from the index is dropped only by
     * onDownloadRemoved. If reading the index throws IOException, the map keeps what it had.
     */
    public final void loadDownloads() {
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.id, download);
            }
        }
        catch (IOException ignore) {}
    }
}

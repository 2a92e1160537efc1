/*
 * OfflineDelegate backed by the SDK's shared download cache and the offline manager singleton.
 * Both lookups use the context stored by the superclass.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.offline.Download;

import com.longtailvideo.jwplayer.offline.OfflineDownloadManagerImpl;
import com.longtailvideo.jwplayer.download.DownloadCacheProvider;

/**
 * The implementation of an OfflineDelegate to allow the removal of media files using the
 * SDK's default downloads cache and download manager.
 */
public class DefaultOfflineDelegate extends OfflineDelegate {

    public DefaultOfflineDelegate(Context context) {
        super(context);
    }

    @Override
    public DataSource.Factory getCacheDataSourceFactory(String mediaId) {
        // mediaId is not used, so every media id gets the same cache data source factory.
        return DownloadCacheProvider.getCacheDataSourceFactory(mApplicationContext);
    }

    @Override
    public Download getDownload(String mediaId) {
        // The cast relies on the factory building an OfflineDownloadManagerImpl. This call creates
        // that manager if none exists yet; the download is then looked up by mediaId in its
        // downloads list.
        OfflineDownloadManagerImpl offlineDownloadManager =
                (OfflineDownloadManagerImpl)
                        OfflineDownloadFactory.getOfflineDownloadManager(mApplicationContext);
        if (offlineDownloadManager != null) {
            return offlineDownloadManager.downloadsList.getDownload(mediaId);
        }

        return null;
    }
}

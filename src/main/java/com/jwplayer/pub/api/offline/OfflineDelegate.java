package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.offline.Download;

/**
 * The OfflineDelegate abstract class allows customization of all OfflineDownloadManager processes,
 * including playback and media removal. This delegate and its methods are passed into
 * SDK objects when setting up offline download functionality. During events, like the
 * removal of media, these methods are called by the SDK instead of the default methods of the same
 * name to allow custom removal processes before consuming the SDK's default removal methods.
 */
public abstract class OfflineDelegate {

    protected final Context mApplicationContext;

    /**
     * Abstract class constructor. Implementors should pass an Application Context.
     * @param applicationContext Application Context
     */
    public OfflineDelegate(Context applicationContext) {
        this.mApplicationContext = applicationContext;
    }

    /**
     * Returns a DataSource.Factory which the SDK will use to find cached items.
     * @param mediaId Content id of the media to remove
     * @return A DataSource.factory object
     */
    public abstract DataSource.Factory getCacheDataSourceFactory(String mediaId);

    /**
     * Returns a Download object which the SDK will use to confirm the existence of downloaded items
     * to be removed.
     * @param mediaId Content id of the media to download
     * @return A Download object
     */
    public abstract Download getDownload(String mediaId);
}

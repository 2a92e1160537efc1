/*
 * Lazily builds one offline download manager for the whole process. It links a media3
 * DownloadManager, a license downloader, a notification manager, a media downloader and a
 * downloads list around the shared download cache. Both public methods are synchronized on the
 * class, so creating and tearing down cannot overlap. destroyAll releases what creation set up and
 * clears the singleton and the cache provider's state, so the next getOfflineDownloadManager call
 * builds everything again.
 */
package com.jwplayer.pub.api.offline;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.longtailvideo.jwplayer.util.localization.AndroidLocalizedStrings;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;
import com.longtailvideo.jwplayer.offline.OfflineDownloadManagerImpl;
import com.longtailvideo.jwplayer.download.DownloadCacheProvider;
import com.longtailvideo.jwplayer.download.DownloadsList;
import com.longtailvideo.jwplayer.download.license.LicenseDownloader;
import com.longtailvideo.jwplayer.download.option.MediaDownloader;
import com.longtailvideo.jwplayer.offline.tracks.FormatFilter;
import com.longtailvideo.jwplayer.tracks.TrackOptionBuilder;
import com.longtailvideo.jwplayer.offline.notification.DownloadNotificationManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OfflineDownloadFactory {

    /**
     * Null until first use, and null again after destroyAll.
     */
    private static OfflineDownloadManagerImpl offlineDownloadManager;
    /**
     * Kept here only so destroyAll can shut down the pool given to the DownloadManager.
     */
    private static ExecutorService downloadExecutor;

    private OfflineDownloadFactory() { }

    /**
     * Returns the singleton instance of {@link OfflineDownloadManager}.
     * @param context Context object
     * @return A downloads manager
     */
    public static synchronized OfflineDownloadManager getOfflineDownloadManager(Context context) {
        // Later calls return the existing instance, and their context is ignored.
        if (offlineDownloadManager != null) {
            return offlineDownloadManager;
        }

        // One FormatFilter is shared by the license downloader and the media downloader as their
        // listener.
        FormatFilter eventListener = new FormatFilter();

        LocalizedStrings localizedStrings = new AndroidLocalizedStrings(context);
        PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();

        // The DownloadManager runs its download work on this fixed pool of six threads.
        downloadExecutor = Executors.newFixedThreadPool(6);
        DownloadManager downloadManager = new DownloadManager(context,
                DownloadCacheProvider.getDatabaseProvider(context),
                DownloadCacheProvider.getCache(context),
                DownloadCacheProvider.getHttpDataSourceFactory(),
                downloadExecutor);

        // The license downloader and the media downloader each get their own renderers factory,
        // built from the application context with extension renderers turned off.
        LicenseDownloader licenseDownloader = new LicenseDownloader(DownloadCacheProvider.getHttpDataSourceFactory(),
                new DefaultRenderersFactory(context.getApplicationContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                eventListener);

        // The notification helper gets the channel id from OfflineNotificationUtil. The
        // notification manager gets the same DownloadManager so it can follow download state.
        DownloadNotificationManager downloadNotificationManager = new DownloadNotificationManager(context.getApplicationContext(),
                new DownloadNotificationHelper(context.getApplicationContext(), OfflineNotificationUtil.getChannelId()),
                downloadManager);

        MediaDownloader mediaDownloader = new MediaDownloader(
                new DefaultRenderersFactory(context.getApplicationContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                DownloadCacheProvider.getHttpDataSourceFactory(),
                eventListener,
                licenseDownloader,
                downloadManager,
                playlistItemJsonHelper,
                new TrackOptionBuilder(localizedStrings.getDownloadCompleteMessage(),
                        localizedStrings.getDownloadFailedMessage())
        );
        // The DownloadManager built above is wrapped here and reached later through downloadsList,
        // both by DefaultOfflineDelegate and by OfflineDownloadService.
        DownloadsList downloadsList = new DownloadsList(downloadManager);

        offlineDownloadManager = new OfflineDownloadManagerImpl(licenseDownloader, mediaDownloader, downloadsList, playlistItemJsonHelper, downloadNotificationManager);
        return offlineDownloadManager;
    }

    /**
     * Releases all resources allocated by the OfflineDownloadManager.
     */
    public static synchronized void destroyAll() {
        // If no manager exists, because none was built or it was already torn down, there is
        // nothing to release.
        OfflineDownloadManagerImpl manager = offlineDownloadManager;
        if (manager == null) {
            return;
        }
        // The DownloadManager is released first. The executor that ran its tasks is then shut down
        // and cleared, so the next build makes a new pool.
        manager.downloadsList.downloadManager.release();
        if (downloadExecutor != null) {
            downloadExecutor.shutdown();
            downloadExecutor = null;
        }

        // The media downloader is detached from the DownloadManager, its download helper is freed,
        // any pending license fetch is cancelled with interruption, and its progress timer is
        // stopped. Only then is its result listener dropped.
        MediaDownloader mediaDownloader = manager.mediaDownloader;
        if (mediaDownloader.downloadManager != null) {
            mediaDownloader.downloadManager.removeListener(mediaDownloader);
        }
        if (mediaDownloader.downloadHelper != null) {
            mediaDownloader.downloadHelper.release();
        }
        if (mediaDownloader.licenseDownloader != null) {
            LicenseDownloader licenseDownloader = mediaDownloader.licenseDownloader;
            if (licenseDownloader.fetchTask != null) {
                licenseDownloader.fetchTask.cancel(true);
            }
        }
        if (mediaDownloader.progressTimer != null) {
            mediaDownloader.progressTimer.cancel();
            // onFinish is called directly after cancel so that the timer's finishing step still
            // runs.
            mediaDownloader.progressTimer.onFinish();
        }
        // Clearing the listener stops any further callbacks from reaching the app's
        // MediaDownloadResultListener.
        mediaDownloader.listener = null;

        DownloadNotificationManager notificationManager = manager.downloadNotificationManager;
        // Notification updates are stopped, and the foreground notification is cancelled using the
        // id currently set in OfflineNotificationUtil.
        notificationManager.downloadManager.removeListener(notificationManager);
        NotificationManagerCompat.from(notificationManager.context)
                .cancel(OfflineNotificationUtil.getForegroundNotificationId());

        // The cache is released after the manager that used it. Its static reference is then
        // cleared, together with the database provider, so the provider keeps no released objects.
        offlineDownloadManager = null;
        DownloadCacheProvider.cache.release();
        DownloadCacheProvider.cache = null;
        DownloadCacheProvider.databaseProvider = null;
    }
}

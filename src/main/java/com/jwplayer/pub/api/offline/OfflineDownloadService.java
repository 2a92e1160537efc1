/*
 * media3 DownloadService that runs downloads as a foreground service. It takes its DownloadManager
 * and progress notification from the singleton built by OfflineDownloadFactory, and its
 * notification id, channel and display values from OfflineNotificationUtil. Each hook calls the
 * factory, so running the service creates the offline manager if it does not exist yet.
 */
package com.jwplayer.pub.api.offline;

import android.app.Notification;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;
import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.longtailvideo.jwplayer.offline.OfflineDownloadManagerImpl;

import java.util.List;

public class OfflineDownloadService extends DownloadService {

    public OfflineDownloadService() {
        // The notification id and channel values are read when the service is constructed. 1000L
        // is the interval in milliseconds between foreground notification updates.
        super(OfflineNotificationUtil.getForegroundNotificationId(),
                1000L,
                OfflineNotificationUtil.getChannelId(),
                OfflineNotificationUtil.getChannelNameRes(),
                OfflineNotificationUtil.getChannelDescRes());
    }

    @Override
    protected @NonNull
    DownloadManager getDownloadManager() {
        return ((OfflineDownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(this)).downloadsList.downloadManager;
    }

    @Override
    protected Scheduler getScheduler() {
        // PlatformScheduler with job id 1 lets the system restart the service when download
        // requirements are met again.
        return new PlatformScheduler(this, 1);
    }

    @Override
    protected Notification getForegroundNotification(
            List<Download> downloads, @Requirements.RequirementFlags int notMetRequirements) {
        // The pending intent can be null when none was set or it has been garbage-collected. The
        // unmet-requirement flags are passed on so the notification can show why downloads are
        // waiting.
        return ((OfflineDownloadManagerImpl) OfflineDownloadFactory.getOfflineDownloadManager(this)).downloadNotificationManager.notificationHelper.buildProgressNotification(
                this,
                OfflineNotificationUtil.getDownloadIconRes(),
                OfflineNotificationUtil.getPendingIntent(),
                OfflineNotificationUtil.getNotificationMessage(),
                downloads,
                notMetRequirements);
    }
}

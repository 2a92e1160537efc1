/*
 * Listens to a media3 DownloadManager from the moment it is built and turns final download states
 * into system notifications. The constructor registers this object itself, so callbacks can arrive
 * as soon as it returns. onDownloadChanged builds a completed or failed notification through the
 * helper, using the icons, intent and message from OfflineNotificationUtil, and posts it under a
 * running id. Ids start above the foreground notification's id and grow with each post, so later
 * notifications do not replace earlier ones.
 */
package com.longtailvideo.jwplayer.offline.notification;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.jwplayer.pub.api.offline.OfflineNotificationUtil;

/**
 * Posts a notification when a download completes or fails, with the icons and the message set in
 * OfflineNotificationUtil; each one takes the next id after the foreground notification's.
 */
public final class DownloadNotificationManager implements DownloadManager.Listener {
    public final Context context;
    public final DownloadNotificationHelper notificationHelper;
    public final DownloadManager downloadManager;
    private int nextNotificationId;

    public DownloadNotificationManager(Context context, DownloadNotificationHelper notificationHelper,
                                       DownloadManager downloadManager) {
        this.context = context;
        this.notificationHelper = notificationHelper;
        this.downloadManager = downloadManager;
        // For example, if the foreground notification id is 5, the first download notification
        // uses 6, the next 7, and so on.
        this.nextNotificationId = OfflineNotificationUtil.getForegroundNotificationId() + 1;
        downloadManager.addListener(this);
    }

    @Override
    public void onDownloadChanged(@NonNull DownloadManager manager, @NonNull Download download, Exception finalException) {
        Notification notification;
        if (download.state == Download.STATE_COMPLETED) {
            notification = notificationHelper.buildDownloadCompletedNotification(context,
                    OfflineNotificationUtil.getDownloadCompleteIconRes(), OfflineNotificationUtil.getPendingIntent(),
                    OfflineNotificationUtil.getNotificationMessage());
        } else if (download.state == Download.STATE_FAILED) {
            notification = notificationHelper.buildDownloadFailedNotification(context,
                    OfflineNotificationUtil.getDownloadFailIconRes(), OfflineNotificationUtil.getPendingIntent(),
                    OfflineNotificationUtil.getNotificationMessage());
        } else {
            // Any other state, such as queued, downloading, stopped or removing, posts nothing and
            // does not use up an id.
            return;
        }
        // The post-increment posts under the current id and then advances it for the next
        // completed or failed download.
        NotificationManagerCompat.from(context).notify(nextNotificationId++, notification);
    }
}

package com.jwplayer.pub.api.offline;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.common.R;

import java.lang.ref.WeakReference;

/**
 * OfflineNotificationUtil is responsible for configuring the custom notification UI during a media download.
 */
public class OfflineNotificationUtil {

    private static int downloadIcon = R.drawable.ic_download;
    private static int downloadCompleteIcon = R.drawable.ic_download_complete;
    private static int downloadFailIcon = R.drawable.ic_download_fail;
    private static String message = "Currently downloading media...";
    private static String channelId = "download_channel";
    private static int channelName = R.string.jwplayer_download;
    private static int channelDescription = R.string.jwplayer_drm_channel_description;
    private static int foregroundNotificationId = 1990;
    private static WeakReference<PendingIntent> pendingIntent;
    private static PendingIntent pendingIntentHolder;

    /**
     * Sets the icon to display on download notification.
     *
     * @param iDownloadIcon The desired download icon resource (R.drawable.ic_download).
     */
    public static void setCustomDownloadIcon(int iDownloadIcon) {
        downloadIcon = iDownloadIcon;
    }

    /**
     * Sets the message to display on download notification.
     *
     * @param iMessage The message to display during active media download.
     */
    public static void setCustomMessage(String iMessage) {
        message = iMessage;
    }

    /**
     * Sets the pending intent to facilitate notification callback from download progress
     * notification.
     *
     * @param iPendingIntent The PendingIntent.
     */
    public static void setCustomPendingIntent(PendingIntent iPendingIntent) {
        pendingIntentHolder = iPendingIntent;
        pendingIntent = new WeakReference<>(iPendingIntent);
    }

    public static int getDownloadIconRes() {
        return downloadIcon;
    }

    public static String getNotificationMessage() {
        return message;
    }

    @Nullable
    public static PendingIntent getPendingIntent() {
        if (pendingIntent != null) {
            return pendingIntent.get();
        } else {
            return null;
        }
    }

    /**
     * Set the custom icon to display on download notification complete.
     * @param iDownloadCompleteIcon The desired download icon resource (R.drawable.ic_download_complete).
     */
    public static void setDownloadNotificationCompleteIcon(int iDownloadCompleteIcon) {
        downloadCompleteIcon = iDownloadCompleteIcon;
    }

    /**
     * Set the custom icon to display on download notification fail.
     * @param iDownloadFailIcon The desired download icon resource (R.drawable.ic_download_fail).
     */
    public static void setDownloadNotificationFailIcon(int iDownloadFailIcon) {
        downloadFailIcon = iDownloadFailIcon;
    }

    /**
     * Gets the download complete icon resource.
     */
    public static int getDownloadCompleteIconRes() {
        return downloadCompleteIcon;
    }

    /**
     * Gets the download fail icon resource.
     */
    public static int getDownloadFailIconRes() {
        return downloadFailIcon;
    }

    /**
     * Sets notificationId to set the notification ID for the foreground service.
     * by default it is set to 1990.
     */
    public static void setForegroundNotificationId(int iForegroundNotificationId){
        foregroundNotificationId = iForegroundNotificationId;
    }

    /**
     * Sets channelName to customize the notification channel name.
     * by default it is set to {@code R.string.jwplayer_download}.
     */
    public static void setChannelName(int iChannelName) {
        channelName = iChannelName;
    }

    /**
     * Sets channelDescription to customize the notification channel description.
     * by default it is set to {@code R.string.jwplayer_drm_channel_description}.
     */
    public static void setChannelDescription(int iChannelDescription) {
        channelDescription = iChannelDescription;
    }

    /**
     * Gets the foreground notification id.
     */
    public static int getForegroundNotificationId() {
        return foregroundNotificationId;
    }

    /**
     * Gets the notification channel's description resource.
     */
    public static int getChannelDescRes() {
        return channelDescription;
    }

    /**
     * Gets the notification channel's name resource.
     */
    public static int getChannelNameRes() {
        return channelName;
    }

    /**
     * Gets the notification channel id.
     */
    public static String getChannelId() {
        return channelId;
    }
}

package com.jwplayer.pub.api.offline;

import android.content.Context;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;
import java.util.Set;

public interface OfflineDownloadManager {

    /**
     * Fetches the available download options for a specified media item.
     * Download options include label, type, and bitrate of available streams.
     *
     * @param context The context used to retrieve download options.
     * @param item The media item for which to fetch download options.
     */
    void prepareMediaDownload(Context context, PlaylistItem item);

    /**
     * Starts downloading a media item with the specified audio and video options.
     *
     * @param context The application context.
     * @param videoOption The video download option to be used.
     * @param audioOption The audio download option to be used.
     */
    void downloadMedia(Context context, MediaDownloadOption videoOption, MediaDownloadOption audioOption);

    /**
     * Starts downloading a media item with the specified video option and default
     * audio options.
     *
     * @param context The application context.
     * @param videoOption The video download option to be used.
     * @param audioOption The list of audio download option to be used.
     */
    void downloadMedia(Context context, MediaDownloadOption videoOption, List<MediaDownloadOption> audioOption);

    /**
     * Starts downloading a media item with the specified video option and default
     * audio options.
     *
     * @param context The application context.
     * @param videoOption The video download option to be used.
     * @param audioOption The list of audio download option to be used.
     */
    void downloadMedia(Context context, MediaDownloadOption videoOption, List<MediaDownloadOption> audioOption, List<MediaDownloadOption> textOption);

    /**
     * Starts the DownloadService to allow media downloads of the application to occur while in the
     * background. Calling this method allows the manager to perform background actions of
     * downloaded media including notifications and additional media downloads.
     * @param context The application context.
     */
    void startService(Context context);

    /**
     * Sets a listener to receive callbacks during media downloads.
     *
     * @param listener The MediaDownloadResultListener to receive callbacks during media downloads.
     */
    void setMediaDownloadResultListener(MediaDownloadResultListener listener);

    /**
     * Returns the set of all downloaded media IDs.
     */
    Set<String> getAllDownloads();

    /**
     * Checks if a media item with the specified ID has been downloaded.
     */
    boolean isDownloaded(String mediaId);

    /**
     * Returns the PlaylistItem of a downloaded media item with the specified ID.
     */
    PlaylistItem getDownloadedPlaylistItem(String mediaId);

    /**
     * Removes a downloaded media item with the specified ID.
     *
     * @param context A Context
     */
    void removeDownload(Context context, String mediaId);
}

package com.jwplayer.pub.api.offline;

import java.util.List;

/**
 * Implemented to provide callback functionality for {@link OfflineDownloadManager}.
 */
public interface MediaDownloadResultListener {

    /**
     * Called when a download completes
     * @param mediaId Content id of the media
     */
    void onDownloadComplete(String mediaId);

    /**
     * Called during download progress.
     * @param mediaId Content id of the media
     * @param progress Progress of the download
     */
    void onDownloadUpdate(String mediaId,float progress);

    /**
     * Called during failure of media download.
     * @param exception The cause of the failure.
     */
    void onMediaDownloadFailed(Exception exception);

    /**
     * Called when DownloadOptions are available. This will typically be called as a result of
     * {@link OfflineDownloadManager#prepareMediaDownload(Context, PlaylistItem)}.
     *
     * @param audioOptions includes all available audio download options.
     * @param videoOptions includes all available video download options.
     * @param textOptions includes all available text download options.
     */
    void onDownloadOptionsAvailable(List<MediaDownloadOption> audioOptions, List<MediaDownloadOption> videoOptions,
                                    List<MediaDownloadOption> textOptions);

}

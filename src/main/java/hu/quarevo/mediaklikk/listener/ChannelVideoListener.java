/*
 * Callback for receiving a downloaded array of channel videos or a failure.
 */
package hu.quarevo.mediaklikk.listener;

import hu.quarevo.mediaklikk.model.Video;

public interface ChannelVideoListener {
    void onChannelVideosDownloaded(Video[] videos);
    void onChannelVideosDownloadError();
}

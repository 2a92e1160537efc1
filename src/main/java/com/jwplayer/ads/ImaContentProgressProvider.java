/*
 * Answers IMA's progress polling by reading the active provider afresh on every call. It converts
 * the provider's position and duration from seconds to the milliseconds that VideoProgressUpdate
 * takes.
 */
package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.provider.ActiveProviderSource;
import com.longtailvideo.jwplayer.playback.controller.MediaProvider;

/**
 * Gives IMA the content progress of the active provider, so ad rules can follow the content.
 */
public final class ImaContentProgressProvider implements ContentProgressProvider {
    private final ActiveProviderSource providerSource;

    public ImaContentProgressProvider(ActiveProviderSource providerSource) {
        this.providerSource = providerSource;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        MediaProvider provider = providerSource.getActiveProvider();
        // With no provider, or with a duration of zero or less, the not-ready marker is returned
        // instead of progress.
        if (provider == null || provider.getDurationJS() <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        // Example: a position of 12.5 and a duration of 60.25 become 12500 and 60250 ms, and the
        // long cast drops any fraction of a millisecond.
        return new VideoProgressUpdate((long) (provider.getPositionJS() * 1000), (long) (provider.getDurationJS() * 1000));
    }
}

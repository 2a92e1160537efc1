/*
 * Event that carries a playback rate as a double, returned unchanged by getPlaybackRate; the
 * constructor enforces no range, so zero or negative values pass through.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PlaybackRateChangedEvent extends Event {
    private final double playbackRate;

    public PlaybackRateChangedEvent(JWPlayer player, double playbackRate) {
        super(player);
        this.playbackRate = playbackRate;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }
}

/*
 * Event carrying the index of the audio track that became current.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AudioTrackChangedEvent extends Event {
    private final int currentTrack;

    public AudioTrackChangedEvent(JWPlayer player, int currentTrack) {
        super(player);
        this.currentTrack = currentTrack;
    }

    public int getCurrentTrack() {
        return currentTrack;
    }
}

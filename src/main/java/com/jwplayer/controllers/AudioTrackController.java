/*
 * Switches the web player's audio track, checking the index against the track list held by the
 * state tracker.
 */
package com.jwplayer.controllers;

import com.longtailvideo.jwplayer.state.JavascriptExecutor;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;

public final class AudioTrackController {
    private final JavascriptExecutor jsExecutor;
    private final PlayerStateTracker playerState;

    public AudioTrackController(JavascriptExecutor jsExecutor, PlayerStateTracker playerState) {
        this.jsExecutor = jsExecutor;
        this.playerState = playerState;
    }

    /**
     * An index the current item does not have is ignored.
     */
    public void setCurrentAudioTrack(int index) {
        // With three tracks, indices 0 to 2 are sent. An index of -1 or 3, or any index while no
        // list is known, sends nothing.
        if (playerState.audioTracks != null && index >= 0 && index < playerState.audioTracks.size()) {
            jsExecutor.execute(String.format("playerInstance.setCurrentAudioTrack(%s);", index), true, true);
        }
    }
}

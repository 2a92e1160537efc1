/*
 * Mutes or unmutes the player. The state tracker's mute flag is updated first, and only then is
 * the web player command issued, so the tracked value is set before the script call goes out.
 */
package com.jwplayer.controllers;

import com.longtailvideo.jwplayer.state.JavascriptExecutor;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;

public final class VolumeController {
    public final JavascriptExecutor jsExecutor;
    private final PlayerStateTracker playerState;

    public VolumeController(JavascriptExecutor jsExecutor, PlayerStateTracker playerState) {
        this.jsExecutor = jsExecutor;
        this.playerState = playerState;
    }

    public void setMute(boolean mute) {
        playerState.setMuted(mute);
        jsExecutor.execute(String.format("playerInstance.setMute(%s);", mute), true, true);
    }
}

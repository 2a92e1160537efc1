/*
 * Read access to the player's current position, duration, state, buffering, fullscreen and load
 * status, plus a few controls that change it: stop, mute and replacing the config.
 */
package com.longtailvideo.jwplayer.state;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;

/**
 * An interface representing an object that can supply player state.
 */
public interface PlayerStateProvider {

    double getPosition();

    PlayerState getState();

    boolean isBuffering();

    boolean isFullscreen();

    double getDuration();

    void stop();

    boolean isLoaded();

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setMuted(boolean isMuted);

    boolean isMuted();

    boolean isAdPlaying();

    boolean isViewable();
}

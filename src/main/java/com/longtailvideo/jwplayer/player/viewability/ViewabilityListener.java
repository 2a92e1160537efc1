package com.longtailvideo.jwplayer.player.viewability;

/**
 * Told whether the player view is visible on screen.
 */
public interface ViewabilityListener {
    void setVisible(boolean visible);
}

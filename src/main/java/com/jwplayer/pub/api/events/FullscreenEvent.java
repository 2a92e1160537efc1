/*
 * Event that carries a single boolean fullscreen flag, read back through getFullscreen, alongside
 * the player given at construction.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class FullscreenEvent extends Event {
    private final boolean fullscreen;

    public FullscreenEvent(JWPlayer player, boolean fullscreen) {
        super(player);
        this.fullscreen = fullscreen;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }
}

/*
 * Event carrying the player's controls flag.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ControlsEvent extends Event {
    private final boolean controls;

    public ControlsEvent(JWPlayer player, boolean controls) {
        super(player);
        this.controls = controls;
    }

    public boolean getControls() {
        return controls;
    }
}

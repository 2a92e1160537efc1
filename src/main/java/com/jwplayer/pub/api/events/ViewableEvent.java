/*
 * Event that holds one boolean viewability flag, returned by getViewability, together with the
 * player.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ViewableEvent extends Event {
    private final boolean viewability;

    public ViewableEvent(JWPlayer player, boolean viewability) {
        super(player);
        this.viewability = viewability;
    }

    public boolean getViewability() {
        return viewability;
    }
}

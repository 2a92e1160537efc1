/*
 * Event that carries one double position, returned unchanged by getPosition, with the player.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class SeekedEvent extends Event {
    private final double position;

    public SeekedEvent(JWPlayer player, double position) {
        super(player);
        this.position = position;
    }

    public double getPosition() {
        return position;
    }
}

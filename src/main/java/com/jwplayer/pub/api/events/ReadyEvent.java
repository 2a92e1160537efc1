/*
 * Event that stores a setup time as a double together with the player.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ReadyEvent extends Event {
    private final double setupTime;

    public ReadyEvent(JWPlayer player, double setupTime) {
        super(player);
        this.setupTime = setupTime;
    }
}

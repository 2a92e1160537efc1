/*
 * Event that carries a position and an offset as doubles with the player; getOffset returns the
 * offset unchanged.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class SeekEvent extends Event {
    private final double position;
    private final double offset;

    public SeekEvent(JWPlayer player, double position, double offset) {
        super(player);
        this.position = position;
        this.offset = offset;
    }

    public double getOffset() {
        return offset;
    }
}

/*
 * Event that carries an int volume with the player; the constructor applies no range check.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class VolumeEvent extends Event {
    private final int volume;

    public VolumeEvent(JWPlayer player, int volume) {
        super(player);
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}

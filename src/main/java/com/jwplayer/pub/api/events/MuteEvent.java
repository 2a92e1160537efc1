/*
 * Event with one boolean mute state, read back through getMute, plus the player.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class MuteEvent extends Event {
    private final boolean mute;

    public MuteEvent(JWPlayer player, boolean mute) {
        super(player);
        this.mute = mute;
    }

    public boolean getMute() {
        return mute;
    }
}

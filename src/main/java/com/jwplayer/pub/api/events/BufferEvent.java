/*
 * Event recording that the player entered buffering, with the prior state and a reason.
 * BufferReason currently offers only LOADING.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

public class BufferEvent extends Event {
    private final PlayerState oldState;
    private final BufferReason bufferReason;

    public BufferEvent(JWPlayer player, PlayerState oldState, BufferReason bufferReason) {
        super(player);
        this.oldState = oldState;
        this.bufferReason = bufferReason;
    }
}

/*
 * Event that holds the player and the PlayerState passed in as oldState, stored exactly as given.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

public class IdleEvent extends Event {
    private final PlayerState oldState;

    public IdleEvent(JWPlayer player, PlayerState oldState) {
        super(player);
        this.oldState = oldState;
    }
}

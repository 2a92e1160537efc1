/*
 * Event that records a prior PlayerState and a PauseReason with the player; both values are stored
 * as given, without validation or null checks.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;

public class PauseEvent extends Event {
    private final PlayerState oldState;
    private final PauseReason pauseReason;

    public PauseEvent(JWPlayer player, PlayerState oldState, PauseReason pauseReason) {
        super(player);
        this.oldState = oldState;
        this.pauseReason = pauseReason;
    }
}

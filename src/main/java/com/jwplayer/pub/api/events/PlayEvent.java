/*
 * Event that records a prior PlayerState and a PlayReason with the player; both values are stored
 * as given, without validation or null checks.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;

public class PlayEvent extends Event {
    private final PlayerState oldState;
    private final PlayReason playReason;

    public PlayEvent(JWPlayer player, PlayerState oldState, PlayReason playReason) {
        super(player);
        this.oldState = oldState;
        this.playReason = playReason;
    }
}

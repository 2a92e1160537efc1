/*
 * Event recording that an ad was paused, with the creative type, the new and old player states,
 * the tag and the pause reason.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

public class AdPauseEvent extends Event {
    private final String creativeType;
    private final PlayerState newState;
    private final PlayerState oldState;
    private final String tag;
    private final AdPauseReason pauseReason;

    /**
     * The new state comes before the old state, and both have the same type, so the compiler does
     * not catch swapped arguments.
     */
    public AdPauseEvent(JWPlayer player, String creativeType, PlayerState newState, PlayerState oldState, String tag, AdPauseReason pauseReason) {
        super(player);
        this.creativeType = creativeType;
        this.newState = newState;
        this.oldState = oldState;
        this.tag = tag;
        this.pauseReason = pauseReason;
    }
}

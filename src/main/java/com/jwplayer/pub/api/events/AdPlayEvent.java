/*
 * Event recording that an ad started playing, with the creative type, the state change, the tag,
 * the schedule entry and the reason for playing. Only the old state is exposed through a getter.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

public class AdPlayEvent extends Event {
    private final String creativeType;
    private final PlayerState newState;
    private final PlayerState oldState;
    private final String tag;
    private final AdScheduleFromEvent adSchedule;
    private final AdPlayReason playReason;

    /**
     * As in AdPauseEvent, newState precedes oldState. A swap compiles, but getOldState() would
     * then return the new state.
     */
    public AdPlayEvent(JWPlayer player, String creativeType, PlayerState newState, PlayerState oldState, String tag, AdScheduleFromEvent adSchedule, AdPlayReason playReason) {
        super(player);
        this.creativeType = creativeType;
        this.newState = newState;
        this.oldState = oldState;
        this.tag = tag;
        this.adSchedule = adSchedule;
        this.playReason = playReason;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}

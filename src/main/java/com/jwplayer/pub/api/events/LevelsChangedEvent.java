/*
 * Event that carries one int, currentQualityIndex, alongside the player; the value is not checked
 * against any list of levels.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class LevelsChangedEvent extends Event {
    private final int currentQualityIndex;

    public LevelsChangedEvent(JWPlayer player, int currentQualityIndex) {
        super(player);
        this.currentQualityIndex = currentQualityIndex;
    }

    public int getCurrentQualityIndex() {
        return currentQualityIndex;
    }
}

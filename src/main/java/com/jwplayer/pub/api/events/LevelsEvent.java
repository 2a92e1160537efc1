/*
 * Event that pairs a list of QualityLevel entries with the index of the current one; the list is
 * kept by reference, and the index is never checked against the list's size.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.List;

public class LevelsEvent extends Event {
    private final List<QualityLevel> levels;
    private final int currentQualityIndex;

    public LevelsEvent(JWPlayer player, List<QualityLevel> levels, int currentQualityIndex) {
        super(player);
        this.levels = levels;
        this.currentQualityIndex = currentQualityIndex;
    }

    /**
     * Returns the same list object that was passed in, so changes made through it are seen by
     * every holder of this event.
     */
    public List<QualityLevel> getLevels() {
        return levels;
    }

    public int getCurrentQualityIndex() {
        return currentQualityIndex;
    }
}

package com.jwplayer.core.events.internalonly;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.ui.models.SeekRange;

/**
 * Carries the seekable range of the current media to the player's own components.
 */
public class SeekRangeEvent extends Event {
    public final SeekRange seekRange;

    public SeekRangeEvent(JWPlayer player, SeekRange seekRange) {
        super(player);
        this.seekRange = seekRange;
    }
}

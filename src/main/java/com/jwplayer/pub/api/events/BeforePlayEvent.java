/*
 * Event with no data besides the player, raised before playback.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BeforePlayEvent extends Event {
    public BeforePlayEvent(JWPlayer player) {
        super(player);
    }
}

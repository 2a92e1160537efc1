/*
 * Event with no data besides the player, raised before completion.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class BeforeCompleteEvent extends Event {
    public BeforeCompleteEvent(JWPlayer player) {
        super(player);
    }
}

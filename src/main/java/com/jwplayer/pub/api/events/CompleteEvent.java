/*
 * Event with no data besides the player, raised on completion.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class CompleteEvent extends Event {
    public CompleteEvent(JWPlayer player) {
        super(player);
    }
}

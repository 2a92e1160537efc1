/*
 * Carries only the player reference; the event's type alone tells the handler what happened.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PipOpenEvent extends Event {
    public PipOpenEvent(JWPlayer player) {
        super(player);
    }
}

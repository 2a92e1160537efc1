/*
 * An event type that carries nothing beyond the player reference held by Event.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class DisplayClickEvent extends Event {
    public DisplayClickEvent(JWPlayer player) {
        super(player);
    }
}

/*
 * Event that records a load time as a double next to the player reference, stored without
 * validation.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class FirstFrameEvent extends Event {
    private final double loadTime;

    public FirstFrameEvent(JWPlayer player, double loadTime) {
        super(player);
        this.loadTime = loadTime;
    }
}

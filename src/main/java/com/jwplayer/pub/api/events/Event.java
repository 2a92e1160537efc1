/*
 * Base class that every event type extends; it stores the player given to its constructor and
 * returns that same reference unchanged.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public abstract class Event {
    private final JWPlayer player;

    public Event(JWPlayer player) {
        this.player = player;
    }

    public JWPlayer getPlayer() {
        return player;
    }
}

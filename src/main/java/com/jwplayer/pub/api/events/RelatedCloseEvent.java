/*
 * Event that carries one string, method, with the player, stored exactly as given.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class RelatedCloseEvent extends Event {
    private final String method;

    public RelatedCloseEvent(JWPlayer player, String method) {
        super(player);
        this.method = method;
    }
}

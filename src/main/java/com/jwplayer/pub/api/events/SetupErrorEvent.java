/*
 * Event that holds a message string and an int code with the player; unlike ErrorEvent, it stores
 * no exception.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class SetupErrorEvent extends Event {
    private final String message;
    private final int code;

    public SetupErrorEvent(JWPlayer player, String message, int code) {
        super(player);
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Event that holds a warning message and an int error code with the player.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class WarningEvent extends Event {
    private final String message;
    private final int errorCode;

    /**
     * Delegates to the three-argument constructor, so a warning made without a code stores -1 as
     * its errorCode.
     */
    public WarningEvent(JWPlayer player, String message) {
        this(player, message, -1);
    }

    public WarningEvent(JWPlayer player, String message, int errorCode) {
        super(player);
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

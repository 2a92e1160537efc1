/*
 * An immutable event that stores an error message, an exception and an integer code alongside the
 * player; only the message and the code are read back through getters.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class ErrorEvent extends Event {
    private final String message;
    private final Exception exception;
    private final int errorCode;

    /**
     * Stores each argument exactly as given, with no null or range checks.
     */
    public ErrorEvent(JWPlayer player, String message, Exception exception, int errorCode) {
        super(player);
        this.message = message;
        this.exception = exception;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

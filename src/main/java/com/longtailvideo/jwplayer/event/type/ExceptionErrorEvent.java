/*
 * Error event that also records an exception identifier next to the code passed to ErrorEvent.
 */
package com.longtailvideo.jwplayer.event.type;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.ErrorEvent;

public final class ExceptionErrorEvent extends ErrorEvent {

    public final int exceptionId;

    /**
     * exceptionId comes before code in the parameter list; only code reaches the superclass.
     */
    public ExceptionErrorEvent(JWPlayer source, String message, Exception exception, int exceptionId, int code) {
        super(source, message, exception, code);
        this.exceptionId = exceptionId;
    }
}

/*
 * Holds a numeric player error code and its ExceptionKey category, both in final fields, as built
 * by ExceptionMapper.
 */
package com.longtailvideo.jwplayer.player.errors;

import com.jwplayer.pub.api.errors.ExceptionKey;

public final class PlayerError {
    public final int errorCode;
    public final ExceptionKey exceptionKey;

    public PlayerError(int errorCode, ExceptionKey exceptionKey) {
        this.errorCode = errorCode;
        this.exceptionKey = exceptionKey;
    }
}

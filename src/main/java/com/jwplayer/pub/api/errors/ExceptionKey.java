/*
 * Lists six constants naming kinds of player failure.
 */
package com.jwplayer.pub.api.errors;

public enum ExceptionKey {
    badConnection,
    cantLoadPlayer,
    cantPlayVideo,
    liveStreamDown,
    protectedContent,
    technicalError
}

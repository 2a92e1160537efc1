/*
 * Six player states; JWPlayer.getState returns this type.
 */
package com.jwplayer.pub.api;

public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR
}

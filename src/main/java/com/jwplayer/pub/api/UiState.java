/*
 * Seven UI states, with UNSET declared first, ahead of IDLE.
 */
package com.jwplayer.pub.api;

public enum UiState {
    UNSET,
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR
}

package com.jwplayer.lifecycle;

/**
 * The host lifecycle events the player's parts observe.
 */
public enum LifecycleEvent {
    ON_CREATE, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
}

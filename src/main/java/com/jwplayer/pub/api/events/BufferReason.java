/*
 * Single reason value available to BufferEvent.
 */
package com.jwplayer.pub.api.events;

public enum BufferReason {
    LOADING
}

/*
 * Declares four connection states with no fields or behavior of their own.
 */
package com.jwplayer.ui.state;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    ERROR,
    DISCONNECTED
}

/*
 * Holds one mutable boolean, false until set, shared by reference.
 */
package com.longtailvideo.jwplayer.state;

/**
 * Holds a mutable boolean flag.
 */
public final class FlagHolder {
    public boolean enabled;
}

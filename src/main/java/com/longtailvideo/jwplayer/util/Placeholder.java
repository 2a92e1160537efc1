/*
 * Empty final class with no fields or methods.
 */
package com.longtailvideo.jwplayer.util;

public final class Placeholder {
}

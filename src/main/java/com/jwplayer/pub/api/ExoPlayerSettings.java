/*
 * Marker type with no methods, returned by JWPlayer.getExoPlayerSettings.
 */
package com.jwplayer.pub.api;

public interface ExoPlayerSettings {
}

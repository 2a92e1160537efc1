/*
 * Provides an ExoPlayerSettings implementation that adds no fields or methods of its own.
 */
package com.longtailvideo.jwplayer.player;

import com.jwplayer.pub.api.ExoPlayerSettings;

public final class ExoPlayerSettingImpl implements ExoPlayerSettings {
}

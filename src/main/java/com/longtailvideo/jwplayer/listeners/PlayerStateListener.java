/*
 * Callback contract through which an ExoPlayerController instance is handed to an implementer.
 */
package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.NonNull;

import com.longtailvideo.jwplayer.player.ExoPlayerController;

public interface PlayerStateListener {
    void setMediaPlayer(@NonNull ExoPlayerController mediaPlayer);
}

package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.NonNull;

import com.longtailvideo.jwplayer.player.MediaPlayer2;

public interface PlayerStateListener {
    void onPlayerState(@NonNull MediaPlayer2 mediaPlayer);
}

package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.NonNull;
import androidx.media3.common.text.Cue;

import java.util.List;

/**
 * A listener that's notified of output from caption renderers.
 */
public interface CueListener {
    void onCues(@NonNull List<Cue> cues);
}

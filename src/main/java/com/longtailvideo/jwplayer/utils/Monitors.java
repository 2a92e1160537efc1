/*
 * Logs the text of each caption cue passed in, but only while the debug flag is set.
 */
package com.longtailvideo.jwplayer.utils;

import android.util.Log;

import androidx.media3.common.text.Cue;

import com.longtailvideo.jwplayer.DebugFlags;

import java.util.List;

/**
 * Debug traces of what the native player renders.
 */
public final class Monitors {
    public static void captionsMonitor(List<Cue> cues) {
        // Without the debug flag the list is not read at all. A cue with no text is logged as
        // "null".
        if (DebugFlags.isDebug) {
            for (Cue cue : cues) {
                Log.d("Captions", String.valueOf(cue.text));
            }
        }
    }
}

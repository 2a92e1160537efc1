/*
 * Declares the two callback interfaces that WebResultBridge notifies when the web player reports
 * cues or a buffering state.
 */
package com.longtailvideo.jwplayer.bridge;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

public final class WebListeners {
    public interface BufferingStateListener {
        void onBufferingState();
    }

    public interface CueListener {
        void onCues(List<CueMarker> cues);
    }
}

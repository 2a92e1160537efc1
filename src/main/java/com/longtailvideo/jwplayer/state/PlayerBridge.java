/*
 * Callbacks into the native player implementation, reached through JsPlayerProxy.getCallbacks.
 * They set sources and cue markers and signal ready, release and reset.
 */
package com.longtailvideo.jwplayer.state;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

/**
 * Callbacks into the player implementation.
 */
public interface PlayerBridge {
    void setSource(String source);
    void setSourceWithFlag(String source, boolean loadCurrentItem);
    void setCueMarkers(List<CueMarker> cueMarkers);
    void onReady();
    void onRelease();
    void reset();
}

/*
 * Callbacks into the native player implementation, reached through JsPlayerProxy.getCallbacks.
 * They answer the playlist item callback, switch it on and off, and set cue markers and fields.
 */
package com.longtailvideo.jwplayer.state;

import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

/**
 * Callbacks into the player implementation.
 */
public interface PlayerBridge {
    void continuePlayback(String source);
    void setSourceWithFlag(String source, boolean loadCurrentItem);
    void setCueMarkers(List<CueMarker> cueMarkers);
    void disablePlaylistItemCallback();
    void skipPlaylistItem();
    void enablePlaylistItemCallback();
}

/*
 * Web-backed player contract: current config, cue markers, applying a pending provider change, and
 * the JavaScript proxy.
 */
package com.longtailvideo.jwplayer.state;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

public interface WebPlayer {

    PlayerConfig getPlayerConfig();

    void setCues(List<CueMarker> cuePoints);

    void applyPendingProvider();

    JsPlayerProxy getPlayerProxy();
}

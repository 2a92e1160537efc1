/*
 * Turns PlayerBridge calls into JavaScript snippets run through the JavascriptExecutor: the
 * playlist-item promise callbacks, cue markers and flag setters on playerInstance. Every snippet
 * is sent with debug output and as blocking, so a WebScriptExecutor keeps it queued until the web
 * player is ready.
 */
package com.longtailvideo.jwplayer.state;

import com.jwplayer.api.json.CueMarkerJson;
import com.jwplayer.pub.api.media.markers.CueMarker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerInstanceScripts implements PlayerBridge {

    private final static String TAG = "t";

    private final JavascriptExecutor executor;

    public PlayerInstanceScripts(JavascriptExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void enablePlaylistItemCallback() {
        executor.execute("registerSDKPlaylistItemCallback()", true, true);
    }

    @Override
    public final void continuePlayback(String newPlaylistItem) {
        String cmd;
        // A null item resolves the pending promise unchanged. Otherwise the string is pasted in
        // raw as a JavaScript argument, so it must already be a valid expression such as JSON.
        if (newPlaylistItem == null) {
            cmd = "resolvePromise()";
        } else {
            cmd = "resolvePromiseWithReplacement(" + newPlaylistItem + ")";
        }
        executor.execute(cmd, true, true);
    }

    @Override
    public final void skipPlaylistItem() {
        executor.execute("rejectPromise()", true, true);
    }

    @Override
    public final void disablePlaylistItemCallback() {
        executor.execute("clearPlaylistItemCallback()", true, true);
    }

    @Override
    public final void setCueMarkers(List<CueMarker> cuePoints) {
        Object[] nArr = new Object[1];
        JSONArray jSON = new CueMarkerJson().toJsonArray(cuePoints);
        nArr[0] = "setCues(" + jSON.toString() + ");";
        // The format fills the single %s from nArr, giving for example
        // playerInstance.setCues([...]); with the cue JSON inline.
        executor.execute(String.format("playerInstance.%s", nArr), true, true);
        // Also hand the cue points to the WebResultHandler
        executor.execute("WebResultHandler.getCues(" + JSONObject.quote(jSON.toString()) + ")", true, true);
    }

    @Override
    public final void setSourceWithFlag(String fieldName, boolean value) {
        // fieldName goes inside single quotes and the boolean prints as true or false, for example
        // playerInstance.set('fullscreen', true);.
        executor.execute(String.format("playerInstance.set('%s', %s);", fieldName, value), true, true);
    }
}

/*
 * Tells the web player whether the controls are visible by running
 * playerInstance.trigger('controls', ...) with a JSON payload such as {"controls":true}.
 */
package com.longtailvideo.jwplayer.state.trigger;

import com.longtailvideo.jwplayer.state.JavascriptExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlsTrigger {
    public final JavascriptExecutor executor;
    
    public ControlsTrigger(JavascriptExecutor executor) {
        this.executor = executor;
    }

    public void sendControlsVisibility(boolean isVisible) {
        JSONObject json = new JSONObject();
        try {
            json.put("controls", isVisible);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executor.execute(String.format("playerInstance.%s", String.format("trigger('%s', %s);", "controls", json.toString())), true, true);
    }
}

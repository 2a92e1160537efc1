/*
 * Forwards orientation and connection-type values to the player's JavaScript by triggering a
 * 'mobile-sdk-lt' event with a one-key JSON object. Both methods reject out-of-range values with
 * an IllegalArgumentException before building the script. A JSON failure is only printed.
 */
package com.longtailvideo.jwplayer.analytics;

import com.longtailvideo.jwplayer.state.JavascriptExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationReporter extends OrientationCallback {
    private final JavascriptExecutor executor;

    public OrientationReporter(JavascriptExecutor javascriptExecutor) {
        this.executor = javascriptExecutor;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Only 0 and 1 pass; a value of 2 throws before any script is built.
        if (orientation < 0 || orientation > 1) {
            throw new IllegalArgumentException("Invalid Orientation supplied: ".concat(String.valueOf(orientation)));
        }
        Object[] objArr = new Object[1];
        JSONObject jSONObject = new JSONObject();
        objArr[0] = jSONObject;
        try {
            jSONObject.put("o", orientation);
            // With orientation 1 the script becomes playerInstance.trigger('mobile-sdk-lt',
            // {"o":1}); the two true flags are passed to the executor as they are.
            this.executor.execute(String.format("playerInstance.trigger('mobile-sdk-lt', %s);", objArr), true, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void sendConnectionType(int connectionType) {
        // Accepts 0 to 3, and the resulting script carries {"cx":n} in place of an orientation.
        if (connectionType < 0 || connectionType > 3) {
            throw new IllegalArgumentException("Invalid Connection Type supplied: ".concat(String.valueOf(connectionType)));
        }
        Object[] objArr = new Object[1];
        JSONObject jSONObject = new JSONObject();
        objArr[0] = jSONObject;
        try {
            jSONObject.put("cx", connectionType);
            this.executor.execute(String.format("playerInstance.trigger('mobile-sdk-lt', %s);", objArr), true, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

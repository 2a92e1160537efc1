/*
 * Forwards each native IMA ad callback to the web player. Each one runs a JavaScript call that
 * passes an event name and the JSON payload to the IMA plugin's trigger function. Every callback
 * sends the event named after its method, except onAdViewable, which sends adViewableImpression.
 * The executor is the only state.
 */
package com.longtailvideo.jwplayer.advertising;

import com.longtailvideo.jwplayer.listeners.StringEventListener;
import com.longtailvideo.jwplayer.state.JavascriptExecutor;

/**
 * Hands the native IMA ad events, as JSON, to the web player's IMA plugin, which reports them as
 * its own ad events.
 */
public final class AdvertisingBridge implements StringEventListener {
    private final JavascriptExecutor executor;

    public AdvertisingBridge(JavascriptExecutor executor) {
        this.executor = executor;
    }

    private void trigger(String event, String eventData) {
        // The event name is quoted but eventData goes in unquoted, so it must already be a valid
        // JavaScript expression such as a JSON object. For example, adPlay with {"x":1} runs
        // playerInstance.plugins.imaPluginSdk.trigger('adPlay',{"x":1});
        executor.execute("playerInstance.plugins.imaPluginSdk.trigger('" + event + "'," + eventData + ");", true, true);
    }

    @Override
    public void onAdLoaded(String eventData) {
        trigger("adLoaded", eventData);
    }

    @Override
    public void onAdImpression(String eventData) {
        trigger("adImpression", eventData);
    }

    @Override
    public void onAdCompanions(String eventData) {
        trigger("adCompanions", eventData);
    }

    @Override
    public void onAdBreakStart(String eventData) {
        trigger("adBreakStart", eventData);
    }

    @Override
    public void onAdPlay(String eventData) {
        trigger("adPlay", eventData);
    }

    @Override
    public void onAdPause(String eventData) {
        trigger("adPause", eventData);
    }

    @Override
    public void onAdTime(String eventData) {
        trigger("adTime", eventData);
    }

    @Override
    public void onAdViewable(String eventData) {
        // The web-side event name differs from this method's name.
        trigger("adViewableImpression", eventData);
    }

    @Override
    public void onAdClick(String eventData) {
        trigger("adClick", eventData);
    }

    @Override
    public void onAdComplete(String eventData) {
        trigger("adComplete", eventData);
    }

    @Override
    public void onAdSkipped(String eventData) {
        trigger("adSkipped", eventData);
    }

    @Override
    public void onAdError(String eventData) {
        trigger("adError", eventData);
    }

    @Override
    public void onAdBreakEnd(String eventData) {
        trigger("adBreakEnd", eventData);
    }
}

/*
 * Implements RelatedController by turning each call into a JavaScript statement on playerInstance,
 * run through the JavascriptExecutor. The event name is placed in single quotes, and jsonPayload
 * is spliced in as a literal, so it must already be valid JSON text.
 */
package com.longtailvideo.jwplayer.related;

import com.longtailvideo.jwplayer.state.JavascriptExecutor;
import com.longtailvideo.jwplayer.player.RelatedController;

public final class JsPlayerBridge implements RelatedController {
    private final JavascriptExecutor executor;

    public JsPlayerBridge(JavascriptExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void triggerEvent(String event, String jsonPayload) {
        executor.execute("playerInstance.plugins.related.trigger('" + event + "'," + jsonPayload + ");", true, true);
    }

    @Override
    public final void triggerReady() {
        executor.execute("playerInstance.trigger('relatedReady', {});", true, true);
    }
}

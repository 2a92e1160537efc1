/*
 * Sends the web player a 'close' event by running playerInstance.trigger('close', {}); through the
 * JavaScript executor.
 */
package com.longtailvideo.jwplayer.state.trigger;

import com.longtailvideo.jwplayer.state.JavascriptExecutor;

public final class CloseTrigger {
    public final JavascriptExecutor executor;

    public CloseTrigger(JavascriptExecutor executor) {
        this.executor = executor;
    }

    public void sendClose() {
        executor.execute(String.format("playerInstance.%s", String.format("trigger('%s', %s);", "close", "{}")), true, true);
    }
}

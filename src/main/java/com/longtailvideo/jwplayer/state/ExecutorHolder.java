/*
 * Wraps one JavascriptExecutor in a final field so it can be passed around.
 */
package com.longtailvideo.jwplayer.state;

public final class ExecutorHolder {

    public final JavascriptExecutor executor;

    public ExecutorHolder(JavascriptExecutor executor) {
        this.executor = executor;
    }

}

package com.jwplayer.controllers;

import com.longtailvideo.jwplayer.state.JavascriptExecutor;

/**
 * Runs the ad commands of the API on the web player.
 */
public final class AdsController {
    public final JavascriptExecutor jsExecutor;

    public AdsController(JavascriptExecutor jsExecutor) {
        this.jsExecutor = jsExecutor;
    }
}

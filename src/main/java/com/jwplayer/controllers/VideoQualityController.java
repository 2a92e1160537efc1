/*
 * Sends a quality index straight to the web player. Unlike audio tracks, the index is not checked
 * against any list.
 */
package com.jwplayer.controllers;

import com.longtailvideo.jwplayer.state.JavascriptExecutor;

public final class VideoQualityController {
    public final JavascriptExecutor jsExecutor;

    public VideoQualityController(JavascriptExecutor jsExecutor) {
        this.jsExecutor = jsExecutor;
    }

    public void setCurrentQuality(int index) {
        jsExecutor.execute(String.format("playerInstance.setCurrentQuality(%s);", index), true, true);
    }
}

package com.longtailvideo.jwplayer.player;

/**
 * Sends the related plugin's events to the web player.
 */
public interface RelatedController {
    void triggerEvent(String event, String jsonPayload);

    void triggerReady();
}

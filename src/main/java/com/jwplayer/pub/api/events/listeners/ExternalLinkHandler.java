/*
 * A single callback that receives a URL string to open; it does not extend EventListener.
 */
package com.jwplayer.pub.api.events.listeners;

public interface ExternalLinkHandler {
    void openWindow(String url);
}

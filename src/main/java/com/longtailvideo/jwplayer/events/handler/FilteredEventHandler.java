package com.longtailvideo.jwplayer.events.handler;

/**
 * <p>An event handler that supplies the JS script registering its event callbacks.</p>
 */
public interface FilteredEventHandler {

    /**
     * Builds the JS callback script for events we care about.
     * @return the script
     */
    String buildScript();
}

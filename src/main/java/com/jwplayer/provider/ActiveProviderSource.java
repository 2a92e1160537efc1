/*
 * Lets callers read the active MediaProvider and subscribe to be told whenever one is selected.
 */
package com.jwplayer.provider;

import com.longtailvideo.jwplayer.playback.controller.MediaProvider;

public interface ActiveProviderSource {
    void addListener(ActiveProviderListener listener);
    void removeListener(ActiveProviderListener listener);
    MediaProvider getActiveProvider();

    interface ActiveProviderListener {
        void onProviderSelected(MediaProvider activeProvider);
    }
}

/*
 * Bundles the web player controller, the WebView files controller, the active provider source and
 * the playback controller into one Dependencies value, so they travel together. Every field is
 * final and is set once in the constructor.
 */
package com.longtailvideo.jwplayer.state;

import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.controllers.WebViewFilesController;
import com.jwplayer.provider.ActiveProviderSource;

public final class DependencyHolder {

    public final static class Dependencies {
        public Dependencies(WebPlayerController controller, WebViewFilesController js, ActiveProviderSource activeProviderSource, PlaybackController playbackController) {
            this.controller = controller;
            this.webViewFiles = js;
            this.activeProviders = activeProviderSource;
            this.playback = playbackController;
        }

        public final WebPlayerController controller;
        public final WebViewFilesController webViewFiles;
        public final ActiveProviderSource activeProviders;
        public final PlaybackController playback;
    }

}

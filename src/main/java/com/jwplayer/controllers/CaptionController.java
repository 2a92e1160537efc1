/*
 * Sends a caption index to the active provider and also, while a cast session is connected, to the
 * receiver.
 */
package com.jwplayer.controllers;

import com.jwplayer.cast.NativeCastController;
import com.jwplayer.provider.ActiveProviderSource;

/**
 * Selects the caption track on the active provider, and on the receiver while casting.
 */
public final class CaptionController {
    public final ActiveProviderSource playerProvider;
    public final NativeCastController castController;

    public CaptionController(ActiveProviderSource playerProvider, NativeCastController castController) {
        this.playerProvider = playerProvider;
        this.castController = castController;
    }

    public void setCurrentCaptions(int index) {
        // An active provider must exist, because its result is used without a null check, even
        // while casting.
        playerProvider.getActiveProvider().setSubtitlesTrack(index);
        // The cast controller may be null, and then only the local provider changes.
        if (castController != null && castController.isCasting()) {
            castController.captionSync.setCaptionsTrack(index);
        }
    }
}

/*
 * Groups the receiver's player with the session handler. castSession and captionSync both point to
 * the same CastPlayer, and isCasting defers to the session handler.
 */
package com.jwplayer.cast;

/**
 * The cast session and the receiver's player.
 */
public final class NativeCastController {
    public final CastPlayer castSession;
    public final CastPlayer captionSync;
    public final CastSessionHandler contextHolder;

    public NativeCastController(CastPlayer castPlayer, CastSessionHandler sessionHandler) {
        this.castSession = castPlayer;
        this.captionSync = castPlayer;
        this.contextHolder = sessionHandler;
    }

    public boolean isCasting() {
        return contextHolder.isCasting();
    }
}

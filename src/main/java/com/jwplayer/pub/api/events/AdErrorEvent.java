/*
 * Event describing an ad error by tag, message and two separate integer codes. The ad error code
 * and the general error code are kept side by side.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdErrorEvent extends Event {
    private final String tag;
    private final String message;
    private final int adErrorCode;
    private final int errorCode;

    public AdErrorEvent(JWPlayer player, String tag, String message, int adErrorCode, int errorCode) {
        super(player);
        this.tag = tag;
        this.message = message;
        this.adErrorCode = adErrorCode;
        this.errorCode = errorCode;
    }
}

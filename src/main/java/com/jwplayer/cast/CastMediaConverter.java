package com.jwplayer.cast;

import com.jwplayer.api.json.CaptionJsonHelper;

/**
 * Converts the player's media for the receiver; the web player's casting plugin loads the media,
 * so nothing is converted natively yet.
 */
public final class CastMediaConverter {
    public CastMediaConverter(CaptionJsonHelper captionJsonHelper) {
    }
}

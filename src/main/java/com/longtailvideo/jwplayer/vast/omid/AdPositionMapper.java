/*
 * Converts the player's AdPosition to the OMID library's Position: PRE to PREROLL, MID to MIDROLL,
 * POST to POSTROLL, and API or UNKNOWN to STANDALONE.
 */
package com.longtailvideo.jwplayer.vast.omid;

import com.iab.omid.library.jwplayer.adsession.media.Position;
import com.jwplayer.pub.api.media.ads.AdPosition;

public final class AdPositionMapper {

    /**
     * Create an omid ad position from our ad position
     */
    public static Position toOmidPosition(AdPosition adPosition) {
        // STANDALONE is kept for any constant the switch does not list; a null adPosition throws
        // at the switch.
        Position adPos = Position.STANDALONE;
        switch (adPosition) {
            case PRE:
                adPos = Position.PREROLL;
                break;
            case MID:
                adPos = Position.MIDROLL;
                break;
            case API:
            case UNKNOWN:
                adPos = Position.STANDALONE;
                break;
            case POST:
                adPos = Position.POSTROLL;
                break;
            default:
                break;
        }
        return adPos;
    }
}

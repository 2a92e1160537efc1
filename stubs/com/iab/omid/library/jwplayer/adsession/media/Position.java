// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the ad position.
package com.iab.omid.library.jwplayer.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the owner of impressions and media events.
package com.iab.omid.library.jwplayer.b;

public enum i {
    NATIVE, JAVASCRIPT, NONE
}

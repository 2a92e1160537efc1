// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the session context type.
package com.iab.omid.library.jwplayer.b;

public enum e {
    NATIVE, HTML
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the player state.
package com.iab.omid.library.jwplayer.b.a;

public enum c {
    NORMAL, FULLSCREEN
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the user interaction type.
package com.iab.omid.library.jwplayer.b.a;

public enum a {
    CLICK
}

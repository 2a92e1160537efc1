// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the purpose of a friendly obstruction.
package com.iab.omid.library.jwplayer.b;

public enum g {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the creative type.
package com.iab.omid.library.jwplayer.b;

public enum f {
    VIDEO, DEFINED_BY_JAVASCRIPT
}

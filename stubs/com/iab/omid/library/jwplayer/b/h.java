// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the impression type.
package com.iab.omid.library.jwplayer.b;

public enum h {
    VIEWABLE, DEFINED_BY_JAVASCRIPT
}

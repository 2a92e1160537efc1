// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the integration partner.
package com.iab.omid.library.jwplayer.b;

public final class j {
    public final String name;
    public final String version;

    public j(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: a session configuration.
package com.iab.omid.library.jwplayer.b;

public final class c {
    public final f creativeType;
    public final h impressionType;
    public final i a;
    public final i b;

    public c(f creativeType, h impressionType, i impressionOwner, i mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.a = impressionOwner;
        this.b = mediaEventsOwner;
    }
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the properties of a VAST ad.
package com.iab.omid.library.jwplayer.b.a;

import com.iab.omid.library.jwplayer.adsession.media.Position;

import org.json.JSONObject;

public final class e {
    private final boolean skippable;
    private final Float skipOffset;
    private final boolean autoPlay;
    private final Position position;

    public e(boolean skippable, Float skipOffset, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public JSONObject a() {
        JSONObject json = new JSONObject();
        com.iab.omid.library.jwplayer.e.b.a(json, "skippable", skippable);
        if (skippable) {
            com.iab.omid.library.jwplayer.e.b.a(json, "skipOffset", skipOffset);
        }
        com.iab.omid.library.jwplayer.e.b.a(json, "autoPlay", autoPlay);
        com.iab.omid.library.jwplayer.e.b.a(json, "position", position.name().toLowerCase());
        return json;
    }
}

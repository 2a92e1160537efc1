// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the media events of a session.
package com.iab.omid.library.jwplayer.b.a;

import com.iab.omid.library.jwplayer.b.m;
import com.iab.omid.library.jwplayer.c.e;

import org.json.JSONObject;

public final class b {
    public final m a;

    public b(m session) {
        this.a = session;
    }

    /** The ad was skipped. */
    public void a() {
        com.iab.omid.library.jwplayer.e.c.a(a);
        e.a().a(a.d.a_3.get(), "skipped", (JSONObject) null);
    }

    /** The player volume changed, 0 to 1. */
    public void a(float volume) {
        com.iab.omid.library.jwplayer.e.c.a(a);
        JSONObject data = new JSONObject();
        com.iab.omid.library.jwplayer.e.b.a(data, "mediaPlayerVolume", volume);
        e.a().a(a.d.a_3.get(), "volumeChange", data);
    }
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the ad events of a session.
package com.iab.omid.library.jwplayer.b;

public final class a_2 {
    public final m a;

    public a_2(m session) {
        this.a = session;
    }
}

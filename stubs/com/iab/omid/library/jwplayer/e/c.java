// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the state checks of a session.
package com.iab.omid.library.jwplayer.e;

import com.iab.omid.library.jwplayer.b.m;

public final class c {
    public static void a(m session) {
        if (!session.e_2) {
            throw new IllegalStateException("AdSession is not started");
        }
    }

    public static void b(m session) {
        if (session.f_2) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: an ad session.
package com.iab.omid.library.jwplayer.b;

import android.view.View;

public abstract class b {
    public abstract void a();

    public abstract void b();

    public abstract void a(View adView);

    public abstract void a(View obstruction, g purpose, String detailedReason);
}

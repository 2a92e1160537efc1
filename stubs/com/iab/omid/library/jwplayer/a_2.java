// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: activation, keeping the application context.
package com.iab.omid.library.jwplayer;

import android.content.Context;

public final class a_2 {
    public static Context context;

    public static void a(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    public static boolean a() {
        return context != null;
    }
}

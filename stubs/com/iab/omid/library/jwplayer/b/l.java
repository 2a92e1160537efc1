// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: a verification script.
package com.iab.omid.library.jwplayer.b;

import java.net.URL;

public final class l {
    public final String vendorKey;
    public final URL url;
    public final String parameters;

    public l(String vendorKey, URL url, String parameters) {
        this.vendorKey = vendorKey;
        this.url = url;
        this.parameters = parameters;
    }
}

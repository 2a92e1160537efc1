// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the session's publisher: its WebView and the event objects created for it.
package com.iab.omid.library.jwplayer.g;

import android.webkit.WebView;

import com.iab.omid.library.jwplayer.b.a_2;

import java.lang.ref.WeakReference;

public final class a {
    public final WeakReference<WebView> a_3;
    public a_2 b_3;
    public com.iab.omid.library.jwplayer.b.a.b c;

    public a(WebView webView) {
        this.a_3 = new WeakReference<>(webView);
    }
}

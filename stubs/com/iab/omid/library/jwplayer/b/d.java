// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: a session context.
package com.iab.omid.library.jwplayer.b;

import android.webkit.WebView;

import java.util.List;

public final class d {
    public final j partner;
    public final String scriptContent;
    public final List<l> verificationScripts;
    public final String customReferenceData;
    public final e type;

    public d(j partner, WebView webView, String scriptContent, List<l> verificationScripts, String contentUrl,
             String customReferenceData, e type) {
        this.partner = partner;
        this.scriptContent = scriptContent;
        this.verificationScripts = verificationScripts;
        this.customReferenceData = customReferenceData;
        this.type = type;
    }
}

// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the bridge that calls the measurement script of a session's WebView.
package com.iab.omid.library.jwplayer.c;

import android.webkit.WebView;

import org.json.JSONObject;

public final class e {
    private static final e instance = new e();

    public static e a() {
        return instance;
    }

    public void a(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder call = new StringBuilder("if (window.omidBridge) { omidBridge.").append(method).append('(');
        for (int i = 0; args != null && i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            call.append(args[i] == null ? "null" : args[i] instanceof String ? JSONObject.quote((String) args[i]) : args[i].toString());
        }
        webView.evaluateJavascript(call.append("); }").toString(), null);
    }
}

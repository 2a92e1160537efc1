// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: the ad session, which runs the measurement script in a WebView of its own and publishes its events to it.
package com.iab.omid.library.jwplayer.b;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.jwplayer.a_2;
import com.iab.omid.library.jwplayer.c.e;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class m extends b {
    public final c a_3;
    public final d c_3;
    public final com.iab.omid.library.jwplayer.g.a d;
    public boolean e_2;
    public boolean f_2;
    public boolean h;
    public boolean i;
    private WeakReference<View> adView = new WeakReference<>(null);
    private final List<View> obstructions = new ArrayList<>();

    public m(c configuration, d context) {
        this.a_3 = configuration;
        this.c_3 = context;
        WebView webView = new WebView(a_2.context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, "<html><script>" + context.scriptContent + "</script></html>", "text/html", "UTF-8", null);
        this.d = new com.iab.omid.library.jwplayer.g.a(webView);
    }

    @Override
    public void a() {
        if (!e_2) {
            e_2 = true;
            e.a().a(d.a_3.get(), "startSession", c_3.partner.name, c_3.partner.version, c_3.customReferenceData);
        }
    }

    @Override
    public void b() {
        if (!f_2) {
            f_2 = true;
            e.a().a(d.a_3.get(), "finishSession");
            obstructions.clear();
        }
    }

    @Override
    public void a(View view) {
        adView = new WeakReference<>(view);
    }

    @Override
    public void a(View obstruction, g purpose, String detailedReason) {
        if (!f_2 && obstruction != adView.get() && !obstructions.contains(obstruction)) {
            obstructions.add(obstruction);
        }
    }
}

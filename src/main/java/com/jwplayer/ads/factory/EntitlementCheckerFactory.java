package com.jwplayer.ads.factory;

import android.content.Context;

import com.longtailvideo.jwplayer.R;

public final class EntitlementCheckerFactory {
    /**
     * Where a licence token's entitlements are read, #TOKEN# standing for the token.
     */
    public final String entitlementsUrl;

    public EntitlementCheckerFactory(Context context) {
        entitlementsUrl = context.getString(R.string.jwplayer_entitlements_url);
    }
}

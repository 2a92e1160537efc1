// Stand-in for the Cast framework's CastContext (play-services-cast-framework is a client of Google Play services' Cast
// module, a host program that finds and connects Cast devices and is not on this machine). One for the application, as
// the real one; its SessionManager follows the MediaRouter's route selection.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext instance;
    private final Context context;
    private final SessionManager sessionManager;

    private CastContext(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);
    }

    public static CastContext getSharedInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CastContext(context.getApplicationContext());
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}

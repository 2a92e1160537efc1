package com.jwplayer.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

public final class CastAvailability {
    /**
     * Casting needs the Cast framework's context, which can't be had without Google Play services.
     */
    public static boolean isAvailable(Context context) {
        try {
            CastContext.getSharedInstance(context);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

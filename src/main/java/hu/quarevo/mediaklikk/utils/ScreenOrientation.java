/*
 * Maps the current configuration to portrait or landscape and passes it to registered listeners.
 * Callers must invoke update when the configuration changes; nothing here detects it.
 */
package hu.quarevo.mediaklikk.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

public enum ScreenOrientation {

    PORTRAIT,
    LANDSCAPE;

    public static void update(Context ctx) {
        for (Listener listener : listeners.keySet()) {
            listener.onOrientationChanged(get(ctx));
        }
    }

    /**
     * Guava's weakKeys map holds listeners weakly and compares them by identity, so registering
     * does not keep a listener alive and the same object is stored once.
     */
    private static final ConcurrentMap<Listener, Boolean> listeners = new MapMaker().weakKeys().makeMap();

    public static void addListener(Listener listener) {
        listeners.put(listener, true);
    }

    public static ScreenOrientation get(Context context) {
        // Any value other than landscape, including undefined or square, counts as portrait.
        switch ( context.getResources().getConfiguration().orientation ) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return LANDSCAPE;
            default:
                return PORTRAIT;
        }
    }

    public boolean isPortrait() {
        return this == PORTRAIT;
    }

    public boolean isLandscape() {
        return this == LANDSCAPE;
    }

    public interface Listener {
        void onOrientationChanged(ScreenOrientation orientation);
    }
}

/*
 * Calls setObstructionVisible with the same value on every listener in list order; an empty list
 * does nothing.
 */
package com.jwplayer.ui;

import java.util.List;

public final class VisibilityNotifier {
    public static void notifyVisibilityChanged(List<VisibilityListener> visibilityListeners, boolean visibility) {
        for (VisibilityListener listener : visibilityListeners) {
            listener.setObstructionVisible(visibility);
        }

    }
}

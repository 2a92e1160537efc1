/*
 * Holds one callback interface, OnCastListener, which receives a CastEvent and extends
 * EventListener.
 */
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.EventListener;

public interface CastingEvents {
    interface OnCastListener extends EventListener {
        void onCast(CastEvent castEvent);
    }
}

/*
 * Declares two callback interfaces, for PipOpenEvent and PipCloseEvent, each extending
 * EventListener and taking an event that carries nothing but the player.
 */
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;

public interface PipPluginEvents {
    interface OnPipOpenListener extends EventListener {
        void onPipOpen(PipOpenEvent pipOpenEvent);
    }

    interface OnPipCloseListener extends EventListener {
        void onPipClose(PipCloseEvent pipCloseEvent);
    }
}

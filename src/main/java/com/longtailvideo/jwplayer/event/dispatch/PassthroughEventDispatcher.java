/*
 * Gates events of an enum type while an IMA DAI ad break runs. On construction it subscribes
 * itself to PLAYLIST_ITEM on a playlist dispatcher and to AD_BREAK_START and AD_BREAK_END on an
 * advertising dispatcher; those callbacks set or clear imaDaiActive, and dispatchToListeners
 * checks that flag before handing the event to the subclass's notifyListeners.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.EventType2;
import com.longtailvideo.jwplayer.event.type.PlaylistEventType;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class PassthroughEventDispatcher<T extends Enum<T> & EventType2> extends BaseEventDispatcher<T> implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnPlaylistItemListener {
    /**
     * Fixed-size list view of the constructor array; contains compares enum constants.
     */
    private List<T> alwaysPassthroughEvents;
    /**
     * False until a break starts with the IMA_DAI client; false again once the break ends or a new
     * playlist item begins.
     */
    private boolean imaDaiActive;

    public PassthroughEventDispatcher(Handler uiHandler, PlaylistEventDispatcher internalPlaylistDispatcher, AdvertisingEventDispatcher internalAdvertisingDispatcher, T[] alwaysPassthrough) {
        super(uiHandler);
        this.alwaysPassthroughEvents = Arrays.asList(alwaysPassthrough);
        internalPlaylistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        internalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_BREAK_START, this);
        internalAdvertisingDispatcher.addListener(AdvertisingEventType.AD_BREAK_END, this);
    }

    // During an IMA DAI ad break only the always-passthrough events are delivered.
    @Override
    final void dispatchToListeners(T eventType, Set<EventListener> listeners, Event event) {
        boolean shouldPassthrough = this.alwaysPassthroughEvents.contains(eventType);
        // Example: with alwaysPassthrough holding only X, an X event during an IMA DAI break is
        // delivered while a Y event is dropped, not queued; outside such a break both are
        // delivered.
        if (!this.imaDaiActive || shouldPassthrough) {
            this.notifyListeners(eventType, listeners, event);
        }

    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        // A break from any other client sets the flag false, so a non-DAI break reopens the gate
        // even without an end event.
        this.imaDaiActive = event.getClient() == AdClient.IMA_DAI;
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        this.imaDaiActive = false;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        this.imaDaiActive = false;
    }

    /**
     * Subclasses do the per-type casting and calling here; it runs only for events that pass the
     * gate.
     */
    abstract void notifyListeners(T eventType, Set<EventListener> listeners, Event event);
}

/*
 * Bridges androidx lifecycle events to per-event sets of player observers. The dispatcher
 * registers itself with the Lifecycle when it is constructed, and addObserver files each observer
 * under one LifecycleEvent. onStateChanged maps each androidx event to that set and calls
 * whichever callback interface the observer implements. The dispatch works by casting, so every
 * observer must implement an interface its event's branch expects. Once ON_DESTROY has been
 * dispatched, the dispatcher unregisters and receives no later events.
 */
package com.jwplayer.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Observes the host's lifecycle and calls the observers registered for each event, in the order
 * they were added.
 */
public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    private final Lifecycle lifecycle;
    /**
     * There is one set per LifecycleEvent, all created in the constructor, so get never returns
     * null here. Copy-on-write sets ignore duplicate adds and iterate over a snapshot, so an
     * observer added during dispatch does not join the loop already under way.
     */
    private final Map<LifecycleEvent, Set<LifecycleObserver>> observers = new EnumMap<>(LifecycleEvent.class);

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        for (LifecycleEvent event : LifecycleEvent.values()) {
            observers.put(event, new CopyOnWriteArraySet<>());
        }
        // Registration happens after the sets exist, so any event delivered during addObserver
        // finds every set in place.
        lifecycle.addObserver(this);
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * The event an observer is filed under decides which cast it receives in onStateChanged, so it
     * must implement an interface that event's branch handles.
     */
    public void addObserver(LifecycleEvent event, LifecycleObserver observer) {
        observers.get(event).add(observer);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                for (LifecycleObserver observer : observers.get(LifecycleEvent.ON_CREATE)) {
                    ((Startable) observer).start();
                }
                break;
            case ON_RESUME:
                for (LifecycleObserver observer : observers.get(LifecycleEvent.ON_RESUME)) {
                    // The checks run in order, so an observer implementing both OnResumeListener
                    // and OnResumeObserver gets exactly one onResume call; anything matching
                    // neither is cast to LifecycleResumeObserver.
                    if (observer instanceof OnResumeListener) {
                        ((OnResumeListener) observer).onResume();
                    } else if (observer instanceof OnResumeObserver) {
                        ((OnResumeObserver) observer).onResume();
                    } else {
                        ((LifecycleResumeObserver) observer).onLifecycleResume();
                    }
                }
                break;
            case ON_PAUSE:
                for (LifecycleObserver observer : observers.get(LifecycleEvent.ON_PAUSE)) {
                    if (observer instanceof OnPauseListener) {
                        ((OnPauseListener) observer).onPause();
                    } else if (observer instanceof OnPauseObserver) {
                        ((OnPauseObserver) observer).onPause();
                    } else {
                        ((LifecyclePauseObserver) observer).onLifecyclePause();
                    }
                }
                break;
            case ON_STOP:
                for (LifecycleObserver observer : observers.get(LifecycleEvent.ON_STOP)) {
                    ((OnStopObserver) observer).onStop();
                }
                break;
            case ON_DESTROY:
                for (LifecycleObserver observer : observers.get(LifecycleEvent.ON_DESTROY)) {
                    // Four onDestroy interfaces are tried in order, with Stoppable as the
                    // fallback; each observer is called only once.
                    if (observer instanceof OnDestroyListener) {
                        ((OnDestroyListener) observer).onDestroy();
                    } else if (observer instanceof OnDestroyObserver) {
                        ((OnDestroyObserver) observer).onDestroy();
                    } else if (observer instanceof DestroyObserver) {
                        ((DestroyObserver) observer).onDestroy();
                    } else if (observer instanceof OnDestroyHandler) {
                        ((OnDestroyHandler) observer).onDestroy();
                    } else {
                        ((Stoppable) observer).stop();
                    }
                }
                // Unregistering after the loop lets every destroy observer run first; the sets
                // themselves are not cleared.
                lifecycle.removeObserver(this);
                break;
            // ON_START and ON_ANY have no LifecycleEvent counterpart and are ignored.
            default:
                break;
        }
    }
}

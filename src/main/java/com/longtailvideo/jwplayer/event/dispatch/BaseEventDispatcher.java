/*
 * Keeps a listener set per event type and delivers events through the given Handler, so callbacks
 * run on that handler's thread. addListener checks each listener against its type's listener class
 * and files it under the type's ordinal; dispatch posts a task that hands that set to the
 * subclass's dispatchToListeners.
 */
package com.longtailvideo.jwplayer.event.dispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.event.type.EventType2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class BaseEventDispatcher<T extends Enum<T> & EventType2> implements EventDispatcher<T> {
    /**
     * A CopyOnWriteArraySet lets the handler thread iterate while other threads add or remove
     * listeners, and a duplicate add returns false.
     */
    private final Map<Integer, CopyOnWriteArraySet<EventListener>> listenersByType = new ConcurrentHashMap<>();

    private final Handler uiThreadHandler;

    public BaseEventDispatcher(Handler uiThreadHandler) {
        this.uiThreadHandler = uiThreadHandler;
    }

    @Override
    public final void dispatch(T eventType, Event event) {
        Set<EventListener> listenerSet = this.listenersByType.get(eventType.ordinal());

        if (listenerSet != null && listenerSet.size() != 0) {
            // The live set is captured, not copied, so a listener added or removed before the
            // posted task runs is seen by that task.
            uiThreadHandler.post(() -> dispatchToListeners(eventType, listenerSet, event));
        }
    }

    @Override
    public final boolean addListener(T eventType, EventListener listener) {
        // The casts in each subclass's dispatchToListeners rely on this check; a null listener
        // fails here with a NullPointerException when the message is built.
        checkListenerType(eventType, listener);
        final int type = eventType.ordinal();
        ensureListenerSet(type);
        return Objects.requireNonNull(listenersByType.get(type)).add(listener);
    }

    @Override
    public final boolean removeListener(T eventType, EventListener listener) {
        final int type = eventType.ordinal();
        // Removing from a type that never had listeners creates an empty set and returns false.
        ensureListenerSet(type);
        return Objects.requireNonNull(listenersByType.get(type)).remove(listener);
    }

    private static void checkListenerType(Enum eventType, EventListener listener) {
        final Class<?> listenerClass = ((EventType2) eventType).getListenerClass();
        if (!listenerClass.isInstance(listener)) {
            throw new RuntimeException(
                    listener.getClass().getSimpleName() + " must implement the " +
                            listenerClass.getSimpleName() + " interface!"
            );
        }
    }

    private void ensureListenerSet(int eventType) {
        synchronized (listenersByType) {
            if(listenersByType.get(eventType) == null) {
                listenersByType.put(eventType, new CopyOnWriteArraySet<>());
            }
        }
    }

    abstract void dispatchToListeners(T eventType, Set<EventListener> listeners, Event event);
}

/*
 * Registers for the player view's scroll and layout callbacks when built and removes them on
 * destroy; each callback recomputes a viewable flag. The last reported value is cached, so
 * listeners and the page hear only changes. A READY event clears the cache to force one report
 * after setup. Each report goes to every registered ViewabilityListener and, as a viewable trigger
 * script, through the shared web executor.
 */
package com.longtailvideo.jwplayer.player;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.player.viewability.ViewabilityListener;
import com.longtailvideo.jwplayer.state.ExecutorHolder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Watches how much of the player view is on screen: at least half of it counts as viewable. Each
 * change goes to the visibility listeners and to the web player.
 */
public final class NativeVisibilityHandler implements ViewTreeObserver.OnScrollChangedListener,
        ViewTreeObserver.OnGlobalLayoutListener, OnDestroyObserver, VideoPlayerEvents.OnReadyListener {
    /**
     * Public, so callers add and remove listeners directly; the copy-on-write set allows that
     * during a report loop.
     */
    public final Set<ViewabilityListener> visibilityListeners = new CopyOnWriteArraySet<>();
    private final JWPlayerView playerView;
    private final ExecutorHolder webBridge;
    /**
     * Null means nothing has been reported yet, so the next update reports whatever it finds.
     */
    private Boolean viewable;

    public NativeVisibilityHandler(LifecycleEventDispatcher lifecycleEventDispatcher, JWPlayerView playerView,
                                   ExecutorHolder webBridge, SetupEventDispatcher internalGeneralEventDispatcher,
                                   AdvertisingEventDispatcher internalAdvertisingEventDispatcher) {
        this.playerView = playerView;
        this.webBridge = webBridge;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        internalGeneralEventDispatcher.addListener(SetupEventType.READY, this);
        playerView.getViewTreeObserver().addOnScrollChangedListener(this);
        playerView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onScrollChanged() {
        update();
    }

    @Override
    public void onGlobalLayout() {
        update();
    }

    @Override
    public void onReady(ReadyEvent readyEvent) {
        // Clearing the cache makes the page, now ready, get the current state even when it equals
        // the last value sent.
        viewable = null;
        update();
    }

    private void update() {
        Rect visible = new Rect();
        // Computed as a long so that width times height cannot overflow int. A view with zero
        // width or height is never viewable.
        long area = (long) playerView.getWidth() * playerView.getHeight();
        // Viewable means the view is shown, its on-screen part can be measured, and twice that
        // part's area is at least the full area. Example: a 1000x500 view has area 500000; if
        // 1000x250 is visible, 2 x 250000 = 500000 counts as viewable, while 1000x249 does not.
        boolean isViewable = playerView.isShown() && area > 0 && playerView.getGlobalVisibleRect(visible)
                && 2L * visible.width() * visible.height() >= area;
        // The null check comes first, so comparing the Boolean to the boolean never unboxes null.
        if (viewable == null || viewable != isViewable) {
            viewable = isViewable;
            for (ViewabilityListener listener : visibilityListeners) {
                listener.setVisible(isViewable);
            }
            // The page receives 1 for viewable and 0 for not.
            webBridge.executor.execute("playerInstance.trigger('viewable', {\"viewable\": " + (isViewable ? 1 : 0) + "});", true, true);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the same two listeners the constructor added, so a destroyed view stops
        // triggering updates.
        playerView.getViewTreeObserver().removeOnScrollChangedListener(this);
        playerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

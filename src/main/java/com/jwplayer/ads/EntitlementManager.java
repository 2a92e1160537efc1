/*
 * Runs a single ad entitlement check per license token and shares its result with every caller.
 * ImaPlugin obtains the process-wide instance through getInstance. checkCanPlayAds moves the state
 * from UNSTARTED to PENDING and starts an EntitlementChecker, which reports back through
 * onCanPlayAds. Callers that arrive while the check is pending are queued in the listener set,
 * callers that arrive later get the stored answer, and every delivery is posted to the handler. An
 * ON_DESTROY lifecycle event drops the instance, so the next getInstance builds a new one and
 * checks again.
 */
package com.jwplayer.ads;

import android.os.Handler;

import com.jwplayer.ads.factory.EntitlementCheckerFactory;
import com.jwplayer.ads.factory.HttpConnectionFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EntitlementManager implements CanPlayAdsListener, OnDestroyObserver {
    private static EntitlementManager instance;

    private final Handler handler;
    private final HttpConnectionFactory connectionFactory;
    private final EntitlementCheckerFactory entitlementCheckerFactory;
    /**
     * Copy-on-write set, so a listener added twice is notified once, and the loop in onCanPlayAds
     * needs no locking against listeners added meanwhile.
     */
    private final Set<CanPlayAdsListener> listeners = new CopyOnWriteArraySet<>();
    private State state = State.UNSTARTED;
    private boolean canPlayAds = false;
    private final String licenseToken;

    /**
     * Returns singleton instance of EntitlementManager class.
     * @param lifecycleEventDispatcher LifecycleEventDispatcher instance
     * @param uiThreadHandler Handler used to execute callbacks on UI thread.
     * @param entitlementCheckerFactory EntitlementCheckerFactory instance.
     * @param licenseToken the license token to check.
     * @return EntitlementManager singleton instance.
     */
    public static EntitlementManager getInstance(LifecycleEventDispatcher lifecycleEventDispatcher, Handler uiThreadHandler, EntitlementCheckerFactory entitlementCheckerFactory, String licenseToken) {
        // Only the first call uses its arguments. Later calls return the existing instance, even
        // if they pass another license token or handler.
        if (instance == null) {
            HttpConnectionFactory httpConnectionFactory = new HttpConnectionFactory(entitlementCheckerFactory.entitlementsUrl);
            instance = new EntitlementManager(lifecycleEventDispatcher, uiThreadHandler, httpConnectionFactory, entitlementCheckerFactory, licenseToken);
        }
        return instance;
    }

    private EntitlementManager(LifecycleEventDispatcher lifecycleEventDispatcher, Handler uiThreadHandler, HttpConnectionFactory httpUrlConnectionFactory, EntitlementCheckerFactory entitlementCheckerFactory, String licenseToken) {
        this.handler = uiThreadHandler;
        this.connectionFactory = httpUrlConnectionFactory;
        this.entitlementCheckerFactory = entitlementCheckerFactory;
        this.licenseToken = licenseToken;
        // Registers for ON_DESTROY so that onDestroy can clear the static reference.
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.LifecycleEvent.ON_DESTROY, this);
    }

    /**
     * Determines whether ads can be played for the license token.
     * The check is started once; later listeners get the stored result.
     * @param listener CanPlayAdsListener the callback to send the result of the status check to.
     */
    public final void checkCanPlayAds(CanPlayAdsListener listener) {
        switch (state) {
            case UNSTARTED:
                state = State.PENDING;
                listeners.add(listener);
                new EntitlementChecker(connectionFactory, this, licenseToken).execute();
                return;

            case PENDING:
                listeners.add(listener);
                return;

            case COMPLETE:
                // The check has already finished, so the listener is answered from the cached
                // result without a new request, and it is not added to the set.
                handler.post(() -> listener.onCanPlayAds(canPlayAds));
        }
    }

    /**
     * Notify listeners of the EntitlementManager's status. Called by EntitlementChecker.
     * @param result boolean
     */
    @Override
    public final void onCanPlayAds(boolean result) {
        canPlayAds = result;
        state = State.COMPLETE;
        for (CanPlayAdsListener listener : listeners) {
            // The posted lambda reads the canPlayAds field when it runs on the handler thread; it
            // does not capture result. Listeners are removed from the set once they are notified.
            handler.post(() -> listener.onCanPlayAds(canPlayAds));
        }
        listeners.clear();
    }

    /**
     * Clears the singleton instance so that the garbage collector can collect it.
     */
    @Override
    public final void onDestroy() {
        instance = null;
    }

    // INTERNAL -------------------------------------------------------------------------------------

    enum State { UNSTARTED, PENDING, COMPLETE }
}

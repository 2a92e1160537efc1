/*
 * Forwards Cast session events to the web player. When a session starts, resumes or ends, a 'cast'
 * trigger is sent with whether casting is active and the device's friendly name. The handler
 * listens from construction onward, re-adds itself on every resume and removes itself on pause, so
 * session changes while paused are not forwarded. isCasting asks the session manager directly and
 * does not depend on the listener.
 */
package com.jwplayer.cast;

import android.os.Handler;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnPauseObserver;
import com.jwplayer.lifecycle.OnResumeObserver;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.licensing.LicenseFeature;
import com.longtailvideo.jwplayer.state.ExecutorHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows the cast sessions of the app while it is in the foreground and tells the web player when
 * one starts or ends.
 */
public final class CastSessionHandler implements SessionManagerListener<CastSession>, OnResumeObserver, OnPauseObserver {
    public final CastContext castContext;
    private final ExecutorHolder castWebBridge;

    public CastSessionHandler(CastContext castContext, MediaRouter mediaRouter, ExecutorHolder castWebBridge, Handler handler,
                              LifecycleEventDispatcher lifecycleEventDispatcher, SetupEventDispatcher generalEventDispatcher,
                              ExecutorHolder stateBridge, WebView webView) {
        this.castContext = castContext;
        this.castWebBridge = castWebBridge;
        // Lifecycle observers are added for both events, so the pause and resume methods below
        // track the host's foreground state.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        // Listening starts here as well, so events are followed before the first resume callback
        // arrives.
        castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
    }

    public boolean isCasting() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        // A session that exists but is not connected counts as not casting.
        return session != null && session.isConnected();
    }

    private void report(CastSession session, boolean active) {
        JSONObject json = new JSONObject();
        try {
            json.put("active", active);
            // The name is included only while active and when a device is known. org.json drops a
            // key whose value is put as null, so an inactive report is just {"active":false}.
            json.put("deviceName", active && session.getCastDevice() != null ? session.getCastDevice().getFriendlyName() : null);
        } catch (JSONException e) {
            // A JSONException is only printed, and the trigger is still sent with whatever keys
            // were set.
            e.printStackTrace();
        }
        // The JSON text becomes the trigger argument, for example playerInstance.trigger('cast',
        // {"active":true,"deviceName":"Living Room"}). The call is tied to the casting licence
        // feature.
        castWebBridge.executor.execute(String.format("playerInstance.trigger('cast', %s);", json), true, true, LicenseFeature.CASTING);
    }

    @Override
    public void onResume() {
        castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
    }

    @Override
    public void onPause() {
        castContext.getSessionManager().removeSessionManagerListener(this, CastSession.class);
    }

    @Override
    public void onSessionStarted(@NonNull CastSession session, @NonNull String sessionId) {
        report(session, true);
    }

    @Override
    public void onSessionResumed(@NonNull CastSession session, boolean wasSuspended) {
        // A resumed session is reported as active, just as a new one is, whether or not it had
        // been suspended.
        report(session, true);
    }

    @Override
    public void onSessionEnded(@NonNull CastSession session, int error) {
        // The error code is ignored, so every kind of end is reported as inactive.
        report(session, false);
    }

    /**
     * The transitional and failure callbacks send nothing. Only start, resume and end reach the
     * web player.
     */
    @Override
    public void onSessionStarting(@NonNull CastSession session) {
    }

    @Override
    public void onSessionStartFailed(@NonNull CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(@NonNull CastSession session) {
    }

    @Override
    public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {
    }

    @Override
    public void onSessionResumeFailed(@NonNull CastSession session, int error) {
    }

    @Override
    public void onSessionSuspended(@NonNull CastSession session, int reason) {
    }
}

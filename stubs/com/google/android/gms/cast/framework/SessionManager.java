// Stand-in for the Cast framework's SessionManager (see CastContext). Selecting a route that carries a CastDevice starts
// a session on the device through the route's remote playback control requests; unselecting it ends the session.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaSessionStatus;
import androidx.mediarouter.media.RemotePlaybackClient;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final Context context;
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession session;

    SessionManager(Context context) {
        this.context = context;
        MediaRouter.getInstance(context).addCallback(new MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build(), new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                start(route);
            }

            @Override
            public void onRouteUnselected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                end(route);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T> void addSessionManagerListener(@NonNull SessionManagerListener<T> listener, @NonNull Class<T> sessionClass) {
        if (!listeners.contains(listener)) {
            listeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    /**
     * The session class is ignored here too.
     */
    public <T> void removeSessionManagerListener(@NonNull SessionManagerListener<T> listener, @NonNull Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return session;
    }

    private void start(MediaRouter.RouteInfo route) {
        CastDevice device = CastDevice.getFromBundle(route.getExtras());
        if (device == null) {
            return;
        }
        CastSession starting = new CastSession(context, route, device);
        session = starting;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(starting);
        }
        // The session is opened as a remote playback request on the route, not as the Cast
        // connection the real framework opens.
        starting.client.startSession(null, new RemotePlaybackClient.SessionActionCallback() {
            @Override
            public void onResult(@NonNull Bundle data, @NonNull String sessionId, MediaSessionStatus sessionStatus) {
                starting.sessionId = sessionId;
                for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
                    listener.onSessionStarted(starting, sessionId);
                }
            }

            @Override
            public void onError(String error, int code, Bundle data) {
                starting.ended = true;
                session = null;
                for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
                    listener.onSessionStartFailed(starting, code);
                }
            }
        });
    }

    // The device's route controller is released with the route, so the session ends here
    private void end(MediaRouter.RouteInfo route) {
        CastSession ending = session;
        if (ending == null || !ending.route.getId().equals(route.getId())) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(ending);
        }
        ending.ended = true;
        session = null;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(ending, 0);
        }
    }
}

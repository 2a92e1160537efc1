// Stand-in for the Cast framework's CastSession (see CastContext): a session on the device of a selected route.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.RemotePlaybackClient;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    final MediaRouter.RouteInfo route;
    final RemotePlaybackClient client;
    private final CastDevice device;
    private final RemoteMediaClient remoteMediaClient;
    String sessionId;
    boolean ended;

    CastSession(Context context, MediaRouter.RouteInfo route, CastDevice device) {
        this.route = route;
        this.device = device;
        client = new RemotePlaybackClient(context, route);
        remoteMediaClient = new RemoteMediaClient(client);
    }

    public CastDevice getCastDevice() {
        return device;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        // In this stub, connected means the route's remote playback session has returned an id and
        // has not ended; the real class follows the Cast connection instead.
        return sessionId != null && !ended;
    }

    public boolean isDisconnected() {
        return ended;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }
}

/*
 * Application subclass that keeps a static reference to itself, sets up the API clients,
 * measurement and push handling at start, and owns the state for casting audio to a remote media
 * route. startCast builds a RemotePlaybackClient on the currently selected route and starts
 * playback. The play, pause, seek, position and stop calls then act on that client and on the item
 * id stored from the play result. getPlaybackPosition returns a cached position that
 * itemStatusCallback refreshes asynchronously.
 */
package hu.quarevo.mediaklikk.model;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.mediarouter.media.MediaItemMetadata;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaSessionStatus;
import androidx.mediarouter.media.RemotePlaybackClient;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.api.ApiDependencies;
import hu.quarevo.mediaklikk.api_23.CoreAppSyncClient;
import hu.quarevo.mediaklikk.graphql.MKAppSyncClient;
import hu.quarevo.mediaklikk.media.MediaDescriptorProvider;
import hu.quarevo.mediaklikk.utils.MeasurementHelper;
import hu.quarevo.mediaklikk.utils.PushContentHandler;

public class MEDIAKLIKK_APP extends Application {

    // The measurement account's script identifiers are not part of the project
    private static final String GEMIUS_APP_ID = "";
    private static final String GEMIUS_VIDEO_TV_ID = "";
    private static final String GEMIUS_VIDEO_VOD_ID = "";
    private static final String GEMIUS_AUDIO_ID = "";
    private static final String GEMIUS_PODCAST_ID = "";

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static MEDIAKLIKK_APP instance;

    public MediaDescriptorProvider mediaDescriptorProvider;

    private CastDevice selectedDevice;
    private MediaRouteSelector mediaRouteSelector;
    private RemotePlaybackClient remotePlaybackClient;
    private String castItemId;
    private long castPosition;

    public interface StartCastResult {
        void onCastStarted(boolean loaded);
    }

    public static MEDIAKLIKK_APP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mediaDescriptorProvider = new MediaDescriptorProvider();
        CoreAppSyncClient.INSTANCE.init(this, ApiDependencies.INSTANCE.getAwsConfigResourceId());
        MKAppSyncClient.setApplication(this);
        MeasurementHelper.init(GEMIUS_APP_ID, GEMIUS_VIDEO_TV_ID, GEMIUS_VIDEO_VOD_ID, GEMIUS_AUDIO_ID, GEMIUS_PODCAST_ID, this);
        PushContentHandler.init(this);
    }

    public MediaRouteSelector getMediaRouteSelector() {
        // Built once on first use and reused, with the control category for the cast receiver id
        // held in R.string.app_id.
        if (mediaRouteSelector == null) {
            mediaRouteSelector = new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.app_id)))
                    .build();
        }
        return mediaRouteSelector;
    }

    public CastDevice getSelectedDevice() {
        return selectedDevice;
    }

    public void setSelectedDevice(CastDevice selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    public Drawable currentMediaRouterDrawable(Resources resources) {
        // Shows the connected button image while a device is selected, and the plain one
        // otherwise.
        return ResourcesCompat.getDrawable(resources, selectedDevice != null
                ? androidx.mediarouter.R.drawable.mr_button_connected_light
                : androidx.mediarouter.R.drawable.mr_button_light, null);
    }

    // The selected route plays the stream through the remote playback control requests
    public void startCast(Context context, String url, String title, String subtitle, String imageUrl, StartCastResult result) {
        MediaRouter.RouteInfo route = MediaRouter.getInstance(this).getSelectedRoute();
        // Any earlier client is released before a new one is bound to the route selected at this
        // moment.
        if (remotePlaybackClient != null) {
            remotePlaybackClient.release();
        }
        remotePlaybackClient = new RemotePlaybackClient(this, route);
        // If the route cannot do remote playback, the new client is released and cleared so later
        // calls find no client, and the caller is told false.
        if (!remotePlaybackClient.isRemotePlaybackSupported()) {
            remotePlaybackClient.release();
            remotePlaybackClient = null;
            result.onCastStarted(false);
            return;
        }
        Bundle metadata = new Bundle();
        metadata.putString(MediaItemMetadata.KEY_TITLE, title);
        metadata.putString(MediaItemMetadata.KEY_ALBUM_TITLE, subtitle);
        metadata.putString(MediaItemMetadata.KEY_ARTWORK_URI, imageUrl);
        // Reset so that a position request before the first status reply returns 0 for the new
        // item.
        castPosition = 0;
        // Always sent as audio/mpeg starting at position 0. The item id from a successful reply is
        // what seekCast and getPlaybackPosition need.
        remotePlaybackClient.play(Uri.parse(url), "audio/mpeg", metadata, 0, null, new RemotePlaybackClient.ItemActionCallback() {
            @Override
            public void onResult(Bundle data, String sessionId, MediaSessionStatus sessionStatus, String itemId, MediaItemStatus itemStatus) {
                castItemId = itemId;
                result.onCastStarted(true);
            }

            @Override
            public void onError(String error, int code, Bundle data) {
                result.onCastStarted(false);
            }
        });
    }

    public void playCast() {
        if (remotePlaybackClient != null && remotePlaybackClient.hasSession()) {
            remotePlaybackClient.resume(null, new RemotePlaybackClient.SessionActionCallback() {
            });
        }
    }

    public void pauseCast() {
        if (remotePlaybackClient != null && remotePlaybackClient.hasSession()) {
            remotePlaybackClient.pause(null, new RemotePlaybackClient.SessionActionCallback() {
            });
        }
    }

    public void seekCast(long position) {
        // Requires a started item. The reply updates castPosition through itemStatusCallback.
        if (remotePlaybackClient != null && castItemId != null) {
            remotePlaybackClient.seek(castItemId, position, null, itemStatusCallback);
        }
    }

    public long getPlaybackPosition() {
        if (remotePlaybackClient != null && castItemId != null) {
            // The status request is asynchronous, so this call returns the position from an
            // earlier reply while the new one arrives later; a caller that polls gets a value one
            // reply behind.
            remotePlaybackClient.getStatus(castItemId, null, itemStatusCallback);
        }
        return castPosition;
    }

    public void stopCast() {
        if (remotePlaybackClient != null && remotePlaybackClient.hasSession()) {
            remotePlaybackClient.stop(null, new RemotePlaybackClient.SessionActionCallback() {
            });
        }
        // Cleared even when no session was open, so seek and position requests stop until a new
        // startCast.
        castItemId = null;
        castPosition = 0;
    }

    /**
     * Unlike stopCast, this ends the session and releases the client, so a later cast needs
     * startCast to create a new one.
     */
    public void stopApplication() {
        if (remotePlaybackClient != null) {
            if (remotePlaybackClient.hasSession()) {
                remotePlaybackClient.endSession(null, new RemotePlaybackClient.SessionActionCallback() {
                });
            }
            remotePlaybackClient.release();
            remotePlaybackClient = null;
        }
        castItemId = null;
    }

    /**
     * Shared by seek and status requests. Each successful reply stores the item's content position
     * in milliseconds.
     */
    private final RemotePlaybackClient.ItemActionCallback itemStatusCallback = new RemotePlaybackClient.ItemActionCallback() {
        @Override
        public void onResult(Bundle data, String sessionId, MediaSessionStatus sessionStatus, String itemId, MediaItemStatus itemStatus) {
            castPosition = itemStatus.getContentPosition();
        }
    };
}

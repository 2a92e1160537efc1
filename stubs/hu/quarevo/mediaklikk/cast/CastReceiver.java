// Stand-in for a Cast receiver device on the network (a device, not rebuilt here): a MediaRouteProvider publishing one
// route, while the router discovers routes or the route is selected, in the Cast category of the app's receiver id
// (R.string.app_id) with the remote playback controls, its CastDevice in the route extras. It keeps one session with one
// item: it plays the item's URL (it does not fetch it), its position running with the clock while it plays. Register
// it with MediaRouter.getInstance(context).addProvider(...).
package hu.quarevo.mediaklikk.cast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaSessionStatus;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import hu.quarevo.mediaklikk.R;

/**
 * Stands in for a Cast device as a MediaRouteProvider. publish() lists its one route while a
 * discovery request is set or the route is selected, and the route's extras carry the CastDevice
 * built by device(). The route controller records selection and passes control intents to
 * control(). control() keeps a single session id and a single item id, both numbered from the
 * shared requests counter. It replies with the session status, and after play, seek or get-status
 * also with the item status. The position is stored together with the elapsed-realtime instant of
 * the last state change, so getPosition() adds the time since then while playing.
 */
public class CastReceiver extends MediaRouteProvider {
    public static final String NAME = "Nappali TV";
    // By MediaItemStatus.PLAYBACK_STATE_*
    private static final String[] STATES = {"pending", "playing", "paused", "buffering", "finished", "canceled", "invalidated", "error"};

    private final IntentFilter filter = new IntentFilter();
    private final Bundle extras = new Bundle();
    private String sessionId;
    private String itemId;
    private Uri uri;
    private int state = MediaItemStatus.PLAYBACK_STATE_PENDING;
    private long position;
    private long since;
    private int requests;
    private boolean selected;

    public CastReceiver(Context context) {
        super(context);
        filter.addCategory(CastMediaControlIntent.categoryForCast(context.getString(R.string.app_id)));
        filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        for (String action : new String[]{MediaControlIntent.ACTION_PLAY, MediaControlIntent.ACTION_SEEK,
                MediaControlIntent.ACTION_GET_STATUS, MediaControlIntent.ACTION_PAUSE, MediaControlIntent.ACTION_RESUME,
                MediaControlIntent.ACTION_STOP, MediaControlIntent.ACTION_START_SESSION,
                MediaControlIntent.ACTION_GET_SESSION_STATUS, MediaControlIntent.ACTION_END_SESSION})
            filter.addAction(action);
        device().putInBundle(extras);
    }

    // It is found while the router discovers routes; once selected it stays
    private void publish() {
        MediaRouteProviderDescriptor.Builder descriptor = new MediaRouteProviderDescriptor.Builder();
        if (selected || getDiscoveryRequest() != null) {
            descriptor.addRoute(new MediaRouteDescriptor.Builder("cast-living-room", NAME)
                    .setDescription("Chromecast")
                    .addControlFilter(filter)
                    .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                    .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
                    .setExtras(extras)
                    .setConnectionState(selected ? MediaRouter.RouteInfo.CONNECTION_STATE_CONNECTED
                            : MediaRouter.RouteInfo.CONNECTION_STATE_DISCONNECTED)
                    .build());
        }
        setDescriptor(descriptor.build());
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        publish();
    }

    // CastDevice has no public constructor: it is read through its CREATOR from the layout its writeToParcel writes
    // (2: device id, 4: friendly name, 5: model name)
    private static CastDevice device() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "cast-living-room", false);
        SafeParcelWriter.writeString(parcel, 4, NAME, false);
        SafeParcelWriter.writeString(parcel, 5, "Chromecast", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        CastDevice device = CastDevice.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return device;
    }

    public Uri getUri() {
        return uri;
    }

    // A MediaItemStatus.PLAYBACK_STATE_*
    public int getState() {
        return state;
    }

    /**
     * While playing, the position keeps growing with no end, and no state ever becomes finished. A
     * real receiver ends an item when its media runs out.
     */
    public long getPosition() {
        return state == MediaItemStatus.PLAYBACK_STATE_PLAYING ? position + SystemClock.elapsedRealtime() - since : position;
    }

    private void setState(int state, long position) {
        this.state = state;
        this.position = position;
        since = SystemClock.elapsedRealtime();
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
            @Override
            public void onSelect() {
                selected = true;
                publish();
            }

            @Override
            public void onUnselect() {
                selected = false;
                publish();
            }

            @Override
            public boolean onControlRequest(Intent intent, MediaRouter.ControlRequestCallback callback) {
                return control(intent, callback);
            }
        };
    }

    private boolean control(Intent intent, MediaRouter.ControlRequestCallback callback) {
        String action = intent.getAction();
        if (!intent.hasCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
            return false;
        }
        if (action.equals(MediaControlIntent.ACTION_PLAY) || action.equals(MediaControlIntent.ACTION_START_SESSION)) {
            if (sessionId == null || !sessionId.equals(intent.getStringExtra(MediaControlIntent.EXTRA_SESSION_ID))) {
                sessionId = "session-" + ++requests;
            }
        } else if (sessionId == null || !sessionId.equals(intent.getStringExtra(MediaControlIntent.EXTRA_SESSION_ID))) {
            callback.onError("No such session", null);
            return true;
        }
        boolean itemAction = action.equals(MediaControlIntent.ACTION_SEEK) || action.equals(MediaControlIntent.ACTION_GET_STATUS);
        if (itemAction && (itemId == null || !itemId.equals(intent.getStringExtra(MediaControlIntent.EXTRA_ITEM_ID)))) {
            callback.onError("No such item", null);
            return true;
        }
        switch (action) {
            case MediaControlIntent.ACTION_PLAY:
                itemId = "item-" + ++requests;
                uri = intent.getData();
                setState(MediaItemStatus.PLAYBACK_STATE_PLAYING, intent.getLongExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, 0));
                itemAction = true;
                break;
            case MediaControlIntent.ACTION_SEEK:
                setState(state, intent.getLongExtra(MediaControlIntent.EXTRA_ITEM_CONTENT_POSITION, 0));
                break;
            case MediaControlIntent.ACTION_PAUSE:
                if (state == MediaItemStatus.PLAYBACK_STATE_PLAYING) {
                    setState(MediaItemStatus.PLAYBACK_STATE_PAUSED, getPosition());
                }
                break;
            case MediaControlIntent.ACTION_RESUME:
                if (state == MediaItemStatus.PLAYBACK_STATE_PAUSED) {
                    setState(MediaItemStatus.PLAYBACK_STATE_PLAYING, position);
                }
                break;
            case MediaControlIntent.ACTION_STOP:
            case MediaControlIntent.ACTION_END_SESSION:
                if (itemId != null) {
                    setState(MediaItemStatus.PLAYBACK_STATE_CANCELED, getPosition());
                    itemId = null;
                }
                break;
        }
        Bundle result = new Bundle();
        result.putString(MediaControlIntent.EXTRA_SESSION_ID, sessionId);
        boolean ended = action.equals(MediaControlIntent.ACTION_END_SESSION);
        result.putBundle(MediaControlIntent.EXTRA_SESSION_STATUS, new MediaSessionStatus.Builder(
                ended ? MediaSessionStatus.SESSION_STATE_ENDED : MediaSessionStatus.SESSION_STATE_ACTIVE).build().asBundle());
        if (itemAction) {
            result.putString(MediaControlIntent.EXTRA_ITEM_ID, itemId);
            result.putBundle(MediaControlIntent.EXTRA_ITEM_STATUS, new MediaItemStatus.Builder(state)
                    .setContentPosition(getPosition()).setTimestamp(SystemClock.elapsedRealtime()).build().asBundle());
        }
        if (ended) {
            sessionId = null;
        }
        if (!action.equals(MediaControlIntent.ACTION_GET_STATUS)) {
            System.out.println("Cast receiver " + NAME + ": " + action.substring(action.lastIndexOf('.') + 1) + ", item " + itemId
                    + (uri != null ? " " + uri : "") + ", " + STATES[state] + " at " + getPosition() + " ms");
        }
        callback.onResult(result);
        return true;
    }
}

/*
 * Backs the cast menu. It tracks cast sessions through a SessionManagerListener and lists
 * reachable cast devices through a MediaRouter callback. It also pauses and resumes local playback
 * as the menu opens and closes. Casting works only when both a MediaRouter and a SessionManager
 * are given and the Chromecast feature module is found; otherwise the listener, callback and
 * selector stay null and the menu is forced hidden. Session events update the connection state and
 * device name, route events rebuild the device list, and PLAY reveals the cast icon.
 */
package com.jwplayer.ui.controls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.controllers.PlaybackController;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.CastingMenuViewModel;
import com.jwplayer.ui.ControlsHidingHandler;
import com.jwplayer.ui.VisibilityListener;
import com.jwplayer.ui.VisibilityNotifier;
import com.jwplayer.ui.state.ConnectionState;
import com.longtailvideo.jwplayer.core.CastPlayWhenReadyHelper;
import com.longtailvideo.jwplayer.state.PlayerStateProvider;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;
import com.longtailvideo.jwplayer.util.ClassLookup;
import com.longtailvideo.jwplayer.util.FeatureModule;

import java.util.ArrayList;
import java.util.List;

public final class CastingMenu extends ControlsAwareViewModel
        implements VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnPlayListener, CastingMenuViewModel {
    /**
     * Stays null until the first PLAY event while casting is possible. Nothing in this class sets
     * it back to false.
     */
    private final MutableLiveData<Boolean> castIconVisible;
    private final MutableLiveData<List<MediaRouter.RouteInfo>> availableDevices;
    private final MutableLiveData<String> currentlyCastingDeviceName;
    /**
     * Has no value until a session event, disconnect, or the constructor's replay of an existing
     * session sets one.
     */
    private final MutableLiveData<ConnectionState> castingState;
    /**
     * beginCasting writes into this helper whether playback should continue once the cast route is
     * selected.
     */
    private final CastPlayWhenReadyHelper castPlayWhenReadyHelper;
    private SessionManagerListener<CastSession> sessionListener;
    private SessionManager sessionManager;
    private MediaRouteSelector routeSelector;
    private MediaRouter mediaRouter;
    private MediaRouter.Callback routeCallback;
    private PlaybackEventDispatcher playbackEventDispatcher;
    private final PlaybackController playbackController;
    private PlayerStateProvider playerStateHandler;
    /**
     * The player state saved when the menu opens. PLAYING here makes closing the menu call play();
     * beginCasting clears it.
     */
    private PlayerState playerState;
    /**
     * This is the same list object the caller passed in, so the clear() in release empties it for
     * the caller too.
     */
    private List<VisibilityListener> overlayObstructionListeners;
    private ControlsHidingHandler controlsHidingHandler;

    public CastingMenu(@NonNull ControlsEventDispatcher controlsEventDispatcher,
                       @NonNull PlaybackController playbackController,
                       @NonNull PlayerStateProvider playerStateHandler,
                       @NonNull List<VisibilityListener> overlayObstructionListeners,
                       @NonNull ControlsHidingHandler controlsHidingHandler,
                       @Nullable MediaRouter mediaRouter,
                       @Nullable SessionManager sessionManager,
                       PlaybackEventDispatcher playbackEventDispatcher,
                       CastPlayWhenReadyHelper castPlayWhenReadyHelper) {
        super(controlsEventDispatcher);
        this.playbackController = playbackController;
        this.playerStateHandler = playerStateHandler;
        this.overlayObstructionListeners = overlayObstructionListeners;
        this.controlsHidingHandler = controlsHidingHandler;
        this.mediaRouter = mediaRouter;
        this.sessionManager = sessionManager;
        this.playbackEventDispatcher = playbackEventDispatcher;
        this.castPlayWhenReadyHelper = castPlayWhenReadyHelper;

        // The Chromecast module's availability is looked up once and then cached
        FeatureModule chromecastModule = FeatureModule.CHROMECAST;
        // The enabled flag lives on the shared enum constant. Once a lookup finds the module,
        // later instances skip the lookup; a failed lookup is repeated each time.
        if (!chromecastModule.enabled) {
            chromecastModule.enabled = ClassLookup.isClassAvailable(chromecastModule.moduleIndicator);
        }
        if (chromecastModule.enabled) {
            this.sessionListener = new SessionManagerListener<CastSession>() {
                @Override
                public void onSessionStarting(@NonNull CastSession castSession) {
                    showConnecting(castSession);
                }

                @Override
                public void onSessionStarted(@NonNull CastSession castSession, @NonNull String sessionId) {
                    showConnected(castSession);
                }

                @Override
                public void onSessionStartFailed(@NonNull CastSession castSession, int error) {
                    // setValue delivers each value at once, so observers active at this moment see
                    // ERROR and then DISCONNECTED.
                    castingState.setValue(ConnectionState.ERROR);
                    currentlyCastingDeviceName.setValue(null);
                    castingState.setValue(ConnectionState.DISCONNECTED);
                }

                @Override
                public void onSessionEnding(@NonNull CastSession castSession) {

                }

                @Override
                public void onSessionEnded(@NonNull CastSession castSession, int error) {
                    castingState.setValue(ConnectionState.DISCONNECTED);
                    currentlyCastingDeviceName.setValue(null);
                    castingState.setValue(ConnectionState.DISCONNECTED);
                }

                @Override
                public void onSessionResuming(@NonNull CastSession castSession, @NonNull String sessionId) {
                    showConnecting(castSession);
                }

                @Override
                public void onSessionResumed(@NonNull CastSession castSession, boolean wasSuspended) {
                    showConnected(castSession);
                }

                @Override
                public void onSessionResumeFailed(@NonNull CastSession castSession, int error) {
                    castingState.setValue(ConnectionState.ERROR);
                    currentlyCastingDeviceName.setValue(null);
                    castingState.setValue(ConnectionState.DISCONNECTED);
                }

                @Override
                public void onSessionSuspended(@NonNull CastSession castSession, int reason) {

                }

                private void showConnecting(CastSession castSession) {
                    // The device name stays null when the session has no device.
                    String currentlyCastingDeviceString = null;
                    CastDevice currentCastDevice = castSession.getCastDevice();
                    if (currentCastDevice != null) {
                        currentlyCastingDeviceString = currentCastDevice.getFriendlyName();
                    }
                    currentlyCastingDeviceName.setValue(currentlyCastingDeviceString);
                    castingState.setValue(ConnectionState.CONNECTING);
                }

                private void showConnected(CastSession castSession) {
                    String currentlyCastingDeviceString = null;
                    CastDevice currentCastDevice = castSession.getCastDevice();
                    if (currentCastDevice != null) {
                        currentlyCastingDeviceString = currentCastDevice.getFriendlyName();
                    }
                    currentlyCastingDeviceName.setValue(currentlyCastingDeviceString);
                    castingState.setValue(ConnectionState.CONNECTED);
                }
            };

            this.routeCallback = new MediaRouter.Callback() {
                @Override
                public void onRouteAdded(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
                    super.onRouteAdded(router, route);
                    // This guard keeps the callback from using the router and session manager
                    // after release has set them to null.
                    if (CastingMenu.this.mediaRouter != null && CastingMenu.this.sessionManager != null) {
                        // The list is rebuilt from all of the router's current routes, not just
                        // the route passed in. Only routes whose extras carry a CastDevice are
                        // kept, each once. Routes [speaker, TV, TV] with only TV carrying a
                        // CastDevice give [TV].
                        List<MediaRouter.RouteInfo> routes = CastingMenu.this.mediaRouter.getRoutes();
                        List<MediaRouter.RouteInfo> filteredRoutes = new ArrayList<>();
                        for (MediaRouter.RouteInfo r : routes) {
                            CastDevice castDevice = CastDevice.getFromBundle(r.getExtras());
                            if (castDevice != null && !filteredRoutes.contains(r)) {
                                filteredRoutes.add(r);
                            }
                        }
                        availableDevices.setValue(filteredRoutes);
                    }
                }

                @Override
                public void onRouteRemoved(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
                    super.onRouteRemoved(router, route);
                    if (CastingMenu.this.mediaRouter != null && CastingMenu.this.sessionManager != null) {
                        // Uses the same full rebuild as onRouteAdded, so a removed route simply
                        // drops out of the router's list.
                        List<MediaRouter.RouteInfo> routes = CastingMenu.this.mediaRouter.getRoutes();
                        List<MediaRouter.RouteInfo> filteredRoutes = new ArrayList<>();
                        for (MediaRouter.RouteInfo r : routes) {
                            CastDevice castDevice = CastDevice.getFromBundle(r.getExtras());
                            if (castDevice != null && !filteredRoutes.contains(r)) {
                                filteredRoutes.add(r);
                            }
                        }
                        availableDevices.setValue(filteredRoutes);
                    }
                }

                @Override
                public void onRouteChanged(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
                    super.onRouteChanged(router, route);
                    if (CastingMenu.this.mediaRouter != null && CastingMenu.this.sessionManager != null) {
                        // Uses the same full rebuild, so a changed route is re-checked for a
                        // CastDevice.
                        List<MediaRouter.RouteInfo> routes = CastingMenu.this.mediaRouter.getRoutes();
                        List<MediaRouter.RouteInfo> filteredRoutes = new ArrayList<>();
                        for (MediaRouter.RouteInfo r : routes) {
                            CastDevice castDevice = CastDevice.getFromBundle(r.getExtras());
                            if (castDevice != null && !filteredRoutes.contains(r)) {
                                filteredRoutes.add(r);
                            }
                        }
                        availableDevices.setValue(filteredRoutes);
                    }
                }

            };

            // Matches only remote-playback routes. setUiLayerVisibility uses this selector when it
            // starts scanning.
            this.routeSelector = new MediaRouteSelector.Builder()
                    .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build();
        }

        castIconVisible = new MutableLiveData<>();
        availableDevices = new MutableLiveData<>();
        currentlyCastingDeviceName = new MutableLiveData<>();
        castingState = new MutableLiveData<>();

        // A null device list and a null name mean that none is known yet.
        availableDevices.setValue(null);
        currentlyCastingDeviceName.setValue(null);

        if (mediaRouter != null && sessionManager != null) {
            FeatureModule castModule = FeatureModule.CHROMECAST;
            if (!castModule.enabled) {
                castModule.enabled = ClassLookup.isClassAvailable(castModule.moduleIndicator);
            }
            if (castModule.enabled) {
                sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
                CastSession castSession = sessionManager.getCurrentCastSession();
                // An already connected session is replayed through onSessionStarted, so the menu
                // shows CONNECTED and the device name at once. This works only because the
                // LiveData fields are created above.
                if (castSession != null && castSession.isConnected()) {
                    sessionListener.onSessionStarted(castSession, castSession.getSessionId());
                }
            }
        }
    }

    @Override
    public void attach(PlayerConfig config) {
        super.attach(config);
        playbackEventDispatcher.addListener(PlaybackEventType.IDLE, this);
        playbackEventDispatcher.addListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public void detach() {
        super.detach();
        playbackEventDispatcher.removeListener(PlaybackEventType.IDLE, this);
        playbackEventDispatcher.removeListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public void release() {
        // super.release() calls detach(), which runs this class's override and removes the
        // playback listeners before playbackEventDispatcher is set to null.
        super.release();
        this.playerStateHandler = null;
        this.playbackEventDispatcher = null;
        this.controlsHidingHandler = null;
        overlayObstructionListeners.clear();
        overlayObstructionListeners = null;

        // Unregistering needs the router and the session manager, so it happens before they are
        // nulled below.
        if (mediaRouter != null && sessionManager != null) {
            mediaRouter.removeCallback(routeCallback);
            sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        }
        this.mediaRouter = null;
        this.sessionManager = null;
        this.routeSelector = null;
        this.routeCallback = null;
        this.sessionListener = null;
    }


    /**
     * Whether or not the cast icon (seen in the bottom control bar) is visible.
     * It becomes visible once playback starts, if casting is supported.
     *
     * @return LiveData - A LiveData object whose value is observable based on the icon's visibilty.
     */
    @Override
    public LiveData<Boolean> isCastIconVisible() {
        return this.castIconVisible;
    }

    /**
     * Represents the current casting state.
     *
     * @return LiveData - A LiveData object whose value is observable based on the current casting
     * state.
     */
    @Override
    public LiveData<ConnectionState> getCastingState() {
        return this.castingState;
    }

    /**
     * Represents the currently connected cast device name (Chromecast)
     *
     * @return LiveData - A LiveData object who value is observable based on the current cast
     * device name.
     */
    @Override
    public LiveData<String> getCurrentlyCastingDeviceName() {
        return this.currentlyCastingDeviceName;
    }

    /**
     * Represents a list of available cast devices that can be connected to.
     *
     * @return LiveData - A LiveData object who value is observable based on the current cast
     * devices.
     */
    @Override
    public LiveData<List<MediaRouter.RouteInfo>> getAvailableDevices() {
        return availableDevices;
    }

    /**
     * Disconnect from the cast device.
     */
    @Override
    public void disconnect() {
        if (mediaRouter != null && sessionManager != null) {
            // Unselecting the route ends the cast. The state and name are reset directly here, and
            // the menu is closed.
            mediaRouter.unselect(MediaRouter.UNSELECT_REASON_DISCONNECTED);
            castingState.setValue(ConnectionState.DISCONNECTED);
            currentlyCastingDeviceName.setValue(null);
            setUiLayerVisibility(false);
        }
    }


    /**
     * Connect to the desired cast device.
     */
    @Override
    public void beginCasting(MediaRouter.RouteInfo routeInfo) {
        if (mediaRouter != null && sessionManager != null) {
            // Uses the state saved when the menu opened, so casting from a menu opened during
            // playback asks for play once ready. Clearing playerState before the menu closes keeps
            // setUiLayerVisibility(false) from calling play() locally.
            castPlayWhenReadyHelper.playWhenReady = (this.playerState == PlayerState.PLAYING);
            this.playerState = null;
            mediaRouter.selectRoute(routeInfo);
            setUiLayerVisibility(false);
        }
    }

    @Override
    public void setUiLayerVisibility(Boolean isVisible) {
        if (mediaRouter != null && sessionManager != null) {
            // Scan for cast routes only while the menu is shown.

            boolean mbIsVisible = (isVisible != null) ? isVisible : false;

            if (mbIsVisible) {
                if (mediaRouter != null && sessionManager != null) {
                    // Active scanning runs only while the menu is visible. Hiding removes the
                    // callback, which stops the scan.
                    mediaRouter.addCallback(routeSelector, routeCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
                }
            } else {
                mediaRouter.removeCallback(routeCallback);
            }
            super.setUiLayerVisibility(mbIsVisible);
            VisibilityNotifier.notifyVisibilityChanged(overlayObstructionListeners, mbIsVisible);

            ConnectionState castState = castingState.getValue();

            if (mbIsVisible) {
                // The state is saved on every opening, whatever it is. Opening during local
                // playback saves PLAYING and pauses, and closing then calls play(). While
                // connected to a cast device, opening the menu does not pause playback.
                playerState = playerStateHandler.getState();
                if (playerStateHandler.getState() == PlayerState.PLAYING) {
                    if (castState == ConnectionState.CONNECTED) {
                    } else {
                        playbackController.pause();
                    }
                }
            }
            // playerState is cleared before play(), so a second close does not resume again.
            if (!mbIsVisible && playerState == PlayerState.PLAYING) {
                // Resume the playback that was paused when the menu was opened.
                playerState = null;
                playbackController.play();
            }
            controlsHidingHandler.setMenuOpen(mbIsVisible);
        } else {
            // Without a router and a session manager, the menu is forced hidden whatever was asked
            // and is reported as closed.
            super.setUiLayerVisibility(false);
            VisibilityNotifier.notifyVisibilityChanged(overlayObstructionListeners, false);
            controlsHidingHandler.setMenuOpen(false);
        }
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        if (mediaRouter != null && sessionManager != null) {
            // The icon appears on a PLAY event only when casting is possible.
            castIconVisible.setValue(true);
        }
    }

    @Override
    public void onIdle(IdleEvent idleEvent) {

    }
}

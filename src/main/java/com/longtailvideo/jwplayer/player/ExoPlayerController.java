/*
 * Manages one media3 ExoPlayer per createPlayer call and passes its callbacks on to listeners of
 * loose type. createPlayer first releases the previous player and picks a cache or network data
 * source. It then builds the MediaItem with MIME type, sideloaded captions and DRM, and prepares
 * the player on the handler's looper. Only after that does it wire the video surface and the state
 * listeners. reload and prepareForPlay work as a pair: reload saves the position and drops the
 * player, and prepareForPlay rebuilds it paused from the saved createPlayer arguments. The public
 * getters and setters all check for a missing player, returning values such as 0, -1, false or
 * STATE_IDLE.
 */
package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnPauseObserver;
import com.jwplayer.lifecycle.OnResumeObserver;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.analytics.ErrorHandler;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.listeners.CueListener;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlaybackParametersListener;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.listeners.PlayerStateListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.media.MediaItemFactory;
import com.longtailvideo.jwplayer.media.SideloadedCaptions;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Wraps one media3 ExoPlayer at a time: createPlayer builds a player for a URL and hands this
 * wrapper to the attached state listeners, the video surface and the registered listeners, which
 * then receive the player's callbacks. Track types are 0 video, 1 audio and 2 text.
 */
public final class ExoPlayerController implements Player.Listener, OnPauseObserver, OnResumeObserver {
    /**
     * Maps the caller's type index to a media3 track type. An index outside 0..2 throws
     * ArrayIndexOutOfBoundsException in getTracks, getSelectedTrackIndex and selectTrack.
     */
    private static final int[] TRACK_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    /**
     * Replaced on each createPlayer and set to null by release and reload. Code that keeps a
     * reference across those calls holds a released player.
     */
    public ExoPlayer exoPlayer;
    /**
     * Index of the video track last seen rendering, kept by the provider.
     */
    public int videoTrackIndex = -1;

    private final Context context;
    private final Handler handler;
    private final PlayerListener videoSurface;
    private final OfflineDelegate offlineDelegate;
    /**
     * A copy-on-write set lets listeners attach or detach while a loop is running over a snapshot,
     * without ConcurrentModificationException.
     */
    private final Set<PlayerStateListener> stateListeners = new CopyOnWriteArraySet<>();
    /**
     * Typed as Object: each callback checks instanceof, so one object implementing several
     * listener interfaces gets each matching callback. An object implementing none is stored but
     * never called.
     */
    private final Set<Object> listeners = new CopyOnWriteArraySet<>();
    /**
     * Kept across player rebuilds so that createPlayer can add it again to each new ExoPlayer.
     */
    private AnalyticsListener analyticsListener;
    private String currentUrl;

    /**
     * Arguments of the last createPlayer call, replayed by prepareForPlay after reload.
     */
    private boolean allowCrossProtocolRedirects;
    private int mediaType;
    private PlaylistItem playlistItem;
    private float playbackRate = 1f;
    private List<Caption> captions;
    /**
     * Passed as positionMs when prepareForPlay rebuilds the player. It is only read while
     * reloadPending is true, which reload sets together with a real position.
     */
    private long reloadPositionMs = -1;
    /**
     * True only between a reload and the next createPlayer or releasePlayer; it decides whether
     * prepareForPlay rebuilds or only re-prepares.
     */
    private boolean reloadPending;

    public ExoPlayerController(Context context,
                               LifecycleEventDispatcher lifecycleEventDispatcher,
                               JWPlayerView playerView,
                               Handler handler,
                               PlayerStateTracker playerStateHandler,
                               ExoPlayerSettings exoPlayerSettings,
                               AdvertisingEventDispatcher advertisingEventDispatcher,
                               ControlsEventDispatcher controlsEventDispatcher,
                               PlayerListener videoSurface,
                               ErrorHandler errorHandler,
                               OfflineDelegate offlineDelegate) {
        this.context = context;
        this.handler = handler;
        this.videoSurface = videoSurface;
        this.offlineDelegate = offlineDelegate;
        // Registered for pause and resume only; both are forwarded to the video surface, not to
        // the player.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
    }

    public void attach(PlayerStateListener listener) {
        stateListeners.add(listener);
    }

    public void detach(PlayerStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Builds and prepares a player for the URL, replacing any earlier one. A start position below
     * 0 starts at the default position; a media type of 0, 1 or 2 is Smooth Streaming, DASH or
     * HLS, any other is taken from the URL.
     */
    public ExoPlayerController createPlayer(String url, boolean playWhenReady, long positionMs,
                                            boolean allowCrossProtocolRedirects, int mediaType,
                                            PlaylistItem playlistItem, float playbackRate,
                                            List<Caption> captions, boolean preload) {
        // Releasing first keeps at most one ExoPlayer alive and stops the old one from calling
        // this listener.
        releaseExoPlayer();
        this.currentUrl = url;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.mediaType = mediaType;
        this.playlistItem = playlistItem;
        this.playbackRate = playbackRate;
        this.captions = captions;
        // Clears any pending reload, so a prepareForPlay after a fresh createPlayer does not build
        // the player a second time.
        this.reloadPending = false;
        videoSurface.attachSurface(preload);

        String mediaId = playlistItem != null ? playlistItem.getMediaId() : null;
        DataSource.Factory dataSourceFactory;
        // The offline cache is used only when a delegate exists, the item has a media id and the
        // delegate has a download record for it. Otherwise the network factory is built with the
        // item's HTTP headers, if any.
        if (offlineDelegate != null && mediaId != null && offlineDelegate.getDownload(mediaId) != null) {
            dataSourceFactory = offlineDelegate.getCacheDataSourceFactory(mediaId);
        } else {
            dataSourceFactory = MediaItemFactory.createDataSourceFactory(context,
                    playlistItem != null ? playlistItem.mHttpHeaders : null, null, allowCrossProtocolRedirects);
        }
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

        // A null URL becomes an empty string, so Uri.parse gets a non-null argument.
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(url == null ? "" : url));
        String[] mimeTypes = {MimeTypes.APPLICATION_SS, MimeTypes.APPLICATION_MPD, MimeTypes.APPLICATION_M3U8};
        // For example, mediaType 1 sets APPLICATION_MPD. Values such as 3 or -1 set no MIME type,
        // leaving the media source factory to infer the format from the URI.
        if (mediaType >= 0 && mediaType < mimeTypes.length) {
            item.setMimeType(mimeTypes[mediaType]);
        }
        // Null captions leave the item's subtitle list unset; an empty list sets an empty one.
        if (captions != null) {
            List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
            for (Caption caption : captions) {
                subtitles.add(SideloadedCaptions.toSubtitleConfiguration(caption));
            }
            item.setSubtitleConfigurations(subtitles);
        }
        // A MediaDrmCallback wins over a DrmConfig when an item has both. Its session manager
        // sends key and provisioning requests through DrmCallback, and the same manager is
        // returned for every media item. The DrmConfig branch only sets a Widevine license URI and
        // keeps the factory's default session manager.
        if (playlistItem != null && playlistItem.getMediaDrmCallback() != null) {
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).build());
            DrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                    .build(new DrmCallback(playlistItem.getMediaDrmCallback()));
            mediaSourceFactory.setDrmSessionManagerProvider(mediaItem -> drmSessionManager);
        } else if (playlistItem != null && playlistItem.getDrmConfig() != null) {
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(playlistItem.getDrmConfig().getLicenseUri()).build());
        }

        // Building on the handler's looper means media3 expects every call to this player to come
        // from that thread, and its listener callbacks arrive there too.
        exoPlayer = new ExoPlayer.Builder(context)
                .setLooper(handler.getLooper())
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        // Listeners are added before setMediaItem and prepare, so the first timeline and state
        // callbacks are not missed.
        exoPlayer.addListener(this);
        if (analyticsListener != null) {
            exoPlayer.addAnalyticsListener(analyticsListener);
        }
        // For example, positionMs 30000 starts 30 seconds in, while -1, as reload leaves when
        // never set, uses the item's default position.
        if (positionMs >= 0) {
            exoPlayer.setMediaItem(item.build(), positionMs);
        } else {
            exoPlayer.setMediaItem(item.build());
        }
        // Speed and play-when-ready are set before prepare, so playback starts at that rate as
        // soon as the player is ready.
        exoPlayer.setPlaybackSpeed(playbackRate);
        exoPlayer.setPlayWhenReady(playWhenReady);
        exoPlayer.prepare();

        // These calls come after exoPlayer is assigned, so any setSurface call they make reaches
        // the new player instead of being dropped by its null check.
        videoSurface.setMediaPlayer(this);
        videoSurface.onSurfaceReady();
        videoSurface.passSurfaceToPlayer();
        // State listeners get this wrapper again on every createPlayer, including the rebuild that
        // prepareForPlay does after a reload.
        for (PlayerStateListener listener : stateListeners) {
            listener.setMediaPlayer(this);
        }
        return this;
    }

    /**
     * Unlike reload, this also forgets the URL and any pending reload, so a later prepareForPlay
     * does nothing. It also detaches and releases the surface and shows the background again.
     */
    public void releasePlayer(boolean clearSurface) {
        releaseExoPlayer();
        reloadPending = false;
        currentUrl = null;
        videoSurface.setMediaPlayer(null);
        videoSurface.releaseSurface(clearSurface);
        videoSurface.setBackgroundVisibility(View.VISIBLE);
    }

    private void releaseExoPlayer() {
        if (exoPlayer != null) {
            // The listener is removed before release so that no callback from the player being
            // released reaches the listeners.
            exoPlayer.removeListener(this);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Gives the player up while another one uses the screen, keeping its position; the next
     * prepareForPlay builds it again.
     */
    public void reload() {
        // Does nothing without a live player. A second reload while one is pending keeps the first
        // saved position, because exoPlayer is already null.
        if (exoPlayer != null) {
            // The position is read before release, since a released player no longer has one to
            // report.
            reloadPositionMs = exoPlayer.getCurrentPosition();
            releaseExoPlayer();
            reloadPending = true;
        }
    }

    public void prepareForPlay() {
        if (reloadPending) {
            // The rebuild starts paused and without preload, whatever the original call used, so
            // the caller must call setPlayWhenReady to resume.
            createPlayer(currentUrl, false, reloadPositionMs, allowCrossProtocolRedirects, mediaType,
                    playlistItem, playbackRate, captions, false);
        } else if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            // Only a player that has fallen back to idle is prepared again; in any other state
            // this call does nothing.
            exoPlayer.prepare();
        }
    }

    public void onPlayRequested() {
        videoSurface.showSurface();
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public ExoPlayerController getCurrentPlayer() {
        // Returns null whenever no player is live, including while a reload is pending.
        return exoPlayer != null ? this : null;
    }

    public void setAnalyticsListener(AnalyticsListener listener) {
        // The old listener is taken off the live player before the new one is stored, so no player
        // keeps both. Passing null removes the old one without a replacement.
        if (exoPlayer != null && analyticsListener != null) {
            exoPlayer.removeAnalyticsListener(analyticsListener);
        }
        analyticsListener = listener;
        if (exoPlayer != null && listener != null) {
            exoPlayer.addAnalyticsListener(listener);
        }
    }

    // The player

    public ExoPlayerController getListenerRegistry() {
        return this;
    }

    public ExoPlayerController getEventDispatcher() {
        return this;
    }

    /**
     * Takes any of the player listener types; each gets the callbacks of the types it implements.
     */
    public void addListener(Object listener) {
        // Null is ignored, and the set stores a listener added twice only once.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public List<Format> getTracks(int type) {
        // Flattens every group of the type, in group order, into one list. Its indices are the
        // ones getSelectedTrackIndex returns and selectTrack accepts. For example, audio groups of
        // 2 and 3 tracks give 5 formats, and the second group's first track is index 2.
        List<Format> formats = new ArrayList<>();
        if (exoPlayer != null) {
            for (Tracks.Group group : exoPlayer.getCurrentTracks().getGroups()) {
                if (group.getType() == TRACK_TYPES[type]) {
                    for (int i = 0; i < group.length; i++) {
                        formats.add(group.getTrackFormat(i));
                    }
                }
            }
        }
        return formats;
    }

    /**
     * Index in getTracks(type) of the selected track, or -1.
     */
    public int getSelectedTrackIndex(int type) {
        // Counts across all groups of the type, so the result matches positions in getTracks. The
        // first selected track found wins.
        int index = 0;
        if (exoPlayer != null) {
            for (Tracks.Group group : exoPlayer.getCurrentTracks().getGroups()) {
                if (group.getType() == TRACK_TYPES[type]) {
                    for (int i = 0; i < group.length; i++, index++) {
                        if (group.isTrackSelected(i)) {
                            return index;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Fixes the track at that index of getTracks(type); -1 gives the choice back to the player.
     */
    public void selectTrack(int type, int index) {
        if (exoPlayer == null) {
            return;
        }
        // Overrides for this type are cleared first, so an index of -1 or out of range leaves
        // none, and the track selector chooses again.
        TrackSelectionParameters.Builder parameters = exoPlayer.getTrackSelectionParameters().buildUpon()
                .clearOverridesOfType(TRACK_TYPES[type]);
        int first = 0;
        for (Tracks.Group group : exoPlayer.getCurrentTracks().getGroups()) {
            if (group.getType() == TRACK_TYPES[type]) {
                // Example: groups of 2 and 3 tracks with index 3. The first group covers 0..1; the
                // second starts at first 2, so track 3 - 2 = 1 of that group is fixed.
                if (index >= first && index < first + group.length) {
                    parameters.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), index - first));
                }
                // first advances only for groups of the requested type, keeping the numbering the
                // same as in getTracks.
                first += group.length;
            }
        }
        exoPlayer.setTrackSelectionParameters(parameters.build());
    }

    public void enableTextTrack() {
        setTextTrackDisabled(false);
    }

    public void disableTextTrack() {
        setTextTrackDisabled(true);
    }

    private void setTextTrackDisabled(boolean disabled) {
        if (exoPlayer != null) {
            // Disabling the type leaves any text override in place, so enabling it again brings
            // back the same selection.
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, disabled).build());
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    public boolean getPlayWhenReady() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public int getPlaybackState() {
        // With no player, this reports STATE_IDLE, the same as an unprepared player.
        return exoPlayer != null ? exoPlayer.getPlaybackState() : Player.STATE_IDLE;
    }

    public float getVolume() {
        return exoPlayer != null ? exoPlayer.getVolume() : 0f;
    }

    public void setVolume(float volume) {
        if (exoPlayer != null) {
            exoPlayer.setVolume(volume);
        }
    }

    public void setSpeed(float speed) {
        if (exoPlayer != null) {
            exoPlayer.setPlaybackSpeed(speed);
        }
    }

    public void setSurface(Surface surface) {
        if (exoPlayer != null) {
            exoPlayer.setVideoSurface(surface);
        }
    }

    public long getPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    /**
     * Duration in ms, or -1 while it is not known.
     */
    public long getDuration() {
        // media3 reports an unknown duration as C.TIME_UNSET; it is mapped to -1 here, as also
        // happens when there is no player.
        long duration = exoPlayer != null ? exoPlayer.getDuration() : C.TIME_UNSET;
        return duration == C.TIME_UNSET ? -1 : duration;
    }

    public long getContentPosition() {
        return exoPlayer != null ? exoPlayer.getContentPosition() : 0;
    }

    public long getContentDuration() {
        long duration = exoPlayer != null ? exoPlayer.getContentDuration() : C.TIME_UNSET;
        return duration == C.TIME_UNSET ? -1 : duration;
    }

    public int getBufferedPercentage() {
        return exoPlayer != null ? exoPlayer.getBufferedPercentage() : 0;
    }

    public void seekTo(long positionMs) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(positionMs);
        }
    }

    public void seekToLiveEdge() {
        // Same as seekToDefaultPosition: media3's default position of the current window is used,
        // with no separate live handling.
        seekToDefaultPosition();
    }

    public void seekToDefaultPosition() {
        if (exoPlayer != null) {
            exoPlayer.seekToDefaultPosition();
        }
    }

    // Player.Listener

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        notifyState();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        notifyState();
    }

    /**
     * Reads both values from the player rather than from the callback argument, so a change of
     * either kind reports the full current pair. exoPlayer is non-null here because the listener
     * is removed before any release.
     */
    private void notifyState() {
        for (Object listener : listeners) {
            if (listener instanceof PlayerEventListener) {
                ((PlayerEventListener) listener).onStateChanged(exoPlayer.getPlayWhenReady(), exoPlayer.getPlaybackState());
            }
        }
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // The surface is updated before the listeners hear of the new size.
        videoSurface.onVideoSizeChanged(videoSize);
        for (Object listener : listeners) {
            if (listener instanceof PlayerEventListener) {
                ((PlayerEventListener) listener).onVideoSize(videoSize);
            }
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        // The background hides once a frame has rendered; releasePlayer makes it visible again.
        videoSurface.setBackgroundVisibility(View.GONE);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        for (Object listener : listeners) {
            if (listener instanceof PlayerEventListener) {
                ((PlayerEventListener) listener).onError(error);
            }
        }
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        // A track change is passed on only as onReset, carrying no track data; listeners read the
        // new tracks through getTracks.
        for (Object listener : listeners) {
            if (listener instanceof PlayerEventListener) {
                ((PlayerEventListener) listener).onReset();
            }
        }
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        // The manifest is read once from the player at callback time and shared with every
        // timeline listener.
        Object manifest = exoPlayer.getCurrentManifest();
        for (Object listener : listeners) {
            if (listener instanceof TimelineListener) {
                ((TimelineListener) listener).onTimelineChanged(timeline, manifest);
            }
        }
    }

    @Override
    public void onCues(@NonNull CueGroup cueGroup) {
        for (Object listener : listeners) {
            // Only the cue list is passed on, not the rest of the CueGroup.
            if (listener instanceof CueListener) {
                ((CueListener) listener).onCues(cueGroup.cues);
            }
        }
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        for (Object listener : listeners) {
            if (listener instanceof MetadataListener) {
                ((MetadataListener) listener).onMetadata(metadata);
            }
        }
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        for (Object listener : listeners) {
            if (listener instanceof PlaybackParametersListener) {
                ((PlaybackParametersListener) listener).onPlaybackParametersChanged(playbackParameters);
            }
        }
    }

    // Lifecycle: the surface lets its view go while the host is paused

    @Override
    public void onPause() {
        // Pause and resume affect only the surface; playback state is left as it is.
        videoSurface.onPause();
    }

    @Override
    public void onResume() {
        videoSurface.onResume();
    }

    /**
     * The video surface of a player: the view it renders to, added to the player view.
     */
    public interface PlayerListener {
        /**
         * In createPlayer these are called in this order: attachSurface, then setMediaPlayer,
         * onSurfaceReady and passSurfaceToPlayer. releasePlayer calls setMediaPlayer(null),
         * releaseSurface and setBackgroundVisibility.
         */
        void attachSurface(boolean preload);

        void releaseSurface(boolean clearSurface);

        void onSurfaceReady();

        void passSurfaceToPlayer();

        void setMediaPlayer(ExoPlayerController mediaPlayer);

        void onResume();

        void onPause();

        void showSurface();

        void onVideoSizeChanged(VideoSize videoSize);

        void setBackgroundVisibility(int visibility);
    }

    /**
     * Hands the key and provisioning requests of the player's DRM session to the item's callback.
     */
    private static final class DrmCallback implements androidx.media3.exoplayer.drm.MediaDrmCallback {
        /**
         * The item's callback throws IOException; each method rethrows it as the
         * MediaDrmCallbackException that media3's DRM session expects.
         */
        private final MediaDrmCallback callback;

        DrmCallback(MediaDrmCallback callback) {
            this.callback = callback;
        }

        @NonNull
        @Override
        public byte[] executeProvisionRequest(@NonNull UUID uuid, @NonNull ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
            try {
                return callback.executeProvisionRequest(uuid, request);
            } catch (IOException e) {
                // The provision request's default URL names the failed request in the exception.
                throw failure(request.getDefaultUrl(), e);
            }
        }

        @NonNull
        @Override
        public byte[] executeKeyRequest(@NonNull UUID uuid, @NonNull ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
            try {
                return callback.executeKeyRequest(uuid, request);
            } catch (IOException e) {
                throw failure(request.getLicenseServerUrl(), e);
            }
        }

        private static MediaDrmCallbackException failure(String url, IOException cause) {
            // The URL is used both as the data spec and as the URI, with no response headers and 0
            // bytes loaded, and the IOException kept as the cause.
            Uri uri = Uri.parse(url);
            return new MediaDrmCallbackException(new androidx.media3.datasource.DataSpec(uri), uri,
                    Collections.emptyMap(), 0, cause);
        }
    }
}

/*
 * Drives playback of one media item on a ExoPlayerController supplied by ExoPlayerController. It turns
 * player callbacks into provider state, seek-range, error, quality, caption and playback-rate
 * events sent through eventTracker. init and setSource parse the playlist item JSON and record the
 * source URL, start position and caption tracks. play or load then release any earlier player and
 * call loadSource, and the controller hands back a ExoPlayerController through setMediaPlayer, which
 * registers this object and a MetadataListener as listeners and builds fresh caption and track
 * controllers. Callbacks such as onStateChanged, onTimelineChanged, onVideoSize and onError update
 * shared live-window flags, positions and retry counters that getPosition, getDuration and seek
 * read back, while releasePlayer undoes setMediaPlayer and resets per-source state before every
 * reload.
 */
package com.longtailvideo.jwplayer.playback.controller;

import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;

import com.jwplayer.api.PlayerApiImpl;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.provider.RefreshCallback;
import com.jwplayer.provider.Refreshable;
import com.jwplayer.provider.UrlSchemeResolver;
import com.jwplayer.core.events.internalonly.SeekRangeEventType;
import com.jwplayer.core.events.internalonly.SeekRangeEvent;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyObserver;
import com.jwplayer.lifecycle.OnPauseObserver;
import com.jwplayer.lifecycle.OnResumeObserver;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionText;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.longtailvideo.jwplayer.listeners.CueListener;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlaybackParametersListener;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.listeners.PlayerStateListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.media.metadata.EventMessageNotifier;
import com.longtailvideo.jwplayer.media.metadata.MetadataCueController;
import com.longtailvideo.jwplayer.media.metadata.TimedMetadataScheduler;
import com.longtailvideo.jwplayer.player.ExoPlayerController;
import com.longtailvideo.jwplayer.player.TrackController;
import com.longtailvideo.jwplayer.player.captions.CaptionTrackManager;
import com.longtailvideo.jwplayer.player.errors.ExceptionMapper;
import com.longtailvideo.jwplayer.player.errors.PlayerError;
import com.longtailvideo.jwplayer.state.PlaybackState;
import com.longtailvideo.jwplayer.state.PlaybackTimePoller;
import com.longtailvideo.jwplayer.state.PlayerEventSink;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;
import com.longtailvideo.jwplayer.event.dispatch.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.events.handler.MetadataEventHandler;
import com.longtailvideo.jwplayer.events.handler.PlaybackEventHandler;
import com.longtailvideo.jwplayer.events.handler.QualityEventHandler;
import com.longtailvideo.jwplayer.event.parse.ExceptionTracker;
import com.longtailvideo.jwplayer.event.type.CaptionsEventType;
import com.longtailvideo.jwplayer.state.trigger.CaptionsWebTrigger;
import com.longtailvideo.jwplayer.utils.Monitors;
import com.longtailvideo.jwplayer.localization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackController extends AbstractMediaProvider implements Refreshable, OnPauseObserver, OnResumeObserver, OnDestroyObserver, JWPlayer.PlayerInitializationListener, CueListener, PlayerEventListener, PlayerStateListener, PlaybackParametersListener, TimelineListener {
    private static final String TAG = "c";
    /**
     * Starting and reset value for audioGroupId; onVideoSize always computes a non-null id, so the
     * first video size after a source change or release never equals this and always rebuilds the
     * audio track list.
     */
    private static final String NO_AUDIO_GROUP = null;
    /**
     * Null until setMediaPlayer runs and again after releasePlayer; most commands check it and do
     * nothing while it is null.
     */
    public ExoPlayerController mediaPlayer;
    private final PlayerStateTracker playerStateHandler;
    private final PlaylistItemJsonHelper playlistItemJsonHelper;

    public PlayerApiImpl jwPlayer;
    /**
     * HLS audio group of the video variant currently rendered, as last seen by onVideoSize; used
     * to rebuild the audio track list only when the group changes.
     */
    private String audioGroupId = NO_AUDIO_GROUP;

    private SeekRange seekRange;
    /**
     * True when the stream is dynamic and its default position exceeds 120000 ms; it switches
     * getPosition, getDuration and toSeekPositionMs to edge-relative arithmetic.
     */
    private boolean isLiveWindow;
    private boolean isDynamic;
    /**
     * Default position of timeline window 0 in ms, stored by onTimelineChanged and copied into
     * livePositionMs when seek jumps to the live edge.
     */
    private long defaultPositionMs;
    /**
     * -25000 is the unset marker that onTimelineChanged compares against before seeding it from
     * the seek range; otherwise it holds the last seek target or live-edge position in ms.
     */
    private long livePositionMs;
    private boolean hasStarted;
    /**
     * Gates BUFFERING reports in onStateChanged; onPause clears it and a ready state with
     * playWhenReady sets it again.
     */
    private boolean shouldShowBuffering;
    /**
     * Set by seek and cleared by reportSeekPosition, so exactly one seeked event follows each seek
     * once the player is ready or ended.
     */
    private boolean seekPending;
    /**
     * Read and written only through the synchronized isPreloading and setPreloading accessors.
     */
    private boolean preloading;
    private boolean muted;
    private boolean inBackground;
    private float volume;
    /**
     * True when the parsed item JSON had an "adType" key; seek-range dispatches to
     * internalOnlyEventDispatcher are skipped while it is set.
     */
    private boolean hasAdType;
    /**
     * Deferred calls made while playback could not start; onResume posts only the newest one
     * and discards the rest.
     */
    private List<Runnable> pendingRunnables;

    /**
     * Start position for the next loadSource in ms, or -1 when no position was given.
     */
    private long positionMs;

    private PlaylistItem playlistItem;
    private int playlistItemIndex;
    private List<Caption> captions;
    /**
     * Last index passed to setSubtitlesTrack, or -1 after releasePlayer.
     */
    private int subtitlesTrackIndex;

    private float playbackRate;

    private final LocalizedStrings localizedStrings;
    private TrackController trackController;
    private CaptionTrackManager captionTracks;
    private ProviderMetadataListener eventForwarder;
    private final Handler mainHandler;
    private final ExoPlayerController exoPlayerController;
    private final QualityEventHandler qualityEventHandler;
    private final PlaybackListener analyticsTracker;
    private TimedMetadataScheduler inPlaylistMetadataController;
    private MetadataEventHandler metadataEventHandler;
    private final PlaybackEventHandler playbackEventHandler;
    private EventMessageNotifier eventMessageMetadataController;
    private final MetadataCueController metadataCueParsedController;
    private CaptionsWebTrigger captionsWebTrigger;

    private CaptionTextConverter captionTextConverter;
    private CaptionsEventDispatcher internalCaptionsDispatcher;
    private CaptionsEventDispatcher externalCaptionsDispatcher;
    private final PlaybackTimePoller timeEventController;
    private boolean liveButtonAccessible;
    private SeekRangeEventDispatcher internalOnlyEventDispatcher;
    /**
     * Number of decoder and codec retries onError has performed; reset to 0 whenever playback
     * reaches the ready state while playing.
     */
    private int retryCount;

    private RefreshCallback providerManager;

    /**
     * Stores the collaborators, sets playback defaults and registers for pause, resume and destroy
     * lifecycle events, so instances must be built on a live lifecycleEventDispatcher.
     */
    public PlaybackController(LocalizedStrings localizedStrings,
                              LifecycleEventDispatcher lifecycleEventDispatcher,
                              Handler mainHandler,
                              ExoPlayerController exoPlayerController,
                              PlayerStateTracker playerStateHandler,
                              QualityEventHandler qualityEventHandler,
                              PlaybackListener analyticsTracker,
                              TimedMetadataScheduler inPlaylistTimedMetadataController,
                              MetadataEventHandler metadataEventHandler,
                              PlaybackEventHandler playbackEventHandler,
                              PlaylistItemJsonHelper playlistItemJsonHelper,
                              EventMessageNotifier eventMessageMetadataController,
                              Boolean liveButtonAccessible,
                              CaptionsWebTrigger captionsWebTrigger,
                              CaptionTextConverter captionTextConverter,
                              CaptionsEventDispatcher internalCaptionsEventDispatcher,
                              CaptionsEventDispatcher externalCaptionsEventDispatcher,
                              PlaybackTimePoller timeEventController,
                              PlayerEventSink eventTracker,
                              UrlSchemeResolver protocolRelativeUrlUtil,
                              RefreshCallback providerManager,
                              SeekRangeEventDispatcher internalOnlyEventDispatcher,
                              MetadataCueController metadataCueParsedController) {
        super(eventTracker, protocolRelativeUrlUtil);
        this.shouldShowBuffering = true;
        this.retryCount = 0;
        this.positionMs = -1L;
        this.playlistItemIndex = 0;

        this.playbackRate = 1f;
        this.subtitlesTrackIndex = -1;
        this.livePositionMs = -25000L;
        this.muted = false;
        this.volume = 1f;
        this.liveButtonAccessible = true;
        this.pendingRunnables = new ArrayList<>();

        this.playerStateHandler = playerStateHandler;
        this.localizedStrings = localizedStrings;
        this.mainHandler = mainHandler;

        this.exoPlayerController = exoPlayerController;
        this.qualityEventHandler = qualityEventHandler;
        this.analyticsTracker = analyticsTracker;
        this.inPlaylistMetadataController = inPlaylistTimedMetadataController;
        this.metadataEventHandler = metadataEventHandler;
        this.playbackEventHandler = playbackEventHandler;
        this.playlistItemJsonHelper = playlistItemJsonHelper;
        this.captionsWebTrigger = captionsWebTrigger;
        this.eventMessageMetadataController = eventMessageMetadataController;
        this.captionTextConverter = captionTextConverter;
        this.internalCaptionsDispatcher = internalCaptionsEventDispatcher;
        this.externalCaptionsDispatcher = externalCaptionsEventDispatcher;
        this.internalOnlyEventDispatcher = internalOnlyEventDispatcher;
        this.metadataCueParsedController = metadataCueParsedController;
        // A null setting counts as accessible, so seeking to the live position jumps to the live
        // edge unless it is explicitly false.
        if (liveButtonAccessible == null) {
            this.liveButtonAccessible = true;
        } else {
            this.liveButtonAccessible = liveButtonAccessible;
        }
        this.timeEventController = timeEventController;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Makes the time poller read position and duration from this controller.
        timeEventController.timeProvider = this;
        this.providerManager = providerManager;
    }

    @Override
    public void onPlayerInitialized(JWPlayer jwPlayer) {
        this.jwPlayer = (PlayerApiImpl) jwPlayer;
    }

    @Override
    public final void refresh() {
        exoPlayerController.reload();
    }

    @Override
    public void init(String playlistItemJson, String providerId, int playlistItemIndex) {
        playlistItem = null;
        try {
            JSONObject playlistItemJsonObject = new JSONObject(playlistItemJson);
            playlistItem = playlistItemJsonHelper.parseJson(playlistItemJsonObject);
            hasAdType = playlistItemJsonObject.has("adType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.providerId = providerId;
        this.playlistItemIndex = playlistItemIndex;
    }

    @Override
    public void setSource(String url, String type, String playlistItemJson, float position, boolean preload, float playbackRate) {
        super.setSource(url, type, playlistItemJson, position, preload, playbackRate);
        this.audioGroupId = NO_AUDIO_GROUP;
        int configPlaylistIndex = this.jwPlayer.getConfig() != null ? this.jwPlayer.getConfig().getPlaylistIndex() : 0;
        boolean isCurrentlyPlaying = this.playlistItemIndex == configPlaylistIndex;
        // The cue controller starts ready only when preloading the item at the configured playlist
        // index, which is treated as 0 when there is no config.
        this.metadataCueParsedController.ready = preload && isCurrentlyPlaying;
        setSourceUrl(urlUtil.resolveUrl(url));

        this.playbackRate = playbackRate;
        // Converts seconds to ms while keeping -1 as "no position": 12.5 becomes 12500, and -1.0
        // stays -1.
        this.positionMs = position != -1.0F ? (int) (position * 1000.0F) : -1L;

        this.playlistItem = null;
        try {
            this.playlistItem = playlistItemJsonHelper.parseJson(playlistItemJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Keeps only CAPTIONS-kind tracks with their file URLs resolved; if parsing failed the
        // previous captions list is left in place.
        if (this.playlistItem != null) {
            List<Caption> tracks = new ArrayList<>();
            for (Caption track : this.playlistItem.getTracks() != null ? this.playlistItem.getTracks() : new ArrayList<Caption>()) {
                if (track.getKind() == CaptionType.CAPTIONS) {
                    Caption caption = new Caption.Builder(track).file(this.urlUtil.resolveUrl(track.getFile())).build();
                    tracks.add(caption);
                }
            }
            this.captions = tracks;
        }
        setPreloading(preload);
    }

    /**
     * Reports LOADING, attaches this controller and asks it to load the current source, start
     * position, rate and captions; the ExoPlayerController arrives later through setMediaPlayer.
     */
    private void loadSource(boolean shouldPlay) {
        String sourceUrl = getSourceUrl();
        int mediaType = getMediaType();
        long positionMs = this.positionMs;
        this.eventTracker.sendState(this.getProviderId(), PlaybackState.LOADING);
        this.exoPlayerController.attach(this);
        this.exoPlayerController.createPlayer(sourceUrl, shouldPlay, positionMs, true, mediaType, playlistItem, this.playbackRate, this.captions, isPreloading());
    }

    /**
     * Resets live-window state to its unset values, releases and detaches from the controller and
     * unregisters listeners, so a following loadSource starts from a clean state.
     */
    private void releasePlayer(boolean clearDrawable) {
        this.isLiveWindow = false;
        this.isDynamic = false;
        this.defaultPositionMs = 0L;
        this.livePositionMs = -25000L;
        this.exoPlayerController.releasePlayer(clearDrawable);
        this.exoPlayerController.detach(this);
        if (mediaPlayer != null) {
            mediaPlayer.getListenerRegistry().removeListener((PlaybackParametersListener) this);
            mediaPlayer.getListenerRegistry().removeListener((PlayerEventListener) this);
            mediaPlayer.getListenerRegistry().removeListener((CueListener) this);
            mediaPlayer.getListenerRegistry().removeListener(eventForwarder);
            mediaPlayer.getListenerRegistry().removeListener((TimelineListener) this);
            mediaPlayer.getListenerRegistry().removeListener(this.inPlaylistMetadataController);
            mediaPlayer = null;
        }
        // Subtitle selection and audio group do not carry over to the next player.
        this.subtitlesTrackIndex = -1;
        this.audioGroupId = NO_AUDIO_GROUP;
    }

    @Override
    public final void setMediaPlayer(ExoPlayerController mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // Scheduled timed-metadata messages for the previous player are cancelled before the
        // scheduler is pointed at the new ExoPlayerController.
        if (this.mediaPlayer instanceof ExoPlayerController) {
            TimedMetadataScheduler imm = this.inPlaylistMetadataController;
            ExoPlayerController pc = (ExoPlayerController) this.mediaPlayer;
            imm.cancelScheduledMessages();
            imm.playerCore = pc;
        }

        // A new forwarder is built per player because it captures this player and the current
        // provider id; releasePlayer removes it again.
        eventForwarder = new ProviderMetadataListener(this.mediaPlayer, eventTracker, metadataEventHandler, eventMessageMetadataController, getProviderId(), jwPlayer, metadataCueParsedController);

        this.mediaPlayer.getListenerRegistry().addListener((PlayerEventListener) this);
        this.mediaPlayer.getListenerRegistry().addListener((TimelineListener) this);
        this.mediaPlayer.getListenerRegistry().addListener(this.inPlaylistMetadataController);

        this.mediaPlayer.getListenerRegistry().addListener((CueListener) this);
        this.mediaPlayer.getListenerRegistry().addListener((MetadataListener) this.eventForwarder);
        this.mediaPlayer.getListenerRegistry().addListener((PlayerEventListener) this.eventForwarder);
        this.mediaPlayer.getListenerRegistry().addListener((PlaybackParametersListener) this);

        // Carries the label of the previously selected caption into the new manager, for example a
        // label at selected index 2 in the old list; a missing label or an out-of-range index
        // falls back to the localized default.
        String defaultLabel = localizedStrings.getCaptionsOffLabel();
        String label = defaultLabel;
        if (captionTracks != null) {
            List<Caption> captionsList = captionTracks.captionList;
            int lastSelected = captionTracks.selectedTrackIndex;
            if (lastSelected >= 0 && lastSelected < captionsList.size()) {
                label = captionsList.get(lastSelected).getLabel();
                if (label == null) {
                    label = defaultLabel;
                }
            }
        }
        // When a caption other than index 0 was selected, the web side is first told that track 0
        // is current.
        if (captionTracks != null && captionTracks.selectedTrackIndex > 0) {
            captionTracks.captionsWebTrigger.onCaptionsChanged(0);
        }
        this.captionTracks = new CaptionTrackManager(localizedStrings, this.mediaPlayer, playbackEventHandler, captionsWebTrigger, label);

        // The quality handler is pointed at each new TrackController so quality commands reach the
        // current player.
        this.trackController = new TrackController(this.mediaPlayer, this.eventTracker, this.getProviderId(), this.captionTracks, localizedStrings, mainHandler);
        if (this.qualityEventHandler != null) {
            this.qualityEventHandler.trackResolver = trackController;
        }
        // Reapplies the tracked mute state to the new player; mute also saves the player's current
        // volume for later unmuting.
        this.mute(playerStateHandler.muted);
        eventTracker.startTimers(getProviderId());

    }

    private synchronized boolean isPreloading() {
        return this.preloading;
    }

    private synchronized void setPreloading(boolean preloading) {
        this.preloading = preloading;
    }

    @Override
    public final void onStateChanged(boolean playWhenReady, int state) {
        final boolean pause = !playWhenReady;
        int playbackState = mediaPlayer == null ? 1 : mediaPlayer.getPlaybackState();
        // Stops the periodic time ticks as soon as playback is not requested.
        if (pause) {
            timeEventController.handler.removeCallbacks(timeEventController.tickRunnable);
        }
        // Sends one time update immediately when the player reports playing and state 3.
        if (mediaPlayer != null && mediaPlayer.getPlayWhenReady() && playbackState == 3) {
            timeEventController.dispatchTime();
        }
        // A pending seek is reported before any state change so listeners see the seeked position
        // first.
        if (state == 3) {
            reportSeekPosition();

            // PAUSED is only re-sent when the tracked state is already paused or buffering and
            // play is not requested.
            boolean isPausing = playerStateHandler.state == PlayerState.PAUSED || playerStateHandler.state == PlayerState.BUFFERING;
            if (isPausing && !playWhenReady) {
                eventTracker.sendState(getProviderId(), PlaybackState.PAUSED);
            }
            // Item-loaded is sent once per load; load resets hasStarted.
            if (!hasStarted) {
                this.hasStarted = true;
                eventTracker.sendItemLoaded(getProviderId());
            }
            // Playing from ready resets the retry budget, marks the cue controller ready and
            // reports playback started to analytics.
            if (playWhenReady) {
                retryCount = 0;
                metadataCueParsedController.markReady();
                analyticsTracker.onPlaybackStarted();
                TrackController tc = trackController;
                tc.mediaPlayer = mediaPlayer;
                // Tracks are read lazily on the first playing ready state and only once per
                // TrackController, whose flag starts fresh with every new player.
                if (!tc.tracksLoaded) {
                    List<Format> videoTracks = tc.mediaPlayer.getTracks(0);
                    List<Format> audioTracks = tc.mediaPlayer.getTracks(1);
                    List<Format> subtitleTracks = tc.mediaPlayer.getTracks(2);

                    // Nothing is marked loaded until at least one video or audio track exists, so
                    // a later ready state retries.
                    if (videoTracks.size() > 0 || audioTracks.size() > 0) {
                        tc.setVideoTracks(videoTracks);
                        // Audio tracks are set here only for audio-only streams; with video
                        // present, onVideoSize builds the audio list from the active audio group.
                        if (videoTracks.size() == 0) {
                            tc.currentAudioTrackIndex = 0;
                            tc.setAudioTracks(audioTracks);
                        }
                        CaptionTrackManager ctm = tc.captionTrackManager;
                        ctm.mediaPlayer.disableTextTrack();
                        ctm.updateCaptionTracks(subtitleTracks);
                        // The caption list is only sent to the web side when it holds more than
                        // one entry.
                        if (ctm.captionList.size() > 1) {
                            List<Caption> list = ctm.captionList;
                            int selectedTrack = ctm.selectedTrackIndex;
                            ctm.captionsWebTrigger.sendTracks(list, selectedTrack);
                        }
                        // The text renderer is disabled before updating tracks and re-enabled only
                        // when a caption format is selected, -1 meaning none.
                        ctm.mediaPlayer.selectTrack(2, ctm.selectedFormatIndex);
                        if (ctm.selectedFormatIndex != -1) {
                            ctm.mediaPlayer.enableTextTrack();
                        }
                        tc.tracksLoaded = true;
                    }
                }
                eventTracker.sendState(getProviderId(), PlaybackState.PLAYING);
            }
            // Stays true once set; only onPause turns it off until playback resumes from
            // ready.
            shouldShowBuffering = playWhenReady || shouldShowBuffering;
        } else if (state == 2 && shouldShowBuffering && !isPreloading()) {
            eventTracker.sendState(getProviderId(), PlaybackState.BUFFERING);
        } else if (state == 4) {
            reportSeekPosition();
            eventTracker.sendState(getProviderId(), PlaybackState.COMPLETE);
            metadataCueParsedController.reset();
            timeEventController.handler.removeCallbacks(timeEventController.tickRunnable);
        }
    }

    /**
     * Sends the seeked event with getPosition in seconds, so in a live window the value can be
     * negative, for example -10.0 for 10 s behind the edge.
     */
    private void reportSeekPosition() {
        if (seekPending) {
            seekPending = false;
            double currentPositionSeconds = getPosition() / 1000.0;
            eventTracker.sendSeeked(getProviderId(), currentPositionSeconds);
        }
    }

    @Override
    public final void onError(Exception e) {
        e.printStackTrace();

        // Decoder and codec failures are retried a limited number of times from the last known position
        if (retryCount < 3) {
            // Only a DecoderInitializationException that reports a secure decoder as required
            // counts; the walk stops at the first such exception in the cause chain.
            boolean decoderFailed = false;
            if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_RENDERER) {
                for (Throwable cause = ((ExoPlaybackException) e).getRendererException(); cause != null; cause = cause.getCause()) {
                    if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                        decoderFailed = ((MediaCodecRenderer.DecoderInitializationException) cause).secureDecoderRequired;
                        break;
                    }
                }
            }

            boolean codecFailed = false;
            // A MediaCodec.CodecException anywhere in the cause chain of an unexpected error also
            // qualifies for a retry.
            if (!decoderFailed && e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_UNEXPECTED) {
                for (Throwable cause = ((ExoPlaybackException) e).getUnexpectedException(); cause != null; cause = cause.getCause()) {
                    if (cause instanceof MediaCodec.CodecException) {
                        codecFailed = true;
                        break;
                    }
                }
            }

            if (decoderFailed || codecFailed) {
                ++retryCount;
                // The cast binds before the multiply, so a tracked position of 12.7 s restarts at
                // 12000 ms; the reload does not start playing.
                double position = playerStateHandler.position;
                releasePlayer(true);
                positionMs = (long) position * 1000L;
                loadSource(false);

                return;
            }
        }

        boolean isBehindLiveWindow = false;

        // Falling behind the live window is handled without an error event: seek to the default
        // position, then rebuild the player and play.
        if (e instanceof ExoPlaybackException && ((ExoPlaybackException) e).type == ExoPlaybackException.TYPE_SOURCE) {
            for (Throwable cause = ((ExoPlaybackException) e).getSourceException(); cause != null; cause = cause.getCause()) {
                if (cause instanceof BehindLiveWindowException) {
                    isBehindLiveWindow = true;
                    break;
                }
            }
        }

        if (isBehindLiveWindow) {
            mediaPlayer.seekToDefaultPosition();
            releasePlayer(true);
            loadSource(true);
            return;
        }

        // Every other error, including retryable ones after three attempts, is mapped to a key and
        // code and reported together with an id under which the exception is stored.
        PlayerError playerError = ExceptionMapper.mapException(e);
        ExceptionTracker exceptionTracker = playbackEventHandler.exceptionStore;
        int exceptionId;
        // Stored exceptions get consecutive ids from exceptionStore; -1 is sent when there is no
        // exception object.
        if (e == null) {
            exceptionId = -1;
        } else {
            exceptionTracker.exceptions.put(exceptionTracker.attempts, e);
            exceptionId = exceptionTracker.attempts++;
        }
        eventTracker.sendError(getProviderId(), playerError.exceptionKey, playerError.errorCode, exceptionId);

        analyticsTracker.onPlaybackError(e);
    }

    @Override
    public final void onVideoSize(VideoSize videoSize) {
        if (mediaPlayer instanceof ExoPlayerController) {
            ExoPlayerController playerCore = (ExoPlayerController) mediaPlayer;

            List<Format> videoTracks = playerCore.getTracks(0);
            int videoIndex = playerCore.videoTrackIndex;
            Format currentVideoTrack = playerCore.exoPlayer.getVideoFormat();

            // Empty means the current video format names no audio group, which selects all audio
            // tracks below.
            String nextAudioGroupId = "";

            if (currentVideoTrack != null && currentVideoTrack.metadata != null && currentVideoTrack.metadata.length() > 0) {
                // Takes the audio group of the first variant that has one in the first HLS
                // metadata entry that supplies it; the labelled break leaves both loops.
                search:
                for (int i = 0; i < currentVideoTrack.metadata.length(); i++) {
                    Metadata.Entry entry = currentVideoTrack.metadata.get(i);
                    if (entry instanceof HlsTrackMetadataEntry) {
                        HlsTrackMetadataEntry metadataEntry = (HlsTrackMetadataEntry) entry;
                        for (HlsTrackMetadataEntry.VariantInfo variantInfo : metadataEntry.variantInfos) {
                            if (variantInfo.audioGroupId != null) {
                                nextAudioGroupId = variantInfo.audioGroupId;
                                break search;
                            }
                        }
                    }
                }
            }

            // The audio track list and index are rebuilt only when the group differs from the last
            // one seen.
            if (!nextAudioGroupId.equals(audioGroupId)) {
                audioGroupId = nextAudioGroupId;
                TrackController tc = trackController;
                List<Format> audioTracks = tc.mediaPlayer.getTracks(1);
                tc.currentAudioTrackIndex = 0;
                // With no group, or no audio tracks at all, the filter path runs; with zero tracks
                // it yields an empty list.
                if (nextAudioGroupId.isEmpty() && audioTracks.size() > 0) {
                    tc.setAudioTracks(audioTracks);
                } else {
                    List<Format> audioTracksInGroup = new ArrayList<>();
                    // Keeps tracks whose HLS metadata names the active group, and tracks with no
                    // metadata; tracks with empty metadata are dropped.
                    for (Format audioTrack : audioTracks) {
                        if (audioTrack.metadata != null && audioTrack.metadata.length() > 0) {
                            for (int i = 0; i < audioTrack.metadata.length(); i++) {
                                Metadata.Entry entry = audioTrack.metadata.get(i);
                                if (entry instanceof HlsTrackMetadataEntry) {
                                    HlsTrackMetadataEntry metadataEntry = (HlsTrackMetadataEntry) entry;
                                    if (metadataEntry.groupId != null) {
                                        if (metadataEntry.groupId.equals(nextAudioGroupId)) {
                                            audioTracksInGroup.add(audioTrack);
                                        }
                                    }
                                }
                            }
                        } else if (audioTrack.metadata == null) {
                            audioTracksInGroup.add(audioTrack);
                        }
                    }
                    tc.setAudioTracks(audioTracksInGroup);
                }
            }

            // Finds the first track with the same width, height and bitrate as the rendered format
            // at an index other than the stored one, stores that index and notifies an AUTO visual
            // quality change.
            for (int i = 0; i < videoTracks.size(); i++) {
                Format nextVideoTrack = videoTracks.get(i);
                boolean videoQualityChanged = videoIndex != i;
                if (currentVideoTrack != null) {
                    // Bitrate is the average bitrate, or the peak bitrate when the average is not
                    // positive.
                    int currentBitrate = nextVideoTrack.averageBitrate > 0 ? nextVideoTrack.averageBitrate : nextVideoTrack.peakBitrate;
                    int nextBitrate = currentVideoTrack.averageBitrate > 0 ? currentVideoTrack.averageBitrate : currentVideoTrack.peakBitrate;
                    if (nextVideoTrack.height == currentVideoTrack.height && nextVideoTrack.width == currentVideoTrack.width && currentBitrate == nextBitrate && videoQualityChanged) {
                        playerCore.videoTrackIndex = i;
                        QualityLevel quality = this.trackController.getQualityLevel(currentVideoTrack);
                        if (quality != null) {
                            this.trackController.qualityNotifier.notifyVisualQuality(trackController.qualityLevels, true, quality, VisualQualityEvent.Reason.AUTO.name());
                        }
                        break;
                    }
                }
            }

        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        if (timeline.isEmpty()) {
            return;
        }

        Timeline.Window window = new Timeline.Window();
        timeline.getWindow(0, window);
        // C.TIME_UNSET is the smallest value the library uses, so this only skips windows with no
        // duration.
        if (window.getDurationMs() <= C.TIME_UNSET) {
            return;
        }

        this.defaultPositionMs = window.getDefaultPositionMs();

        long startSeconds = 0L;
        // Live windows use the default position as range end: a default position of 150000 ms
        // gives the range 0 to 150 s, and 150 s also becomes the default position.
        long durationSeconds = (window.isLive() ? window.getDefaultPositionMs() : window.getDurationMs()) / 1000L;
        long defaultPositionSeconds = window.getDefaultPositionMs() / 1000L;

        //Post Seek Range Changed
        SeekRange currentSeekRange = new SeekRange(startSeconds, durationSeconds, defaultPositionSeconds);
        this.seekRange = currentSeekRange;

        if (!isPreloading()) {
            eventTracker.sendSeekableRange(getProviderId(), currentSeekRange.getStart(), currentSeekRange.getEnd());
        }
        // HLS is dynamic while its media playlist has no end tag, DASH when its manifest says so,
        // and any other manifest is treated as not dynamic.
        if (manifest instanceof HlsManifest) {
            HlsMediaPlaylist playlist = ((HlsManifest) manifest).mediaPlaylist;
            this.isDynamic = !playlist.hasEndTag;
        } else if (manifest instanceof DashManifest) {
            DashManifest dashManifest = (DashManifest) manifest;
            this.isDynamic = dashManifest.dynamic;
        } else {
            this.isDynamic = false;
        }
        // With a default position of 150000 ms a dynamic stream is a live window; at 90000 ms it
        // stays dynamic without one.
        this.isLiveWindow = this.isDynamic && this.defaultPositionMs > 120000L;
        // The live position is seeded only while still at the unset marker, so later timeline
        // updates keep a position chosen by seek.
        if (this.isLiveWindow && this.livePositionMs == -25000L) {
            this.livePositionMs = currentSeekRange.getDefaultLivePosition() * 1000L;
        }
        // While preloading, both seek-range events are held back; play sends them later from the
        // stored seekRange.
        if (!hasAdType && !isPreloading()) {
            this.internalOnlyEventDispatcher.dispatch(SeekRangeEventType.SEEK_RANGE, new SeekRangeEvent(jwPlayer, currentSeekRange));
        }
    }

    @Override
    public void play() {
        providerManager.accept(this);
        exoPlayerController.onPlayRequested();
        if (isPreloading()) {
            analyticsTracker.onPlaybackRequested();
            setPreloading(false);
        }
        // Re-sends the seek range held back by onTimelineChanged during preloading.
        if (seekRange != null && !hasAdType) {
            eventTracker.sendSeekableRange(getProviderId(), seekRange.getStart(), seekRange.getEnd());
            internalOnlyEventDispatcher.dispatch(SeekRangeEventType.SEEK_RANGE, new SeekRangeEvent(jwPlayer, seekRange));
        }
        // In the background, playback is only requested when background audio or
        // picture-in-picture is allowed.
        boolean playWhenReady = !inBackground || jwPlayer.allowsBackgroundAudio() || jwPlayer.isInPictureInPictureMode();
        // With a player attached only playWhenReady changes; otherwise the old state is released
        // and the source reloaded with the computed flag.
        if (mediaPlayer != null) {
            exoPlayerController.prepareForPlay();
            mediaPlayer.setPlayWhenReady(playWhenReady);
        } else {
            exoPlayerController.prepareForPlay();
            releasePlayer(false);
            loadSource(playWhenReady);
        }
        // When playback could not be requested, play is queued so onResume can repeat it.
        if (!playWhenReady) {
            pendingRunnables.add(this::play);
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.setPlayWhenReady(false);
            eventTracker.sendState(getProviderId(), PlaybackState.PAUSED);
        }
    }

    @Override
    public void load() {
        eventTracker.sendState(getProviderId(), PlaybackState.LOADING);
        if (!isPreloading()) {
            analyticsTracker.onPlaybackRequested();
            providerManager.accept(this);
        }
        hasStarted = false;
        seekPending = false;
        releasePlayer(true);
        loadSource(false);
    }

    @Override
    public void stop() {
        releasePlayer(true);
        positionMs = 0L;
    }

    @Override
    public void seek(final float positionSeconds) {
        seekPending = true;
        long seekMs = this.toSeekPositionMs(positionSeconds);
        // The stored live position is truncated to whole seconds and converted the same way, so it
        // can be compared with the requested target.
        long livePositionMs = this.toSeekPositionMs(this.livePositionMs / 1000);
        if (mediaPlayer != null && seekMs < Long.MAX_VALUE) {
            // Requesting exactly the stored live position in a live window jumps to the live edge,
            // and the default position becomes the new live position.
            if (isLiveWindow && seekMs == livePositionMs && liveButtonAccessible) {
                this.livePositionMs = defaultPositionMs;
                eventTracker.sendSeeking(getProviderId());
                mediaPlayer.seekToLiveEdge();
            } else {
                eventTracker.sendSeeking(getProviderId());
                // The target is made non-negative before seeking and stored as the new live
                // position.
                seekMs = Math.abs(seekMs);
                mediaPlayer.seekTo(seekMs);
                this.livePositionMs = seekMs;
            }
        }
    }

    @Override
    public void setPlaybackRate(float playbackRate){
        if(mediaPlayer != null){
            mediaPlayer.setSpeed(playbackRate);
        }
    }

    @Override
    public final synchronized void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        if (playbackParameters == null) {
            setPlaybackRate(1f);
        } else {
            playbackRate = playbackParameters.speed;
            eventTracker.sendPlaybackRate(getProviderId(), playbackRate);
        }
    }

    @Override
    public void setCurrentQuality(final int quality) {
        trackController.setCurrentTrack(0, quality);
    }

    @Override
    public void setCurrentAudioTrack(int track) {
        trackController.setCurrentTrack(1, track);
    }

    @Override
    public void mute(boolean mute) {
        if (this.mediaPlayer == null) {
            return;
        }
        this.muted = mute;
        if (mute) {
            this.volume = this.mediaPlayer.getVolume();
            this.mediaPlayer.setVolume(0F);
        } else {
            this.mediaPlayer.setVolume(this.volume);
        }
    }

    @Override
    public void volume(float volume) {
        if (this.mediaPlayer == null) {
            return;
        }
        this.volume = volume;
        if (!muted) {
            this.mediaPlayer.setVolume(volume);
        }
        eventTracker.sendVolume(getProviderId(), volume);
    }

    @Override
    public boolean isAudioFile() {
        if (this.mediaPlayer != null) {
            List<Format> audioTracks = mediaPlayer.getTracks(1);
            List<Format> videoTracks = mediaPlayer.getTracks(0);
            List<Format> captionTracks = mediaPlayer.getTracks(2);
            return !audioTracks.isEmpty() && videoTracks.isEmpty() && captionTracks.isEmpty();
        } else {
            return false;
        }
    }

    public final boolean isAudioOnly() {
        if (this.mediaPlayer == null) {
            return false;
        } else {
            List<Format> audioTracks = this.mediaPlayer.getTracks(1);
            List<Format> videoTracks = mediaPlayer.getTracks(0);
            return !audioTracks.isEmpty() && videoTracks.isEmpty();
        }
    }

    @Override
    public void setSubtitlesTrack(int index) {
        if (this.trackController != null) {
            TrackController trackControl = this.trackController;
            trackControl.setCurrentTrack(2, index);
        }

        this.subtitlesTrackIndex = index;
    }

    @Override
    public final void setLocale(Locale locale) {
        if (this.trackController != null) {
            TrackController tc = this.trackController;
            CaptionTrackManager captionTrackManager = tc.captionTrackManager;
            String localeString = locale.getDisplayName();
            boolean trackFound = false;

            for (int i = 0; i < captionTrackManager.captionList.size(); i++) {
                String track = captionTrackManager.captionList.get(i).getLabel();
                if (track != null && localeString.contains(track)) {
                    trackFound = true;
                    captionTrackManager.selectTrack(i);
                    break;
                }
            }

            if (!trackFound) {
                Log.w("JWPlayer", "Caption specified: " + locale + " (" + localeString + ") is not listed in the current captions track");
            }
        }
    }

    @Override
    public final synchronized long getPosition() {
        if (mediaPlayer == null) {
            return 0;
        } else {
            double value = isLiveWindow || isDynamic ? livePositionMs : mediaPlayer.getContentPosition();
            // Dynamic streams without a live window report the stored live position rather than
            // the player's content position.
            value = isLiveWindow && livePositionMs > 0 ? getDuration() + livePositionMs : value;
            return (long) value;
        }
    }

    @Override
    public final synchronized long getDuration() {
        if (mediaPlayer == null) {
            return 0;
        } else {
            if (isDynamic && !isLiveWindow) {
                return -1000;
            }
            return isLiveWindow ? -1 * mediaPlayer.getContentDuration() : mediaPlayer.getContentDuration();
        }
    }

    @Override
    public final synchronized long getCurrentPosition() {
        return mediaPlayer == null ? 0L : mediaPlayer.getContentPosition();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer == null ? 0 : mediaPlayer.getBufferedPercentage();
    }

    @Override
    public final void onPause() {
        this.shouldShowBuffering = false;
        this.inBackground = true;
    }

    @Override
    public final void onResume() {
        this.inBackground = false;
        if (!pendingRunnables.isEmpty()) {
            Runnable runnable = pendingRunnables.get(pendingRunnables.size() - 1);
            mainHandler.post(runnable);
            pendingRunnables.clear();
        }
    }

    @Override
    public final void onDestroy() {
        destroy();
    }

    @Override
    public void destroy() {
        releasePlayer(true);
        timeEventController.handler.removeCallbacks(timeEventController.tickRunnable);
    }

    @Override
    public final ExoPlayerController getPlayerState() {
        return exoPlayerController;
    }

    @Override
    public final void onReset() {
    }

    /**
     * Converts seconds to ms against getDuration: in a live window a negative value counts back
     * from the edge (-10 s with duration -600000 gives 590000); otherwise a negative value counts
     * from the end (-5 s of 300000 gives 295000) and a positive value is capped at the duration.
     */
    private long toSeekPositionMs(float positionSeconds) {
        long positionMs = (long) (positionSeconds * 1000.0F);
        long duration = getDuration();
        if (isLiveWindow) {
            if (positionMs < 0) {
                positionMs = Math.abs(duration) + positionMs;
            }
        } else {
            positionMs = positionMs < 0 ? duration + positionMs : Math.min(positionMs, duration);
        }
        return positionMs;
    }

    @Override
    public final void onCues(List<Cue> cues) {
        List<CaptionText> captions = captionTextConverter.convertCues(cues);
        internalCaptionsDispatcher.dispatch(CaptionsEventType.CAPTION_TEXT, new CaptionTextEvent(jwPlayer, captions));
        externalCaptionsDispatcher.dispatch(CaptionsEventType.CAPTION_TEXT, new CaptionTextEvent(jwPlayer, captions));
        Monitors.captionsMonitor(cues);
    }

    /**
     * Analytics callbacks: play and load report a request, a ready state while playing reports a
     * start, and onError reports every error it does not retry or recover from.
     */
    public interface PlaybackListener {
        void onPlaybackRequested();
        void onPlaybackError(Exception exception);
        void onPlaybackStarted();
    }
}

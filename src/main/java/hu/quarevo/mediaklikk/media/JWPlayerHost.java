/*
 * Wraps a JW Player view as a PlayerHost: it forwards play, pause, seek and mute to the player and
 * turns player events into the base class's LiveData for playback state, position, duration,
 * stream type and captions. A separate TextView laid over the player draws the captions, styled
 * from user preferences. Two lifecycles drive it: the view lifecycle holds the player event
 * listeners and the preference listener, and the fragment lifecycle starts and stops a position
 * poller and stops playback. For live streams, positions are kept relative to the stream end, and
 * while playback is not running the shown position is worked out from the time since the last
 * pause.
 */
package hu.quarevo.mediaklikk.media;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.view.JWPlayerView;

import hu.quarevo.mediaklikk.data.Preferences;
import hu.quarevo.mediaklikk.utils.Utils;
import hu.quarevo.utilities.Scheduler;
import hu.quarevo.utilities.UtilsKt;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class JWPlayerHost extends PlayerHost implements LifecycleObserver,
        VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnCaptionTextListener, VideoPlayerEvents.OnCaptionsListListener,
        VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnVisualQualityListener, VideoPlayerEvents.OnErrorListener,
        AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdBreakEndListener {

    /**
     * Taken from the view in the constructor; every command and state query in this class goes
     * through it.
     */
    private JWPlayer jwPlayer;
    private final InterfaceListener interfaceListener;
    private final LifecycleOwner fragmentLifecycleOwner;
    private final LifecycleOwner viewLifecycleOwner;
    private Preferences preferences;

    /**
     * Set by the ad break start and end callbacks; play, pause, getPhase and the fragment ON_PAUSE
     * handling all branch on it.
     */
    private boolean isAdPlaying = false;
    /**
     * Calls onPosition repeatedly between fragment ON_START and ON_STOP.
     */
    private Scheduler positionObserver = new Scheduler(this::onPosition);
    /**
     * Together with pausePosition, records where and when a live stream last paused or seeked, so
     * onPosition can move the position back as wall-clock time passes.
     */
    private LocalDateTime pauseTimestamp = LocalDateTime.now();
    private double pausePosition = 0f;
    private TextView captions;
    /**
     * Turned on or off by enableCC. While it is off, caption text still updates currentCaption but
     * is not shown.
     */
    private boolean ccEnabled = false;
    private SpannableString currentCaption = null;

    /**
     * Negative offset from the end of a live stream. seek never places a live stream closer to the
     * end than this.
     */
    private static final double LIVE_SEEK_POSITION = -2.7;

    protected enum Phase { AD, BUMPER, CONTENT };

    public JWPlayerHost(InterfaceListener interfaceListener, Utils.ValueCallback<Boolean> layoutListener, LifecycleOwner fragmentLifecycleOwner, LifecycleOwner viewLifecycleOwner, JWPlayerView jwPlayerView) {
        super(layoutListener);

        this.interfaceListener = interfaceListener;
        this.jwPlayer = jwPlayerView.getPlayer();
        this.fragmentLifecycleOwner = fragmentLifecycleOwner;
        this.viewLifecycleOwner = viewLifecycleOwner;
        this.preferences = Preferences.get(jwPlayerView.getContext());

        // The caption view sits inside a ConstraintLayout that fills the player view. The 16:9
        // ratio with all four edges bound to the parent lines its box up with a 16:9 picture, and
        // bottom gravity plus 10dp padding keep the text near the bottom of that box.
        captions = new TextView(jwPlayerView.getContext());
        FrameLayout.LayoutParams jwPlayerViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ConstraintLayout constraintLayout = new ConstraintLayout(jwPlayerView.getContext());
        constraintLayout.setLayoutParams(jwPlayerViewParams);
        ConstraintLayout.LayoutParams constraints = new ConstraintLayout.LayoutParams(0, 0);
        constraints.dimensionRatio = "16:9";
        constraints.topToTop = 0;
        constraints.bottomToBottom = 0;
        constraints.leftToLeft = 0;
        constraints.rightToRight = 0;
        captions.setLayoutParams(constraints);
        captions.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        captions.setGravity(Gravity.BOTTOM);
        captions.setPadding(0, 0, 0, (int)Utils.convertDpToPixel(10, jwPlayerView.getContext()));

        // Applies colour, size and font before the view is attached, so the first caption already
        // uses the user's style.
        updateCaptionsConfig();

        constraintLayout.addView(captions);
        jwPlayerView.addView(constraintLayout);

        // Mute changes reach the player only through this observer, and only while the view
        // lifecycle is active.
        muteLiveData.observe(viewLifecycleOwner, jwPlayer::setMute);

        // Starting values before any player event arrives. The stream type stays LIVE until setup
        // supplies the real one.
        playbackStateLiveData.setValue(PlaybackState.IDLE);
        durationLiveData.setValue(0.000001);
        positionLiveData.setValue(0.);
        streamTypeLiveData.setValue(StreamType.LIVE);

        // Lifecycle management is carried out by two lifecycles:
        // 1. The fragment's/activity's own lifecycle.
        // 2. The view's lifecycle.

        // onLifecycleOwnerEvent is invoked for lifecycle events by both.
        if (fragmentLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            fragmentLifecycleOwner.getLifecycle().addObserver(this);
        }

        // While the view exists, observe events on the JW Player.
        if (viewLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            // The same object observes both lifecycles. onLifecycleOwnerEvent tells them apart by
            // comparing the owner.
            viewLifecycleOwner.getLifecycle().addObserver(this);

            jwPlayer.addListeners(this,
                    EventType.BUFFER_CHANGE, EventType.SEEKED, EventType.PLAY, EventType.IDLE,
                    EventType.PAUSE, EventType.TIME, EventType.META,
                    EventType.CAPTION_TEXT,
                    EventType.CAPTIONS_LIST,
                    EventType.AD_BREAK_START, EventType.AD_BREAK_END,
                    EventType.PLAYLIST_ITEM, EventType.PLAYLIST_COMPLETE,
                    EventType.VISUAL_QUALITY,
                    EventType.ERROR);

            // Re-styles the caption view whenever the preferences change, for as long as the view
            // lifecycle lasts.
            Preferences.get(jwPlayerView.getContext()).addListener(viewLifecycleOwner, this::updateCaptionsConfig);
        }

        // No caption track is selected until setup or onCaptionsList selects track 0.
        jwPlayer.setCurrentCaptions(-1);
    }

    /**
     * For the owner: the Fragment's lifecycle. For the view: the Fragment's view's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleOwnerEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // View teardown undoes the listener registrations made in the constructor, so the player
        // no longer calls back into this host. This branch does not return, so an event that comes
        // from the fragment owner as well still reaches the switch below.
        if (owner == viewLifecycleOwner && event == Lifecycle.Event.ON_DESTROY) {
            jwPlayer.removeListeners(this,
                    EventType.BUFFER_CHANGE, EventType.SEEKED, EventType.PLAY, EventType.IDLE,
                    EventType.PAUSE, EventType.TIME, EventType.META,
                    EventType.CAPTION_TEXT,
                    EventType.CAPTIONS_LIST,
                    EventType.AD_BREAK_START, EventType.AD_BREAK_END,
                    EventType.PLAYLIST_ITEM, EventType.PLAYLIST_COMPLETE,
                    EventType.VISUAL_QUALITY,
                    EventType.ERROR);
            preferences.removeListener(viewLifecycleOwner, this::updateCaptionsConfig);
        }

        if (owner != fragmentLifecycleOwner) {
            return;
        }

        switch (event) {
            case ON_START:
                // Polling runs only while the fragment is started, and ON_STOP cancels it. Styles
                // are also re-applied, so preference changes made elsewhere show up on return.
                positionObserver.schedule(0, 200);
                updateCaptionsConfig();
                break;

            case ON_PAUSE:
                // Only ads are paused when the fragment pauses. Content is left playing.
                if (isAdPlaying) {
                    pause();
                }
                break;

            case ON_STOP:
                positionObserver.cancel();
                break;

            case ON_DESTROY:
                stop();
                break;
        }
    }

    private void updateCaptionsConfig() {
        captions.setTextColor(preferences.getCaptionsPreferences().getIntColor());
        captions.setTextSize(TypedValue.COMPLEX_UNIT_SP, preferences.getCaptionsPreferences().getIntTextSize());
        String font = preferences.getCaptionsPreferences().getFont();
        // A null or empty font name falls back to the platform default typeface.
        if (font != null && font.length() > 0) {
            captions.setTypeface(Typeface.create(font, Typeface.NORMAL));
        } else {
            captions.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)) ;
        }
    }

    public void setup(JWDescriptorInterpreter jwDescriptorInterpreter, boolean isVideoVisible, double startPosition) {
        streamTypeLiveData.setValue(jwDescriptorInterpreter.getStreamType());

        // The player's own controls are hidden and the host supplies its own. Autostart depends on
        // whether the video is visible, and the playlist is built around startPosition by the
        // descriptor interpreter.
        PlayerConfig config = new PlayerConfig.Builder()
                .advertisingConfig(jwDescriptorInterpreter.getAdvertisingConfig())
                .playlist(jwDescriptorInterpreter.getAsPlaylist(startPosition))
                .autostart(isVideoVisible)
                .uiConfig(new UiConfig.Builder().hideAllControls().build())
                .build();
        jwPlayer.setup(config);
        // Selects the first caption track after setup. Rendering still depends on ccEnabled.
        jwPlayer.setCurrentCaptions(0);
    }

    public void reset() {
        // An empty playlist with hidden controls leaves the player with nothing to play.
        PlayerConfig config = new PlayerConfig.Builder()
                .playlist(new ArrayList<>())
                .uiConfig(new UiConfig.Builder().hideAllControls().build())
                .build();
        jwPlayer.setup(config);
    }

    @Override
    public void play() {
        super.play();

        // During an ad break, play and pause resume or pause the ad instead of the content.
        if (isAdPlaying) {
            jwPlayer.pauseAd(false);
        } else {
            jwPlayer.play();
        }
    }

    @Override
    public void pause() {
        super.pause();

        if (isAdPlaying) {
            jwPlayer.pauseAd(true);
        } else {
            jwPlayer.pause();
        }
    }

    @Override
    public void stop() {
        super.stop();

        jwPlayer.stop();
    }

    @Override
    public void seek(double position) {
        // For VOD the position is absolute and the seek event carries the same value.
        if (streamType() == StreamType.VOD) {
            jwPlayer.seek(position);
            seekEventLiveData.postValue(position);

        } else {
            // Live: the seek position is made relative to the end of the stream,
            // never closer to it than LIVE_SEEK_POSITION.

            double playlistItemStartPosition = Math.min(LIVE_SEEK_POSITION, position - duration());

            jwPlayer.seek(playlistItemStartPosition);
            seekEventLiveData.postValue(playlistItemStartPosition);

            positionLiveData.postValue(duration() + playlistItemStartPosition);
            // Records the new live position and time, so that onPosition measures elapsed time
            // from the seek.
            saveValuesForResumingPlayback(duration() + playlistItemStartPosition);
        }
    }

    @Override
    public void seekLivePosition() {
        // position − duration here equals +2.7, so the min in seek always picks −2.7 and the
        // stream jumps as close to its end as seek allows.
        seek(duration() - LIVE_SEEK_POSITION);
    }

    @Override
    public void setMute(boolean mute) {
        muteLiveData.postValue(mute);
    }

    public Phase getPhase() {
        if (isAdPlaying) {
            return Phase.AD;
        }

        // When the playlist has more than one item, item 0 counts as the bumper that plays before
        // the content.
        if (jwPlayer.getPlaylist() != null && jwPlayer.getPlaylist().size() > 1 && jwPlayer.getPlaylistIndex() == 0) {
            return Phase.BUMPER;
        }

        return Phase.CONTENT;
    }

    @Override
    public void enableCC(boolean enabled) {
        List<Caption> captions = jwPlayer.getCaptionsList();
        // With no caption tracks the call does nothing, and ccEnabled keeps its previous value.
        if (captions != null && captions.size() > 0) {
            ccEnabled = enabled;
            if (ccEnabled) {
                this.captions.setText(currentCaption);
            } else {
                this.captions.setText("");
            }
        }
    }

    private void updateControlVisibilities() {
        // The buffering icon shows only when the host state is PLAYBACK, the player reports
        // BUFFERING and the content phase is playing, so ads and bumpers never show it.
        boolean isBufferingIconVisible = playbackStateLiveData.getValue() == PlaybackState.PLAYBACK && jwPlayer.getState() == PlayerState.BUFFERING && getPhase() == Phase.CONTENT;
        interfaceListener.updateBufferingIcon(isBufferingIconVisible);

        boolean isPlayerControlsVisible = getPhase() == Phase.CONTENT;
        interfaceListener.updatePlayerControls(isPlayerControlsVisible);
    }

    @Override
    public void onBufferChange(BufferChangeEvent bufferChangeEvent) {
        updateControlVisibilities();

        // Hides the related overlay on buffer changes, unless playback has completed.
        if (jwPlayer.getState() != PlayerState.COMPLETE) {
            interfaceListener.toggleRelatedOverlay(false);
        }
    }

    @Override
    public void onSeeked(SeekedEvent seekedEvent) {
        updateControlVisibilities();

        // Only VOD seeks update the position here. For live, seek itself has already posted the
        // position relative to the stream end.
        if (streamTypeLiveData.getValue().isVod()) {
            positionLiveData.postValue(seekedEvent.getPosition());
        }
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        playbackStateLiveData.postValue(PlaybackState.PLAYBACK);
        updateControlVisibilities();

        interfaceListener.toggleRelatedOverlay(false);
    }

    @Override
    public void onIdle(IdleEvent idleEvent) {
        playbackStateLiveData.postValue(PlaybackState.IDLE);
        updateControlVisibilities();
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        updateControlVisibilities();
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        updateControlVisibilities();

        interfaceListener.toggleRelatedOverlay(true);
    }

    @Override
    public void onPause(PauseEvent pauseEvent) {
        playbackStateLiveData.postValue(PlaybackState.PAUSED);
        // Stores the position at pause time for the live extrapolation in onPosition.
        saveValuesForResumingPlayback(position());
        updateControlVisibilities();
    }

    private void saveValuesForResumingPlayback(double position) {
        pauseTimestamp = LocalDateTime.now();
        pausePosition = position;
    }

    private void onPosition() {
        // Non-live streams take the player position directly on each poll. Live streams are polled
        // only while not playing, and during playback the position comes from onTime.
        if (streamType() != StreamType.LIVE) {
            positionLiveData.postValue(jwPlayer.getPosition());

        } else {

            // While a live stream is not playing, the position is derived from the time elapsed since the pause.

            if (playbackState() != PlaybackState.PLAYBACK) {
                // Example: paused at 500, polled 30000 ms later gives 500 − 30 = 470. max clamps
                // the result so it never goes below 0.
                double livePosition = pausePosition - pauseTimestamp.until(LocalDateTime.now(), ChronoUnit.MILLIS) / 1000.;
                positionLiveData.postValue(Math.max(0, livePosition));
            }
        }
    }

    @Override
    public void onTime(TimeEvent timeEvent) {
        // For live streams the stored duration is the event duration with its sign flipped, so the
        // sign is flipped again before comparing. Both values are posted only when the duration
        // has changed, not on every tick.
        if ((duration() * (streamType().isLive() ? -1. : 1.)) != timeEvent.getDuration()) {
            durationLiveData.postValue(timeEvent.getDuration() * (streamType().isLive() ? -1. : 1.));

            // Position values are normalized to begin with -Duration, hence we recalculate it here.
            positionLiveData.postValue(timeEvent.getPosition() - timeEvent.getDuration());
        }
    }

    @Override
    public void onMeta(MetaEvent metaEvent) {
        interfaceListener.updateAspectRatio(metaEvent.getMetadata().getWidth(), metaEvent.getMetadata().getHeight());
    }

    @Override
    public void onCaptionsList(CaptionsListEvent captionsListEvent) {
        // Any new caption list selects track 0. The CC option is offered only if some track is
        // labelled exactly "magyar".
        jwPlayer.setCurrentCaptions(0);

        boolean hasCaptions = false;
        for (com.jwplayer.pub.api.media.captions.Caption caption : captionsListEvent.getCaptions()) {
            if (caption.getLabel().contentEquals("magyar")) {
                hasCaptions = true;
            }
        }
        ccLiveData.postValue(hasCaptions);
    }

    @Override
    public void onCaptionText(CaptionTextEvent captionTextEvent) {
        // Only the first caption text of the event is used. It gets a half-transparent black
        // background (alpha 0x80) and centred alignment across its whole length. An empty list
        // clears currentCaption, so the next display shows nothing.
        if (captionTextEvent.getCaptionTexts().size() > 0) {
            String string = captionTextEvent.getCaptionTexts().get(0).text.toString();
            SpannableString spanStr = new SpannableString(string);
            spanStr.setSpan(new BackgroundColorSpan(0x80000000), 0, string.length(), 0);
            spanStr.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            currentCaption = spanStr;
        } else {
            currentCaption = null;
        }

        if (ccEnabled) {
            captions.setText(currentCaption);
        }
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Ads count as playback, and getPhase now returns AD, which hides the player controls and
        // the buffering icon.
        isAdPlaying = true;
        playbackStateLiveData.postValue(PlaybackState.PLAYBACK);
        updateControlVisibilities();
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        isAdPlaying = false;

        // Resume content playback explicitly if it did not continue after the ad break.
        UtilsKt.postMainDelayed(500L, new Runnable() {
            @Override
            public void run() {
                // Checked 500 ms after the break ends, on the main thread; play is called only if
                // the player is not already PLAYING.
                if (jwPlayer.getState() != PlayerState.PLAYING) {
                    jwPlayer.play();
                }
            }
        });

        updateControlVisibilities();
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
    }

    @Override
    public void onVisualQuality(VisualQualityEvent visualQualityEvent) {
    }
}

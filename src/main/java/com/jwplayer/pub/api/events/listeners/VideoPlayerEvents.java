/*
 * Groups the player's callback interfaces, one event type each, most being single-method
 * interfaces that extend EventListener, so a lambda or a method reference can implement them. Two
 * members break that pattern: OnExternalMetadataListener declares no method, and
 * PlaylistItemCallbackListener does not extend EventListener and passes its handler a decision
 * object along with the next PlaylistItem and its index.
 */
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventMessageMetadataEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public interface VideoPlayerEvents {
    interface OnAudioTrackChangedListener extends EventListener {
        void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent);
    }

    interface OnAudioTracksListener extends EventListener {
        void onAudioTracks(AudioTracksEvent audioTracksEvent);
    }

    interface OnBufferChangeListener extends EventListener {
        void onBufferChange(BufferChangeEvent bufferChangeEvent);
    }

    interface OnBufferListener extends EventListener {
        void onBuffer(BufferEvent bufferEvent);
    }

    interface OnCaptionTextListener extends EventListener {
        void onCaptionText(CaptionTextEvent captionTextEvent);
    }

    interface OnCaptionsChangedListener extends EventListener {
        void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent);
    }

    interface OnCaptionsListListener extends EventListener {
        void onCaptionsList(CaptionsListEvent captionsListEvent);
    }

    interface OnCompleteListener extends EventListener {
        void onComplete(CompleteEvent completeEvent);
    }

    /**
     * The method is named onControlBarVisibilityChanged, not onControlBarVisibility, so an
     * implementation must use that exact name.
     */
    interface OnControlBarVisibilityListener extends EventListener {
        void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent);
    }

    interface OnControlsListener extends EventListener {
        void onControls(ControlsEvent controlsEvent);
    }

    interface OnDisplayClickListener extends EventListener {
        void onDisplayClick(DisplayClickEvent displayClickEvent);
    }

    /**
     * ErrorEvent gives the message and the code through getters; SetupErrorEvent and WarningEvent,
     * in the listeners below, carry their own message and code fields.
     */
    interface OnErrorListener extends EventListener {
        void onError(ErrorEvent errorEvent);
    }

    /**
     * Three interfaces here, this one, OnInPlaylistTimedMetadataListener and OnMetaListener, all
     * declare onMeta with different parameter types. One class can implement all three through
     * overloads, but a bare lambda passed where more than one is accepted may need a cast to pick
     * its target type.
     */
    interface OnEventMessageMetadataListener extends EventListener {
        void onMeta(EventMessageMetadataEvent eventMessageMetadataEvent);
    }

    /**
     * Declares no abstract method, so it is not a functional interface and cannot be the target of
     * a lambda; implementing it only marks a class with this type.
     */
    interface OnExternalMetadataListener extends EventListener {
    }

    interface OnFirstFrameListener extends EventListener {
        void onFirstFrame(FirstFrameEvent firstFrameEvent);
    }

    interface OnFullscreenListener extends EventListener {
        void onFullscreen(FullscreenEvent fullscreenEvent);
    }

    interface OnIdleListener extends EventListener {
        void onIdle(IdleEvent idleEvent);
    }

    /**
     * Takes the abstract base type, so a ProgramDateTimeEvent arrives here typed as the base.
     * getMetadataType returns PROGRAM_DATE_TIME for that subclass, which tells the handler when
     * the cast is valid.
     */
    interface OnInPlaylistTimedMetadataListener extends EventListener {
        void onMeta(InPlaylistTimedMetadataEvent inPlaylistTimedMetadataEvent);
    }

    /**
     * LevelsChangedEvent carries only the new index, while OnLevelsListener below receives both
     * the level list and the current index.
     */
    interface OnLevelsChangedListener extends EventListener {
        void onLevelsChanged(LevelsChangedEvent levelsChangedEvent);
    }

    interface OnLevelsListener extends EventListener {
        void onLevels(LevelsEvent levelsEvent);
    }

    /**
     * The interface name spells MetaData with a capital D, but its method is onMetadataCueParsed;
     * both spellings must be matched exactly.
     */
    interface OnMetaDataCueParsedListener extends EventListener {
        void onMetadataCueParsed(MetadataCueParsedEvent metadataCueParsedEvent);
    }

    interface OnMetaListener extends EventListener {
        void onMeta(MetaEvent metaEvent);
    }

    interface OnMuteListener extends EventListener {
        void onMute(MuteEvent muteEvent);
    }

    interface OnPauseListener extends EventListener {
        void onPause(PauseEvent pauseEvent);
    }

    interface OnPlayListener extends EventListener {
        void onPlay(PlayEvent playEvent);
    }

    interface OnPlaybackRateChangedListener extends EventListener {
        void onPlaybackRateChanged(PlaybackRateChangedEvent playbackRateChangedEvent);
    }

    interface OnPlaylistCompleteListener extends EventListener {
        void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent);
    }

    interface OnPlaylistItemListener extends EventListener {
        void onPlaylistItem(PlaylistItemEvent playlistItemEvent);
    }

    interface OnPlaylistListener extends EventListener {
        void onPlaylist(PlaylistEvent playlistEvent);
    }

    interface OnReadyListener extends EventListener {
        void onReady(ReadyEvent readyEvent);
    }

    /**
     * SeekEvent exposes the offset through getOffset, while SeekedEvent, delivered to
     * OnSeekedListener, exposes only the position.
     */
    interface OnSeekListener extends EventListener {
        void onSeek(SeekEvent seekEvent);
    }

    interface OnSeekedListener extends EventListener {
        void onSeeked(SeekedEvent seekedEvent);
    }

    interface OnSetupErrorListener extends EventListener {
        void onSetupError(SetupErrorEvent setupErrorEvent);
    }

    /**
     * TimeEvent gives the position and the duration as unrelated doubles; the handler must guard
     * against a duration of zero before dividing, for example when computing progress.
     */
    interface OnTimeListener extends EventListener {
        void onTime(TimeEvent timeEvent);
    }

    interface OnViewableListener extends EventListener {
        void onViewable(ViewableEvent viewableEvent);
    }

    interface OnVisualQualityListener extends EventListener {
        void onVisualQuality(VisualQualityEvent visualQualityEvent);
    }

    interface OnVolumeListener extends EventListener {
        void onVolume(VolumeEvent volumeEvent);
    }

    /**
     * A WarningEvent built without a code reports -1 from getErrorCode, so the handler should
     * treat -1 as no code.
     */
    interface OnWarningListener extends EventListener {
        void onWarning(WarningEvent warningEvent);
    }

    /**
     * Does not extend EventListener, so it is kept apart from the On…Listener types; it has one
     * abstract method, so a lambda can still implement it.
     */
    interface PlaylistItemCallbackListener {
        void onBeforeNextPlaylistItem(PlaylistItemDecision playlistItemDecision, PlaylistItem playlistItem, int index);

        /**
         * With three abstract methods, this is not a functional interface, and a handler cannot
         * supply it as a lambda; the object is passed in to onBeforeNextPlaylistItem.
         */
        interface PlaylistItemDecision {
            void continuePlayback();

            void skip();

            /**
             * The only decision method that takes an argument: the handler passes a PlaylistItem
             * back through it, while continuePlayback and skip take nothing.
             */
            void modify(PlaylistItem playlistItem);
        }
    }
}

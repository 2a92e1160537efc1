/*
 * Declares the player's public contract: setup from a PlayerConfig, playback and ad control,
 * quality, caption and audio-track selection, listener registration, fullscreen and
 * picture-in-picture handling, and getters for the current state. Only signatures are declared
 * here, so all behavior lives in the implementing class.
 */
package com.jwplayer.pub.api;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Rational;

import androidx.appcompat.app.ActionBar;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import java.util.List;
import java.util.Locale;

public interface JWPlayer {
    /**
     * Nested callback type whose single method receives the JWPlayer instance.
     */
    interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }

    void setup(PlayerConfig playerConfig);

    PlayerConfig getConfig();

    void next();

    void play();

    void pause();

    void stop();

    void seek(double position);

    void setFullscreen(boolean fullscreen, boolean allowRotation);

    void setControls(boolean visible);

    /**
     * Varargs, so a single call can pass zero, one or several tag strings.
     */
    void playAd(String... tag);

    void pauseAd(boolean state);

    void setExternalLinkHandler(ExternalLinkHandler externalLinkHandler);

    void openRelatedOverlay();

    void closeRelatedOverlay();

    void playlistItem(int index);

    void setCurrentQuality(int qualityLevel);

    void setPlaybackRate(double rate);

    void setCaptionsRendering(boolean isVisible);

    /**
     * A caption track can be chosen in three ways: by index, by Locale, or by language-tag string.
     */
    void setCurrentCaptions(int trackIndex);

    void setCurrentCaptions(Locale locale);

    void setCurrentCaptions(String languageTag);

    void setCurrentAudioTrack(int trackIndex);

    /**
     * Two mute overloads: one takes no argument and the other takes an explicit boolean.
     */
    void setMute();

    void setMute(boolean mute);

    void setVolume(int volumePct);

    void setForceControlsVisibility(boolean isVisible);

    boolean isForceControlsVisibility();

    void setAnalyticsListener(AnalyticsListener analyticsListener);

    void allowBackgroundAudio(boolean allow);

    void allowFullscreenPortrait(boolean allow);

    boolean getAllowFullscreenPortrait();

    boolean allowsBackgroundAudio();

    /**
     * Returns the PlayerState enum declared in this package.
     */
    PlayerState getState();

    double getPosition();

    double getAdPosition();

    double getDuration();

    boolean getFullscreen();

    List<PlaylistItem> getPlaylist();

    int getPlaylistIndex();

    PlaylistItem getPlaylistItem(int index);

    PlaylistItem getPlaylistItem();

    int getBuffer();

    List<QualityLevel> getQualityLevels();

    int getCurrentQuality();

    double getPlaybackRate();

    VisualQualityEvent getVisualQuality();

    List<Caption> getCaptionsList();

    int getCurrentCaptions();

    int getCurrentAudioTrack();

    List<AudioTrack> getAudioTracks();

    boolean getMute();

    int getVolume();

    boolean getControls();

    boolean isControlBarVisible();

    boolean isCaptionsRendering();

    List<ExternalMetadata> getExternalMetadata();

    void setExternalMetadata(List<ExternalMetadata> externalMetadata);

    FriendlyAdObstructions getFriendlyAdObstructions();

    void setFullscreenHandler(FullscreenHandler fullscreenHandler);

    ExoPlayerSettings getExoPlayerSettings();

    /**
     * Takes a UiGroup, the same enum that UiConfig uses to list which groups are shown.
     */
    IBaseViewModel getViewModelForUiGroup(UiGroup uiGroup);

    void skipAd();

    void skipAdBreak();

    void openAdClickthrough();

    void setPlaylistItemCallbackListener(VideoPlayerEvents.PlaylistItemCallbackListener playlistItemCallbackListener);

    void removePlaylistItemCallbackListener();

    /**
     * The listener methods return a boolean, except removeAllListeners; addListeners and
     * removeListeners accept any number of event types through varargs.
     */
    boolean addListener(EventType eventType, EventListener listener);

    boolean addListeners(EventListener listener, EventType... eventTypes);

    boolean removeListener(EventType eventType, EventListener listener);

    boolean removeListeners(EventListener listener, EventType... eventTypes);

    void removeAllListeners(EventListener listener);

    /**
     * The picture-in-picture methods start with registration, which takes both the Activity and
     * its ActionBar.
     */
    boolean registerActivityForPip(Activity activity, ActionBar actionBar);

    boolean deregisterActivityForPip();

    boolean enterPictureInPictureMode();

    boolean exitPictureInPictureMode();

    boolean isInPictureInPictureMode();

    /**
     * Takes the same parameters as the Activity callback of the same name.
     */
    void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig);

    void setPipOnBackground(boolean enable);

    void setPipAspectRatio(Rational rational);

    void setPipSourceRectHint(Rect rect);

    String getVersionCode();
}

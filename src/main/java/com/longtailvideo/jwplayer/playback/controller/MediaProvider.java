/*
 * Defines the operations the JS player invokes on a native media provider. Sources, tracks,
 * quality and playback are all controlled through it. List-like values such as audio tracks and
 * quality levels are passed as JSON strings, and positions and durations in the JS-suffixed
 * methods are in seconds. init and setSource give the provider its playlist item and media before
 * playback calls such as play, seek or setCurrentQuality.
 */
package com.longtailvideo.jwplayer.playback.controller;

import com.longtailvideo.jwplayer.player.ExoPlayerController;

import java.util.Locale;

/**
 * <p>This class is the interface between the JS player and a native media provider</p>
 *
 */
public interface MediaProvider {

    /**
     * Sets the source and passes source info to the providers.
     *
     * @param url   The url to play
     * @param type   The media type this session represents
     * @param metadata additional information to create the session, normally the playItem stringified
     * @param startPosition start position
     * @param preload  whether to preload
     * @param playbackRate the initial playback rate for the media
     */
    void setSource(String url, String type, String metadata, float startPosition, boolean preload, float playbackRate);

    /**
     * @return current audio tracks, resolved as a stringified json
     */
    String getAudioTracks();

    /**
     * sets the audio track, 0 based
     */
    void setCurrentAudioTrack(int index);

    /**
     * @return current audio index for the session, 0 based
     */
    int getCurrentAudioTrack();

    /**
     * sets the subtitles track, 0 based
     */
    void setSubtitlesTrack(int index);

    /**
     * @return current quality levels, resolved as a stringified json
     */
    String getQualityLevels();

    /**
     * sets the quality level, 0 based
     */
    void setCurrentQuality(int qualityLevelIndex);

    /**
     * Whether the current media is audio only.
     */
    boolean isAudioFile();

    /**
     * Starts playback
     */
    void play();

    /**
     * Pauses playback
     */
    void pause();

    /**
     * Loads the media
     */
    void load();

    /**
     * Stops playback
     */
    void stop();

    /**
     * Seeks to the given position
     *
     * @param position the position
     */
    void seek(float position);

    /**
     * Changes the playback speed.
     */
    void setPlaybackRate(float rate);

    /**
     * Mutes or unmutes the player
     */
    void mute(boolean state);

    /**
     * Will set the volume of the player
     */
    void volume(float state);

    /**
     * Returns whether the media provider supports a media source
     *
     * @param encodedMediaSource the media source as a stringified json
     * @return true if the provider can parse the content, false otherwise
     */
    boolean supports(String encodedMediaSource);

    /**
     * Duration in seconds
     */
    float getDurationJS();

    /**
     * Position should return seconds
     */
    float getPositionJS();

    /**
     * Same behaviour as get position
     */
    float getCurrentPositionJS();

    /**
     * The player state holder
     */
    ExoPlayerController getPlayerState();

    /**
     * Buffered percentage
     */
    int getBufferPercentage();

    /**
     * Get the tick data, as a stringified json.
     */
    String getWebTickData();

    /**
     * Amount of ms between ticks
     */
    int getTickInterval();

    /**
     * Releases the provider's resources.
     */
    void destroy();

    /**
     * Applies the given {@link Locale}.
     */
    void setLocale(Locale locale);

    /**
     * Initializes the provider
     * @param metadata the playlist item json
     * @param sessionId session id (aka provider id)
     * @param playlistItemIndex the playlist item index
     */
    void init(String metadata, String sessionId, int playlistItemIndex);

    /**
     * @return the provider id
     */
    String getProviderId();

    /**
     * Sets the id the provider reports through getProviderId.
     */
    void setProviderId(String providerId);
}

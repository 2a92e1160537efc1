/*
 * Switches which audio stream the hardware volume keys adjust, driven by player events. The
 * constructor registers this object for the ad BEFORE_PLAY event and the playback COMPLETE and
 * PAUSE events, so an instance starts listening as soon as it is built. Before play the keys are
 * pointed at the music stream, and pause or completion hands them back to the default stream.
 */
package com.longtailvideo.jwplayer.state;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;

/**
 * Controls which audio stream is controlled by volume buttons on the Android device.
 */
public final class VolumeStreamController implements AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPauseListener {

    /**
     * Has an effect only when it is an Activity; for any other Context every handler does nothing.
     */
    private Context context;

    public VolumeStreamController(Context context, PlaybackEventDispatcher internalPlaybackEventDispatcher, AdvertisingEventDispatcher internalAdvertisingEventDispatcher) {
        this.context = context;
        internalAdvertisingEventDispatcher.addListener(
                com.longtailvideo.jwplayer.event.type.AdvertisingEventType.BEFORE_PLAY, this);
        internalPlaybackEventDispatcher
                .addListener(PlaybackEventType.COMPLETE, this);
        internalPlaybackEventDispatcher
                .addListener(PlaybackEventType.PAUSE, this);
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        // USE_DEFAULT_STREAM_TYPE lets the system choose the stream again, undoing what
        // onBeforePlay set.
        if (this.context instanceof Activity) {
            ((Activity) this.context).setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    }

    @Override
    public final void onComplete(CompleteEvent completeEvent) {
        if (this.context instanceof Activity) {
            ((Activity) this.context).setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    }

    @Override
    public final void onBeforePlay(BeforePlayEvent beforePlayEvent) {
        // Pointing the keys at STREAM_MUSIC here means they change playback volume even before
        // audio starts.
        if (this.context instanceof Activity) {
            ((Activity) this.context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

}

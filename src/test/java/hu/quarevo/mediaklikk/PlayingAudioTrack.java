package hu.quarevo.mediaklikk;

import android.media.AudioTrack;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The host's audio output (robolectric.properties): Robolectric's AudioTrack takes in all audio at once; this one
 * plays what it was given at its sample rate while it plays and the clock runs, as a device does.
 */
@Implements(AudioTrack.class)
public class PlayingAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    private long head;
    private long last = -1;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = System.nanoTime() / 1000000;
        if (last >= 0 && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            head = Math.min(super.getPlaybackHeadPosition(), head + (now - last) * track.getSampleRate() / 1000);
        }
        last = now;
        return (int) head;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        head = 0;
    }
}

/*
 * A process-wide singleton that plays one progressive HTTP audio stream through ExoPlayer and
 * reports its state to registered observers. setStream records the URL and title, and
 * startPlayback builds a media source and prepares the player, rebuilding the ExoPlayer if an
 * earlier one was released. resumePlayback and pausePlayback toggle playWhenReady and start or
 * cancel periodic position reports. The player listener forwards play and buffering changes, the
 * first period's duration in milliseconds, and the end of playback. Ending or stopping releases
 * the player and clears playerIsValid, so the next startPlayback creates a fresh player.
 */
package hu.quarevo.mediaklikk.media;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import hu.quarevo.mediaklikk.utils.AwareObserverSet;
import hu.quarevo.utilities.Scheduler;

public class AudioPlayer {

    private static AudioPlayer instance = null;
    private static Context applicationContext;
    private static Object instanceLock = new Object();
    private ExoPlayer player;
    private String streamTitle;
    private String streamUrl;
    /**
     * Runs reportPosition periodically; it is started in resumePlayback and cancelled on pause,
     * stop and playback end.
     */
    private Scheduler positionObserver = new Scheduler(this::reportPosition);
    /**
     * The volume that mute(false) restores, first taken from the newly built player.
     */
    private float savedVolume = 0;
    /**
     * False once the player is released; preparePlayer rebuilds the player when it is false, and
     * isPlaying and getPosition then return defaults instead of querying it.
     */
    private boolean playerIsValid = false;

    public static AudioPlayer getInstance(Context context) {
        // Double-checked creation: the outer check skips locking once an instance exists, and the
        // inner check stops two racing threads from each building one.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    // Keeping the application context rather than the caller's avoids holding a
                    // short-lived component for the life of the process.
                    applicationContext = context.getApplicationContext();
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    private AudioPlayer() {
        player = new ExoPlayer.Builder(applicationContext).build();
        player.addListener(playerEventListener);
        playerIsValid = true;
        savedVolume = player.getVolume();
    }

    // ----------------- Direct interaction --------------------------------------------------

    public AudioPlayer setStream(String url, String streamTitle) {
        streamUrl = url;
        this.streamTitle = streamTitle;
        return this;
    }

    private Player.Listener playerEventListener = new Player.Listener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // This callback only carries playWhenReady, so the buffering flag is read from the
            // player's current state.
            observers.post((events) -> events.onPlaybackStateUpdate(playWhenReady, player.getPlaybackState() == Player.STATE_BUFFERING));
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            observers.post((events) -> events.onPlaybackStateUpdate(player.getPlayWhenReady(), playbackState == Player.STATE_BUFFERING));
            // Polling is cancelled and observers are notified before release; afterwards
            // playerIsValid is false, so isPlaying and getPosition no longer touch the released
            // player.
            if (playbackState == Player.STATE_ENDED) {
                positionObserver.cancel();
                observers.post((events) -> events.onPlaybackEnded());
                releasePlayer();
            }
        }

        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
            // Only source updates carry a new duration; period 0's duration in microseconds is
            // divided by 1000, so 180,000,000 µs is reported as 180,000 ms.
            if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                if (timeline.getPeriodCount() > 0) {
                    Timeline.Period period = timeline.getPeriod(0, new Timeline.Period());
                    observers.post((events) -> events.onDurationUpdate(period.durationUs / 1000));
                }
            }
        }
    };

    /**
     * Requires streamUrl to be set by setStream first.
     */
    private void preparePlayer() {
        if (!playerIsValid) {
            playerIsValid = true;
            player = new ExoPlayer.Builder(applicationContext).build();
            player.addListener(playerEventListener);
        }
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)));
        // The player is prepared paused, and startPlayback turns playback on straight afterwards
        // through resumePlayback.
        player.setPlayWhenReady(false);
        player.prepare(mediaSource);
    }

    private void releasePlayer() {
        playerIsValid = false;
        player.release();
    }

    public String getURL() {
        return streamUrl;
    }

    public void startPlayback(String newStreamUrl, String newStreamTitle) {
        setStream(newStreamUrl, newStreamTitle).startPlayback();
    }

    public void startPlayback() {
        preparePlayer();
        resumePlayback();
    }

    public void resumePlayback() {
        player.setPlayWhenReady(true);
        // Starts periodic position reporting, which runs until a pause, a stop or the end of
        // playback.
        positionObserver.schedule(250,250);
        updateNotification();
    }

    public void pausePlayback() {
        player.setPlayWhenReady(false);
        positionObserver.cancel();
        updateNotification();
    }

    public void stopPlayback() {
        positionObserver.cancel();
        // The player is stopped and then released, so the next startPlayback has to rebuild it.
        player.stop();
        releasePlayer();
    }

    public void seek(long position) {
        // Seeks are ignored unless isPlaying holds, so a paused, idle or released player keeps its
        // position.
        if(isPlaying()) {
            player.seekTo(position);
        }
    }

    public long getPosition() {
        long result = 0;
        // Returns 0 after release instead of querying a released player.
        if (playerIsValid) {
            result = player.getCurrentPosition();
        }
        return result;
    }

    private void reportPosition() {
        // Reports go out only while the player is playing, so a pause between ticks sends nothing.
        if(isPlaying()) {
            observers.post((events) -> events.onPositionUpdate(player.getCurrentPosition()));
        }
    }

    // ---------------------- Mute -----------------------------------------------------------

    public boolean isMuted() {
        // Any zero volume counts as muted, whether mute set it or not.
        return player.getVolume() == 0;
    }

    public void mute(boolean mute) {
        // The volume is saved only while audible, so muting twice keeps the real level: at 0.8,
        // mute(true) saves 0.8 and sets 0, a second mute(true) changes nothing, and mute(false)
        // restores 0.8.
        if(mute && player.getVolume() > 0) {
            savedVolume = player.getVolume();
            player.setVolume(0);
        } else if(!mute) {
            player.setVolume(savedVolume);
        }
    }

    // ----------------- State -------------------------------------------------------------------

    public boolean isPlaying() {
        // Buffering counts as playing when playback is requested; IDLE and ENDED states and a
        // released player do not.
        return playerIsValid && player.getPlayWhenReady() && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING);
    }

    // ----------------- Notifications -----------------------------------------------------------

    public interface AudioPlayerEvents {
        void onPlaybackStateUpdate(boolean playing, boolean isBuffering);
        void onPositionUpdate(long position);
        void onDurationUpdate(long duration);
        void onPlaybackEnded();
    }

    public final AwareObserverSet<AudioPlayerEvents> observers = new AwareObserverSet<>();

    private void updateNotification() {
    }

}

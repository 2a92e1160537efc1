/*
 * Keeps one process-wide MediaPlayer for audio streams in static fields, along with the URL being
 * played and an id cleared on stop. startPlaying always tears down the previous player first, and
 * switchPlaying toggles using the remembered URL. An instance only serves as an audio focus
 * listener, and its callbacks act on the same static player.
 */
package hu.quarevo.mediaklikk.utils;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class StreamingPlayer implements AudioManager.OnAudioFocusChangeListener {

    private static MediaPlayer mediaPlayer;
    private static String url;
    private static String lastUrl;

    /**
     * Reset to 0 by stopPlaying; not set anywhere in this class.
     */
    public static long id;

    public static void switchPlaying(){
        if (isPlaying()) {
            stopPlaying();
        }else {
            startPlaying(lastUrl, null);
        }
    }

    public static boolean isPlaying(){
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public static void startPlaying(String url, final ProgressDialog progressDialog){
        // This also clears url, so the argument is the only source for the new stream.
        stopPlaying();
        // set up MediaPlayer
        try {

            mediaPlayer = new MediaPlayer();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            if (url.startsWith("http://") || url.startsWith("https://")) {
                // try to connect to remote location and play the stream
                mediaPlayer.setDataSource(url);
                // Playback starts once asynchronous preparation finishes; the null check covers a
                // stopPlaying that ran meanwhile, and the progress dialog, if given, is dismissed
                // at that point.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
                    public void onPrepared(MediaPlayer player) {
                        if (mediaPlayer != null) mediaPlayer.start();
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });
                mediaPlayer.prepareAsync();
                StreamingPlayer.url = url;
                lastUrl = url;
            }
        } catch (Exception e) {
            // Errors from setDataSource or prepareAsync are logged, the new player is released and
            // the progress dialog, if given, is dismissed.
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (progressDialog != null) progressDialog.dismiss();
        }
    }

    public static void stopPlaying(){
        // stop and drop the player if there is one
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            url = null;
            id = 0;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                if (url != null) {
                    startPlaying(url, null);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: stop playback and drop the media player
                mediaPlayer.stop();
                mediaPlayer.release();
                // url is not cleared here, so a later focus gain restarts the same stream.
                mediaPlayer = null;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time, but we have to stop
                // playback. We don't release the media player because playback
                // is likely to resume
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                break;
            // Ducking sets both channels to 0.1; full volume comes back only with the fresh player
            // a focus gain builds.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                if (mediaPlayer.isPlaying()) mediaPlayer.setVolume(0.1f, 0.1f);
                break;
        }
    }
}

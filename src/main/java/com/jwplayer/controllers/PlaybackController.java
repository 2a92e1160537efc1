/*
 * Turns each command into a playerInstance call run by the script executor, and reads position,
 * duration and state from the state tracker. Skip commands move ten seconds, bounded below by zero
 * and above by the duration when it is known. The overlay pause and resume calls work in pairs,
 * because the flag set by the pause decides whether the resume plays.
 */
package com.jwplayer.controllers;

import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.cast.NativeCastController;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.related.RelatedPlugin;
import com.longtailvideo.jwplayer.state.JavascriptExecutor;
import com.longtailvideo.jwplayer.state.PlayerStateTracker;

/**
 * The playback commands of the API and the controls, run on the web player. A menu or an overlay
 * pauses playback while it is open and resumes it on close if it was playing.
 */
public final class PlaybackController {
    /**
     * The step, in seconds, that rewind and fastForward move.
     */
    private static final double SKIP_SECONDS = 10;
    private final JavascriptExecutor executor;
    private final PlayerStateTracker playerState;
    private final NativeCastController castController;
    private final RelatedPlugin relatedPlugin;
    /**
     * True only when the last overlay pause actually paused local playback.
     */
    private boolean resumeOnClose;

    public PlaybackController(JavascriptExecutor executor, PlayerStateTracker playerState,
                              NativeCastController castController, RelatedPlugin relatedPlugin) {
        this.executor = executor;
        this.playerState = playerState;
        this.castController = castController;
        this.relatedPlugin = relatedPlugin;
    }

    /**
     * Each command gets the "playerInstance." prefix, so callers pass only the call, such as
     * "seek(30.0);".
     */
    private void run(String command) {
        executor.execute("playerInstance." + command, true, true);
    }

    public void play() {
        run("play();");
    }

    public void play(PlayReason reason) {
        // The reason's string form is quoted inside an options object.
        run(String.format("play({reason: '%s'});", reason));
    }

    public void pause() {
        run("pause();");
    }

    public void stop() {
        run("stop();");
    }

    public void seek(double position) {
        // A double is formatted in Java's form, so 12.5 gives seek(12.5);.
        run(String.format("seek(%s);", position));
    }

    public void setPlaybackRate(float rate) {
        run(String.format("setPlaybackRate(%s);", rate));
    }

    public void rewind() {
        // At 7 s this seeks to 0, not -3.
        seek(Math.max(0, playerState.position - SKIP_SECONDS));
    }

    public void fastForward() {
        double position = playerState.position + SKIP_SECONDS;
        // Capped only when a duration is known: at 55 s of 60 it seeks to 60, and with a duration
        // of 0 it seeks to 65.
        seek(playerState.durationValue > 0 ? Math.min(position, playerState.durationValue) : position);
    }

    public void onMenuOpened() {
        pauseForOverlay();
    }

    public void onMenuClosed() {
        resumeAfterOverlay();
    }

    public void pauseForOverlay() {
        boolean casting = castController != null && castController.isCasting();
        // While casting, the local pause is skipped and the flag cleared, so the matching resume
        // will not play.
        resumeOnClose = playerState.state == PlayerState.PLAYING && !casting;
        if (resumeOnClose) {
            pause();
        }
    }

    public void resumeAfterOverlay() {
        if (resumeOnClose) {
            // The flag is cleared before playing, so a second close does nothing.
            resumeOnClose = false;
            play();
        }
    }

    /**
     * Plays an item of the related feed, which is not in the player's playlist.
     */
    public void playRelatedItem(PlaylistItem item, int index, int countdown) {
        // The target item is stored on the plugin before the load command is sent.
        relatedPlugin.targetItem = item;
        run(String.format("load(%s);", PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance().toJson(item)));
        // A countdown above zero is sent as RELATED_AUTO, and zero or below as
        // RELATED_INTERACTION.
        play(countdown > 0 ? PlayReason.RELATED_AUTO : PlayReason.RELATED_INTERACTION);
    }
}

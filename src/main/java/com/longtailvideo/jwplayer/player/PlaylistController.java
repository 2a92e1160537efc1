package com.longtailvideo.jwplayer.player;

import com.jwplayer.core.events.internalonly.SeekRangeEventType;
import com.jwplayer.core.events.internalonly.SeekRangeEvent;
import com.longtailvideo.jwplayer.event.dispatch.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.state.JavascriptExecutor;

/**
 * Moves the web player to another item of its playlist.
 */
public final class PlaylistController {
    private final JavascriptExecutor executor;
    private final SeekRangeEventDispatcher internalOnlyDispatcher;

    public PlaylistController(JavascriptExecutor executor, SeekRangeEventDispatcher internalOnlyDispatcher) {
        this.executor = executor;
        this.internalOnlyDispatcher = internalOnlyDispatcher;
    }

    /**
     * The seek range of the item that is left no longer holds, so a transition is announced first.
     */
    public void playItem(int index) {
        internalOnlyDispatcher.dispatch(SeekRangeEventType.PLAYLIST_ITEM_TRANSITION, new SeekRangeEvent(null, null));
        executor.execute(String.format("playerInstance.playlistItem(%s);", index), true, true);
    }
}

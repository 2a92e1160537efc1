/*
 * Contract for the playlist and discovery overlay. It exposes observables for the playlist, the
 * related playlist, the current index, discovery mode, fullscreen, the countdown and next-up
 * texts. It also offers calls to play an item, open, close, report a page change, click a feed
 * item, and start or cancel autoplay text updates.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import java.util.List;

public interface PlaylistViewModel extends IBaseViewModel {
    LiveData<List<PlaylistItem>> getPlaylist();

    LiveData<List<PlaylistItem>> getRelatedPlaylist();

    LiveData<Integer> getCurrentPlaylistIndex();

    void playPlaylistItem(int index);

    void onRelatedPlaylistItemClicked(int playlistItemIndex);

    void open();

    void close();

    LiveData<Boolean> getIsInDiscoveryMode();

    LiveData<Boolean> isFullscreen();

    LiveData<Boolean> isCountdownActive();

    /**
     * Both autoplay timer getters return plain Integers, not observables, so callers must read
     * them again to see changes.
     */
    Integer getAutoplayTimer();

    Integer getCurrentAutoplayTimerValue();

    LiveData<String> getNextUpText();

    LiveData<String> getNextUpTitle();

    LiveData<Boolean> hasAutoplay();

    void onPageChanged(int pageNumber, List<PlaylistItem> visibleItems, int nextUpPageNumber);

    void onFeedClick(PlaylistItem selectedItem);

    void startAutoplayTextUpdate();

    void cancelAutoplayTextUpdate();

    void exitFullscreen();
}

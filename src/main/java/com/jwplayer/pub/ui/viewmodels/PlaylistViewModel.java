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
}

/*
 * Contract for the next-up prompt: countdown, title and thumbnail URL as observables, plus closing
 * the prompt and playing the next playlist item.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface NextUpViewModel extends IBaseViewModel {
    LiveData<Integer> getNextUpTimeRemaining();

    void closeNextUpView();

    boolean isShowingRelatedNextUps();

    void playNextPlaylistItem();

    LiveData<String> getThumbnailUrl();

    LiveData<String> getTitle();
}

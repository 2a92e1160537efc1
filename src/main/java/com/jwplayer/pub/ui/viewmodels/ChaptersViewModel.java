/*
 * Contract for chapters: the current chapter title and its visibility, the chapter cue list and
 * fullscreen as observables, plus showing or hiding the chapter menu, a bitmap for a chapter cue,
 * and seeking to one.
 */
package com.jwplayer.pub.ui.viewmodels;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.jwplayer.pub.ui.models.VttCue;

import java.util.List;

public interface ChaptersViewModel extends IBaseViewModel {
    LiveData<String> getCurrentChapterTitle();

    LiveData<Boolean> isChapterTitleVisible();

    LiveData<List<VttCue>> getChapterList();

    boolean isChaptersAvailable();

    void showChapterMenu();

    LiveData<Boolean> isFullScreen();

    Bitmap getThumbnailForChapter(VttCue chapter);

    void hideChapterMenu();

    void seekToChapter(VttCue chapter);
}

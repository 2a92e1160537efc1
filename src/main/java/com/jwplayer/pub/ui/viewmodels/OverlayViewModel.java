/*
 * Contract for the overlay: title, description and image URL as observables, with separate
 * visibility flags for the title and description.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface OverlayViewModel extends IBaseViewModel {

    LiveData<String> getTitle();

    LiveData<Boolean> isTitleVisible();

    LiveData<String> getDescription();

    LiveData<Boolean> isDescriptionVisible();

    LiveData<String> getImageUrl();
}

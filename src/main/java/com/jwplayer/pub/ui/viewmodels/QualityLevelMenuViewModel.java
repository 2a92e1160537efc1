/*
 * Contract exposing the label of the current visual quality as an observable.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface QualityLevelMenuViewModel extends IBaseViewModel {

    LiveData<String> getVisualQualityLabel();
}

/*
 * Contract exposing the current error's message and numeric code as observable values.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface ErrorViewModel extends IBaseViewModel {
    LiveData<String> getErrorMessage();

    LiveData<Integer> getErrorCode();
}

package com.jwplayer.pub.ui.viewmodels;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface ControlbarViewModel extends IBaseViewModel {
    void setControlBarVisibility(Boolean isVisible);

    void dispatchControlBarVisibilityEvent(boolean visible);
}

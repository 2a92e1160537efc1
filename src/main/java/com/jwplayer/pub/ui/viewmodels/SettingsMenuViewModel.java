package com.jwplayer.pub.ui.viewmodels;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

public interface SettingsMenuViewModel extends IBaseViewModel {
}
